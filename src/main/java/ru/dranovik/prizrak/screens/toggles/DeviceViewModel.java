/*
 * Builds a display label for one SIM subscription from its slot, display name and number, and
 * exposes the slot index.
 */
package ru.dranovik.prizrak.screens.toggles;

import android.os.Build;
import android.telephony.SubscriptionInfo;

import ru.dranovik.prizrak.screens.base.BindingBase;

public class DeviceViewModel extends BindingBase {
    private String label;

    private int slotIndex;

    public DeviceViewModel(SubscriptionInfo subscriptionInfo) {
        super();
        // The SubscriptionInfo calls used here need API 22. On older versions label stays null and
        // slotIndex stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            slotIndex = subscriptionInfo.getSimSlotIndex();
            // The slot index is zero-based, so slot 0 shows as "SIM1".
            label = "SIM" + (slotIndex + 1);
            // The display name is added only when a non-empty number is present. For example, slot
            // 1 with name "Home" and number "123" gives "SIM2: Home 123", while a null number
            // gives just "SIM2".
            if (subscriptionInfo.getDisplayName() != null && subscriptionInfo.getNumber() != null && !subscriptionInfo.getNumber().isEmpty()) {
                label += ": " + subscriptionInfo.getDisplayName().toString();
            }
            if (subscriptionInfo.getNumber() != null) {
                label += " " + subscriptionInfo.getNumber();
            }
        }
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public String getLabel() {
        return label;
    }
}
