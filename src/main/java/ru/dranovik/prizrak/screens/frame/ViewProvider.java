/*
 * Anything that can supply a View to show, for example as an activity's content view.
 */
package ru.dranovik.prizrak.screens.frame;

import android.view.View;

public interface ViewProvider {
	View getView();
}
