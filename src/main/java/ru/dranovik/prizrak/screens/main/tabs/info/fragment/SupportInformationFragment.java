/*
 * Shows the support information screen under the same title resource as the about-application
 * screen. It gives the binding this fragment so the layout can reach its two actions: opening
 * support through ActivityNavigator and opening the phone dialer.
 */
package ru.dranovik.prizrak.screens.main.tabs.info.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.SupportInformationBinding;
import ru.dranovik.prizrak.screens.ActivityNavigator;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;

public class SupportInformationFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(getString(R.string.info_car_about));
        SupportInformationBinding binding = (SupportInformationBinding) DataBindingUtil.inflate(inflater, R.layout.screen_support_information, container, false);
        binding.setFragment(this);
        return binding.getRoot();
    }

    public void onFeedbackClick() {
        ActivityNavigator.openSupport(getContext());
    }

    public void dialSupport() {
        // ACTION_DIAL only opens the dialer with the number filled in from a string resource. The
        // user still places the call, so no call permission is needed.
        final Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + getResources().getString(R.string.tech_support_phone_num_text)));
        startActivity(intent);
    }
}
