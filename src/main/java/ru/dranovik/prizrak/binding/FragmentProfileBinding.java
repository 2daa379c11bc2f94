/*
 * Binds a profile screen of twelve views to a profile view model and a fragment, in one direction
 * only. setViewModel registers the view model for change events, and onFieldChange turns each
 * field id into one bit of mDirtyFlags. executeBindings snapshots and clears those bits and
 * refreshes only the views whose mask matches. Views never write back into the view model; clicks
 * go through onItemClick to fragment methods.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.lk.ilk.profile.fragment.ProfileFragment;
import ru.dranovik.prizrak.screens.lk.edit.profile.info.ProfileInfoViewModel;

/**
 * Bits of mDirtyFlags: 0x1 means the view model was set or wholly changed, 0x2 means the fragment
 * was set, 0x4 to 0x40 are single fields from onChangeViewModel, and 0x80 is a full invalidation.
 */
public class FragmentProfileBinding extends ProfileBinding implements ItemClickListener.ItemClickHandler {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    private final TextView nicknameText;

    @NonNull
    private final FrameLayout progressContainer;

    @Nullable
    private final FrameLayout settingsContainer;

    @Nullable
    private final TextView emailText;

    @Nullable
    private final FrameLayout phoneContainer;

    @Nullable
    private final TextView phoneText;

    @Nullable
    private final FrameLayout exitContainer;

    @Nullable
    private final TextView birthdayText;

    @Nullable
    private final TextView helpText;

    @Nullable
    private final TextView supportText;

    @Nullable
    private final View.OnClickListener exitClickListener;

    @Nullable
    private final View.OnClickListener settingsClickListener;

    @Nullable
    private final View.OnClickListener phoneClickListener;

    @Nullable
    private final View.OnClickListener avatarClickListener;

    @Nullable
    private final View.OnClickListener nicknameClickListener;

    @Nullable
    private final View.OnClickListener helpClickListener;

    @Nullable
    private final View.OnClickListener supportClickListener;

    @NonNull
    private final ImageView avatarImage;

