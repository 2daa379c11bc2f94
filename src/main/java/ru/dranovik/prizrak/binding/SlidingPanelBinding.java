/*
 * Binding for a screen built around a SlidingUpPanelLayout. It exposes two FrameLayout containers,
 * a dot page indicator and three nested bindings, one each for the app bar, the content panel and
 * the footer. Because those three fields are binding objects rather than views, callers go through
 * them to reach the views of each nested layout.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.hrskrs.instadotlib.InstaDotView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class SlidingPanelBinding extends ViewDataBinding {

    /**
     * A nested binding, not a view, so its own fields give access to the app bar's views.
     */
    public final CalendarBinding appBar;

    public final MapScreenBinding contentPanel;

    public final InstaDotView pageIndicator;

    public final FrameLayout container;

    public final MainTabsBinding footer;

    /**
     * Comes from the sliding-up-panel library and is the panel that the content and footer
     * bindings sit inside.
     */
    public final SlidingUpPanelLayout slidingPanel;

    public final FrameLayout bottomContainer;

    /**
     * All seven references are stored once here. The nested bindings must already exist when this
     * constructor runs, because the final fields cannot be reassigned later.
     */
    protected SlidingPanelBinding(Object component, View root, int fieldCount, CalendarBinding appBar, MapScreenBinding contentPanel, InstaDotView pageIndicator, FrameLayout container, MainTabsBinding footer, SlidingUpPanelLayout slidingPanel, FrameLayout bottomContainer) {
        super(component, root, fieldCount);
        this.appBar = appBar;
        this.contentPanel = contentPanel;
        this.pageIndicator = pageIndicator;
        this.container = container;
        this.footer = footer;
        this.slidingPanel = slidingPanel;
        this.bottomContainer = bottomContainer;
    }
}
