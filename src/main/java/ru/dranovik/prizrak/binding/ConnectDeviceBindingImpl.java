/*
 * Binds the connect-device form's views to a NewDeviceViewModel and routes their clicks to a
 * ConnectDeviceFragment. Setters and view model property changes OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, rereads only the properties
 * whose bits are set, and pushes them into the views. Edits in the color selector and the three
 * inputs flow back through four InverseBindingListener fields into view model setters. Clicks go
 * through seven ItemClickListener instances, each carrying an id that onItemClick maps to a
 * fragment method, with the fragment read at click time.
 */
package ru.dranovik.prizrak.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceFragment;
import ru.dranovik.prizrak.screens.devices.viewmodel.NewDeviceViewModel;
import ru.dranovik.prizrak.views.FixedTextInputEditText;
import ru.dranovik.prizrak.views.PhoneEditText;
import ru.dranovik.prizrak.views.PhoneEditTextBindingAdapter;
import ru.dranovik.prizrak.views.devicecolorselector.DeviceColorBindingAdapter;
import ru.dranovik.prizrak.views.devicecolorselector.DeviceColorSelectorView;

/**
 * Implements ItemClickHandler so that every ItemClickListener built in the constructor calls back
 * into onItemClick with its own id.
 */
public class ConnectDeviceBindingImpl extends ConnectDeviceBinding implements ItemClickListener.ItemClickHandler {
  /**
   * Null because this layout has no included layouts for mapBindings to map.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Tells mapBindings which slot each view found by id goes into: the three guidelines go to 17,
   * 18 and 19 and textView2 to 20, matching the casts in the private constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.guideline, 17);
    sViewsWithIds.put(R.id.guideline2, 18);
    sViewsWithIds.put(R.id.guideline3, 19);
    sViewsWithIds.put(R.id.textView2, 20);
  }
  /**
   * These views are held only in this class rather than in the ConnectDeviceBinding base. Each one
   * is bound in executeBindings or gets a click listener, except rootLayout, which only has its
   * tag cleared.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final ImageView imageView;

  @NonNull
  private final TextView firstTitle;

  @NonNull
  private final TextView secondTitle;

  @NonNull
  private final ImageView firstIcon;

  @NonNull
  private final ImageView secondIcon;

  /**
   * Each click listener pairs a view with an onItemClick id: first 7 on confirmButton runs
   * onRegisterClick, second 5 on imageView shows a tooltip, third 2 on firstIcon shows a tooltip,
   * fourth 6 on secondTitle runs openMainScreen, fifth 4 on backIcon shows a tooltip, sixth 3 on
   * secondIcon runs onContactsClick, and seventh 1 on clearIcon runs pickPhoto.
   */
  private final View.OnClickListener firstClickListener;

  private final View.OnClickListener secondClickListener;

  private final View.OnClickListener thirdClickListener;

  private final View.OnClickListener fourthClickListener;

  private final View.OnClickListener fifthClickListener;

  private final View.OnClickListener sixthClickListener;

  private final View.OnClickListener seventhClickListener;

