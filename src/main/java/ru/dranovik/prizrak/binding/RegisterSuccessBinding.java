/*
 * Abstract data-binding base for the registration success screen, exposing its button and keeping
 * the fragment given to setFragment so subclasses can reach it while binding.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.RegisterSuccessILKFragment;

public abstract class RegisterSuccessBinding extends ViewDataBinding {

    /**
     * Protected so an implementation of setFragment can store the fragment here.
     */
    protected RegisterSuccessILKFragment fragment;
  public final Button button;
    protected RegisterSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button, Guideline gLeft, Guideline guideline, Guideline gRight, TextView surname, TextView email, TextView login) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    public abstract void setFragment(RegisterSuccessILKFragment Fragment);

}
