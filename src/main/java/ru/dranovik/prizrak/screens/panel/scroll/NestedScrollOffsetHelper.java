/*
 * Tells the sliding panel how far a NestedScrollView's content is scrolled from the relevant edge:
 * from the top when sliding up and from the bottom otherwise; any other view type reports 0.
 */
package ru.dranovik.prizrak.screens.panel.scroll;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.sothree.slidinguppanel.ScrollableViewHelper;

/**
 * Scroll Offset Helper for NestedScrollView
 */
public class NestedScrollOffsetHelper extends ScrollableViewHelper {

    @Override
    public int getScrollableViewScrollPosition(View scrollableView, boolean isSlidingUp) {

        if (scrollableView instanceof NestedScrollView) {

            if (isSlidingUp) {
                return scrollableView.getScrollY();
            }
            else {
                final NestedScrollView nsv = (NestedScrollView) scrollableView;
                final View child = nsv.getChildAt(0);

                // Distance still hidden below the viewport, e.g. child bottom 1500, height 600 and
                // scrollY 900 give 0 at the end; the first child must exist.
                return child.getBottom() - (nsv.getHeight() + nsv.getScrollY());
            }
        }
        else {
            return 0;
        }
    }
}
