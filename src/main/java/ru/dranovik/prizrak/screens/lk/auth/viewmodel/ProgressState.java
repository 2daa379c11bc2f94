/*
 * An observable flag, false at start, that views can bind to in order to show progress.
 */
package ru.dranovik.prizrak.screens.lk.auth.viewmodel;

import androidx.databinding.ObservableBoolean;

import ru.dranovik.prizrak.screens.base.BindingBase;

public class ProgressState  extends BindingBase {
    public ObservableBoolean inProgress = new ObservableBoolean(false);
}
