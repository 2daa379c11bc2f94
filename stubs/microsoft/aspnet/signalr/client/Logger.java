// Stand-in for the legacy ASP.NET SignalR Java client: receives the connection's log lines.
package microsoft.aspnet.signalr.client;

public interface Logger {
    void log(String message, LogLevel level);
}
