/*
 * Edits the fuel tank volume as text, together with a percent-mode flag, and keeps the values
 * loaded from device state as a baseline for isChanged. Validation applies only in volume mode,
 * where the text must parse to an integer from 10 to 150. The error message appears only after
 * setTouched(true). Editing the text or switching mode clears touched, which hides the error until
 * the next setTouched(true).
 */
package ru.dranovik.prizrak.screens.fuel;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;

public class FuelTankSizeViewModel extends BindingBase {
    private boolean percentMode;
    private boolean savedPercentMode;
    private boolean visible;
    private String volumeText;
    private String savedVolume;
    private boolean touched;

    /**
     * Percent mode always counts as valid. In volume mode, "150" passes, while "9", "abc" or empty
     * text fail.
     */
    public boolean isValidVolume() {
        return (percentMode == false && getVolumeText() != null && getVolume() != null && getVolume() >= 10 && getVolume() <= 150) || percentMode == true;
    }

    /**
     * A non-null apiPercentMode overrides the device's dimension field; otherwise percent mode is
     * on only when getFuelLevelDim is exactly "Percent". A null tank size keeps the previous
     * volumeText. The baselines are recorded after both branches, so isChanged is false right
     * after a load.
     */
    public void applyState(DeviceState deviceState, Boolean apiPercentMode) {
        Integer fueltankSize = deviceState.getFueltankSize();
        if (fueltankSize != null) {
            volumeText = String.valueOf(fueltankSize);
        }
        if (apiPercentMode != null) {
            percentMode = apiPercentMode;
            savedPercentMode = percentMode;
        } else {
            percentMode = "Percent".equals(deviceState.getFuelLevelDim());
        }
        savedVolume = volumeText;
        savedPercentMode = percentMode;
        visible = true;
        notifyChange();
    }

    public void setVolumeText(String volumeText) {
        // Only a differing text updates the field and resets touched.
        if (!BindingBase.valuesEqual(this.volumeText, volumeText)) {
            this.volumeText = volumeText;
            this.touched = false;
            notifyChange();
        }
    }

    public void setTouched(boolean value) {
        touched = value;
        notifyChange();
    }

    public void setPercentMode(boolean percentMode) {
        if (this.percentMode != percentMode) {
            this.percentMode = percentMode;
            this.touched = false;
            notifyChange();
        }
    }

    public boolean isChanged() {
        return percentMode != savedPercentMode || !BindingBase.valuesEqual(volumeText, savedVolume);
    }

    public Integer getVolume() {
        // Null or empty text yields null, which makes isValidVolume fail in volume mode.
        // Non-numeric text such as "12a" is logged and also yields null.
        if (volumeText == null || volumeText.isEmpty()) {
            return null;
        }

        try {
            return Integer.parseInt(volumeText);
        } catch (NumberFormatException e) {
            timber.log.Timber.e(e);
            return null;
        }
    }

    public String getVolumeText() {
        return volumeText;
    }

    /**
     * Null means there is no error to show.
     */
    public String getErrorMessage() {
        if (touched && !isValidVolume()) {
            return getString(R.string.settings_fueltank_wrong_value);
        }
        return null;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isPercentMode() {
        return percentMode;
    }
}
