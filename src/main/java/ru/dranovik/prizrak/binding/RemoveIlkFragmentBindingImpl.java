/*
 * Binds a view model and a fragment to a form of text fields, a phone field, two radio buttons,
 * three error-bearing input layouts, a progress container and a confirm button. Setters and
 * observed view-model property changes OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, reads only the view-model values whose masks
 * match, and writes only the affected views. User input travels the other way through inverse
 * listeners that copy view text or check state back into the view model. onItemClick, the handler
 * handed to the confirm button's click listener, forwards to the fragment.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.FormViewModel;
import ru.dranovik.prizrak.screens.lk.ilk.remove.fragment.RemoveILKFragment;
import ru.dranovik.prizrak.views.PhoneEditText;
import ru.dranovik.prizrak.views.PhoneEditTextBindingAdapter;

/**
 * Implements ItemClickHandler so that this binding itself can be passed as the handler of the
 * confirm button's click listener.
 */
public class RemoveIlkFragmentBindingImpl extends RemoveIlkFragmentBinding implements ItemClickListener.ItemClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEW_IDS;

  static {
    INCLUDES = null;
    // Layout ids that get a slot in the bindings array without any bound expression. Slots 12–19
    // follow the tagged views at 0–11, which makes the 20 slots passed to mapBindings.
    VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.guideline, 12);
        VIEW_IDS.put(R.id.guideline2, 13);
        VIEW_IDS.put(R.id.guideline3, 14);
        VIEW_IDS.put(R.id.textView2, 15);
        VIEW_IDS.put(R.id.textView3, 16);
        VIEW_IDS.put(R.id.radioGroup, 17);
        VIEW_IDS.put(R.id.frameLayout, 18);
        VIEW_IDS.put(R.id.frameLayout14, 19);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final FrameLayout frameLayout;
  @NonNull
  private final PhoneEditText phoneInput;
  @NonNull
  private final View.OnClickListener clickListener;
  // Inverse Binding Event Handlers
  private InverseBindingListener firstFieldListener = new InverseBindingListener() {
    @Override
    public void onChange() {
        // Inverse of viewModel.login
        String callbackArg_0 = TextViewBindingAdapter.getTextString(codeInput);
        FormViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.setLogin(callbackArg_0);
        }
    }
  };
  /**
   * Copies nameInput's text into the view model's password, and only when a view model is present.
   */
  private InverseBindingListener secondFieldListener = new InverseBindingListener() {
    @Override
    public void onChange() {
        // Inverse of viewModel.password
        String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
        FormViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.setPassword(callbackArg_0);
        }
    }
  };
  /**
   * Copies the phone value taken from phoneInput into the view model, and only when a view model
   * is present.
   */
  private InverseBindingListener phoneListener = new InverseBindingListener() {
    @Override
    public void onChange() {
        // Inverse of viewModel.phoneDisplay
        String callbackArg_0 = phoneInput.getPhone();
        FormViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.setPhone(callbackArg_0);
        }
    }
  };
  /**
   * Writes the first radio's checked state straight into the view model's first flag.
   */
  private InverseBindingListener maleCheckedListener = new InverseBindingListener() {
    @Override
    public void onChange() {
        boolean callbackArg_0 = firstRadio.isChecked();
        FormViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.setFirstFlag(callbackArg_0);
        }
    }
  };
  private InverseBindingListener femaleCheckedListener = new InverseBindingListener() {
    @Override
    public void onChange() {
        // the second radio button holds the inverted flag
        boolean callbackArg_0 = secondRadio.isChecked();
        FormViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // Example: checking the second radio gives isChecked true, so setFirstFlag(false).
            // Both radio listeners write the same flag.
            viewModel.setFirstFlag(!callbackArg_0);
        }
    }
  };

  /**
   * Pending-change bits: 0x1 means the view model was replaced or all its properties changed, 0x2
   * means the fragment changed, 0x4–0x100 stand for one observed property each, and 0x200 asks for
   * a full refresh. executeBindings also ORs 0x400–0x8000 into its local copy to record emptiness.
   * The field starts at -1 and the constructor resets it through invalidateAll.
   */
  private long dirtyFlags = -1;

  public RemoveIlkFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Finds the 20 views of the layout, slots 0–11 by binding tag and slots 12–19 through
    // VIEW_IDS, then hands the array to the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20,
        INCLUDES, VIEW_IDS));
  }

  private RemoveIlkFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // The 1 is the number of observed objects: only the view model is watched, under local id 0.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[10]
        , (ru.dranovik.prizrak.views.FixedTextInputEditText) bindings[7]
        , (ru.dranovik.prizrak.views.FixedTextInputEditText) bindings[9]
        , (android.widget.FrameLayout) bindings[18]
        , (android.widget.FrameLayout) bindings[19]
        , (android.widget.FrameLayout) bindings[11]
        , (androidx.constraintlayout.widget.Guideline) bindings[12]
        , (androidx.constraintlayout.widget.Guideline) bindings[13]
        , (androidx.constraintlayout.widget.Guideline) bindings[14]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        , (com.google.android.material.textfield.TextInputLayout) bindings[8]
        , (android.widget.RadioButton) bindings[2]
        , (android.widget.RadioButton) bindings[1]
        , (android.widget.RadioGroup) bindings[17]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        );
    // Clears the binding tags that mapBindings matched on, now that each view is held in a field.
    this.confirmButton.setTag(null);
    this.codeInput.setTag(null);
    this.nameInput.setTag(null);
    this.progressContainer.setTag(null);
    this.firstLayout.setTag(null);
    this.secondLayout.setTag(null);
    this.thirdLayout.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.frameLayout = (android.widget.FrameLayout) bindings[3];
    this.frameLayout.setTag(null);
    this.phoneInput = (ru.dranovik.prizrak.views.PhoneEditText) bindings[5];
    this.phoneInput.setTag(null);
    this.firstRadio.setTag(null);
    this.secondRadio.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new ItemClickListener(this, 1);
    // Schedules the first full bind, so every view receives its values and listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. 0x200 is part of every mask that executeBindings tests, so this
      // bit alone refreshes all views, and it is the only bit that attaches the listeners.
      dirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (174 == variableId) {
      setFragment((RemoveILKFragment) variable);
    }
    else if (293 == variableId) {
      setViewModel((FormViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable RemoveILKFragment Fragment) {
    // Only the reference and bit 0x2 change. No mask in executeBindings includes 0x2, so a new
    // fragment updates no view and is read only when the button is clicked.
    this.mFragment = Fragment;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(174);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable FormViewModel ViewModel) {
    // Moves the property-change subscription from the old view model to the new one under local id
    // 0, so later notifications arrive in onFieldChange. Passing null only drops the old
    // subscription.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(293);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((FormViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Maps a notified property id to its dirty bit. 0 (all properties) sets 0x1, 19 sets 0x4, 215
   * sets 0x8, 177 sets 0x10, 207 sets 0x20, 208 sets 0x40, 292 sets 0x80 and 235 sets 0x100.
   * Unknown ids return false and trigger no rebind.
   */
  private boolean onChangeViewModel(FormViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 19) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 215) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 177) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 207) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 208) {
      synchronized(this) {
          dirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 292) {
      synchronized(this) {
          dirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 235) {
      synchronized(this) {
          dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears under the lock. Changes that arrive while binding then set fresh bits
    // for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Every value defaults to null or false, and that is what the views receive while the view
    // model is null.
    FormViewModel viewModel = mViewModel;
    String viewModelPhoneDisplay = null;
    boolean viewModelPhoneDisplayEmpty = false;
    boolean viewModelLoading = false;
    boolean viewModelValidate = false;
    boolean viewModelEmailLogin = false;
    boolean notViewModelEmailLogin = false;
    String viewModelLogin = null;
    boolean viewModelLoginEmpty = false;
    String viewModelPassword = null;
    boolean viewModelPasswordEmpty = false;
    String viewModelLoginError = null;
    String viewModelPasswordError = null;

    // 0x3fd is every bit except 0x2, so a change to the fragment alone skips all view-model reads.
    if ((dirtyFlags & 0x3fdL) != 0) {
        // 0x219 covers a full refresh, a view-model swap, and bits 0x8 and 0x10. For example, a
        // notification for property 215 sets 0x8 and rereads phoneDisplay.
        if ((dirtyFlags & 0x219L) != 0) {
            if (viewModel != null) {
                // read viewModel.phoneDisplay
                viewModelPhoneDisplay = viewModel.getPhoneDisplay();
            }
            // read viewModel.phoneDisplay == ""
            viewModelPhoneDisplayEmpty = "".equals(viewModelPhoneDisplay);
            // Records emptiness as an extra local bit: 0x800 when phoneDisplay equals the empty
            // string, 0x400 otherwise. A null phoneDisplay counts as not empty.
            if (viewModelPhoneDisplayEmpty) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0x301L) != 0) {
            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.isLoading();
            }
        }
        if ((dirtyFlags & 0x281L) != 0) {
            if (viewModel != null) {
                // read viewModel.validate()
                viewModelValidate = viewModel.validate();
            }
        }
        if ((dirtyFlags & 0x205L) != 0) {
            if (viewModel != null) {
                // read viewModel.emailLogin
                viewModelEmailLogin = viewModel.isEmailLogin();
            }
            // read !viewModel.emailLogin
            notViewModelEmailLogin = !viewModelEmailLogin;
        }
        if ((dirtyFlags & 0x211L) != 0) {
            if (viewModel != null) {
                // read viewModel.login
                viewModelLogin = viewModel.getLogin();
            }
            // read viewModel.login == ""
            viewModelLoginEmpty = "".equals(viewModelLogin);
            // Same scheme for login: 0x8000 when it is empty, 0x4000 otherwise.
            if (viewModelLoginEmpty) {
                dirtyFlags |= 0x8000L;
            }
            else {
                dirtyFlags |= 0x4000L;
            }
        }
        if ((dirtyFlags & 0x261L) != 0) {
            if (viewModel != null) {
                // read viewModel.password
                viewModelPassword = viewModel.getPassword();
            }
            // read viewModel.password == ""
            viewModelPasswordEmpty = "".equals(viewModelPassword);
            // Same scheme for password: 0x2000 when it is empty, 0x1000 otherwise.
            if (viewModelPasswordEmpty) {
                dirtyFlags |= 0x2000L;
            }
            else {
                dirtyFlags |= 0x1000L;
            }
        }
    }
    // loginError is fetched when either phone (0x400) or login (0x4000) is non-empty, because both
    // error texts below use it.
    if ((dirtyFlags & 0x4400L) != 0) {
        if (viewModel != null) {
            // read viewModel.loginError
            viewModelLoginError = viewModel.getLoginError();
        }
    }
    // passwordError is fetched only when the password is non-empty.
    if ((dirtyFlags & 0x1000L) != 0) {
        if (viewModel != null) {
            // read viewModel.passwordError
            viewModelPasswordError = viewModel.getPasswordError();
        }
    }
    // Each error text is null when its field is not dirty, in which case it goes unused. It is the
    // empty string when the field is empty, and the fetched error otherwise. Example: phoneDisplay
    // "123" with loginError "bad" gives "bad" for the phone layout, while an empty phoneDisplay
    // gives the empty string.
    String phoneErrorText = (dirtyFlags & 0x219L) != 0 ? (viewModelPhoneDisplayEmpty ? "" : viewModelLoginError) : null;
    String passwordErrorText = (dirtyFlags & 0x261L) != 0 ? (viewModelPasswordEmpty ? "" : viewModelPasswordError) : null;
    String loginErrorText = (dirtyFlags & 0x211L) != 0 ? (viewModelLoginEmpty ? "" : viewModelLoginError) : null;

    if ((dirtyFlags & 0x281L) != 0) {
        // Enabling follows validate(), which is rechecked on bits 0x1, 0x80 and 0x200.
        this.confirmButton.setEnabled(viewModelValidate);
    }
    if ((dirtyFlags & 0x200L) != 0) {
        // Listeners are attached only on a full refresh, never on ordinary rebinds.
        this.confirmButton.setOnClickListener(clickListener);
        TextViewBindingAdapter.setTextWatcher(this.codeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstFieldListener);
        TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondFieldListener);
        PhoneEditTextBindingAdapter.bindPhoneChangedListener(
            this.phoneInput, null, phoneListener);
        CompoundButtonBindingAdapter.setListeners(this.firstRadio, (android.widget.CompoundButton.OnCheckedChangeListener)null, maleCheckedListener);
        CompoundButtonBindingAdapter.setListeners(this.secondRadio, (android.widget.CompoundButton.OnCheckedChangeListener)null, femaleCheckedListener);
    }
    if ((dirtyFlags & 0x201L) != 0) {
        TextViewBindingAdapter.setText(this.codeInput, viewModelLogin);
    }
    // The first radio gets emailLogin and the second its negation, so their checked states stay
    // opposite. The same flag drives visibility: emailLogin for codeInput and firstLayout, its
    // negation for frameLayout.
    if ((dirtyFlags & 0x205L) != 0) {
        this.codeInput.setVisibility(BindingBase.visibilityOf(viewModelEmailLogin));
        this.firstLayout.setVisibility(BindingBase.visibilityOf(viewModelEmailLogin));
        this.frameLayout.setVisibility(BindingBase.visibilityOf(notViewModelEmailLogin));
        CompoundButtonBindingAdapter.setChecked(this.firstRadio, viewModelEmailLogin);
        CompoundButtonBindingAdapter.setChecked(this.secondRadio, notViewModelEmailLogin);
    }
    if ((dirtyFlags & 0x221L) != 0) {
        TextViewBindingAdapter.setText(this.nameInput, viewModelPassword);
    }
    if ((dirtyFlags & 0x301L) != 0) {
        this.progressContainer.setVisibility(BindingBase.visibilityOf(viewModelLoading));
    }
    if ((dirtyFlags & 0x211L) != 0) {
        this.firstLayout.setError(loginErrorText);
    }
    if ((dirtyFlags & 0x219L) != 0) {
        this.secondLayout.setError(phoneErrorText);
    }
    if ((dirtyFlags & 0x261L) != 0) {
        this.thirdLayout.setError(passwordErrorText);
    }
    if ((dirtyFlags & 0x209L) != 0) {
        this.phoneInput.setPhone(viewModelPhoneDisplay);
    }
  }

  @Override
  public final void onItemClick(int position, android.view.View v) {
    // Reads the fragment at click time, so a fragment set after binding still receives the click.
    // Both arguments are ignored, and a null fragment makes the click do nothing.
    RemoveILKFragment fragment = mFragment;
    if (fragment != null) {
        fragment.onRemoveClick();
    }
  }
}
