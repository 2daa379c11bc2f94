// Stand-in for the old support library's android.support.v7.widget.RecyclerView (no android.support
// artifact is served). slidinguppanel 3.4.0's ScrollableViewHelper only tests the scrollable view
// against this class; the app's lists are androidx RecyclerViews, so no view is one and the test
// is false (such a list then counts as scrolled to its top).
package android.support.v7.widget;

import android.content.Context;
import android.view.ViewGroup;

public abstract class RecyclerView extends ViewGroup {
    private RecyclerView(Context context) {
        super(context);
    }
}
