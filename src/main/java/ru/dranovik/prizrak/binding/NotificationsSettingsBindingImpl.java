/*
 * Binds a notification settings layout to a NotificationsSettingsViewModel and a
 * NotificationsSettingsFragment through AndroidX data binding. The view model's observable
 * booleans drive five radio buttons, a container's visibility and a progress bar. Its observable
 * phone string drives phoneInput, and its isChanged() result enables submitButton. The radio and
 * phone listeners write user edits back into the same fields. Each observable sits in a numbered
 * registration slot (0 to 8); a change in any slot sets a bit in dirtyFlags through onFieldChange,
 * and executeBindings later clears the bits and re-reads only the fields whose bits are set.
 * Clicks on four views go through ItemClickListener to onItemClick, which calls the current
 * fragment.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.notifications.NotificationsSettingsViewModel;
import ru.dranovik.prizrak.screens.settings.notifications.fragment.NotificationsSettingsFragment;
import ru.dranovik.prizrak.views.PhoneEditText;
import ru.dranovik.prizrak.views.PhoneEditTextBindingAdapter;

/**
 * Implements ItemClickHandler so the four ItemClickListener instances built in the constructor can
 * route clicks, by id, into onItemClick.
 */
@SuppressWarnings("unchecked")
public class NotificationsSettingsBindingImpl extends NotificationsSettingsBinding implements ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout ids of views that carry no binding expressions to slots 13 to 17 of the bindings
     * array; the static block fills it and the private constructor casts those slots to guidelines
     * and text views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Views held only by this class; submitButton, phoneInput, containerLayout, closeButton and
     * the guideline and text view slots are handed to the superclass constructor instead.
     */
    private final ConstraintLayout rootLayout;
    private final CardView cardView;
    private final RadioButton radioOption1;
    private final RadioButton radioOption2;
    private final RadioButton radioOption3;
    private final RadioButton radioOption4;
    private final RadioButton radioOption5;
    private final CardView otherCardView;
    private final ProgressBar progressBar;

    /**
     * Two-way phone binding: copies the text in phoneInput back into viewModel.value. Nothing
     * is written while no view model is set or its phoneText is null.
     */
    private InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneText = phoneInput.getPhone();

            NotificationsSettingsViewModel variable = viewModel;

            if ((variable != null)) {

                ObservableField<String> observablePhone = variable.value;


                if ((observablePhone != null)) {
                    observablePhone.set(phoneText);
            }
            }
        }
    };

    /**
     * The five radio listeners write back as follows: radioOption1 to defaultSelected,
     * radioOption2 to carefreeSelected, radioOption3 to caretakerSelected, radioOption4 to
     * safeguardSelected and radioOption5 to parentalControlSelected. The setChecked calls in executeBindings use the same
     * pairs, so a change here must be mirrored there.
     */
    private InverseBindingListener radio1Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = radioOption1.isChecked();

            NotificationsSettingsViewModel variable = viewModel;

            if ((variable != null)) {

                ObservableBoolean observableChecked = variable.defaultSelected;


                if ((observableChecked != null)) {
                    observableChecked.set(checked);
            }
            }
        }
    };

    private InverseBindingListener radio2Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = radioOption2.isChecked();

            NotificationsSettingsViewModel variable = viewModel;

            if ((variable != null)) {

                ObservableBoolean observableChecked = variable.carefreeSelected;


                if ((observableChecked != null)) {
                    observableChecked.set(checked);
            }
            }
        }
    };

    private InverseBindingListener radio3Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = radioOption3.isChecked();

            NotificationsSettingsViewModel variable = viewModel;

            if ((variable != null)) {

                ObservableBoolean observableChecked = variable.caretakerSelected;


                if ((observableChecked != null)) {
                    observableChecked.set(checked);
            }
            }
        }
    };

    private InverseBindingListener radio4Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = radioOption4.isChecked();

            NotificationsSettingsViewModel variable = viewModel;

            if ((variable != null)) {

                ObservableBoolean observableChecked = variable.safeguardSelected;


                if ((observableChecked != null)) {
                    observableChecked.set(checked);
            }
            }
        }
    };

    private InverseBindingListener radio5Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = radioOption5.isChecked();

            NotificationsSettingsViewModel variable = viewModel;

            if ((variable != null)) {

                ObservableBoolean observableChecked = variable.parentalControlSelected;


                if ((observableChecked != null)) {
                    observableChecked.set(checked);
            }
            }
        }
    };

    /**
     * Built in the constructor with fixed click ids: cardView uses id 3
     * (confirmDisableNotifications), closeButton id 1 (requestContactsPermission), submitButton id
     * 4 (submitSettings) and otherCardView id 2 (openGroupSettings).
     */
    private final View.OnClickListener cardClickListener;
    private final View.OnClickListener closeClickListener;
    private final View.OnClickListener submitClickListener;
    private final View.OnClickListener otherCardClickListener;

    // One bit per observed field; 0x800 requests a full rebind including listeners
    private long dirtyFlags = -1;
    /**
     * mapBindings walks the layout under root and fills an 18-slot array (0 to 17), using
     * sViewsWithIds for the slots that have no binding expressions; the private constructor then
     * casts each slot to its view type.
     */
    public NotificationsSettingsBindingImpl(DataBindingComponent context, View root) {
        this(context, root, mapBindings(context, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Runs on class initialisation, before any constructor reads sViewsWithIds; the slot numbers
     * here must match the casts in the private constructor, so renumbering one means changing the
     * other.
     */
    static

    {
        sViewsWithIds.put(R.id.guideline, 13);
        sViewsWithIds.put(R.id.guideline2, 14);
        sViewsWithIds.put(R.id.guideline3, 15);
        sViewsWithIds.put(R.id.notificationNumber, 16);
        sViewsWithIds.put(R.id.help, 17);
    }

    /**
     * The 9 passed to super is the number of registration slots (0 to 8) that updateRegistration
     * and onFieldChange use. Each setTag(null) clears the tag that mapBindings used to locate that
     * view.
     */
    private NotificationsSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
                , (Button) bindings[11]
                , (PhoneEditText) bindings[2]
                , (FrameLayout) bindings[12]
                , (Guideline) bindings[13]
                , (Guideline) bindings[14]
                , (Guideline) bindings[15]
                , (TextView) bindings[17]
                , (TextView) bindings[16]
                , (ImageButton) bindings[1]
        );
        this.submitButton.setTag(null);
        this.phoneInput.setTag(null);
        this.containerLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (CardView) bindings[10];
        this.cardView.setTag(null);
        this.radioOption1 = (RadioButton) bindings[3];
        this.radioOption1.setTag(null);
        this.radioOption2 = (RadioButton) bindings[4];
        this.radioOption2.setTag(null);
        this.radioOption3 = (RadioButton) bindings[5];
        this.radioOption3.setTag(null);
        this.radioOption4 = (RadioButton) bindings[6];
        this.radioOption4.setTag(null);
        this.radioOption5 = (RadioButton) bindings[7];
        this.radioOption5.setTag(null);
        this.otherCardView = (CardView) bindings[8];
        this.otherCardView.setTag(null);
        this.progressBar = (ProgressBar) bindings[9];
        this.progressBar.setTag(null);
        this.closeButton.setTag(null);
        setRootTag(root);
        // The click listeners are created before invalidateAll so that the full rebind it requests
        // has them to attach.
        cardClickListener = new ItemClickListener(this, 3);
        closeClickListener = new ItemClickListener(this, 1);
        submitClickListener = new ItemClickListener(this, 4);
        otherCardClickListener = new ItemClickListener(this, 2);
        // Replaces the initial all-ones dirtyFlags with just 0x800; because 0x800 is in every mask
        // in executeBindings, the first pass still reads and binds everything.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * The casts follow the slots that executeBindings registers: 0 carefreeSelected, 1
     * safeguardSelected, 2 parentalControlSelected, 3 loading, 4 defaultSelected, 5
     * caretakerSelected, 6 loaded, 7 the view model and 8 value. For fieldId 0 each handler sets
     * bit 1 << slot (0x1 up to 0x100) and returns true so a rebind is requested. An unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUnreadFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeEmailFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePushFlag((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDigestFlag((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVibroFlag((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeSoundFlag((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeLoadingFlag((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModel((NotificationsSettingsViewModel) object, fieldId);
            case 8 :
                return onChangePhoneText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 sets 0x80, the same bit as setViewModel, so every observable field and isChanged()
     * are read again on the next pass.
     */
    private boolean onChangeViewModel(NotificationsSettingsViewModel variable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        // property read by isChanged()
        if (fieldId == 39) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 holds carefreeSelected, shown on radioOption2; bit 0x1 makes only mask 0x881 fire,
     * plus the outer 0xdff test.
     */
    private boolean onChangeUnreadFlag(ObservableBoolean variable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 holds caretakerSelected, shown on radioOption3 through mask 0x8a0.
     */
    private boolean onChangeSoundFlag(ObservableBoolean variable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds defaultSelected, shown on radioOption1 through mask 0x890.
     */
    private boolean onChangeVibroFlag(ObservableBoolean variable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds parentalControlSelected, shown on radioOption5 through mask 0x884.
     */
    private boolean onChangePushFlag(ObservableBoolean variable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 holds value, the phone string pushed into phoneInput through mask 0x980.
     */
    private boolean onChangePhoneText(ObservableField<String> variable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds safeguardSelected, shown on radioOption4 through mask 0x882.
     */
    private boolean onChangeEmailFlag(ObservableBoolean variable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds loading, which sets containerLayout's visibility through mask 0x888.
     */
    private boolean onChangeDigestFlag(ObservableBoolean variable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 holds loaded; the progress bar's flag is its negation, through mask 0x8c0.
     */
    private boolean onChangeLoadingFlag(ObservableBoolean variable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 174 sets the fragment and 293 the view model; any other id returns false so the caller
     * learns this layout has no such variable.
     */
    @Override

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (174 == variableId) {

            setFragment((NotificationsSettingsFragment) variable);
        }
        else if (293 == variableId) {

            setViewModel((NotificationsSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x200 is left out of every mask in executeBindings (0xdff excludes it), so a new
     * fragment changes no view; onItemClick reads this.fragment at click time instead.
     */
    @Override
    public void setFragment(NotificationsSettingsFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    /**
     * updateRegistration moves slot 7 to the new model so its property changes arrive in
     * onChangeViewModel. Bit 0x80 is in every read mask, so the next pass re-reads every field
     * from the new model and re-registers slots 0 to 6 and 8 on them. A null model leaves every
     * value at its default: all radios unchecked, submit disabled and progressVisible true.
     */
    @Override
    public void setViewModel(NotificationsSettingsViewModel ViewModel) {
        updateRegistration(7, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }

    /**
     * Reads the fragment on each click, so a click while it is null does nothing; an id other than
     * 1 to 4 is ignored.
     */
    @Override
    public final void onItemClick(int clickId, View clickView) {

        switch (clickId) {
            case 1: {
               NotificationsSettingsFragment fragment = this.fragment;
               boolean fragmentNotNull = (fragment != null);
               if (fragmentNotNull) {
                   fragment.requestContactsPermission();
               }
               break;
            }
            case 2: {
                final NotificationsSettingsFragment fragment = this.fragment;
                boolean fragmentNotNull = (fragment != null);
                if (fragmentNotNull) {
                    fragment.openGroupSettings();
                }
                break;
            }
            case 3: {
                final NotificationsSettingsFragment fragment = this.fragment;
                boolean fragmentNotNull = (fragment != null);
                if (fragmentNotNull) {
                    fragment.confirmDisableNotifications();
                }
                break;
            }
            case 4: {
                final NotificationsSettingsFragment fragment = this.fragment;
                boolean fragmentNotNull = (fragment != null);
                if (fragmentNotNull) {
                    fragment.submitSettings();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NotificationsSettingsViewModel viewModel = this.viewModel;

        boolean viewModelUnreadFlag = false;
        boolean viewModelEmailFlag = false;
        boolean viewModelPushFlag = false;
        boolean viewModelDigestFlag = false;
        boolean viewModelVibroFlag = false;
        boolean viewModelIsChanged = false;
        boolean viewModelSoundFlag = false;
        boolean progressVisible = false;
        String viewModelPhoneText = null;
        // 0xdff covers every bit except the fragment bit 0x200, so a fragment-only change skips
        // all reads. Each inner mask is 0x800 | 0x80 | the slot's own bit; e.g. 0x881 is read on a
        // full rebind, a model change, or a change to slot 0.
        if ((dirtyFlags & 0xdffL) != 0) {
            if ((dirtyFlags & 0x881L) != 0) {
                ObservableBoolean unreadLed = viewModel != null ? viewModel.carefreeSelected : null;
                updateRegistration(0, unreadLed);
                if (unreadLed != null) {
                    viewModelUnreadFlag = unreadLed.get();
                }
            }
            if ((dirtyFlags & 0x882L) != 0) {
                ObservableBoolean emailNotifications = viewModel != null ? viewModel.safeguardSelected : null;
                updateRegistration(1, emailNotifications);
                if (emailNotifications != null) {
                    viewModelEmailFlag = emailNotifications.get();
                }
            }
            if ((dirtyFlags & 0x884L) != 0) {
                ObservableBoolean pushNotifications = viewModel != null ? viewModel.parentalControlSelected : null;
                updateRegistration(2, pushNotifications);
                if (pushNotifications != null) {
                    viewModelPushFlag = pushNotifications.get();
                }
            }
            if ((dirtyFlags & 0x888L) != 0) {
                ObservableBoolean digestNotifications = viewModel != null ? viewModel.loading : null;
                updateRegistration(3, digestNotifications);
                if (digestNotifications != null) {
                    viewModelDigestFlag = digestNotifications.get();
                }
            }
            if ((dirtyFlags & 0x890L) != 0) {
                ObservableBoolean vibrationEnabled = viewModel != null ? viewModel.defaultSelected : null;
                updateRegistration(4, vibrationEnabled);
                if (vibrationEnabled != null) {
                    viewModelVibroFlag = vibrationEnabled.get();
                }
            }
            // isChanged() is not an observable field. It is re-evaluated only on a full rebind, a
            // model swap, or model property bit 0x400, so a change to a single flag alone leaves
            // the submit button's enabled state as it was.
            if ((dirtyFlags & 0xc80L) != 0 && viewModel != null) {
                viewModelIsChanged = viewModel.isChanged();
            }
            if ((dirtyFlags & 0x8a0L) != 0) {
                ObservableBoolean soundEnabled = viewModel != null ? viewModel.caretakerSelected : null;
                updateRegistration(5, soundEnabled);
                if (soundEnabled != null) {
                    viewModelSoundFlag = soundEnabled.get();
                }
            }
            if ((dirtyFlags & 0x8c0L) != 0) {
                ObservableBoolean loading = viewModel != null ? viewModel.loaded : null;
                updateRegistration(6, loading);
                // With no model or no loaded field the read gives false, so progressVisible is
                // true; otherwise the bar's flag is the inverse of loaded.
                progressVisible = !(loading != null ? loading.get() : false);
            }
            if ((dirtyFlags & 0x980L) != 0) {
                ObservableField<String> observablePhone = viewModel != null ? viewModel.value : null;
                updateRegistration(8, observablePhone);
                if (observablePhone != null) {
                    viewModelPhoneText = observablePhone.get();
                }
            }
        }
        // viewModelIsChanged stays false when the model is null, so submitButton is disabled
        // without a model.
        if ((dirtyFlags & 0xc80L) != 0) {

            this.submitButton.setEnabled(viewModelIsChanged);
        }
        // Listeners are attached only on a full rebind; they read viewModel when they fire, so a
        // later setViewModel needs no reattachment.
        if ((dirtyFlags & 0x800L) != 0) {

            this.submitButton.setOnClickListener(this.submitClickListener);
            PhoneEditTextBindingAdapter.bindPhoneChangedListener(this.phoneInput, null, this.phoneListener);
            this.cardView.setOnClickListener(this.cardClickListener);
            CompoundButtonBindingAdapter.setListeners(this.radioOption1, null, this.radio1Listener);
            CompoundButtonBindingAdapter.setListeners(this.radioOption2, null, this.radio2Listener);
            CompoundButtonBindingAdapter.setListeners(this.radioOption3, null, this.radio3Listener);
            CompoundButtonBindingAdapter.setListeners(this.radioOption4, null, this.radio4Listener);
            CompoundButtonBindingAdapter.setListeners(this.radioOption5, null, this.radio5Listener);
            this.otherCardView.setOnClickListener(this.otherCardClickListener);
            this.closeButton.setOnClickListener(this.closeClickListener);
        }
        if ((dirtyFlags & 0x980L) != 0) {

            // setPhone receives null when the model, its value field or the value it holds is
            // null.
            this.phoneInput.setPhone(viewModelPhoneText);
        }
        // containerLayout follows slot 3 (loading); visibilityOf gets false when there is no
        // model.
        if ((dirtyFlags & 0x888L) != 0) {

            this.containerLayout.setVisibility(BindingBase.visibilityOf(viewModelDigestFlag));
        }
        // setChecked only touches a button whose state differs; the write-back that its radio
        // listener then makes stores a value equal to the field's, so ObservableBoolean raises no
        // further change.
        if ((dirtyFlags & 0x890L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioOption1, viewModelVibroFlag);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioOption2, viewModelUnreadFlag);
        }
        if ((dirtyFlags & 0x8a0L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioOption3, viewModelSoundFlag);
        }
        if ((dirtyFlags & 0x882L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioOption4, viewModelEmailFlag);
        }
        if ((dirtyFlags & 0x884L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioOption5, viewModelPushFlag);
        }
        if ((dirtyFlags & 0x8c0L) != 0) {

            this.progressBar.setVisibility(BindingBase.visibilityOf(progressVisible));
        }
    }
}
