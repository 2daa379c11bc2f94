/*
 * Binding model that adds no members to BindingBase.
 */
package ru.dranovik.prizrak.screens.lk.edit.placeholder.view;

import ru.dranovik.prizrak.screens.base.BindingBase;

public class PlaceholderViewModel extends BindingBase {
}
