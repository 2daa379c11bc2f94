// Stand-in for the legacy ASP.NET SignalR Java client: holds the platform component whose HTTP
// transport the hub connections use.
package microsoft.aspnet.signalr.client;

import microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent;

public class Platform {
    private static AndroidPlatformComponent component = new AndroidPlatformComponent();

    public static void loadPlatformComponent(AndroidPlatformComponent platformComponent) {
        component = platformComponent;
    }

    public static AndroidPlatformComponent getComponent() {
        return component;
    }
}
