/*
 * Declares the view-binding base for the ODBIIErrors screen. It exposes the empty-state container,
 * the errors RecyclerView and the swipe-refresh layout, with abstract setters for the
 * DeviceStateFlags view model and the fragment.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.dranovik.prizrak.screens.device.info.DeviceStateFlags;
import ru.dranovik.prizrak.screens.main.tabs.info.fragment.ODBIIErrorsFragment;

public abstract class ODBIIErrorsBinding extends ViewDataBinding {

    public final LinearLayout emptyContainer;

    public final RecyclerView errorsList;

    public final SwipeRefreshLayout refreshLayout;

    protected DeviceStateFlags viewModel;

    protected ODBIIErrorsFragment fragment;

    /**
     * emptyFolderTitle and imgIllustration are accepted by position but not kept. viewModel and
     * fragment stay null until a subclass setter stores them.
     */
    protected ODBIIErrorsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyFolderTitle,
                                   ImageView imgIllustration, LinearLayout emptyContainer, RecyclerView errorsList,
                                   SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);

        this.emptyContainer = emptyContainer;
        this.errorsList = errorsList;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(DeviceStateFlags vm);

    public abstract void setFragment(ODBIIErrorsFragment vm);
}
