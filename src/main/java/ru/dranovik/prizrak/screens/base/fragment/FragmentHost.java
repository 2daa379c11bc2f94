/*
 * Contract the hosting activity must implement; BaseFragment casts to it in onAttach and delegates
 * navigation, titles and loading to it.
 */
package ru.dranovik.prizrak.screens.base.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public interface FragmentHost {

    void navigate(Class<? extends Fragment> fragmentClass, boolean saveToHistory, Bundle args);

    void setLoading(boolean isLoading);

    void popToRoot();

    void setTitle(String title);
}
