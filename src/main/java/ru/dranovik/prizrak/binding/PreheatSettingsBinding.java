/*
 * Abstract binding for a preheat temperature settings layout that exposes the action button and a
 * FrameLayout container. Subclasses supply setFragment and setPresenter for the
 * PreheatTempSettingsFragment and PreHeaterLevelScreen references.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.preheater.PreHeaterLevelScreen;
import ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatTempSettingsFragment;

public abstract class PreheatSettingsBinding extends ViewDataBinding {

    public final Button button;

    public final FrameLayout container;

    protected PreheatTempSettingsFragment fragment;

    protected PreHeaterLevelScreen presenter;

    protected PreheatSettingsBinding(Object bindingComponent, View root, int localFieldCount
            , Button button
            , FrameLayout container
            , Guideline GUIDELINE7
            , Guideline GUIDELINE
            , Guideline GUIDELINE6
            , LinearLayout layout
    ) {
        // Of the six views passed in, only button and container are kept; the three guidelines and
        // the LinearLayout are dropped after the super call.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.container = container;
    }

    public abstract void setFragment(PreheatTempSettingsFragment fragment);

    public abstract void setPresenter(PreHeaterLevelScreen presenter);

}
