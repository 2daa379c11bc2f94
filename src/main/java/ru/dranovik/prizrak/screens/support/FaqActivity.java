/*
 * Shows the FAQ screen: after the base activity setup, it only sets the screen_faq layout as its
 * content.
 */
package ru.dranovik.prizrak.screens.support;

import android.os.Bundle;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.activity.BaseActivity;

public class FaqActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_faq);
    }
}
