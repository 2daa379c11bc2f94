// Stand-in for androidx.databinding.adapters.ListenerUtil (databinding-adapters, not served).
package androidx.databinding.adapters;

import android.view.View;

/** Keeps the listener an adapter added to a view, so the next bind can remove it. */
public class ListenerUtil {

    private ListenerUtil() {
    }

    /** Stores listener under the tag key listenerResourceId and returns the one stored before. */
    @SuppressWarnings("unchecked")
    public static <T> T trackListener(View view, T listener, int listenerResourceId) {
        T previous = (T) view.getTag(listenerResourceId);
        view.setTag(listenerResourceId, listener);
        return previous;
    }
}
