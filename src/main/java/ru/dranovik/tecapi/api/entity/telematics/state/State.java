package ru.dranovik.tecapi.api.entity.telematics.state;

/**
 * The unit reports a value it does not have as null or "Unknown".
 */
public class State {
    public static boolean isKnown(String state) {
        return state != null && !state.isEmpty() && !"Unknown".equals(state);
    }
}
