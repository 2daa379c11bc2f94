/*
 * An empty public class of the telematics state package, with no fields or methods.
 */
package ru.dranovik.tecapi.api.entity.telematics.state;

public class BaseState {
}
