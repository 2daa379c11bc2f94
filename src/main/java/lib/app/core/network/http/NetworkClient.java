package lib.app.core.network.http;

import android.app.Application;

import lib.app.core.util.ErrorListener;

/**
 * App-wide network client whose errors go to the given ErrorListener. AppBindings binds the one
 * instance; no screen asks for it yet.
 */
public class NetworkClient {
    private final Application application;
    private final ErrorListener errorListener;

    public NetworkClient(Application application, ErrorListener errorListener) {
        this.application = application;
        this.errorListener = errorListener;
    }
}
