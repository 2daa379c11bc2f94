/*
 * Actions that the debug screen layout can invoke on its presenter; DebugActivity is the
 * implementation.
 */
package ru.dranovik.prizrak.screens.debug;

public interface DebugView {
	void shareToken();

	void showLog();

	void showLkid();

	void shareLkid();

	void copyLkid();

	void loadToken();

	void confirmClearLog();

	void shareLog();

	void copyToken();
}
