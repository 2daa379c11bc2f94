/*
 * Keeps the restore-password form and a FormViewModel in sync in both directions. From model to
 * view, setPresenter registers the model in observation slot 0 and onChangePresenter maps each
 * notified field id to a dirty bit. executeBindings then snapshots the bits, reads only the model
 * properties whose masks match and writes only the affected views. From view to model, four
 * InverseBindingListeners push typed text, the phone number and the radio choice back into the
 * model. These listeners are attached on the pass triggered by invalidateAll's bit 0x80.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.FormViewModel;
import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.RestorePasswordILKFragment;
import ru.dranovik.prizrak.views.FixedTextInputEditText;
import ru.dranovik.prizrak.views.PhoneEditText;
import ru.dranovik.prizrak.views.PhoneEditTextBindingAdapter;

/**
 * Two-way binding between the restore password form and FormViewModel. The submit click goes
 * through onItemClick to the fragment.
 */
public class RestorePasswordBindingImpl extends RestorePasswordBinding implements ItemClickListener.ItemClickHandler {
  private static final IncludedLayouts includes;

  private static final SparseIntArray viewIdMap;

  static {
    includes = null;
    // Views without binding expressions are found by id and given slots 12 to 18; slots 0 to 11
    // come from the layout's bound views, 19 slots in all.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.guideline, 12);
    viewIdMap.put(R.id.guideline2, 13);
    viewIdMap.put(R.id.guideline3, 14);
    viewIdMap.put(R.id.textView2, 15);
    viewIdMap.put(R.id.textView3, 16);
    viewIdMap.put(R.id.radioGroup, 17);
    viewIdMap.put(R.id.frameLayout, 18);
  }

  private final FrameLayout passwordFrame;

  private final PhoneEditText phoneInput;

  private final TextView supportTextView;

  private final TextView errorTextView;

  private final ConstraintLayout rootLayout;

  private final View.OnClickListener clickListener;

