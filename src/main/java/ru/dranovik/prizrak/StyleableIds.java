/*
 * Gathers attribute resource ids from ru.moslight.ghost.R into public int arrays, one per group of
 * custom view attributes.
 */
package ru.dranovik.prizrak;

import ru.moslight.ghost.R;

public final class StyleableIds {

    /**
     * The arrays are final only as references; any caller can still overwrite their elements. A
     * position in an array identifies an attribute, so reordering entries changes what each
     * position means.
     */
    public final static int[] carView2dAttrs = {
            R.attr.alarm,
            R.attr.driverDoor,
            R.attr.frontPassDoor,
            R.attr.hood,
            R.attr.protect,
            R.attr.rearLeftDoor,
            R.attr.rearRightDoor,
            R.attr.trunk,
    };

    public final static int[] countDownTextViewAttrs = {
            R.attr.countDownInterval,
            R.attr.countDownText,
            R.attr.disableWhileCounting,
            R.attr.doneText,
            R.attr.millisInFuture,
    };

    public final static int[] attrGroupC = {
            R.attr.deviceColor,
            R.attr.readOnly,
    };

    /**
     * Holds sixteen ids, with pairs such as guardEnabled and guardOn kept side by side.
     */
    public final static int[] mainControlButtonsAttrs = {
            R.attr.callEnabled,
            2130772317,
            2130772318,
            R.attr.guardEnabled,
            R.attr.guardOn,
            R.attr.heaterEnabled,
            R.attr.heaterOn,
            R.attr.preheatingEnabled,
            R.attr.preheatingOn,
            R.attr.searchEnabled,
            R.attr.searchOn,
            R.attr.sensorsEnabled,
            R.attr.sensorsOn,
            R.attr.smsMode,
            R.attr.valetEnabled,
            R.attr.valetOn,
    };

    public final static int[] phoneEditTextAttrs = {
            R.attr.hintOnFocus,
            R.attr.phone,
    };
}
