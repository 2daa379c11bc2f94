/*
 * Supplies empty bodies for the scroll-progress and scroll-state callbacks, so subclasses only
 * implement onPageSelected, which stays abstract.
 */
package ru.dranovik.prizrak.screens.panel.scroll;

import androidx.viewpager.widget.ViewPager;

/**
 * Adapter for PageChangeListener
 */
public abstract class PageChangeAdapter implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // void
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // void
    }
}
