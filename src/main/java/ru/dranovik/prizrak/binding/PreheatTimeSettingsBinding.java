package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.preheater.PreHeaterTimerScreen;
import ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatTimeSettingsFragment;

/**
 * viewModel and fragment stay null until the subclass's setters store them, so anything reading
 * them before binding must handle null.
 */
public abstract class PreheatTimeSettingsBinding extends ViewDataBinding {

    public final Button saveButton;

    public final FrameLayout contentFrame;

    protected PreHeaterTimerScreen viewModel;

    protected PreheatTimeSettingsFragment fragment;

    /**
     * The guidelines and navigationFooter are not stored; only saveButton and contentFrame are
     * reachable through this class.
     */
    protected PreheatTimeSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         Button nextButton, FrameLayout contentFrame,
                                         androidx.constraintlayout.widget.Guideline topGuideline,
                                         androidx.constraintlayout.widget.Guideline middleGuideline,
                                         androidx.constraintlayout.widget.Guideline bottomGuideline,
                                         LinearLayout navigationFooter) {
        super(_bindingComponent, _root, _localFieldCount);

        this.saveButton = nextButton;
        this.contentFrame = contentFrame;
    }

    public abstract void setViewModel(PreHeaterTimerScreen vm);

    public abstract void setFragment(PreheatTimeSettingsFragment vm);
}
