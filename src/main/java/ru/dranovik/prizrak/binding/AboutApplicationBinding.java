/*
 * Binds an about-screen layout to an AboutApplicationFragment, with three clickable link TextViews
 * that each route a click to one fragment callback. The constructor maps six views from the root
 * and wraps each link in an ItemClickListener that carries source id 1, 2 or 3. It then calls
 * invalidateAll, so the first executeBindings attaches those listeners. setFragment only records
 * the fragment and asks for a rebind. onItemClick reads the fragment when the click happens, so a
 * click with no fragment set, or with null set, does nothing. Dirty bits are read and written
 * while holding this binding's lock.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.main.tabs.info.fragment.AboutApplicationFragment;

public class AboutApplicationBinding extends AboutFragmentBinding implements ItemClickListener.ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Puts two layout ids into slots 4 and 5 of the bindings array, which become the superclass's
     * two TextViews. Slots 0 to 3 are located through the layout's binding tags, and the
     * constructor clears those tags with setTag(null).
     */
    private static final SparseIntArray viewsWithIds =
            new SparseIntArray();

    static {
        viewsWithIds.put(R.id.application_version, 4);
        viewsWithIds.put(R.id.versionValue, 5);
    }

    private final LinearLayout rootLayout;

    private final TextView firstLink;

    private final TextView secondLink;

    private final TextView thirdLink;

    private final View.OnClickListener thirdClickListener;

    private final View.OnClickListener firstClickListener;

    private final View.OnClickListener secondClickListener;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before
     * invalidateAll runs. Bit 0x1 marks a fragment change and bit 0x2 marks a full rebind.
     */
    private long dirtyFlags = -1;

    public AboutApplicationBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 6 slots, which matches indexes 0 to 5 read in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    private AboutApplicationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstLink = (TextView) bindings[1];
        this.firstLink.setTag(null);
        this.secondLink = (TextView) bindings[2];
        this.secondLink.setTag(null);
        this.thirdLink = (TextView) bindings[3];
        this.thirdLink.setTag(null);
        // Tags the root view with this binding so the binding can later be retrieved from the
        // view.
        setRootTag(root);
        // onItemClick switches on the source id given here, so these ids must stay 1, 2 and 3 to
        // reach the matching fragment callbacks.
        this.thirdClickListener = new ItemClickListener(this, 3);
        this.firstClickListener = new ItemClickListener(this, 1);
        this.secondClickListener = new ItemClickListener(this, 2);
        // Sets bit 0x2, which is the only bit executeBindings tests, so the first pass installs
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the bit. A pending 0x1 is lost, but executeBindings never
            // tests 0x1, so no view update depends on it.
            dirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable is registered and nothing
        // reaches this method.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 174 is handled. Any other id returns false so the caller knows the
        // variable was not applied.
        if (174 == variableId) {
            setFragment((AboutApplicationFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(AboutApplicationFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // executeBindings does not test bit 0x1, because clicks read the fragment field
            // directly rather than through a bound value.
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 174 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // Copies the field into a local, so the null check and the call both use the same
                // reference.
                AboutApplicationFragment fragmentFlag = fragment;
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragmentFlag) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragmentFlag.onFirstLinkClick();
                }
            }
            break;
            case 2: {
                AboutApplicationFragment fragmentFlag = fragment;
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragmentFlag) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragmentFlag.onSecondLinkClick();
                }
            }
            break;
            case 3: {
                AboutApplicationFragment fragmentFlag = fragment;
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragmentFlag) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragmentFlag.onThirdLinkClick();
                }
            }
            break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them under the lock. Flags set while
            // binding is in progress then trigger a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation. They stay attached afterwards
        // because each click resolves the fragment at that moment.
        if ((dirtyFlags & 0x2L) != 0) {

            {
                this.firstLink.setOnClickListener(firstClickListener);
            }
            {
                this.secondLink.setOnClickListener(secondClickListener);
            }
            {
                this.thirdLink.setOnClickListener(thirdClickListener);
            }
        }
    }
}
