/*
 * Contract for a view that shows navigation items and reports the item the user taps through one
 * listener.
 */
package ru.dranovik.prizrak.screens.navigation.view;

import java.util.List;

import ru.dranovik.prizrak.screens.frame.ViewProvider;
import ru.dranovik.prizrak.screens.navigation.item.NavItem;

public interface NavItemsView extends ViewProvider {

    public interface OnNavItemClickListener {
        void onItemClick(NavItem item);
    }

    public void setItems(List<NavItem> items);

    public void setListener(NavItemsView.OnNavItemClickListener listener);

}
