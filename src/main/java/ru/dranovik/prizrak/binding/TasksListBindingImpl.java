/*
 * Binds a task list screen's sections, progress views and swipe-to-refresh to a TaskListState held
 * in presenter. Observable fields and bindable properties of the presenter report through
 * onFieldChange, which maps each one to bits in dirtyFlags naming the derived values to compute
 * again. executeBindings snapshots those bits, asks the presenter for the affected values and
 * applies them to views. Child observables are registered only so their changes arrive here; their
 * own values are never read. Pulling to refresh calls refreshTasks and pressing retryButton calls
 * sendSelectedTasks on the fragment, each ignored while no fragment is set.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.listeners.RefreshListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.settings.tasks.list.fragment.TasksListFragment;
import ru.dranovik.prizrak.screens.taskmodel.TaskListState;

/**
 * binding for {@link TasksListFragment TasksListFragment}
 */
public class TasksListBindingImpl extends TasksListBinding implements ItemClickListener.ItemClickHandler, RefreshListener.RefreshHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with an id but no binding expression take slots 12 to 19 of the 20-slot array from
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.engineStartUnderline, 12);
        sViewsWithIds.put(R.id.engine_tasks_list, 13);
        sViewsWithIds.put(R.id.enginePreheatStartUnderline, 14);
        sViewsWithIds.put(R.id.preheat_tasks_list, 15);
        sViewsWithIds.put(R.id.heaterUnderline, 16);
        sViewsWithIds.put(R.id.heater_tasks_list, 17);
        sViewsWithIds.put(R.id.ventilationUnderline, 18);
        sViewsWithIds.put(R.id.fan_tasks_list, 19);
    }

    // views
    @NonNull
    private final FrameLayout engineContainer;
    @NonNull
    private final Button retryButton;
    @NonNull
    private final FrameLayout progressContainer;
    // listeners
    @Nullable
    private final View.OnClickListener retryClickListener;
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;

    /**
     * Bits 0x1 to 0x20 are local fields 0 to 5 (fetchingDevice, statusOne, statusThree, presenter,
     * statusTwo, fetchingTasks) and 0x40 is the fragment. Each derived value then has its own bit:
     * 0x80 isLoading, 0x100 isStatusOneActive, 0x200 selectionMode, 0x400
     * areStatusOneAndTwoActive, 0x800 isStatusTwoActive, 0x1000 isStatusThreeActive, 0x2000
     * hasSelection. 0x4000 means rebind everything.
     */
    private long dirtyFlags = -1L;

    public TasksListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private TasksListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 6 observables can be registered, matching local ids 0 to 5.
        super(bindingComponent, root, 6
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[4]
                , (android.view.View) bindings[14]
                , (android.widget.LinearLayout) bindings[2]
                , (android.view.View) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (android.view.View) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[8]
                , (android.view.View) bindings[18]
        );
        taskHeader.setTag(null);
        taskFilter.setTag(null);
        taskSearch.setTag(null);
        taskList.setTag(null);
        taskEmpty.setTag(null);
        taskFooter.setTag(null);
        emptyContainer.setTag(null);
        engineContainer = (FrameLayout) bindings[0];
        engineContainer.setTag(null);
        retryButton = (Button) bindings[10];
        retryButton.setTag(null);
        progressContainer = (FrameLayout) bindings[11];
        progressContainer.setTag(null);
        refreshLayout.setTag(null);
        loadingContainer.setTag(null);
        setRootTag(root);
        // listeners
        retryClickListener = new ItemClickListener(this, 2);
        refreshListener = new RefreshListener(this, 1);
        // invalidateAll comes after the listeners exist, so the first pass (bit 0x4000) can attach
        // them.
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

    /**
     * Every mask in executeBindings includes 0x4000, so this single bit refreshes all views and
     * attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Sends a notification to the handler for the observable registered under localFieldId; true
     * asks for a rebind, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFirstFlag((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeFirstText((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeSecondText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModel((TaskListState) object, fieldId);
            case 4:
                return onChangeThirdText((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeSecondFlag((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * A change to fetchingDevice (0x81) only makes isLoading be asked again.
     */
    private boolean onChangeFirstFlag(ObservableField<Boolean> FirstFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x81L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change to statusOne (0x502) re-evaluates isStatusOneActive and areStatusOneAndTwoActive.
     * Example: the pass sees 0x100 and 0x400, so only taskFooter and taskEmpty visibility are
     * updated.
     */
    private boolean onChangeFirstText(ObservableField<String> FirstText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x502L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change to statusThree (0x1004) re-evaluates isStatusThreeActive, which drives
     * loadingContainer.
     */
    private boolean onChangeSecondText(ObservableField<String> SecondText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1004L;
            }
            return true;
        }
        return false;
    }

    /**
     * fieldId 0 sets bit 0x8, which every presenter-dependent mask tests, so all derived values
     * and registrations are refreshed. The other ids are bindable properties of TaskListState,
     * each mapped to the derived-value bits it affects; for example, 131 sets 0xc00, so both
     * areStatusOneAndTwoActive and isStatusTwoActive are computed again. Any other id returns
     * false.
     */
    private boolean onChangeViewModel(TaskListState ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 157) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 158) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 163) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 154) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                dirtyFlags |= 0x500L;
            }
            return true;
        } else if (fieldId == 68) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 131) {
            synchronized (this) {
                dirtyFlags |= 0xc00L;
            }
            return true;
        } else if (fieldId == 162) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 160) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 95) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 156) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 165) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change to statusTwo (0xc10) re-evaluates areStatusOneAndTwoActive and isStatusTwoActive.
     */
    private boolean onChangeThirdText(ObservableField<String> ThirdText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0xc10L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change to fetchingTasks (0xa0) only triggers the isLoading check.
     */
    private boolean onChangeSecondFlag(ObservableField<Boolean> SecondFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0xa0L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 294 selects the presenter and id 174 the fragment; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (294 == variableId) {
            setPresenter((TaskListState) variable);
        } else if (174 == variableId) {
            setFragment((TasksListFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x40 is outside every mask in executeBindings, so the fragment matters only to the two
     * callbacks.
     */
    @Override
    public void setFragment(@Nullable TasksListFragment fragment) {

        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    /**
     * The new state is registered under local id 3 before it is stored, so its property changes
     * reach onChangeViewModel. Bit 0x8 then makes the next pass re-read everything.
     */
    @Override
    public void setPresenter(@Nullable TaskListState model) {
        updateRegistration(3, model);

        this.presenter = model;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(294);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so changes arriving during the pass
            // set fresh bits for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TaskListState presenter = this.presenter;
        boolean selectionMode;
        boolean heaterVisible;
        boolean hasSelection;
        boolean ventilationVisible;
        boolean engineStartVisible;
        boolean loading;
        boolean enginePreheatStartVisible;
        int controlsVisibility;

        // 0x7fbf is every bit except the fragment's 0x40.
        if ((dirtyFlags & 0x7fbfL) != 0) {
            // selectionMode is read when the presenter, its selectionMode property (0x200) or
            // everything changed. safeUnbox turns a null result or a missing presenter into false.
            long selectionModeFlags = dirtyFlags & 0x4208L;
            if (selectionModeFlags != 0) {
                // read presenter.selectionMode
                selectionMode = ViewDataBinding.safeUnbox(presenter != null ? presenter.getSelectionMode() : null);
                if (selectionModeFlags != 0) {
                    dirtyFlags |= selectionMode ? 0x10000L : 0x8000L;
                }
                // section controls are hidden while selecting
                controlsVisibility = selectionMode ? View.INVISIBLE : View.VISIBLE;
            } else {
                controlsVisibility = View.VISIBLE;
                selectionMode = false;
            }
            // Each derived value is computed only when its own bit, the presenter bit or the full
            // rebind bit is set, and it is false without a presenter.
            heaterVisible = (dirtyFlags & 0x4808L) != 0 && presenter != null ? presenter.isStatusTwoActive() : false;
            // These registrations keep the child observables reporting to onFieldChange. Passing
            // null when there is no presenter drops the old registration.
            if ((dirtyFlags & 0x4009L) != 0) {
                // read presenter.fetchingDevice
                updateRegistration(0, presenter != null ? presenter.fetchingDevice : null);
            }
            if ((dirtyFlags & 0x400aL) != 0) {
                // read presenter.statusOne
                updateRegistration(1, presenter != null ? presenter.statusOne : null);
            }
            hasSelection = (dirtyFlags & 0x6008L) != 0 && presenter != null ? presenter.hasSelection() : false;
            if ((dirtyFlags & 0x400cL) != 0) {
                // read presenter.statusThree
                updateRegistration(2, presenter != null ? presenter.statusThree : null);
            }
            if ((dirtyFlags & 0x4018L) != 0) {
                // read presenter.statusTwo
                updateRegistration(4, presenter != null ? presenter.statusTwo : null);
            }
            if ((dirtyFlags & 0x4408L) != 0 && presenter != null) {
                enginePreheatStartVisible = presenter.areStatusOneAndTwoActive();
            } else {
                enginePreheatStartVisible = false;
            }
            ventilationVisible = (dirtyFlags & 0x5008L) != 0 && presenter != null ? presenter.isStatusThreeActive() : false;
            engineStartVisible = (dirtyFlags & 0x4108L) != 0 && presenter != null ? presenter.isStatusOneActive() : false;
            if ((dirtyFlags & 0x4028L) != 0) {
                // read presenter.fetchingTasks
                updateRegistration(5, presenter != null ? presenter.fetchingTasks : null);
            }
            if ((dirtyFlags & 0x4088L) != 0 && presenter != null) {
                loading = presenter.isLoading();
            } else {
                loading = false;
            }
        } else {
            loading = false;
            heaterVisible = false;
            controlsVisibility = View.VISIBLE;
            ventilationVisible = false;
            hasSelection = false;
            engineStartVisible = false;
            selectionMode = false;
            enginePreheatStartVisible = false;
        }
        // batch finished
        if ((dirtyFlags & 0x4208L) != 0) {
            // While selectionMode is true, the four sections become INVISIBLE and keep their
            // layout space, and retryButton is shown through visibilityOf.
            this.taskHeader.setVisibility(controlsVisibility);
            this.taskFilter.setVisibility(controlsVisibility);
            this.taskSearch.setVisibility(controlsVisibility);
            this.taskList.setVisibility(controlsVisibility);
            this.retryButton.setVisibility(BindingBase.visibilityOf(selectionMode));
        }
        if ((dirtyFlags & 0x4408L) != 0) {
            this.taskEmpty.setVisibility(BindingBase.visibilityOf(enginePreheatStartVisible));
        }
        if ((dirtyFlags & 0x4108L) != 0) {
            this.taskFooter.setVisibility(BindingBase.visibilityOf(engineStartVisible));
        }
        if ((dirtyFlags & 0x4808L) != 0) {
            this.emptyContainer.setVisibility(BindingBase.visibilityOf(heaterVisible));
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            // retryButton is enabled only when the presenter reports a selection.
            this.retryButton.setEnabled(hasSelection);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // Both listeners are set once per full rebind.
            this.retryButton.setOnClickListener(retryClickListener);
            this.refreshLayout.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0x4088L) != 0) {
            // isLoading drives both the progress overlay and the swipe spinner, so both stop
            // together when loading ends.
            this.progressContainer.setVisibility(BindingBase.visibilityOf(loading));
            this.refreshLayout.setRefreshing(loading);
        }
        if ((dirtyFlags & 0x5008L) != 0) {
            this.loadingContainer.setVisibility(BindingBase.visibilityOf(ventilationVisible));
        }
    }

    // callback impls
    @Override
    public final void onRefresh(int sourceId) {

        // sourceId is ignored because refreshListener is the only refresh source.
        TasksListFragment fragment = this.fragment;

        if (fragment != null) {
            fragment.refreshTasks();
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {

        // Only retryButton uses retryClickListener, so sourceId is not checked.
        TasksListFragment fragment = this.fragment;

        if (fragment != null) {
            fragment.sendSelectedTasks();
        }
    }

}
