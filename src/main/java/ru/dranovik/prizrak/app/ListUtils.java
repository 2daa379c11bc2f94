package ru.dranovik.prizrak.app;

import java.util.List;
import java.util.Objects;

public class ListUtils {
    /**
     * Same size and equal elements in the same order; two nulls are equal.
     */
    public static boolean areEqual(List<?> first, List<?> second) {
        return Objects.equals(first, second);
    }
}
