/*
 * Placeholder screen that shows the screen_dummy layout and sets its own class name,
 * "DummyFragment", as the title.
 */
package ru.dranovik.prizrak.screens.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.moslight.ghost.R;

/**
 * Фрагмент-заглушка
 */

public class DummyFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
        setTitle(DummyFragment.class.getSimpleName());
        // attachToRoot is false because the fragment manager adds the returned view to parent
        // itself.
        return layoutInflater.inflate(R.layout.screen_dummy, parent, false);
    }

}
