/*
 * Edits one of three numbered profiles: an SMS value text plus a profile type chosen through six
 * boolean flags. setProfile takes the value and type for the given index from the three passed
 * pairs and stores them as the saved baseline. isChanged compares the current value, and the type
 * derived by getType, against that baseline. loading and loaded are not wired to the listener, so
 * changing them does not notify this object.
 */
package ru.dranovik.prizrak.screens.notifications;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import ru.dranovik.prizrak.screens.base.BindingBase;

public class NotificationsSettingsViewModel extends BindingBase {
    public final ObservableField<String> value = new ObservableField<>();
    public final ObservableBoolean defaultSelected = new ObservableBoolean();
    public final ObservableBoolean carefreeSelected = new ObservableBoolean();
    public final ObservableBoolean caretakerSelected = new ObservableBoolean();
    public final ObservableBoolean safeguardSelected = new ObservableBoolean();
    public final ObservableBoolean parentalControlSelected = new ObservableBoolean();
    public final ObservableBoolean customSelected = new ObservableBoolean();
    public final ObservableBoolean loading = new ObservableBoolean();
    public final ObservableBoolean loaded = new ObservableBoolean();

    /**
     * Baseline from the last setProfile call for the selected index.
     */
    private String savedValue;
    private String savedType;

    /**
     * Only 1, 2 and 3 select a pair in setProfile.
     */
    public Integer index = 1;

    public NotificationsSettingsViewModel() {
        super();
        // Any edit of the value or the profile type refreshes the bindings
        Observable.OnPropertyChangedCallback listener = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                NotificationsSettingsViewModel.this.notifyChange();
            }
        };
        // Each observable gets the same listener, so any edit also raises this object's
        // notifyChange, and bindings on derived getters such as isChanged and getType re-read.
        value.addOnPropertyChangedCallback(listener);
        defaultSelected.addOnPropertyChangedCallback(listener);
        carefreeSelected.addOnPropertyChangedCallback(listener);
        caretakerSelected.addOnPropertyChangedCallback(listener);
        safeguardSelected.addOnPropertyChangedCallback(listener);
        parentalControlSelected.addOnPropertyChangedCallback(listener);
        customSelected.addOnPropertyChangedCallback(listener);
    }

    /**
     * Compares through getType, so the flags decide the current type. For example, if
     * carefreeSelected stays true while customSelected is also set, getType still reports
     * "Carefree".
     */
    public boolean isChanged() {
        timber.log.Timber.d("getChanged");
        if (!BindingBase.valuesEqual(savedValue, value.get())) {
            return true;
        }
        if (!BindingBase.valuesEqual(savedType, getType())) {
            return true;
        }
        return false;
    }

    /**
     * Returns the first true flag in a fixed order, Default through Custom, and null when none is
     * set. The view must clear the other flags for a new choice to show.
     */
    public String getType() {
        if (defaultSelected.get()) {
            return "Default";
        }
        if (carefreeSelected.get()) {
            return "Carefree";
        }
        if (caretakerSelected.get()) {
            return "Caretaker";
        }
        if (safeguardSelected.get()) {
            return "Safeguard";
        }
        if (parentalControlSelected.get()) {
            return "ParentalControl";
        }
        if (customSelected.get()) {
            return "Custom";
        }
        return null;
    }

    /**
     * index must not be null, since comparing it with an int literal unboxes it. Any index other
     * than 1, 2 or 3 updates only this.index and leaves the value, flags and baselines as they
     * were.
     */
    public void setProfile(Integer index, String sms1, String type1, String sms2, String type2, String sms3, String type3) {
        this.index = index;
        if (index == 1) {
            // Each set fires the constructor's listener, so bindings refresh several times during
            // one load. savedType is assigned only after all the flags have been set.
            this.value.set(sms1);
            this.savedValue = sms1;
            // Each flag needs an exact string match, so a given type string turns on at most one
            // flag, and an unknown string turns them all off.
            defaultSelected.set("Default".equals(type1));
            carefreeSelected.set("Carefree".equals(type1));
            caretakerSelected.set("Caretaker".equals(type1));
            safeguardSelected.set("Safeguard".equals(type1));
            parentalControlSelected.set("ParentalControl".equals(type1));
            customSelected.set("Custom".equals(type1));
            this.savedType = type1;
        }
        if (index == 2) {
            this.value.set(sms2);
            this.savedValue = sms2;
            defaultSelected.set("Default".equals(type2));
            carefreeSelected.set("Carefree".equals(type2));
            caretakerSelected.set("Caretaker".equals(type2));
            safeguardSelected.set("Safeguard".equals(type2));
            parentalControlSelected.set("ParentalControl".equals(type2));
            customSelected.set("Custom".equals(type2));
            this.savedType = type2;
        }
        if (index == 3) {
            this.value.set(sms3);
            this.savedValue = sms3;
            defaultSelected.set("Default".equals(type3));
            carefreeSelected.set("Carefree".equals(type3));
            caretakerSelected.set("Caretaker".equals(type3));
            safeguardSelected.set("Safeguard".equals(type3));
            parentalControlSelected.set("ParentalControl".equals(type3));
            customSelected.set("Custom".equals(type3));
            this.savedType = type3;
        }
    }
}
