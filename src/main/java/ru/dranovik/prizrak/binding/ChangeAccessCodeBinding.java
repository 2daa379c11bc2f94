/*
 * Declares the view-binding base for the access-code change screen. It keeps the save button and
 * content frame from the inflated layout. It also declares setters for the PIN-code state and the
 * owning fragment, and leaves how those are bound to the subclass.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.pincode.state.PinCodeState;
import ru.dranovik.prizrak.screens.settings.change_access_code.fragment.ChangeAccessCodeFragment;

/**
 * The abstract setters leave storing viewModel and fragment, and any rebind, to the subclass;
 * both fields stay null until set.
 */
public abstract class ChangeAccessCodeBinding extends ViewDataBinding {

    public final Button saveButton;

    public final FrameLayout contentFrame;

    protected PinCodeState viewModel;

    protected ChangeAccessCodeFragment fragment;

    /**
     * Only saveButton and contentFrame are kept. The three cards and three guidelines are accepted
     * so the parameter list matches the layout, but they are reachable only through the root view.
     */
    protected ChangeAccessCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button saveButton,
                                      androidx.cardview.widget.CardView firstCard, androidx.cardview.widget.CardView secondCard,
                                      androidx.cardview.widget.CardView thirdCard, FrameLayout contentFrame,
                                      androidx.constraintlayout.widget.Guideline topGuideline,
                                      androidx.constraintlayout.widget.Guideline middleGuideline,
                                      androidx.constraintlayout.widget.Guideline bottomGuideline) {
        super(_bindingComponent, _root, _localFieldCount);

        this.saveButton = saveButton;
        this.contentFrame = contentFrame;
    }

    public abstract void setViewModel(PinCodeState vm);

    public abstract void setFragment(ChangeAccessCodeFragment vm);
}
