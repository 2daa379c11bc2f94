/*
 * Adapts a list of NavItem to LayoutBoundAdapter, with one layout for every row. A click on a row
 * position is passed on as the NavItem at that position to an optional OnItemClickListener.
 */
package ru.dranovik.prizrak.screens.navigation.item;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import java.util.ArrayList;
import java.util.List;

import ru.dranovik.prizrak.screens.adapter.ItemViewHolder;
import ru.dranovik.prizrak.screens.adapter.LayoutBoundAdapter;

public class NavItemAdapter extends LayoutBoundAdapter {

    public interface OnItemClickListener {
        void onItemClick(NavItem item);
    }

    private List<NavItem> items = new ArrayList<>();
    private OnItemClickListener listener;

    public NavItemAdapter(@LayoutRes int layout, List<NavItem> items, OnItemClickListener listener) {
        super(layout);
        // A null or empty argument leaves the fresh empty list in place, so getItemCount returns
        // 0. A non-empty list is kept by reference, not copied.
        if (items != null && !items.isEmpty()) {
            this.items = items;
        }
        this.listener = listener;
    }

    @Override
    protected Object getItemAt(int position) {
        // List.get throws for a position outside 0..size-1.
        return items.get(position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        return super.onCreateViewHolder(parent, itemViewType);
    }

    @Override
    protected void onItemClicked(int position) {
        // With no listener, clicks are dropped. The cast holds because the list holds only
        // NavItem.
        if (listener != null) {
            final NavItem item = (NavItem) getItemAt(position);
            if (item != null) {
                listener.onItemClick(item);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
