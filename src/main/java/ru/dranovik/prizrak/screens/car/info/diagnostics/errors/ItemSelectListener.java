/*
 * Callback that receives a code string when an item is selected.
 */
package ru.dranovik.prizrak.screens.car.info.diagnostics.errors;

public interface ItemSelectListener {
    void onItemSelected(String code);
}
