/*
 * Declares the view-binding base for the GSM code dialog. It exposes the code button, close image,
 * code input and progress container, plus an abstract setter for the GsmCodeFragment.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.devices.fragment.GsmCodeFragment;

public abstract class GsmCodeFragmentBinding extends ViewDataBinding {

    public final Button codeButton;

    public final ImageView closeImage;

    public final EditText codeInput;

    public final FrameLayout progressContainer;

    /**
     * Stays null until setFragment runs, so code reading it must check for null.
     */
    protected GsmCodeFragment mFragment;

    /**
     * mainDialog is accepted in parameter order but not kept in a field.
     */
    protected GsmCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button codeButton,
                                     ImageView closeImage, EditText codeInput, LinearLayout mainDialog,
                                     FrameLayout progressContainer) {
        super(_bindingComponent, _root, _localFieldCount);

        this.codeButton = codeButton;
        this.closeImage = closeImage;
        this.codeInput = codeInput;
        this.progressContainer = progressContainer;
    }

    public abstract void setFragment(GsmCodeFragment vm);
}