    /**
     * Overwritten with 0x80 by the constructor's invalidateAll before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentProfileBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Twelve slots, indices 0 to 11, each cast to its view type in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentProfileBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
                                   Object[] bindings) {
        // The 1 is the number of observed local slots, matching slot 0 used by setViewModel and
        // onFieldChange.
        super(bindingComponent, root, 1);
        rootLayout = (FrameLayout) bindings[0];

        rootLayout.setTag(null);
        avatarImage = (ImageView) bindings[1];

        avatarImage.setTag(null);
        nicknameText = (TextView) bindings[10];

        nicknameText.setTag(null);
        progressContainer = (FrameLayout) bindings[11];

        progressContainer.setTag(null);
        settingsContainer = (FrameLayout) bindings[2];

        settingsContainer.setTag(null);
        emailText = (TextView) bindings[3];

        emailText.setTag(null);
        phoneContainer = (FrameLayout) bindings[4];

        phoneContainer.setTag(null);
        phoneText = (TextView) bindings[5];

        phoneText.setTag(null);
        exitContainer = (FrameLayout) bindings[6];

        exitContainer.setTag(null);
        birthdayText = (TextView) bindings[7];

        birthdayText.setTag(null);
        helpText = (TextView) bindings[8];

        helpText.setTag(null);
        supportText = (TextView) bindings[9];

        supportText.setTag(null);

        // Attaches this binding to the root view, so the binding can be looked up from that view
        // later.
        setRootTag(root);

        // Listeners
        exitClickListener = new ItemClickListener(this, 4);
        // The ids pair with the onItemClick cases: 4 confirmLogout, 2 openNicknameChange, 3
        // openPhoneChange, 1 pickAvatar, 7 confirmRemove, 5 openLoginChange, 6 openPasswordChange.
        settingsClickListener = new ItemClickListener(this, 2);
        phoneClickListener = new ItemClickListener(this, 3);
        avatarClickListener = new ItemClickListener(this, 1);
        nicknameClickListener = new ItemClickListener(this, 7);
        helpClickListener = new ItemClickListener(this, 5);
        supportClickListener = new ItemClickListener(this, 6);
        invalidateAll();
    }

    // Rebind for every GUI update
    @Override
    protected void executeBindings() {
        // States
        long dirtyFlags;

        // Condition
        String patronymicVal = null;
        // These locals stay null or false without a view model, so a pass clears the texts and
        // hands false to visibilityOf and null to loadAvatar.
        boolean booleanViewModelIsLoading = false;
        String stringValEmail = null;
        String stringValPhone = null;
        String stringValRegDate = null;

        // The flags are snapshotted and cleared under the lock, so a change arriving mid-pass sets
        // new bits for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0L;
        }

        final ProfileInfoViewModel Viewmodel_profile = viewModel;

        // 0xfd is every bit except 0x2, so a fragment-only change reads nothing, because clicks
        // read the fragment when they happen.
        if ((0xfdL & dirtyFlags) != 0L) {
            // Read under 0x85, which is 0x80, field 144 as 0x4, or 0x1, and later passed to
            // loadAvatar with avatarImage.
            if ((dirtyFlags & 0x85L) != 0L) {
                if (Viewmodel_profile != null) {
                    patronymicVal = Viewmodel_profile.getPatronymic();
                }
            }

            // Field 176 sets 0x40, which is in 0xc1, so only the loading state and
            // progressContainer refresh.
            if ((dirtyFlags & 0xc1L) != 0L) {
                if (Viewmodel_profile != null) {
                    booleanViewModelIsLoading = Viewmodel_profile.isLoading();
                }
            }

            // getFirstName is read under 0xa1 (field 82 as 0x20) and shown in birthdayText.
            if ((dirtyFlags & 0xa1L) != 0L) {
                if (Viewmodel_profile != null) {
                    stringValRegDate = Viewmodel_profile.getFirstName();
                }
            }

            // Worked case: field 213 sets 0x10; a dirtyFlags of 0x10 matches only 0x91, so just
            // phoneText is refreshed.
            if ((dirtyFlags & 0x91L) != 0L) {
                if (Viewmodel_profile != null) {
                    stringValPhone = Viewmodel_profile.getPhoneNumber();
                }
            }

            // getSurname is read under 0x89 (field 196 as 0x8) and shown in emailText.
            if ((dirtyFlags & 0x89L) != 0L) {
                if (Viewmodel_profile != null) {
                    stringValEmail = Viewmodel_profile.getSurname();
                }
            }
        }

        // Events or Listeners
        if ((dirtyFlags & 0x80L) != 0L) {

            // ImageView
            avatarImage.setOnClickListener(avatarClickListener);

            // TextView
            nicknameText.setOnClickListener(nicknameClickListener);

            // FrameLayout
            settingsContainer.setOnClickListener(settingsClickListener);

            // Listeners are attached only on a full invalidation, 0x80, since the listener objects
            // never change after construction.
            phoneContainer.setOnClickListener(phoneClickListener);

            exitContainer.setOnClickListener(exitClickListener);

            // TextView
            helpText.setOnClickListener(helpClickListener);

            supportText.setOnClickListener(supportClickListener);
        }

        // Setters
        if ((dirtyFlags & 0x85L) != 0L) {

            // ImageView

            ProfileInfoViewModel.loadAvatar(avatarImage, patronymicVal);
        }

        // Shares bit 0x1 with every other setter, so replacing the view model also refreshes this
        // visibility.
        if ((dirtyFlags & 0xc1L) != 0L) {

            // FrameLayout

            progressContainer.setVisibility(BindingBase.visibilityOf(booleanViewModelIsLoading));
        }

        // The adapter skips setText when the content is equal, so repeated passes with the same
        // value leave the view untouched.
        if ((dirtyFlags & 0x89L) != 0L) {

            // TextView
            TextViewBindingAdapter.setText(emailText, stringValEmail);
        }

        if ((dirtyFlags & 0x91L) != 0L) {

            // TextView
            TextViewBindingAdapter.setText(phoneText, stringValPhone);
        }

        if ((dirtyFlags & 0xa1L) != 0L) {

            // TextView
            TextViewBindingAdapter.setText(birthdayText, stringValRegDate);
        }
    }

    // Invalidate the layout
    @Override
    public void invalidateAll() {
        // Assigns rather than ORs; dropping pending bits is harmless because 0x80 lies in every
        // mask.
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    // Check for any updates
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any bit, including a fragment-only 0x2, waits for a pass.
            return mDirtyFlags != 0L || false;
        }
    }

    // Variables setters
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this binding does not handle. A wrong object type for a known id
        // throws ClassCastException.
        if (174 == variableId) {
            setFragment((ProfileFragment) variable);
        } else if (293 == variableId) {
            setViewModel((ProfileInfoViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only slot 0, registered by setViewModel, is observed, so changes from other slots are
        // ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((ProfileInfoViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(ProfileInfoViewModel viewModel, int fieldId) {
        // Maps each field id to one dirty bit, returning false for unknown ids. Id 0 sets 0x1,
        // which every setter mask contains, so all values are read again.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 144) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 196) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 213) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 82) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 176) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    // Setters
    @Override
    public void setFragment(@Nullable ProfileFragment fragment) {
        // Sets 0x2, which no setter mask contains; the fragment is used only when onItemClick
        // runs.
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ProfileInfoViewModel viewModel) {
        // Moves slot 0's observation from the old view model to the new one before storing it, so
        // the new model's changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }

    // Listener Stub Implementation
    // Item Click Listener
    @Override
    public final void onItemClick(int sourceId, @Nullable final android.view.View callbackArg_0) {
        // Every case reads fragment when the click happens and does nothing while it is null.
        switch (sourceId) {
            // BUTTON AVATAR CLICK
            case 1: {
                final ProfileFragment Fragment_profile = fragment;
                boolean Fragment_profile_notNull = (Fragment_profile != null);

                if (Fragment_profile_notNull) {
                    Fragment_profile.pickAvatar();
                }
                break;
            }
            case 2: {
                final ProfileFragment Fragment_profile = fragment;
                boolean Fragment_profile_notNull = (Fragment_profile != null);

                if (Fragment_profile_notNull) {
                    Fragment_profile.openNicknameChange();
                }
                break;
            }
            case 3: {
                final ProfileFragment Fragment_profile = fragment;
                boolean Fragment_profile_notNull = (Fragment_profile != null);

                if (Fragment_profile_notNull) {
                    Fragment_profile.openPhoneChange();
                }
                break;
            }
            case 4: {
                final ProfileFragment Fragment_profile = fragment;
                boolean Fragment_profile_notNull = (Fragment_profile != null);

                if (Fragment_profile_notNull) {
                    Fragment_profile.confirmLogout();
                }
                break;
            }
            case 5: {
                final ProfileFragment Fragment_profile = fragment;
                boolean Fragment_profile_notNull = (Fragment_profile != null);

                if (Fragment_profile_notNull) {
                    Fragment_profile.openLoginChange();
                }
                break;
            }
            case 6: {
                final ProfileFragment Fragment_profile = fragment;
                boolean Fragment_profile_notNull = (Fragment_profile != null);

                if (Fragment_profile_notNull) {
                    Fragment_profile.openPasswordChange();
                }
                break;
            }
            case 7: {
                final ProfileFragment Fragment_profile = fragment;
                boolean Fragment_profile_notNull = (Fragment_profile != null);

                if (Fragment_profile_notNull) {
                    Fragment_profile.confirmRemove();
                }
                break;
            }
        }
    }
}
