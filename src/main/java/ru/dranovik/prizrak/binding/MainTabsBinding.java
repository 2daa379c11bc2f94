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

/**
 * Declares no binding variables or setters, so this class only exposes the screen's views.
 */
public abstract class MainTabsBinding extends ViewDataBinding {

    public final ImageButton backButton;

    public final RecyclerView tracksList;

    public final RadioButton tab1Button;

    public final FrameLayout tracksContainer;

    public final FrameLayout devicesContainer;

    public final FrameLayout settingsContainer;

    public final FrameLayout mapContainer;

    public final ViewPager pager;

    public final FrameLayout overlay;

    public final RecyclerView devicesList;

    public final FrameLayout emptyContainer;

    public final RadioGroup tabGroup;

    public final ViewPager tabPager;

    public final RadioButton tab2Button;

    /**
     * tracksHeader and optionsContainer are not stored and can only be found through the root
     * view. Callers must keep the parameter order, since same-typed views such as pager and
     * tabPager can be swapped without a compile error.
     */
    protected MainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton,
                                  androidx.recyclerview.widget.RecyclerView tracksList,
                                  RadioButton tab1Button,
                                  LinearLayout tracksHeader, FrameLayout tracksContainer,
                                  FrameLayout devicesContainer, FrameLayout settingsContainer,
                                  FrameLayout mapContainer, ViewPager pager, FrameLayout overlay,
                                  RecyclerView devicesList, FrameLayout emptyContainer,
                                  RadioGroup tabGroup, ViewPager tabPager, RadioButton tab2Button,
                                  FrameLayout optionsContainer) {
        super(_bindingComponent, _root, _localFieldCount);

        this.backButton = backButton;
        this.tracksList = tracksList;
        this.tab1Button = tab1Button;
        this.tracksContainer = tracksContainer;
        this.devicesContainer = devicesContainer;
        this.settingsContainer = settingsContainer;
        this.mapContainer = mapContainer;
        this.pager = pager;
        this.overlay = overlay;
        this.devicesList = devicesList;
        this.emptyContainer = emptyContainer;
        this.tabGroup = tabGroup;
        this.tabPager = tabPager;
        this.tab2Button = tab2Button;
    }
}
