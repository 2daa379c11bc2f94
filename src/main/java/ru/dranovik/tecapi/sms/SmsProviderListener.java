/*
 * Receives each SMS send outcome from a provider.
 */
package ru.dranovik.tecapi.sms;

public interface SmsProviderListener {
    void onSmsSent();

    void onSmsFailed(String errorMessage);
}
