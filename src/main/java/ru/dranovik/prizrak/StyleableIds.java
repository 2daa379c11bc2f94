package ru.dranovik.prizrak;

public final class StyleableIds {

    /**
     * Every array here is in ascending numeric order. final fixes only the array reference, so any
     * caller can still overwrite elements; callers must not change them.
     */
    public final static int[] carView2dAttrs = {
            2130968611,
            2130968907,
            2130968993,
            2130969020,
            2130969342,
            2130969351,
            2130969352,
            2130969563,
    };

    public final static int[] countDownTextViewAttrs = {
            2130968839,
            2130968840,
            2130968873,
            2130968880,
            2130969259,
    };

    public final static int[] attrGroupC = {
            2130968869,
            2130969350,
    };

    public final static int[] mainControlButtonsAttrs = {
            2130968716,
            2130968925,
            2130968926,
            2130968997,
            2130968998,
            2130969002,
            2130969003,
            2130969336,
            2130969337,
            2130969368,
            2130969371,
            2130969378,
            2130969379,
            2130969401,
            2130969610,
            2130969611,
    };

    public final static int[] phoneEditTextAttrs = {
            2130969010,
            2130969322,
    };
}