  // Inverse Binding Event Handlers
  private InverseBindingListener colorListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Runs when the selector's color changes and writes it to the view model's device code. The
      // value is dropped while no view model is set.
      String callbackArg_0 = colorSelector.getDeviceColor();
      NewDeviceViewModel viewModel = ConnectDeviceBindingImpl.this.viewModel;
      if (viewModel != null) {
        viewModel.setDeviceCode(callbackArg_0);
      }
    }
  };
  /**
   * Copies nameInput's text into the view model's name on each text change, or drops it when there
   * is no view model.
   */
  private InverseBindingListener nameListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
      NewDeviceViewModel viewModel = ConnectDeviceBindingImpl.this.viewModel;
      if (viewModel != null) {
        viewModel.setName(callbackArg_0);
      }
    }
  };
  /**
   * Copies codeInput's text into the view model's serial.
   */
  private InverseBindingListener phoneListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(codeInput);
      NewDeviceViewModel viewModel = ConnectDeviceBindingImpl.this.viewModel;
      if (viewModel != null) {
        viewModel.setSerial(callbackArg_0);
      }
    }
  };
  /**
   * Copies phoneInput's phone value into the view model's login.
   */
  private InverseBindingListener emailListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = phoneInput.getPhone();
      NewDeviceViewModel viewModel = ConnectDeviceBindingImpl.this.viewModel;
      if (viewModel != null) {
        viewModel.setLogin(callbackArg_0);
      }
    }
  };

  /**
   * Bit 0x1 is the view model object and 0x2 the fragment. Bits 0x4 to 0x1000 are single
   * properties set in onViewModelFieldChanged, and 0x2000 is a full rebind. The field starts at -1
   * with every bit set, and the constructor's invalidateAll then replaces it with 0x2000.
   */
  private long mDirtyFlags = -1;

  /**
   * Stays true from any setter or property change until executeBindings clears the bits.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  /**
   * 8192 is 0x2000. Every test in executeBindings includes that bit, so the next pass rereads each
   * property, and it is also the only bit that reattaches the listeners.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 8192;
    }
    requestRebind();
  }
  /**
   * Local field 0 is the view model registered in setViewModel. Any other id comes from nothing
   * this binding observes, so it is ignored.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelFieldChanged((NewDeviceViewModel) object, fieldId);
    }
    return false;
  }
  // Marks the dirty bit of the view model property that changed.
  private boolean onViewModelFieldChanged(NewDeviceViewModel viewModel, int fieldId) {
    // Field id 0 means the whole object changed, so it sets 0x1, which every property mask
    // includes. Other ids mark a single property. For example, 217 sets 0x4, and only the 0x2005
    // test for imageUri picks that up.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 217) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 70) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 188) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 187) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 214) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 213) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 45) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 42) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 259) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == 253) {
      synchronized(this) {
          mDirtyFlags |= 0x800L;
      }
      return true;
    }
    else if (fieldId == 176) {
      synchronized(this) {
          mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    // An unknown property id sets no bit and returns false.
    return false;
  }

  /**
   * Routes by id: 174 goes to setFragment and 293 to setViewModel. Any other id changes nothing
   * and returns false. A value of the wrong type fails at the cast with ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (174 == variableId) {
        setFragment((ConnectDeviceFragment) variable);
      }
      else
      if (293 == variableId) {
        setViewModel((NewDeviceViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }
  /**
   * Bit 0x2 lies outside the 0x3ffd mask in executeBindings, so this rebind updates no view.
   * Clicks still see the new fragment because onItemClick reads the field when each click arrives.
   */
  @Override
  public void setFragment(@Nullable ConnectDeviceFragment fragment) {
    this.fragment = fragment;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(174);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable NewDeviceViewModel _viewModel) {
    // Moves the observer for local field 0 onto the new view model, so its property changes reach
    // onFieldChange.
    updateRegistration(0, _viewModel);
    this.viewModel = _viewModel;
    synchronized(this) {
      // Bit 0x1 is part of every property mask, so the next pass rereads all view model
      // properties.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(293);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int view, View clickedView) {
    switch(view) {
      case 1: {
        ConnectDeviceFragment fragment = this.fragment;
        if (fragment != null) {
          fragment.pickPhoto();
        }
        break;
      }
      case 2: {
        ConnectDeviceFragment fragment = this.fragment;
        if (fragment != null) {
          fragment.showTooltip(clickedView);
        }
        break;
      }
      case 3: {
        ConnectDeviceFragment fragment = this.fragment;
        if (fragment != null) {
          fragment.onContactsClick();
        }
        break;
      }
      case 4: {
        ConnectDeviceFragment fragment = this.fragment;
        if (fragment != null) {
          fragment.showTooltip(clickedView);
        }
        break;
      }
      case 5: {
        ConnectDeviceFragment fragment = this.fragment;
        if (fragment != null) {
          fragment.showTooltip(clickedView);
        }
        break;
      }
      case 6: {
        ConnectDeviceFragment fragment = this.fragment;
        if (fragment != null) {
          fragment.openMainScreen();
        }
        break;
      }
      case 7: {
        ConnectDeviceFragment fragment = this.fragment;
        if (fragment != null) {
          fragment.onRegisterClick();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    // Takes and clears the bits under the lock. A change that arrives while the views are being
    // written then sets fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field viewModel.name
    String viewModelName = null;
    // field viewModel.serial
    String viewModelSerial = null;
    // field viewModel.imageUri
    Uri viewModelImageUri = null;
    // field viewModel.deviceCode
    String viewModelDeviceCode = null;
    // field viewModel.busy
    boolean viewModelBusy = false;
    // field viewModel.smallScreen
    boolean viewModelSmallScreen = false;
    // field viewModel.nameError
    String viewModelNameError = null;
    // field viewModel.loginError
    String viewModelLoginError = null;
    // field viewModel.login
    String viewModelLogin = null;
    // field viewModel
    NewDeviceViewModel viewModel = ConnectDeviceBindingImpl.this.viewModel;
    // field viewModel.profileVisible
    boolean viewModelProfileVisible = false;
    // field !viewModel.smallScreen
    boolean viewModelSmallScreenNot = false;
    // field viewModel.confirmError
    String viewModelConfirmError = null;

    // 0x3ffd is every bit except the fragment's 0x2, so a fragment-only change reads nothing. Each
    // inner test joins 0x2000, 0x1 and one property bit; after loginError sets 0x40, only the
    // 0x2041 block runs. With a null view model, the locals keep their null or false defaults, and
    // the views are cleared.
    if ((dirtyFlags & 0x3ffdL) != 0) {


      if ((dirtyFlags & 0x3001L) != 0) {

        if (viewModel != null) {
          // read viewModel.busy
          viewModelBusy = viewModel.isBusy();
        }
      }
      if ((dirtyFlags & 0x2801L) != 0) {

        if (viewModel != null) {
          // read viewModel.profileVisible
          viewModelProfileVisible = viewModel.isProfileVisible();
        }
      }
      // The negation is computed outside the null check, so without a view model smallScreen is
      // false and its negation true.
      if ((dirtyFlags & 0x2401L) != 0) {

        if (viewModel != null) {
          // read viewModel.smallScreen
          viewModelSmallScreen = viewModel.isSmallScreen();
        }
        // read !viewModel.smallScreen
        viewModelSmallScreenNot = !viewModelSmallScreen;
      }
      if ((dirtyFlags & 0x2011L) != 0) {

        if (viewModel != null) {
          // read viewModel.nameError
          viewModelNameError = viewModel.getNameError();
        }
      }
      if ((dirtyFlags & 0x2201L) != 0) {

        if (viewModel != null) {
          // read viewModel.name
          viewModelName = viewModel.getName();
        }
      }
      if ((dirtyFlags & 0x2005L) != 0) {

        if (viewModel != null) {
          // read viewModel.imageUri
          viewModelImageUri = viewModel.getImageUri();
        }
      }
      if ((dirtyFlags & 0x2009L) != 0) {

        if (viewModel != null) {
          // read viewModel.deviceCode
          viewModelDeviceCode = viewModel.getDeviceCode();
        }
      }
      if ((dirtyFlags & 0x2041L) != 0) {

        if (viewModel != null) {
          // read viewModel.loginError
          viewModelLoginError = viewModel.getLoginError();
        }
      }
      if ((dirtyFlags & 0x2081L) != 0) {

        if (viewModel != null) {
          // read viewModel.login
          viewModelLogin = viewModel.getLogin();
        }
      }
      if ((dirtyFlags & 0x2021L) != 0) {

        if (viewModel != null) {
          // read viewModel.serial
          viewModelSerial = viewModel.getSerial();
        }
      }
      if ((dirtyFlags & 0x2101L) != 0) {

        if (viewModel != null) {
          // read viewModel.confirmError
          viewModelConfirmError = viewModel.getConfirmError();
        }
      }
    }
    // Listeners are attached only when the full-rebind bit is set, so they are installed once
    // after the constructor's invalidateAll rather than on each data change.
    if ((dirtyFlags & 0x2000L) != 0) {
      this.confirmButton.setOnClickListener(firstClickListener);
      DeviceColorBindingAdapter.setDeviceColorListener(this.colorSelector, null, colorListener);
      TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameListener);
      TextViewBindingAdapter.setTextWatcher(this.codeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneListener);
      PhoneEditTextBindingAdapter.bindPhoneChangedListener(this.phoneInput, null, emailListener);
      this.clearIcon.setOnClickListener(seventhClickListener);
      this.backIcon.setOnClickListener(fifthClickListener);
      this.imageView.setOnClickListener(secondClickListener);
      this.secondTitle.setOnClickListener(fourthClickListener);
      this.firstIcon.setOnClickListener(thirdClickListener);
      this.secondIcon.setOnClickListener(sixthClickListener);
    }
    // Each write below uses the same mask as its read above, so a view is touched only when its
    // property, the view model or a full rebind is dirty.
    if ((dirtyFlags & 0x2009L) != 0) {
      this.colorSelector.setDeviceColor(viewModelDeviceCode);
    }
    if ((dirtyFlags & 0x2201L) != 0) {
      TextViewBindingAdapter.setText(this.nameInput, viewModelName);
    }
    if ((dirtyFlags & 0x2021L) != 0) {
      TextViewBindingAdapter.setText(this.codeInput, viewModelSerial);
    }
    if ((dirtyFlags & 0x2081L) != 0) {
      this.phoneInput.setPhone(viewModelLogin);
    }
    if ((dirtyFlags & 0x3001L) != 0) {
      // visibilityOf turns the busy flag into the loading container's visibility.
      this.loadingContainer.setVisibility(BindingBase.visibilityOf(viewModelBusy));
    }
    if ((dirtyFlags & 0x2005L) != 0) {
      NewDeviceViewModel.loadImage(this.clearIcon, viewModelImageUri);
    }
    // nameLayout shows confirmError (field id 45, mask 0x2101), and codeLayout shows nameError
    // (field id 188, mask 0x2011).
    if ((dirtyFlags & 0x2101L) != 0) {
      this.nameLayout.setError(viewModelConfirmError);
    }
    if ((dirtyFlags & 0x2011L) != 0) {
      this.codeLayout.setError(viewModelNameError);
    }
    if ((dirtyFlags & 0x2041L) != 0) {
      this.phoneLayout.setError(viewModelLoginError);
    }
    // imageView follows smallScreen, and firstTitle follows its negation.
    if ((dirtyFlags & 0x2401L) != 0) {
      this.imageView.setVisibility(BindingBase.visibilityOf(viewModelSmallScreen));
      this.firstTitle.setVisibility(BindingBase.visibilityOf(viewModelSmallScreenNot));
    }
    if ((dirtyFlags & 0x2801L) != 0) {
      this.secondTitle.setVisibility(BindingBase.visibilityOf(viewModelProfileVisible));
    }
  }

  /**
   * mapBindings walks the views under root into a 21-slot array, finding tagged views by tag and
   * the sViewsWithIds views by id. The private constructor then casts the slots by index.
   */
  public ConnectDeviceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ConnectDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (Button) bindings[15]
        , (DeviceColorSelectorView) bindings[2]
        , (FixedTextInputEditText) bindings[11]
        , (FixedTextInputEditText) bindings[4]
        , (PhoneEditText) bindings[7]
        , (FrameLayout) bindings[16]
        , (Guideline) bindings[17]
        , (Guideline) bindings[18]
        , (Guideline) bindings[19]
        , (ImageView) bindings[1]
        , (TextInputLayout) bindings[10]
        , (TextInputLayout) bindings[3]
        , (TextInputLayout) bindings[6]
        , (ImageView) bindings[9]
        , (TextView) bindings[20]
        );
    // The binding tags have served mapBindings and are cleared from every bound view.
    this.confirmButton.setTag(null);
    this.colorSelector.setTag(null);
    this.nameInput.setTag(null);
    this.codeInput.setTag(null);
    this.phoneInput.setTag(null);
    this.loadingContainer.setTag(null);
    this.clearIcon.setTag(null);
    this.nameLayout.setTag(null);
    this.codeLayout.setTag(null);
    this.phoneLayout.setTag(null);
    this.backIcon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.imageView = (ImageView) bindings[12];
    this.imageView.setTag(null);
    this.firstTitle = (TextView) bindings[13];
    this.firstTitle.setTag(null);
    this.secondTitle = (TextView) bindings[14];
    this.secondTitle.setTag(null);
    this.firstIcon = (ImageView) bindings[5];
    this.firstIcon.setTag(null);
    this.secondIcon = (ImageView) bindings[8];
    this.secondIcon.setTag(null);
    // Attaches this binding to the root view so it can be looked up from that view.
    setRootTag(root);
    // Each listener holds this handler and a fixed id, which onItemClick translates into a
    // fragment call.
    firstClickListener = new ItemClickListener(this, 7);
    secondClickListener = new ItemClickListener(this, 5);
    thirdClickListener = new ItemClickListener(this, 2);
    fourthClickListener = new ItemClickListener(this, 6);
    fifthClickListener = new ItemClickListener(this, 4);
    sixthClickListener = new ItemClickListener(this, 3);
    seventhClickListener = new ItemClickListener(this, 1);
    // Comes last so the first bind it requests, with bit 0x2000, sees every field assigned above.
    invalidateAll();
  }
}
