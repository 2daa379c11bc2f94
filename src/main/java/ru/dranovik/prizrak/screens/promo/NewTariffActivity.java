package ru.dranovik.prizrak.screens.promo;

import android.os.Bundle;
import android.widget.TextView;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.screens.activity.BaseActivity;

/**
 * Tells about the new tariff; once opened, the main screen stops offering it.
 */
public class NewTariffActivity extends BaseActivity {
    PreferencesStore preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.new_tariff_text);
        setContentView(text);
        preferences.setNewTariffMessage(1);
    }
}
