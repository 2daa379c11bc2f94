/*
 * Inflates a RecyclerView in a vertical list with slim dividers and shows NavItem rows in it. Each
 * setItems call installs a fresh NavItemAdapter with this object as its click listener. A click
 * goes from the adapter to onItemClick here and then to the OnNavItemClickListener. That listener
 * is read at click time, so setListener may come before or after setItems.
 */
package ru.dranovik.prizrak.screens.navigation.view;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.navigation.item.NavItem;
import ru.dranovik.prizrak.screens.navigation.item.NavItemAdapter;

public class NavItemsViewImpl implements NavItemsView, NavItemAdapter.OnItemClickListener{

    private View rootView;
    private RecyclerView recyclerView;

    private OnNavItemClickListener listener;

    public NavItemsViewImpl(LayoutInflater inflater, ViewGroup parent) {
        rootView = inflater.inflate(R.layout.view_recycle_view, parent, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));

        // Overrides the offsets so the last row gets no divider space. With 5 items, positions 0
        // to 3 get an offset and position 4 does not.
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(rootView.getContext(), LinearLayoutManager.VERTICAL) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                    // No divider offset after the last item
                    return;
                }
                super.getItemOffsets(outRect, view, parent, state);
            }
        };
        // getView returns rootView, which is set at the top of the constructor, so this call must
        // stay after the inflate.
        dividerDecoration.setDrawable(getView().getContext().getResources().getDrawable(R.drawable.slim_divider));
        recyclerView.addItemDecoration(dividerDecoration);
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void setItems(List<NavItem> items) {
        // Each call replaces the whole adapter. A null or empty list shows no rows.
        recyclerView.setAdapter(new NavItemAdapter(R.layout.item_nav_to_fragment, items, this));
    }

    @Override
    public void setListener(OnNavItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(NavItem item) {
        // Clicks are dropped while no listener is set.
        if (listener != null && item != null ) {
            listener.onItemClick(item);
        }
    }
}
