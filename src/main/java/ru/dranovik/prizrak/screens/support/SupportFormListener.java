/*
 * Callback through which SupportFormView hands validated form values to its owner.
 */
package ru.dranovik.prizrak.screens.support;

public interface SupportFormListener {
    void onSubmit(String address, String phone, String text);
}
