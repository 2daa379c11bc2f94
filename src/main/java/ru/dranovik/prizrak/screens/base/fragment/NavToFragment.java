/*
 * Screen that shows a list of navigation items and opens the fragment of whichever item is tapped.
 * Subclasses supply the title and the items; onCreateView builds the list view and installs them.
 */
package ru.dranovik.prizrak.screens.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ru.dranovik.prizrak.screens.navigation.item.NavItem;
import ru.dranovik.prizrak.screens.navigation.view.NavItemsView;
import ru.dranovik.prizrak.screens.navigation.view.NavItemsViewImpl;

public abstract class NavToFragment extends BaseFragment implements NavItemsView.OnNavItemClickListener {

    protected NavItemsViewImpl navView;

    @Override
    public void onItemClick(NavItem navItem) {
        // Passes saveToHistory true and the item's own arguments to the host, so every item opens
        // with its own bundle.
        navigate(navItem.getFragmentClass(), true, navItem.getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        navView = new NavItemsViewImpl(inflater, parent);
        navView.setListener(this);
        setTitle(getScreenTitle());
        navView.setItems(getNavItems());
        return navView.getView();
    }

    public abstract String getScreenTitle();

    public abstract List<NavItem> getNavItems();

}