  /**
   * Copies the password field's text into the model's login whenever the field changes; with a
   * null presenter the edit is dropped.
   */
  private InverseBindingListener passwordTextWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      String presenterLogin = TextViewBindingAdapter.getTextString(passwordInput);
      FormViewModel formViewModel = presenter;
      if (formViewModel != null) {
        formViewModel.setLogin(presenterLogin);
      }
    }
  };

  private InverseBindingListener phoneTextWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Takes the value from PhoneEditText.getPhone rather than from the raw text.
      String presenterPhoneDisplay = phoneInput.getPhone();
      FormViewModel formViewModel = presenter;
      if (formViewModel != null) {
        formViewModel.setPhone(presenterPhoneDisplay);
      }
    }
  };

  private InverseBindingListener showPasswordListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      boolean checked = showPasswordRadio.isChecked();
      FormViewModel formViewModel = presenter;
      if (formViewModel != null) {
        formViewModel.setSecondFlag(checked);
      }
    }
  };

  /**
   * Stores the inverse of this radio's checked state into the same flag that showPasswordListener
   * sets directly.
   */
  private InverseBindingListener hidePasswordListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      boolean checked = hidePasswordRadio.isChecked();
      FormViewModel formViewModel = presenter;
      if (formViewModel != null) {
        formViewModel.setSecondFlag(!checked);
      }
    }
  };

  /**
   * Bit 0x1 means the presenter was replaced or fully changed and 0x2 the fragment; 0x4 to 0x40
   * stand one each for an observed field id, and 0x80 is full invalidation. executeBindings adds
   * 0x100 to 0x800 locally to record which empty-string branch it took.
   */
  private long dirtyFlags = -1;

  public RestorePasswordBindingImpl(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes,
                         viewIdMap));
  }

  private RestorePasswordBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // One local field is reserved for the FormViewModel registered in setPresenter; the casts must
    // match the view type at each slot or construction fails.
    super(bindingComponent, root, 1, (Button) bindings[10], (FixedTextInputEditText) bindings[7],
                         (FrameLayout) bindings[18], (FrameLayout) bindings[11],
                         (Guideline) bindings[12], (Guideline) bindings[13],
                         (Guideline) bindings[14], (TextInputLayout) bindings[6],
                         (TextInputLayout) bindings[4], (RadioButton) bindings[2],
                         (RadioButton) bindings[1], (RadioGroup) bindings[17],
                         (TextView) bindings[15], (TextView) bindings[16]);
    submitButton.setTag(null);
    passwordInput.setTag(null);
    progressContainer.setTag(null);
    passwordLayout.setTag(null);
    repeatPasswordLayout.setTag(null);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    passwordFrame = (FrameLayout) bindings[3];
    passwordFrame.setTag(null);
    phoneInput = (PhoneEditText) bindings[5];
    phoneInput.setTag(null);
    supportTextView = (TextView) bindings[8];
    supportTextView.setTag(null);
    errorTextView = (TextView) bindings[9];
    errorTextView.setTag(null);
    showPasswordRadio.setTag(null);
    hidePasswordRadio.setTag(null);
    setRootTag(root);
    // Callback id 1 comes back as the first argument of onItemClick.
    clickListener = new ItemClickListener(this, 1);
    // Sets bit 0x80 so the first executeBindings attaches the listeners and writes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x80;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    // generated variable ids: 174 fragment, 293 presenter
    if (174 == variableId) {
      setFragment((RestorePasswordILKFragment) variable);
    } else if (293 == variableId) {
      setPresenter((FormViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(final RestorePasswordILKFragment fragment) {
    // The fragment is read only in onItemClick, and no mask in executeBindings includes 0x2, so this
    // triggers no view update.
    this.fragment = fragment;
    synchronized (this) {
      dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(174);
    super.requestRebind();
  }

  @Override
  public void setPresenter(final FormViewModel presenter) {
    // Registering first moves observation to the new model, so its property notifications reach
    // onFieldChange as local field 0. A null model still marks 0x1, and the next pass writes null
    // and false values.
    updateRegistration(0, presenter);
    this.presenter = presenter;
    synchronized (this) {
      dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(293);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePresenter((FormViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangePresenter(final FormViewModel presenter, final int fieldId) {
    // Field id 0 redoes everything tied to 0x1, and each other listed id sets one bit that feeds
    // its own mask in executeBindings. For example, 19 sets 0x4, found only in 0x85, so it
    // refreshes just the login-mode views and radios. Unlisted ids return false.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1;
      }
      return true;
    } else if (fieldId == 19) {
      synchronized (this) {
        dirtyFlags |= 0x4;
      }
      return true;
    } else if (fieldId == 215) {
      synchronized (this) {
        dirtyFlags |= 0x8;
      }
      return true;
    } else if (fieldId == 177) {
      synchronized (this) {
        dirtyFlags |= 0x10;
      }
      return true;
    } else if (fieldId == 292) {
      synchronized (this) {
        dirtyFlags |= 0x20;
      }
      return true;
    } else if (fieldId == 235) {
      synchronized (this) {
        dirtyFlags |= 0x40;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    boolean presenterLoading = false;
    String presenterLoginError = null;
    String presenterLogin = null;
    String presenterPhoneDisplay = null;
    boolean presenterValidate = false;
    boolean presenterIsEmailLogin = false;
    boolean presenterIsEmailLogin1 = false;
    boolean phoneDisplayEmpty = false;
    boolean loginEmpty = false;
    synchronized (this) {
      // Taking the bits and zeroing them under the lock means a change arriving during this pass
      // schedules another one instead of being dropped.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final FormViewModel presenter = this.presenter;

    // 0xfd covers every bit except 0x2, so a fragment-only change skips all model reads.
    if ((dirtyFlags & 0xfdL) != 0) {
      if ((dirtyFlags & 0x99L) != 0) {
        if (presenter != null) {
          // read presenter.phoneDisplay
          presenterPhoneDisplay = presenter.getPhoneDisplay();
        }
        // A null phone display does not equal the empty string, so it counts as non-empty and
        // takes the 0x100 branch.
        phoneDisplayEmpty = "".equals(presenterPhoneDisplay);
        dirtyFlags |= phoneDisplayEmpty ? 0x200L : 0x100L;
      }
      if ((dirtyFlags & 0xc1L) != 0 && presenter != null) {
        // read presenter.loading
        presenterLoading = presenter.isLoading();
      }
      if ((dirtyFlags & 0xa1L) != 0 && presenter != null) {
        // read presenter.validate
        presenterValidate = presenter.validate();
      }
      if ((dirtyFlags & 0x85L) != 0) {
        if (presenter != null) {
          // read presenter.isEmailLogin
          presenterIsEmailLogin = presenter.isEmailLogin();
        }
        // The negated value drives the views that are shown when isEmailLogin is false.
        presenterIsEmailLogin1 = !presenterIsEmailLogin;
      }
      if ((dirtyFlags & 0x91L) != 0) {
        if (presenter != null) {
          // read presenter.login
          presenterLogin = presenter.getLogin();
        }
        loginEmpty = "".equals(presenterLogin);
        dirtyFlags |= loginEmpty ? 0x800L : 0x400L;
      }
    }
    // 0x500 is 0x100 or 0x400, so the login error is read only if the phone display or the login
    // is non-empty. Example: field id 177 sets 0x10; with both values empty, 0x200 and 0x800 are
    // set, the error is never read and both layouts get an empty error string.
    if ((dirtyFlags & 0x500L) != 0) {
      if (presenter != null) {
        // read presenter.loginError
        presenterLoginError = presenter.getLoginError();
      }
    }
    // Each error is "" when its source value is empty and otherwise the shared login error;
    // outside its mask the value stays null and is not written.
    String repeatPasswordError = (dirtyFlags & 0x99L) != 0 ? (phoneDisplayEmpty ? "" : presenterLoginError) : null;
    String passwordError = (dirtyFlags & 0x91L) != 0 ? (loginEmpty ? "" : presenterLoginError) : null;
    if ((dirtyFlags & 0xa1L) != 0) {
      submitButton.setEnabled(presenterValidate);
    }
    // Bit 0x80 is set only by invalidateAll, so listeners are attached on the first pass and on
    // later full invalidations, never because of a single field change.
    if ((dirtyFlags & 0x80L) != 0) {
      submitButton.setOnClickListener(this.clickListener);
      TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordTextWatcher);
      PhoneEditTextBindingAdapter.bindPhoneChangedListener(this.phoneInput, null, phoneTextWatcher);
      CompoundButtonBindingAdapter.setListeners(this.showPasswordRadio, null, showPasswordListener);
      CompoundButtonBindingAdapter.setListeners(this.hidePasswordRadio, null, hidePasswordListener);
    }
    if ((dirtyFlags & 0x81L) != 0) {
      // 0x81 is a subset of 0x91, so presenterLogin has already been read whenever this runs.
      TextViewBindingAdapter.setText(this.passwordInput, presenterLogin);
    }
    if ((dirtyFlags & 0x85L) != 0) {
      // passwordInput, passwordLayout and errorTextView follow isEmailLogin, while passwordFrame
      // and supportTextView follow its negation; the two radios are checked to match.
      passwordInput.setVisibility(BindingBase.visibilityOf(presenterIsEmailLogin));
      passwordLayout.setVisibility(BindingBase.visibilityOf(presenterIsEmailLogin));
      passwordFrame.setVisibility(BindingBase.visibilityOf(presenterIsEmailLogin1));
      supportTextView.setVisibility(BindingBase.visibilityOf(presenterIsEmailLogin1));
      errorTextView.setVisibility(BindingBase.visibilityOf(presenterIsEmailLogin));
      CompoundButtonBindingAdapter.setChecked(this.showPasswordRadio, presenterIsEmailLogin);
      CompoundButtonBindingAdapter.setChecked(this.hidePasswordRadio, presenterIsEmailLogin1);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
      progressContainer.setVisibility(BindingBase.visibilityOf(presenterLoading));
    }
    if ((dirtyFlags & 0x91L) != 0) {
      passwordLayout.setError(passwordError);
    }
    if ((dirtyFlags & 0x99L) != 0) {
      repeatPasswordLayout.setError(repeatPasswordError);
    }
    if ((dirtyFlags & 0x89L) != 0) {
      // 0x89 omits 0x10, so a change under field id 177 updates the error text without rewriting
      // the phone field.
      phoneInput.setPhone(presenterPhoneDisplay);
    }
  }

  @Override
  public final void onItemClick(final int callbackArg0, final View callbackArg1) {
    RestorePasswordILKFragment fragment = this.fragment;
    if (fragment != null) {
      fragment.requestRestoreCode();
    }
  }
}
