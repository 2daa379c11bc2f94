/*
 * Declares the data-binding base for the events tab. It exposes the list, empty-state container,
 * swipe refresh layout and header as public finals, and keeps the EventsFragment and RelayState
 * view model supplied through the abstract setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.dranovik.prizrak.screens.car.info.telematics.settings.RelayState;
import ru.dranovik.prizrak.screens.main.tabs.events.fragment.EventsFragment;

public abstract class EventsBinding extends ViewDataBinding {
    public final RecyclerView eventsList;
    public final FrameLayout emptyContainer;
    public final SwipeRefreshLayout refreshLayout;
    public final LinearLayout headerContainer;
    protected EventsFragment fragment;
    protected RelayState viewModel;

    /**
     * Arguments map positionally: eventsListItem to eventsList, empty to emptyContainer, refresh
     * to refreshLayout and header to headerContainer.
     */
    protected EventsBinding(
            final Object _bindingComponent, final View _root, final int _localFieldCount,
            final RecyclerView eventsListItem,
            final FrameLayout empty, final SwipeRefreshLayout refresh,
            final LinearLayout header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventsList = eventsListItem;
        emptyContainer = empty;
        this.refreshLayout = refresh;
        headerContainer = header;
    }

    public abstract void setFragment(EventsFragment fragment);

    public abstract void setViewModel(RelayState viewModel);
}
