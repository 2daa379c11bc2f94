/*
 * Decides, from the current device's tracks mode and its "ShowTracks" and "GPSSource" functions,
 * whether tracks may be shown and which requirement message applies, with a settings flag that can
 * force tracks on. Every check fetches the device again from the repository, so answers follow
 * device changes without any cached state. When there is no current device, each check returns
 * false. getRequirementMessage combines isFirmwareRequired, isGpsRequired and isTracksUnsupported
 * in a fixed order of priority.
 */
package ru.dranovik.prizrak.screens.track.map;

import android.app.Application;
import android.content.Context;

import lib.app.core.util.SessionStore;
import app.telematics.repository.TelematicsRepository;

import ru.moslight.ghost.R;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public class TrackAccessPolicy {
    private TelematicsRepository deviceSource;
    private SessionStore settings;

    private Context context;

    public TrackAccessPolicy(Application context,
                             TelematicsRepository deviceSource,
                             SessionStore settings) {
        this.deviceSource = deviceSource;
        this.context = context;
        this.settings = settings;
    }

    /**
     * True only when the mode is "All", ShowTracks is present and GPSSource is absent. Any other
     * mix, or no device, gives false.
     */
    public boolean isTracksAllowed() {
        Device device = this.deviceSource.getCurrentDevice();
        if (device != null) {
            boolean isTracksOn = device.hasFunction("ShowTracks");
            boolean isGpsOn = device.hasFunction("GPSSource");
            String tracksMode = device.getTracksMode();
            if ("All".equals(tracksMode)) {
                if (isTracksOn && !isGpsOn) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isAccessible() {
        return isTrackingEnabled();
    }

    /**
     * The "All" and "Update" branches test the same condition: neither ShowTracks nor GPSSource
     * present. For those two modes, having neither function means GPS is required. Any other mode
     * gives false.
     */
    public boolean isGpsRequired() {
        Device device = this.deviceSource.getCurrentDevice();
        if (device != null) {
            boolean isTracksOn = device.hasFunction("ShowTracks");
            boolean isGpsOn = device.hasFunction("GPSSource");
            String tracksMode = device.getTracksMode();

            if ("All".equals(tracksMode)) {
                if (!isTracksOn && !isGpsOn) {
                    return true;
                }
            }
            if ("Update".equals(tracksMode)) {
                if (!isTracksOn && !isGpsOn) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The order matters because the checks overlap. Mode "Update" with neither function makes both
     * isFirmwareRequired and isGpsRequired true, so the combined message is chosen before either
     * single one. Returns null when no check applies, which includes having no current device.
     */
    public String getRequirementMessage() {
        if (isFirmwareRequired() && isGpsRequired()) {
            return context.getString(R.string.firmware_and_gps_required);
        } else if (isFirmwareRequired()) {
            return context.getString(R.string.firmware_required);
        } else if (isGpsRequired()) {
            return context.getString(R.string.gps_required);
        } else if (isTracksUnsupported()) {
            return context.getString(R.string.tracks_not_supported);
        }
        return null;
    }

    /**
     * Any mode other than "Update" or "All" counts as unsupported, and so does a null mode. No
     * device gives false, not true.
     */
    public boolean isTracksUnsupported() {
        Device device = this.deviceSource.getCurrentDevice();
        if (device != null) {
            String tracksMode = device.getTracksMode();
            return !"Update".equals(tracksMode) && !"All".equals(tracksMode);
        }
        return false;
    }

    /**
     * The forced setting wins before the device is consulted, so tracking counts as enabled even
     * with no current device.
     */
    public boolean isTrackingEnabled() {
        if (settings.isTracksForced()) {
            return true;
        }

        Device device = this.deviceSource.getCurrentDevice();
        if (device != null) {
            String tracksMode = device.getTracksMode();
            return ("All".equals(tracksMode) ||
                    "Update".equals(tracksMode));
        }
        return false;
    }

    /**
     * Both conditions need mode "Update" and GPSSource absent, and differ only in ShowTracks, so
     * together they reduce to "Update" without GPSSource. For example, "Update" with ShowTracks
     * only gives true.
     */
    public boolean isFirmwareRequired() {
        Device device = this.deviceSource.getCurrentDevice();
        if (device != null) {

            boolean isTracksOn = device.hasFunction("ShowTracks");
            boolean isGpsOn = device.hasFunction("GPSSource");
            String tracksMode = device.getTracksMode();

            if ("Update".equals(tracksMode) && !isTracksOn && !isGpsOn) {
                return true;
            }
            if ("Update".equals(tracksMode) && isTracksOn && !isGpsOn) {
                return true;
            }
        }
        return false;
    }

    /**
     * Apart from the forced setting, at least one of the two functions must be present and the
     * mode must be exactly "All". "Update" never makes tracks visible here.
     */
    public boolean isTracksVisible() {
        if (settings.isTracksForced()) {
            return true;
        }
        Device device = this.deviceSource.getCurrentDevice();
        if (device != null) {
            String tracksMode = device.getTracksMode();
            boolean isTracksOn = device.hasFunction("ShowTracks");
            boolean isGpsOn = device.hasFunction("GPSSource");
            if (isTracksOn || isGpsOn) {
                return "All".equals(tracksMode);
            }
        }
        return false;
    }
}
