/*
 * Drives the main screen's five tabs by connecting a BottomBar to a FragNavController that keeps a
 * fragment stack for each tab. getRootFragment supplies each tab's root fragment by navigator
 * index, and onTabSelected maps the BottomBar item id to that index, switches tabs and clears a
 * stack that markAllTabsStale marked. It also remembers the title shown for each tab id and shows
 * it again when that tab is selected. Both navigator transaction callbacks call
 * MainActivity.updateNavigationIcon.
 */
package ru.dranovik.prizrak.screens.main.main_activity.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabReselectListener;
import com.roughike.bottombar.OnTabSelectListener;

import java.util.HashMap;
import java.util.LinkedHashMap;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.main.main_activity.MainActivity;
import ru.dranovik.prizrak.screens.main.tabs.commands.fragment.CommandsFragment;
import ru.dranovik.prizrak.screens.main.tabs.events.fragment.EventsFragment;
import ru.dranovik.prizrak.screens.main.tabs.info.fragment.InfoFragment;
import ru.dranovik.prizrak.screens.main.tabs.main.main.fragment.MainFragment;
import ru.dranovik.prizrak.screens.main.tabs.settings.fragment.SettingsFragment;

public class MainTabsController implements OnTabSelectListener, OnTabReselectListener, com.ncapdevi.fragnav.FragNavController.TransactionListener, com.ncapdevi.fragnav.FragNavController.RootFragmentListener {
    @Override
    public Fragment getRootFragment(int i) {
        // Navigator indexes are 0 events, 1 info, 2 main, 3 settings and 4 commands; onTabSelected
        // must use the same numbers. Each call builds a new fragment.
        switch (i) {
            case 0:
                return new EventsFragment();
            case 1:
                return new InfoFragment();
            case 2:
                return new MainFragment();
            case 3:
                return new SettingsFragment();
            case 4:
                return new CommandsFragment();
            default:
                throw new IllegalStateException("Need to send an index that we know");
        }
    }

    @Override
    public int getNumberOfRootFragments() {
        // Keep equal to the cases in getRootFragment and to the length of tabLoaded.
        return 5;
    }

    /**
     * True marks a tab stale: its next selection calls navigator.clearStack once and clears the flag.
     */
    private boolean[] tabLoaded = new boolean[]{false,false,false,false,false};
    private BottomBar bottomBar;
    private com.ncapdevi.fragnav.FragNavController navigator;
    private MainActivity activity;
    /**
     * Keyed by BottomBar item id; only non-empty titles are stored.
     */
    private HashMap<Integer,String> titles = new LinkedHashMap<>();

    public MainTabsController(BottomBar bottomBar, Bundle savedInstanceState, int layoutid, MainActivity activity) {
        this.bottomBar = bottomBar;
        this.activity = activity;
        // Position 2 is MainFragment in getRootFragment; the BottomBar and the navigator both start there.
        this.bottomBar.setDefaultTabPosition(2);

        navigator = new com.ncapdevi.fragnav.FragNavController(activity.getSupportFragmentManager(), layoutid);
        navigator.setFragmentHideStrategy(2);
        navigator.setRootFragmentListener(this);
        navigator.setTransactionListener(this);
        // Starts on index 2 and passes savedInstanceState to the navigator; the listeners are
        // attached afterwards, so BottomBar callbacks always find the navigator built.
        navigator.initialize(2, savedInstanceState);

        this.bottomBar.setOnTabSelectListener(this);
        this.bottomBar.setOnTabReselectListener(this);
    }

    @Override
    public void onFragmentTransaction(final Fragment currentFragment, final com.ncapdevi.fragnav.FragNavController.TransactionType transaction) {
        activity.updateNavigationIcon();
    }

    @Override
    public void onTabSelected(int tabId) {
        // Before switching, the title from MainActivity is stored under the id BottomBar reports
        // as current, then the title cached for the chosen id, if any, is shown; a tab with no
        // cached title keeps the title already on screen.
        int currentTabId = bottomBar.getCurrentTabId();
        String currentTitle = activity.getCurrentTitle();
        if (currentTitle != null && !currentTitle.isEmpty()) {
            titles.put(currentTabId, currentTitle);
            timber.log.Timber.d("currentTitle %d %s", currentTabId, currentTitle);
        }
        String cachedTitle = titles.get(tabId);
        if (cachedTitle != null && !cachedTitle.isEmpty()) {
            activity.setTitle2(cachedTitle);
            timber.log.Timber.d("cachedTitle %d %s", tabId, cachedTitle);
        }
        // The tab is switched to first, and only a stale one then gets navigator.clearStack; its flag is
        // cleared so this happens once.
        switch (tabId) {
            // Example: after markAllTabsStale, choosing commands switches to index 4, clears its
            // stack and sets tabLoaded[4] to false; choosing it again later only switches.
            case R.id.bb_menu_commands:
                navigator.switchTab(4);
                if (tabLoaded[4]) {
                    navigator.clearStack();
                    tabLoaded[4] = false;
                }
                break;
            case R.id.bb_menu_events:
                navigator.switchTab(0);
                if (tabLoaded[0]) {
                    navigator.clearStack();
                    tabLoaded[0] = false;
                }
                break;
            case R.id.bb_menu_info:
                navigator.switchTab(1);
                if (tabLoaded[1]) {
                    navigator.clearStack();
                    tabLoaded[1] = false;
                }
                break;
            case R.id.bb_menu_main:
                navigator.switchTab(2);
                if (tabLoaded[2]) {
                    navigator.clearStack();
                    tabLoaded[2] = false;
                }
                break;
            case R.id.bb_menu_settings:
                navigator.switchTab(3);
                if (tabLoaded[3]) {
                    navigator.clearStack();
                    tabLoaded[3] = false;
                }
                break;
            // Unknown item ids leave the navigator and the flags unchanged, though the title step
            // above has already run.
            default:
                break;
        }
    }

    @Override
    public void onTabReselected(int tabId) {
        // Always calls navigator.clearStack, whatever tabLoaded holds.
        navigator.clearStack();
    }

    @Override
    public void onTabTransaction(Fragment currentFragment, int count) {
        activity.updateNavigationIcon();
    }

    /**
     * Clears the stack of whichever tab the navigator currently shows; a null navigator is
     * skipped.
     */
    public void releaseNavigator() {
        if (navigator != null) navigator.clearStack();
    }

    /**
     * Only sets the flags; each stack is cleared later, when its tab is next chosen through
     * onTabSelected.
     */
    public void markAllTabsStale(){
        tabLoaded[0] = true;
        tabLoaded[1] = true;
        tabLoaded[2] = true;
        tabLoaded[3] = true;
        tabLoaded[4] = true;
    }

    /**
     * Returns navigator.isRootFragment, so true means the current tab shows its root fragment;
     * false when there is no navigator.
     */
    public boolean isStateSaved() {
        if (navigator != null) return navigator.isRootFragment();
        return false;
    }

    public void saveNavigatorState(Bundle outState) {
        if (navigator != null) navigator.onSaveInstanceState(outState);
    }

    /**
     * Pops the top fragment of the current tab's stack.
     */
    public void resumeNavigator() {
        if (navigator != null) navigator.popFragment();
    }

    /**
     * Pushes the given fragment onto the current tab's stack.
     */
    public void detachFragment(Fragment fragment) {
        if (navigator != null) navigator.pushFragment(fragment);
    }

    /**
     * Takes a BottomBar position, not the menu item id that onTabSelected receives.
     */
    public void selectTab(int tabIndex){
        bottomBar.selectTabAtPosition(tabIndex);
    }
}
