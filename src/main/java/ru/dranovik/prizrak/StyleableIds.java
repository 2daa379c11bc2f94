package ru.dranovik.prizrak;

public final class StyleableIds {

    /**
     * Every array here is in ascending numeric order. final fixes only the array reference, so any
     * caller can still overwrite elements; callers must not change them.
     */
    public final static int[] carView2dAttrs = {
            2130772003,
            2130772299,
            2130772385,
            2130772412,
            2130772734,
            2130772743,
            2130772744,
            2130772955,
    };

    public final static int[] countDownTextViewAttrs = {
            2130772231,
            2130772232,
            2130772265,
            2130772272,
            2130772651,
    };

    public final static int[] attrGroupC = {
            2130772261,
            2130772742,
    };

    public final static int[] mainControlButtonsAttrs = {
            2130772108,
            2130772317,
            2130772318,
            2130772389,
            2130772390,
            2130772394,
            2130772395,
            2130772728,
            2130772729,
            2130772760,
            2130772763,
            2130772770,
            2130772771,
            2130772793,
            2130773002,
            2130773003,
    };

    public final static int[] phoneEditTextAttrs = {
            2130772402,
            2130772714,
    };
}
