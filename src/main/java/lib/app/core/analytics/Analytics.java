package lib.app.core.analytics;

/**
 * Usage analytics: events, numbered custom params and screen views.
 */
public interface Analytics {
    void trackEvent(String category, String action, String label);

    void trackCustomParam(int index, String value);

    void trackScreen(String screen);
}
