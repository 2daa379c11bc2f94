/*
 * Shows the about-application screen: it sets the title, inflates a data-bound layout, writes a
 * fixed version text into versionText, and gives the binding this fragment so the layout can reach
 * the public click methods. Two of those methods open web addresses with ACTION_VIEW, and the
 * third opens the support screen through ActivityNavigator.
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
import ru.dranovik.prizrak.binding.AboutFragmentBinding;
import ru.dranovik.prizrak.screens.ActivityNavigator;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;

public class AboutApplicationFragment extends BaseFragment {

    public void onFirstLinkClick() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID"));
        startActivity(browserIntent);
    }

    public void onSecondLinkClick() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://vendor.example"));
        startActivity(browserIntent);
    }

    // Version name and build revision shown on the screen
    private String getVersionInfo() {
        return "3.19\n[91b2ad57]" + "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(getString(R.string.info_car_about));
        // attachToParent is false because the fragment framework attaches the returned root;
        // attaching it here as well would add the view twice.
        AboutFragmentBinding binding = (AboutFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.screen_about_application, container, false);
        binding.setFragment(this);
        binding.versionText.setText(getVersionInfo());
        return binding.getRoot();
    }

    public void onThirdLinkClick() {
        ActivityNavigator.openSupport(getContext());
    }

}
