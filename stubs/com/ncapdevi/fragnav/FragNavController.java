// Stand-in for FragNav's com.ncapdevi.fragnav.FragNavController (the library is not served by any registry).
package com.ncapdevi.fragnav;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * One fragment stack per tab in one container. The top fragment of the current tab is shown; the
 * others are put away by the hide strategy. Root fragments come from the RootFragmentListener when a
 * tab is first shown.
 */
public class FragNavController {
    public interface RootFragmentListener {
        Fragment getRootFragment(int index);

        int getNumberOfRootFragments();
    }

    public interface TransactionListener {
        void onTabTransaction(Fragment fragment, int index);

        void onFragmentTransaction(Fragment fragment, TransactionType transactionType);
    }

    /**
     * Only PUSH and POP exist here, unlike the library, whose TransactionType also has REPLACE.
     */
    public enum TransactionType { PUSH, POP }

    public static final int DETACH = 0;
    public static final int HIDE = 1;
    public static final int REMOVE = 2;

    private static final String STATE_TAB = "fragnav.tab";
    private static final String STATE_STACK = "fragnav.stack.";
    private static final String STATE_CLASSES = "fragnav.classes.";
    private static final String STATE_ARGS = "fragnav.args.";
    private static final String STATE_TAG_COUNT = "fragnav.tagCount";

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final List<List<Fragment>> stacks = new ArrayList<>();
    private final List<List<String>> tags = new ArrayList<>();
    private int hideStrategy = DETACH;
    private RootFragmentListener rootFragmentListener;
    private TransactionListener transactionListener;
    private int currentTab = -1;
    private int tagCount;

    public FragNavController(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void setFragmentHideStrategy(int hideStrategy) {
        this.hideStrategy = hideStrategy;
    }

    public void setRootFragmentListener(RootFragmentListener rootFragmentListener) {
        this.rootFragmentListener = rootFragmentListener;
    }

    public void setTransactionListener(TransactionListener transactionListener) {
        this.transactionListener = transactionListener;
    }

    /**
     * Sets up the stacks and shows tab index, or rebuilds the stacks saved by onSaveInstanceState.
     */
    public void initialize(int index, Bundle savedInstanceState) {
        // Root fragments come only from rootFragmentListener here, so it must be set before this
        // call, unlike the library, which also accepts a rootFragments list and throws
        // IllegalStateException when neither is set.
        int count = rootFragmentListener.getNumberOfRootFragments();
        stacks.clear();
        tags.clear();
        for (int i = 0; i < count; i++) {
            stacks.add(new ArrayList<>());
            tags.add(new ArrayList<>());
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_TAB)) {
            restore(savedInstanceState);
            return;
        }
        currentTab = index;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        showTop(ft, index);
        ft.commit();
    }

