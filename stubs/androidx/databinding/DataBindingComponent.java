// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served).
package androidx.databinding;

/** Passed through to the bindings; the app gives no component of its own. */
public interface DataBindingComponent {
}
