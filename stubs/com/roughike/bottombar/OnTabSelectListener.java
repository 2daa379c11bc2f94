// Stand-in for BottomBar's com.roughike.bottombar.OnTabSelectListener (the library is not served by any registry).
package com.roughike.bottombar;

public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
