/*
 * Binds the connection-lost notification settings screen to a ConnectionLostSettingsViewModel and
 * a ConnectionLostNotificationsSettingsFragment. Each observable the view model exposes owns one
 * bit in dirtyFlags. Change callbacks set those bits under the object lock, and executeBindings
 * later takes a snapshot of them, re-reads only the affected observables and pushes the values
 * into the switches, texts and view visibility. Three inverse listeners carry user toggles back
 * into the view model's booleans; that sets their bits again and also refreshes the action
 * button's enabled state. Four ItemClickListener instances route taps to the fragment, and an
 * included nav item binding is updated at the end of every pass.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.notifications.ConnectionLostSettingsViewModel;
import ru.dranovik.prizrak.screens.navigation.item.NavItem;
import ru.dranovik.prizrak.screens.settings.notifications.fragment.ConnectionLostNotificationsSettingsFragment;

public class ConnectionLostNotificationsSettingsBindingImpl extends NotificationsSettingsBindingBase implements ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Sized for 19 binding slots: indices 0–14 are the views this class and its base keep, 15
        // is the included layout's binding, and 16–18 are the guidelines.
        INCLUDES = new ViewDataBinding.IncludedLayouts(19);
        // The view at index 11 (navContainer) hosts the item_nav_to_fragment layout; its binding
        // is stored at index 15 and cast to StatusItemBaseBinding in the constructor.
        INCLUDES.setIncludes(11, new String[]{"item_nav_to_fragment"}, new int[]{15}, new int[]{R.layout.item_nav_to_fragment});
        VIEWS_WITH_IDS = new SparseIntArray();
        // Guidelines are found by resource id and fill slots 16–18; they are handed to the base
        // class but no data is bound to them.
        VIEWS_WITH_IDS.put(R.id.guideline, 16);
        VIEWS_WITH_IDS.put(R.id.guideline2, 17);
        VIEWS_WITH_IDS.put(R.id.guideline3, 18);
    }

    /**
     * Called when the user toggles firstSwitch; executeBindings installs it through
     * CompoundButtonBindingAdapter.setListeners. Setting emailEnabled fires onFlag7Changed, which
     * marks 0x880, so the switch is re-read and the button's enabled state recomputed. With a null
     * view model or field the toggle is not stored.
     */
    private InverseBindingListener firstSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the switch state back into the view model
            boolean checked = firstSwitch.isChecked();
            // viewModel != null
            ConnectionLostSettingsViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableBoolean viewModelFirstSwitchChecked = viewModel.emailEnabled;
                boolean viewModelFirstSwitchCheckedNull = (viewModelFirstSwitchChecked) != (null);
                if (viewModelFirstSwitchCheckedNull) {
                    viewModelFirstSwitchChecked.set(checked);
                }
            }
        }
    };
    /**
     * Same path for secondSwitch and alertsEnabled; the resulting onFlag0Changed marks 0x801.
     */
    private InverseBindingListener secondSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the switch state back into the view model
            boolean checked = secondSwitch.isChecked();
            // viewModel != null
            ConnectionLostSettingsViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableBoolean viewModelSecondSwitchChecked = viewModel.alertsEnabled;
                boolean viewModelSecondSwitchCheckedNull = (viewModelSecondSwitchChecked) != (null);
                if (viewModelSecondSwitchCheckedNull) {
                    viewModelSecondSwitchChecked.set(checked);
                }
            }
        }
    };
    /**
     * Same path for thirdSwitch and smsEnabled; the resulting onFlag3Changed marks 0x808.
     */
    private InverseBindingListener thirdSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the switch state back into the view model
            boolean checked = thirdSwitch.isChecked();
            // viewModel != null
            ConnectionLostSettingsViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableBoolean viewModelThirdSwitchChecked = viewModel.smsEnabled;
                boolean viewModelThirdSwitchCheckedNull = (viewModelThirdSwitchChecked) != (null);
                if (viewModelThirdSwitchCheckedNull) {
                    viewModelThirdSwitchChecked.set(checked);
                }
            }
        }
    };
    /**
     * Bits 0x1–0x100 belong to the nine observables at local ids 0–8, 0x200 to the view model,
     * 0x400 to the fragment, 0x800 to the button's enabled state and 0x1000 to a full rebind.
     * Every read and write happens inside synchronized(this).
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    private final View dividerView;
    private final FrameLayout navContainer;
    /**
     * Child binding for the included nav item; hasPendingBindings, invalidateAll and
     * executeBindings forward to it.
     */
    private final StatusItemBaseBinding navItemBinding;
    private final View separatorTop;
    private final View separatorMiddle;
    private final View separatorBottom;
    private final TextView titleText;
    private final TextView noticeText1;
    private final TextView noticeText2;
    private final TextView noticeText3;
    /**
     * All four listeners share this object as handler and differ only by the id that onItemClick
     * switches on: 1 noticeText1, 2 noticeText2, 3 navContainer, 4 actionButton.
     */
    private final android.view.View.OnClickListener onThirdClickListener;
    private final android.view.View.OnClickListener onSecondClickListener;
    private final android.view.View.OnClickListener onFourthClickListener;
    private final android.view.View.OnClickListener onFirstClickListener;

    /**
     * mapBindings walks the inflated view tree and fills the 19-slot array using INCLUDES and
     * VIEWS_WITH_IDS; the private constructor then unpacks it.
     */
    public ConnectionLostNotificationsSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, ConnectionLostNotificationsSettingsBindingImpl.INCLUDES, ConnectionLostNotificationsSettingsBindingImpl.VIEWS_WITH_IDS));
    }

    private ConnectionLostNotificationsSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 10 sizes the local observable ids 0–9 that updateRegistration and
        // onFieldChange use; the remaining arguments fill the base class view fields.
        super(bindingComponent, root, 10, (android.widget.Button)bindings[13], (androidx.appcompat.widget.SwitchCompat)bindings[2], (android.widget.FrameLayout)bindings[14], (androidx.constraintlayout.widget.Guideline)bindings[16], (androidx.constraintlayout.widget.Guideline)bindings[17], (androidx.constraintlayout.widget.Guideline)bindings[18], (androidx.appcompat.widget.SwitchCompat)bindings[1], (androidx.appcompat.widget.SwitchCompat)bindings[4]);
        // invalidateAll at the end of the constructor overwrites this, leaving only 0x1000 set.
        this.dirtyFlags = -1;
        // Clears the tag that mapBindings used to locate each view.
        this.actionButton.setTag(null);
        this.firstSwitch.setTag(null);
        this.frameContainer.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (View)bindings[10];
        this.dividerView.setTag(null);
        this.navContainer = (FrameLayout)bindings[11];
        this.navContainer.setTag(null);
        this.navItemBinding = (StatusItemBaseBinding)bindings[15];
        // Registers the included binding as a child of this one.
        this.setContainedBinding(this.navItemBinding);
        this.separatorTop = (View)bindings[12];
        this.separatorTop.setTag(null);
        this.separatorMiddle = (View)bindings[3];
        this.separatorMiddle.setTag(null);
        this.separatorBottom = (View)bindings[5];
        this.separatorBottom.setTag(null);
        this.titleText = (TextView)bindings[6];
        this.titleText.setTag(null);
        this.noticeText1 = (TextView)bindings[7];
        this.noticeText1.setTag(null);
        this.noticeText2 = (TextView)bindings[8];
        this.noticeText2.setTag(null);
        this.noticeText3 = (TextView)bindings[9];
        this.noticeText3.setTag(null);
        this.secondSwitch.setTag(null);
        this.thirdSwitch.setTag(null);
        // Stores this binding in the root view's tag so it can be looked up from the view.
        this.setRootTag(root);
        onThirdClickListener = new ItemClickListener(this, 3);
        onSecondClickListener = new ItemClickListener(this, 2);
        onFourthClickListener = new ItemClickListener(this, 4);
        onFirstClickListener = new ItemClickListener(this, 1);
        // Schedules the first full pass; until it runs, no listener is attached and no view
        // filled.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (navItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1000L;
        }
        navItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id given to updateRegistration: 0–8 are the view model's
        // observable fields and 9 is the view model itself. A true result tells the framework to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onFlag0Changed((ObservableBoolean) object, fieldId);
            case 1 :
                return onFlag1Changed((ObservableBoolean) object, fieldId);
            case 2 :
                return onStringFlag2Changed((ObservableField<String>) object, fieldId);
            case 3 :
                return onFlag3Changed((ObservableBoolean) object, fieldId);
            case 4 :
                return onFlag4Changed((ObservableBoolean) object, fieldId);
            case 5 :
                return onFlag5Changed((ObservableBoolean) object, fieldId);
            case 6 :
                return onStringFlag6Changed((ObservableField<String>) object, fieldId);
            case 7 :
                return onFlag7Changed((ObservableBoolean) object, fieldId);
            case 8 :
                return onFlag8Changed((ObservableBoolean) object, fieldId);
            case 9 :
                return onViewModelChanged((ConnectionLostSettingsViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * alertsEnabled (local id 0). fieldId 0 means the whole observable changed; other ids report
     * no change. It also sets 0x800 because the switch values feed the button's enabled state.
     */
    private boolean onFlag0Changed(ObservableBoolean FlagObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x801L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * ready (local id 1): bit 0x2, which drives every visibility rule.
     */
    private boolean onFlag1Changed(ObservableBoolean FlagObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * emailText (local id 2): bit 0x4, the first switch's label.
     */
    private boolean onStringFlag2Changed(ObservableField<String> StringFlagObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * smsEnabled (local id 3): bit 0x8 plus 0x800 for the button.
     */
    private boolean onFlag3Changed(ObservableBoolean FlagObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x808L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * hasEmail (local id 4): bit 0x10, the first switch's enabled state.
     */
    private boolean onFlag4Changed(ObservableBoolean FlagObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * loading (local id 5): bit 0x20, the frame container's visibility.
     */
    private boolean onFlag5Changed(ObservableBoolean FlagObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * smsText (local id 6): bit 0x40, the third switch's label.
     */
    private boolean onStringFlag6Changed(ObservableField<String> StringFlagObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * emailEnabled (local id 7): bit 0x80 plus 0x800 for the button.
     */
    private boolean onFlag7Changed(ObservableBoolean FlagObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x880L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * hasMobile (local id 8): bit 0x100, the third switch's enabled state.
     */
    private boolean onFlag8Changed(ObservableBoolean FlagObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The view model registered at id 9. fieldId 0 sets 0x200, which every read mask contains, so
     * all fields are re-read and re-registered.
     */
    private boolean onViewModelChanged(ConnectionLostSettingsViewModel ConnectionLostViewModelViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
            // property 39 only affects the button's enabled state
            case 39: {
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 174 is the fragment variable, 293 the view model
        switch(variableId) {
            case 174 :
                setFragment((ConnectionLostNotificationsSettingsFragment) variable);
                return true;
            case 293 :
                setNotificationsHandler((ConnectionLostSettingsViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setFragment(ConnectionLostNotificationsSettingsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    public void setNotificationsHandler(ConnectionLostSettingsViewModel ViewModel) {
        updateRegistration(9, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int id, View view) {
        switch(id) {
            case 1: {
                ConnectionLostNotificationsSettingsFragment fragment = this.mFragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openEmailSettings();
                }
                break;
            }
            case 2: {
                ConnectionLostNotificationsSettingsFragment fragment = this.mFragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openSmsSettings();
                }
                break;
            }
            case 3: {
                ConnectionLostNotificationsSettingsFragment fragment = this.mFragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openPhoneSettings();
                }
                break;
            }
            case 4: {
                ConnectionLostNotificationsSettingsFragment fragment = this.mFragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.submitConnectionLostSettings();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears dirtyFlags under the lock, so bits set while this pass runs are kept
        // for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Locals start at false or null; that is what the views receive when the view model or one
        // of its fields is null.
        ConnectionLostSettingsViewModel viewModel = this.mViewModel;
        boolean secondSwitchChecked = false;
        boolean optionsShown = false;
        String firstSwitchText = null;
        boolean thirdSwitchChecked = false;
        boolean firstSwitchEnabled = false;
        boolean containerShown = false;
        String thirdSwitchText = null;
        boolean firstSwitchChecked = false;
        boolean thirdSwitchEnabled = false;
        boolean noticesShown = false;
        boolean buttonEnabled = false;
        NavItem viewModelNavigation = null;

        // 0x1bff covers every bit except the fragment's 0x400. Each inner block tests its own bit
        // together with 0x200 and 0x1000.
        if ((dirtyFlags & 0x1bffL) != 0) {
            if ((dirtyFlags & 0x1201L) != 0) {
                // read viewModel.secondSwitchChecked
                ObservableBoolean viewModelSecondSwitchChecked = null;
                if (viewModel != null) {
                    viewModelSecondSwitchChecked = viewModel.alertsEnabled;
                }
                // Registration runs even when the field is null, so the listener on a field of a
                // replaced view model is removed.
                updateRegistration(0, viewModelSecondSwitchChecked);
                if (viewModelSecondSwitchChecked != null) {
                    secondSwitchChecked = viewModelSecondSwitchChecked.get();
                }
            }
            if ((dirtyFlags & 0x1202L) != 0) {
                // read viewModel.optionsShown
                ObservableBoolean viewModelOptionsShown = null;
                if (viewModel != null) {
                    viewModelOptionsShown = viewModel.ready;
                }
                updateRegistration(1, viewModelOptionsShown);
                if (viewModelOptionsShown != null) {
                    optionsShown = viewModelOptionsShown.get();
                }
                // the notice texts use the opposite visibility
                noticesShown = !optionsShown;
            }
            if ((dirtyFlags & 0x1204L) != 0) {
                // read viewModel.firstSwitchText
                ObservableField<String> viewModelFirstSwitchText = null;
                if (viewModel != null) {
                    viewModelFirstSwitchText = viewModel.emailText;
                }
                updateRegistration(2, viewModelFirstSwitchText);
                if (viewModelFirstSwitchText != null) {
                    firstSwitchText = viewModelFirstSwitchText.get();
                }
            }
            if ((dirtyFlags & 0x1208L) != 0) {
                // read viewModel.thirdSwitchChecked
                ObservableBoolean viewModelThirdSwitchChecked = null;
                if (viewModel != null) {
                    viewModelThirdSwitchChecked = viewModel.smsEnabled;
                }
                updateRegistration(3, viewModelThirdSwitchChecked);
                if (viewModelThirdSwitchChecked != null) {
                    thirdSwitchChecked = viewModelThirdSwitchChecked.get();
                }
            }
            if ((dirtyFlags & 0x1210L) != 0) {
                // read viewModel.firstSwitchEnabled
                ObservableBoolean viewModelFirstSwitchEnabled = null;
                if (viewModel != null) {
                    viewModelFirstSwitchEnabled = viewModel.hasEmail;
                }
                updateRegistration(4, viewModelFirstSwitchEnabled);
                if (viewModelFirstSwitchEnabled != null) {
                    firstSwitchEnabled = viewModelFirstSwitchEnabled.get();
                }
            }
            if ((dirtyFlags & 0x1220L) != 0) {
                // read viewModel.containerShown
                ObservableBoolean viewModelContainerShown = null;
                if (viewModel != null) {
                    viewModelContainerShown = viewModel.loading;
                }
                updateRegistration(5, viewModelContainerShown);
                if (viewModelContainerShown != null) {
                    containerShown = viewModelContainerShown.get();
                }
            }
            if ((dirtyFlags & 0x1240L) != 0) {
                // read viewModel.thirdSwitchText
                ObservableField<String> viewModelThirdSwitchText = null;
                if (viewModel != null) {
                    viewModelThirdSwitchText = viewModel.smsText;
                }
                updateRegistration(6, viewModelThirdSwitchText);
                if (viewModelThirdSwitchText != null) {
                    thirdSwitchText = viewModelThirdSwitchText.get();
                }
            }
            if ((dirtyFlags & 0x1280L) != 0) {
                // read viewModel.firstSwitchChecked
                ObservableBoolean viewModelFirstSwitchChecked = null;
                if (viewModel != null) {
                    viewModelFirstSwitchChecked = viewModel.emailEnabled;
                }
                updateRegistration(7, viewModelFirstSwitchChecked);
                if (viewModelFirstSwitchChecked != null) {
                    firstSwitchChecked = viewModelFirstSwitchChecked.get();
                }
            }
            // hasChanges is a plain call, not an observable, so it is only recomputed when 0x800,
            // 0x200 or 0x1000 is set. Example: toggling thirdSwitch sets 0x808; 0x808 & 0x1208
            // re-reads smsEnabled, and 0x808 & 0x1a00 recomputes hasChanges for the button.
            if ((dirtyFlags & 0x1a00L) != 0 && viewModel != null) {
                // read viewModel.isButtonEnabled()
                buttonEnabled = viewModel.hasChanges();
            }
            // getTitleItem is not observed, so the nav item only changes when the view model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0x1200L) != 0 && viewModel != null) {
                // read viewModel.getNavItem()
                viewModelNavigation = viewModel.getTitleItem();
            }
            if ((dirtyFlags & 0x1300L) != 0) {
                // read viewModel.thirdSwitchEnabled
                ObservableBoolean viewModelThirdSwitchEnabled = null;
                if (viewModel != null) {
                    viewModelThirdSwitchEnabled = viewModel.hasMobile;
                }
                updateRegistration(8, viewModelThirdSwitchEnabled);
                if (viewModelThirdSwitchEnabled != null) {
                    thirdSwitchEnabled = viewModelThirdSwitchEnabled.get();
                }
            }
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            actionButton.setEnabled(buttonEnabled);
        }
        // Click listeners, inverse listeners and the two HTML notice texts depend on no view model
        // data, so they are set only on a full rebind.
        if ((dirtyFlags & 0x1000L) != 0) {
            actionButton.setOnClickListener(onFourthClickListener);
            // CompoundButtonBindingAdapter.setChecked leaves a switch alone when its state already
            // matches, so the write-back from these listeners does not loop.
            CompoundButtonBindingAdapter.setListeners(firstSwitch, null, firstSwitchListener);
            navContainer.setOnClickListener(onThirdClickListener);
            noticeText1.setOnClickListener(onFirstClickListener);
            BindingBase.setHtmlText(noticeText1, noticeText1.getResources().getString(R.string.nilk_notice_nitifications1));
            noticeText2.setOnClickListener(onSecondClickListener);
            BindingBase.setHtmlText(noticeText2, noticeText2.getResources().getString(R.string.nilk_notice_nitifications2));
            CompoundButtonBindingAdapter.setListeners(secondSwitch, null, secondSwitchListener);
            CompoundButtonBindingAdapter.setListeners(thirdSwitch, null, thirdSwitchListener);
        }
        if ((dirtyFlags & 0x1280L) != 0) {
            CompoundButtonBindingAdapter.setChecked(firstSwitch, firstSwitchChecked);
        }
        if ((dirtyFlags & 0x1210L) != 0) {
            firstSwitch.setEnabled(firstSwitchEnabled);
        }
        if ((dirtyFlags & 0x1204L) != 0) {
            TextViewBindingAdapter.setText(firstSwitch, firstSwitchText);
        }
        // With ready true, the options views, titleText and noticeText3 use visibilityOf(true),
        // while noticeText1 and noticeText2 use visibilityOf(false). With ready false the two
        // groups swap.
        if ((dirtyFlags & 0x1202L) != 0) {
            firstSwitch.setVisibility(BindingBase.visibilityOf(optionsShown));
            dividerView.setVisibility(BindingBase.visibilityOf(optionsShown));
            navContainer.setVisibility(BindingBase.visibilityOf(optionsShown));
            separatorTop.setVisibility(BindingBase.visibilityOf(optionsShown));
            separatorMiddle.setVisibility(BindingBase.visibilityOf(optionsShown));
            separatorBottom.setVisibility(BindingBase.visibilityOf(optionsShown));
            titleText.setVisibility(BindingBase.visibilityOf(optionsShown));
            noticeText1.setVisibility(BindingBase.visibilityOf(noticesShown));
            noticeText2.setVisibility(BindingBase.visibilityOf(noticesShown));
            noticeText3.setVisibility(BindingBase.visibilityOf(optionsShown));
            thirdSwitch.setVisibility(BindingBase.visibilityOf(optionsShown));
        }
        // The frame container follows loading only.
        if ((dirtyFlags & 0x1220L) != 0) {
            frameContainer.setVisibility(BindingBase.visibilityOf(containerShown));
        }
        // With no view model, viewModelNavigation is null and that null is what the included item
        // receives.
        if ((dirtyFlags & 0x1200L) != 0) {
            (navItemBinding).setViewModel(viewModelNavigation);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            CompoundButtonBindingAdapter.setChecked(secondSwitch, secondSwitchChecked);
        }
        if ((dirtyFlags & 0x1208L) != 0) {
            CompoundButtonBindingAdapter.setChecked(thirdSwitch, thirdSwitchChecked);
        }
        // Only the first and third switches have a bound enabled state; secondSwitch has none
        // here.
        if ((dirtyFlags & 0x1300L) != 0) {
            thirdSwitch.setEnabled(thirdSwitchEnabled);
        }
        if ((dirtyFlags & 0x1240L) != 0) {
            TextViewBindingAdapter.setText(thirdSwitch, thirdSwitchText);
        }
        // batch finished
        ViewDataBinding.executeBindingsOn(navItemBinding);
    }

}
