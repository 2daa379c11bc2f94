/*
 * Ties a fixed position to a swipe-to-refresh listener, so one handler can serve several refresh
 * layouts and tell them apart.
 */
package ru.dranovik.prizrak.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public interface RefreshHandler {
        public void onRefresh(int position);
    }

    final RefreshHandler handler;
    final int position;

    public RefreshListener(RefreshHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onRefresh() {
        // Passes the position stored at construction.
        handler.onRefresh(position);
    }
}
