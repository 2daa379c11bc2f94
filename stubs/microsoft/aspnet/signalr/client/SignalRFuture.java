// Stand-in for the legacy ASP.NET SignalR Java client: the pending result of an operation. Handlers
// added after the result arrived run at once, on the adding thread; the others run on the thread
// that sets the result.
package microsoft.aspnet.signalr.client;

import java.util.ArrayList;
import java.util.List;

public class SignalRFuture<V> {
    private boolean finished;
    private V result;
    private Throwable error;
    private final List<Action<V>> doneHandlers = new ArrayList<>();
    private final List<ErrorCallback> errorHandlers = new ArrayList<>();

    public SignalRFuture<V> done(Action<V> action) {
        synchronized (this) {
            if (!finished) {
                doneHandlers.add(action);
                return this;
            }
        }
        if (error == null) {
            action.run(result);
        }
        return this;
    }

    public SignalRFuture<V> onError(ErrorCallback callback) {
        synchronized (this) {
            if (!finished) {
                errorHandlers.add(callback);
                return this;
            }
        }
        if (error != null) {
            callback.onError(error);
        }
        return this;
    }

    public void setResult(V value) {
        synchronized (this) {
            result = value;
            finished = true;
        }
        for (Action<V> action : doneHandlers) {
            action.run(value);
        }
    }

    public void triggerError(Throwable e) {
        synchronized (this) {
            error = e;
            finished = true;
        }
        for (ErrorCallback callback : errorHandlers) {
            callback.onError(e);
        }
    }
}
