/*
 * A receiver for CONNECTIVITY_ACTION that keeps the last known connected flag and, on each
 * broadcast, reads the active network again through ConnectivityManager. Listeners hear only when
 * that flag flips, one callback each, in the order they were added. register() has to be used
 * instead of registering the receiver directly, because it seeds the flag first; unregister()
 * leaves the listener list untouched.
 */
package app.telematics.core.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when the network comes and goes. Only changes are reported: the state at
 * register() is taken as known, so the broadcast that registering delivers at once is not one.
 */
public class NetworkMonitor extends BroadcastReceiver {
    public interface Listener {
        void networkAvailable();

        void networkUnavailable();
    }

    /**
     * Copy-on-write lets a listener add or remove listeners while being notified, without a
     * ConcurrentModificationException.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private boolean connected;

    public static void register(Context context, NetworkMonitor monitor) {
        // Set before registerReceiver so the first onReceive has a baseline; otherwise the flag
        // starts false and a connected phone reports networkAvailable at once.
        monitor.connected = isConnected(context);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(monitor, filter);
    }

    public static void unregister(Context context, NetworkMonitor monitor) {
        context.unregisterReceiver(monitor);
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        // No ConnectivityManager or no active network counts as disconnected.
        return info != null && info.isConnected();
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean nowConnected = isConnected(context);
        if (nowConnected != connected) {
            // Updated before notifying, so a listener that triggers another broadcast sees no
            // repeated change.
            connected = nowConnected;
            for (Listener listener : listeners) {
                if (nowConnected) {
                    listener.networkAvailable();
                } else {
                    listener.networkUnavailable();
                }
            }
        }
    }
}
