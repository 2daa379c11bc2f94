/*
 * Binds the commands screen: a FrameLayout field and a RecyclerView passed to the superclass, both
 * taken from a view-lookup array, with a dirty-flag word guarded by the instance lock to track
 * pending rebinds. The public constructor builds that array and the private one splits it between
 * this class and its superclass, then calls invalidateAll to request a first rebind. A
 * whole-object change in an observed CommandsViewModel sets a dirty bit, and executeBindings only
 * clears the flags, so no view is written from the model or the fragment.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.moslight.ghost.R;

public class CommandsListBinding extends CommandsFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps R.id.commands_list to slot 1 of the bindings array, which the private constructor casts
     * to RecyclerView.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.commands_list, 1);
    }
    /**
     * Starts at -1L with every bit set, so hasPendingBindings reports true until invalidateAll
     * narrows it to 0x4.
     */
    private long dirtyFlags = -1L;
    private final FrameLayout commandsList;

    public CommandsListBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 2 matches slots 0 and 1, which the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }
    private CommandsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        , (RecyclerView) bindings[1]
        );
        this.commandsList = (FrameLayout) bindings[0];
        this.commandsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a bit such as 0x1 set by a model change is replaced by
            // 0x4.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the CommandsViewModel, is handled; any other id returns false, so no
        // change is recorded.
        switch (localFieldId) {
            case 0 :
                return onCommandChange((ru.dranovik.prizrak.screens.main.device.commands.model.CommandsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onCommandChange(ru.dranovik.prizrak.screens.main.device.commands.model.CommandsViewModel Command, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                // Only a whole-object change (fieldId 0) sets bit 0x1 and reports true; changes to
                // single properties return false.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the two ids it dispatches; an unknown id returns false so the
        // caller knows the variable was not taken.
        boolean variableSet = true;
        // generated binding variable ids
        if (293 == variableId) {
            setViewModel((ru.dranovik.prizrak.screens.main.device.commands.model.CommandsViewModel) variable);
        }
        else if (174 == variableId) {
            setFragment((ru.dranovik.prizrak.screens.main.tabs.commands.fragment.CommandsFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(ru.dranovik.prizrak.screens.main.tabs.commands.fragment.CommandsFragment Fragment) {
    }
    @Override
    public void setViewModel(ru.dranovik.prizrak.screens.main.device.commands.model.CommandsViewModel ViewModel) {
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit without reading them, so hasPendingBindings is false until
            // invalidateAll or a model change sets a bit again.
            this.dirtyFlags = 0;
        }
    }
}
