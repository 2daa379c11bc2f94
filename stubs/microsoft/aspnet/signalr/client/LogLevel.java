// Stand-in for the legacy ASP.NET SignalR Java client: the level of a log line.
package microsoft.aspnet.signalr.client;

public enum LogLevel {
    Critical, Information, Verbose
}
