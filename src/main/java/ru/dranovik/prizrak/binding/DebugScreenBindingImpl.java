/*
 * Concrete binding for the debug screen: it takes the inflated views from the layout, wires nine
 * click callbacks to the buttons and routes each click to a method on the current DebugView
 * presenter. Changes are tracked as bits in mDirtyFlags: invalidateAll sets bit 2, setPresenter
 * sets bit 1, and executeBindings takes and clears the set. Only bit 2 attaches listeners, so they
 * are set once, and the presenter is read at click time, which lets setPresenter swap it without
 * touching the listeners.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.debug.DebugView;

/**
 * Implements ItemClickHandler so every ItemClickListener created here calls back into onItemClick
 * with its own numeric id.
 */
public class DebugScreenBindingImpl extends DebugScreenBinding implements ItemClickListener.ItemClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending change bits; read and written only inside synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootView;

    static {
        sViewsWithIds.put(ru.moslight.ghost.R.id.token, 10);
        sViewsWithIds.put(ru.moslight.ghost.R.id.view2, 11);
        sViewsWithIds.put(ru.moslight.ghost.R.id.lkid, 12);
        sViewsWithIds.put(ru.moslight.ghost.R.id.view3, 13);
        sViewsWithIds.put(ru.moslight.ghost.R.id.log, 14);
    }

    public DebugScreenBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array covering the root, the nine buttons and the five views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private DebugScreenBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[9], (ImageButton) bindings[4], (ImageButton) bindings[1], (TextView) bindings[12], (TextView) bindings[14], (ImageButton) bindings[6], (Button) bindings[7], (ImageButton) bindings[3], (ImageButton) bindings[5], (Button) bindings[8], (ImageButton) bindings[2], (TextView) bindings[10], (View) bindings[11], (View) bindings[13]);
        // All bits set while construction is under way, so hasPendingBindings reports true until
        // invalidateAll below narrows the set to bit 2.
        mDirtyFlags = -1L;
        // Each mapped view's tag is reset to null once the view is held in a field.
        this.backButton.setTag(null);
        this.clearButton.setTag(null);
        this.deleteButton.setTag(null);
        rootView = (ConstraintLayout)bindings[0];
        rootView.setTag(null);
        this.copyButton.setTag(null);
        this.saveButton.setTag(null);
        this.refreshButton.setTag(null);
        this.shareButton.setTag(null);
        this.logoutButton.setTag(null);
        this.sendButton.setTag(null);
        setRootTag(root);
        // Each listener carries the id that onItemClick switches on; that id, not the field name,
        // decides which presenter method runs.
        mCallback9 = new ItemClickListener(this, 9);
        mCallback7 = new ItemClickListener(this, 7);
        mCallback5 = new ItemClickListener(this, 5);
        mCallback3 = new ItemClickListener(this, 3);
        mCallback8 = new ItemClickListener(this, 8);
        mCallback6 = new ItemClickListener(this, 6);
        mCallback4 = new ItemClickListener(this, 4);
        mCallback2 = new ItemClickListener(this, 2);
        mCallback1 = new ItemClickListener(this, 1);
        // Schedules the first executeBindings, which attaches all click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero whenever a setter or invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bit 2 alone remains and the constructor's -1 is dropped.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered (local field count is 0), so there is nothing to
        // react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 174 is the presenter's variable id; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (174 == variableId) {
            setPresenter((DebugView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable DebugView presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 1 marks the presenter as changed; executeBindings checks only bit 2, so this
            // does not reattach listeners.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and resets them under the lock, so a setter running during
        // binding sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Set only by invalidateAll, so listeners are attached on the first pass and after each
        // full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(mCallback9);
            this.clearButton.setOnClickListener(mCallback4);
            this.deleteButton.setOnClickListener(mCallback1);
            this.copyButton.setOnClickListener(mCallback6);
            this.saveButton.setOnClickListener(mCallback7);
            this.refreshButton.setOnClickListener(mCallback3);
            this.shareButton.setOnClickListener(mCallback5);
            this.logoutButton.setOnClickListener(mCallback8);
            this.sendButton.setOnClickListener(mCallback2);
        }
    }

    /**
     * Callbacks
     */

    @Override
    public final void onItemClick(int callbackId, View view) {
        // Maps callback ids 1 to 9, one per ItemClickListener, to presenter methods; any other id
        // reaches default and does nothing.
        switch(callbackId) {

            case 1: {
                // Copied to a local so the null check and the call use the same reference even if
                // setPresenter runs meanwhile.
                DebugView presenter = this.presenter;
                boolean lEmpty0_listene = presenter != null;

                // With no presenter set, a click is ignored rather than throwing.
                if (lEmpty0_listene) {
                    presenter.copyToken();
                }
                break;
            }

            case 2: {
                DebugView presenter = this.presenter;
                boolean lEmpty0_listene = presenter != null;

                if (lEmpty0_listene) {
                    presenter.shareToken();
                }
                break;
            }

            case 3: {
                DebugView presenter = this.presenter;
                boolean lEmpty0_listene = presenter != null;

                if (lEmpty0_listene) {
                    presenter.loadToken();
                }
                break;
            }

            case 4: {
                DebugView presenter = this.presenter;
                boolean lEmpty0_listene = presenter != null;

                if (lEmpty0_listene) {
                    presenter.copyLkid();
                }
                break;
            }

            case 5: {
                DebugView presenter = this.presenter;
                boolean lEmpty0_listene = presenter != null;

                if (lEmpty0_listene) {
                    presenter.shareLkid();
                }
                break;
            }

            case 6: {
                DebugView presenter = this.presenter;
                boolean lEmpty0_listene = presenter != null;

                if (lEmpty0_listene) {
                    presenter.showLkid();
                }
                break;
            }

            case 7: {
                DebugView presenter = this.presenter;
                boolean lEmpty0_listene = presenter != null;

                if (lEmpty0_listene) {
                    presenter.showLog();
                }
                break;
            }

            case 8: {
                DebugView presenter = this.presenter;
                boolean lEmpty0_listene = presenter != null;

                if (lEmpty0_listene) {
                    presenter.shareLog();
                }
                break;
            }

            case 9: {
                DebugView presenter = this.presenter;
                boolean lEmpty0_listene = presenter != null;

                if (lEmpty0_listene) {
                    presenter.confirmClearLog();
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Created in the constructor and reused on every rebind, so each button keeps the same
     * listener object.
     */
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

}
