/*
 * Ties a fixed position to a click listener, so one shared handler learns which item was clicked.
 */
package ru.dranovik.prizrak.listeners;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public interface ItemClickHandler {
        public void onItemClick(int position, View v);
    }

    final ItemClickHandler onClickHandler;
    /**
     * Captured once; it does not follow the item if the list changes.
     */
    final int position;

    public ItemClickListener (ItemClickHandler onClickHandler, int position) {
        this.onClickHandler = onClickHandler;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        onClickHandler.onItemClick(position, view);
    }
}
