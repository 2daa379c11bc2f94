/*
 * Shows the possible-reasons screen for connection problems, filling its title view with an
 * HTML-formatted explanation; tapping that view opens the support screen.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.TitleBinding;
import ru.dranovik.prizrak.screens.ActivityNavigator;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;

public class ConnectionProblemsInfo extends BaseFragment {

	private void onHelpClick(View view) {
		ActivityNavigator.openSupport(getContext());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setTitle(getString(R.string.possible_reasons));
		TitleBinding binding = DataBindingUtil.inflate(inflater,
				R.layout.screen_connection_problems_info, container, false);
		// The whole title view acts as the help link.
		binding.titleView.setOnClickListener(this::onHelpClick);
		// Html.fromHtml turns the resource's markup into styled text before it is set.
		binding.titleView.setText(Html.fromHtml(getString(R.string.reason_4_title)));
		return binding.getRoot();
	}
}
