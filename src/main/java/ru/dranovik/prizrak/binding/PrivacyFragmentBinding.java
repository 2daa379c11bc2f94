/*
 * Abstract base for the privacy-consent screen binding. It exposes the accept Button, the consent
 * CheckBox and the policy TextView, and holds the ProgressState view model and the PrivacyFragment
 * that a subclass receives through setViewModel and setFragment. The constructor passes
 * localFieldCount to ViewDataBinding and stores those three views.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.lk.auth.viewmodel.ProgressState;
import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.PrivacyFragment;

public abstract class PrivacyFragmentBinding extends ViewDataBinding {
    protected PrivacyFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , Button acceptButton
            , CheckBox privacyCheckBox
            , Guideline centerGuideline
            , Guideline endGuideline
            , Guideline startGuideline
            , TextView policyText
            , TextView welcomeTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.acceptButton = acceptButton;
        this.privacyCheckBox = privacyCheckBox;
        this.policyText = policyText;
    }

    public final Button acceptButton;

    public final CheckBox privacyCheckBox;

    public final TextView policyText;

    /**
     * mViewModel and mFragment stay null until their setters run, so code that reads them must
     * check for null.
     */
    protected ProgressState mViewModel;

    protected PrivacyFragment mFragment;

    public abstract void setViewModel(ProgressState viewModel);

    public abstract void setFragment(PrivacyFragment fragment);

}
