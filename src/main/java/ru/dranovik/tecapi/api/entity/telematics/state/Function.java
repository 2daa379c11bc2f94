package ru.dranovik.tecapi.api.entity.telematics.state;

import java.util.List;

/**
 * Names of the optional functions a unit lists in possible_functions ("DualSim", "TaskByTimer" ...).
 */
public class Function {
    public static boolean contains(List<String> functions, String function) {
        return functions != null && function != null && functions.contains(function);
    }
}
