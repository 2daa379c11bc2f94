// Stand-in for androidx.databinding.OnRebindCallback (databinding-runtime, not served).
package androidx.databinding;

/** Told before and after a binding runs its pending bindings; onPreBind may cancel the run. */
public abstract class OnRebindCallback<T extends ViewDataBinding> {

    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }

    public void onBound(T binding) {
    }
}
