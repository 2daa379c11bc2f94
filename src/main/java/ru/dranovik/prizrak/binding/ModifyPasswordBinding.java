/*
 * Abstract binding for a change-password layout. A subclass passes the submit button, three
 * FrameLayout containers, three guidelines and a label, but only the submit button is kept as a
 * field. Subclasses implement setFragment and setPresenter to fill the protected fragment and
 * PasswordChangeViewModel references.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.lk.edit.password.change.PasswordChangeViewModel;
import ru.dranovik.prizrak.screens.lk.ilk.modify_password.fragment.ModifyPasswordFragment;

public abstract class ModifyPasswordBinding extends ViewDataBinding {

    public final Button submitButton;

    protected ModifyPasswordFragment fragment;

    protected PasswordChangeViewModel presenter;

    protected ModifyPasswordBinding(Object bindingComponent, View root, int localFieldCount
            , Button submitButton
            , FrameLayout nEW_PASS_CONTAINER
            , FrameLayout NEW_PASS_REPEAT_CONTAINER
            , FrameLayout OLD_PASS_CONTAINER
            , Guideline GUIDELINE1
            , Guideline GUIDELINE2
            , Guideline GUIDELINE4
            , TextView notSameLabel
    ) {
        // The other view arguments are not stored, so they cannot be reached through this binding
        // afterwards.
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
    }

    public abstract void setFragment(ModifyPasswordFragment fragment);

    public abstract void setPresenter(PasswordChangeViewModel presenter);

}
