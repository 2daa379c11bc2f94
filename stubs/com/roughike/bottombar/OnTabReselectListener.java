// Stand-in for BottomBar's com.roughike.bottombar.OnTabReselectListener (the library is not served by any registry).
package com.roughike.bottombar;

public interface OnTabReselectListener {
    void onTabReselected(int tabId);
}
