/*
 * Declares the view-binding base for the main tabs screen. It exposes fourteen views of the
 * inflated layout: a back button, two pagers, two RecyclerViews, two radio buttons, a radio group
 * and several frame containers. It declares no bindable variables or setters, so the views
 * themselves are the only state it holds.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public abstract class MainTabsBinding extends ViewDataBinding {

    public final ImageButton backButton;

    public final RecyclerView eventsList;

    public final RadioButton eventsTab;

    public final FrameLayout filterButton;

    public final FrameLayout detailsHeader;

    public final FrameLayout detailsHandle;

    public final FrameLayout progress;

    public final ViewPager trackPager;

    public final FrameLayout trackDetails;

    public final RecyclerView tracksList;

    public final FrameLayout tabsLayout;

    public final RadioGroup tabsHeader;

    public final ViewPager tabsPager;

    public final RadioButton tripsTab;

    /**
     * tracksHeader and optionsContainer are not stored and can only be found through the root
     * view. Callers must keep the parameter order, since same-typed views such as trackPager and
     * tabsPager can be swapped without a compile error.
     */
    protected MainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton,
                                  androidx.recyclerview.widget.RecyclerView eventsList,
                                  RadioButton eventsTab,
                                  LinearLayout tracksHeader, FrameLayout filterButton,
                                  FrameLayout detailsHeader, FrameLayout detailsHandle,
                                  FrameLayout progress, ViewPager trackPager, FrameLayout trackDetails,
                                  RecyclerView tracksList, FrameLayout tabsLayout,
                                  RadioGroup tabsHeader, ViewPager tabsPager, RadioButton tripsTab,
                                  FrameLayout optionsContainer) {
        super(_bindingComponent, _root, _localFieldCount);

        // Every stored field is final and assigned once here, so no view reference can be replaced
        // after construction.
        this.backButton = backButton;
        this.eventsList = eventsList;
        this.eventsTab = eventsTab;
        this.filterButton = filterButton;
        this.detailsHeader = detailsHeader;
        this.detailsHandle = detailsHandle;
        this.progress = progress;
        this.trackPager = trackPager;
        this.trackDetails = trackDetails;
        this.tracksList = tracksList;
        this.tabsLayout = tabsLayout;
        this.tabsHeader = tabsHeader;
        this.tabsPager = tabsPager;
        this.tripsTab = tripsTab;
    }
}