    public void switchTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        putAway(ft, getCurrentFrag());
        currentTab = index;
        Fragment shown = showTop(ft, index);
        ft.commit();
        if (transactionListener != null) {
            transactionListener.onTabTransaction(shown, index);
        }
    }

    public void pushFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        putAway(ft, getCurrentFrag());
        String tag = newTag(fragment);
        ft.add(containerId, fragment, tag);
        ft.commit();
        stacks.get(currentTab).add(fragment);
        tags.get(currentTab).add(tag);
        if (transactionListener != null) {
            transactionListener.onFragmentTransaction(fragment, TransactionType.PUSH);
        }
    }

    /**
     * Pops the top fragment of the current tab; the root fragment is never popped.
     */
    public boolean popFragment() {
        // On the root fragment this returns false, unlike the library, which by default throws
        // UnsupportedOperationException when asked to pop the root fragment.
        return popTo(stacks.get(currentTab).size() - 2);
    }

    /**
     * Pops the current tab back to its root fragment.
     */
    public void clearStack() {
        popTo(0);
    }

    public boolean isRootFragment() {
        return stacks.get(currentTab).size() <= 1;
    }

    private Fragment getCurrentFrag() {
        List<Fragment> stack = stacks.get(currentTab);
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /**
     * Saves the current tab and each stack's tags, fragment classes and arguments.
     */
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_TAB, currentTab);
        outState.putInt(STATE_TAG_COUNT, tagCount);
        for (int i = 0; i < stacks.size(); i++) {
            ArrayList<String> classes = new ArrayList<>();
            ArrayList<Bundle> args = new ArrayList<>();
            for (Fragment fragment : stacks.get(i)) {
                classes.add(fragment.getClass().getName());
                args.add(fragment.getArguments());
            }
            outState.putStringArrayList(STATE_STACK + i, new ArrayList<>(tags.get(i)));
            outState.putStringArrayList(STATE_CLASSES + i, classes);
            outState.putParcelableArrayList(STATE_ARGS + i, args);
        }
    }

    private void restore(Bundle state) {
        currentTab = state.getInt(STATE_TAB);
        tagCount = state.getInt(STATE_TAG_COUNT);
        boolean currentAdded = false;
        for (int i = 0; i < stacks.size(); i++) {
            List<String> savedTags = state.getStringArrayList(STATE_STACK + i);
            List<String> classes = state.getStringArrayList(STATE_CLASSES + i);
            List<Bundle> args = state.getParcelableArrayList(STATE_ARGS + i);
            for (int j = 0; savedTags != null && j < savedTags.size(); j++) {
                // The fragment manager brings back the fragments that were added; the others are made again.
                Fragment fragment = fragmentManager.findFragmentByTag(savedTags.get(j));
                if (i == currentTab && j == savedTags.size() - 1) {
                    currentAdded = fragment != null;
                }
                if (fragment == null) {
                    fragment = fragmentManager.getFragmentFactory().instantiate(getClass().getClassLoader(), classes.get(j));
                    fragment.setArguments(args.get(j));
                }
                stacks.get(i).add(fragment);
                tags.get(i).add(savedTags.get(j));
            }
        }
        Fragment current = getCurrentFrag();
        if (!currentAdded) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (current == null) {
                showTop(ft, currentTab);
            } else {
                ft.add(containerId, current, tags.get(currentTab).get(tags.get(currentTab).size() - 1));
            }
            ft.commit();
        }
    }

    private boolean popTo(int newTop) {
        List<Fragment> stack = stacks.get(currentTab);
        if (newTop < 0 || newTop >= stack.size() - 1) {
            return false;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        while (stack.size() > newTop + 1) {
            ft.remove(stack.remove(stack.size() - 1));
            tags.get(currentTab).remove(stack.size());
        }
        Fragment shown = showTop(ft, currentTab);
        ft.commit();
        if (transactionListener != null) {
            transactionListener.onFragmentTransaction(shown, TransactionType.POP);
        }
        return true;
    }

    /**
     * Shows the top fragment of tab index, first adding the tab's root fragment if its stack is empty.
     */
    private Fragment showTop(FragmentTransaction ft, int index) {
        List<Fragment> stack = stacks.get(index);
        if (stack.isEmpty()) {
            Fragment root = rootFragmentListener.getRootFragment(index);
            String tag = newTag(root);
            ft.add(containerId, root, tag);
            stack.add(root);
            tags.get(index).add(tag);
            return root;
        }
        Fragment top = stack.get(stack.size() - 1);
        if (hideStrategy == REMOVE) {
            ft.add(containerId, top, tags.get(index).get(stack.size() - 1));
        } else if (hideStrategy == HIDE) {
            ft.show(top);
        } else {
            ft.attach(top);
        }
        return top;
    }

    private void putAway(FragmentTransaction ft, Fragment fragment) {
        if (fragment == null) {
            return;
        }
        if (hideStrategy == REMOVE) {
            ft.remove(fragment);
        } else if (hideStrategy == HIDE) {
            ft.hide(fragment);
        } else {
            ft.detach(fragment);
        }
    }

    private String newTag(Fragment fragment) {
        return fragment.getClass().getName() + (++tagCount);
    }
}
