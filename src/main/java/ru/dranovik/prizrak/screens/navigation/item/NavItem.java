/*
 * Describes one navigation entry: an icon and title resource id, the Fragment class to open, and
 * an optional arguments Bundle. The fields are set only in the constructors and never change
 * afterwards. Equality and hashing look only at the icon and title ids, so two items that open
 * different fragments but share both ids count as the same item.
 */
package ru.dranovik.prizrak.screens.navigation.item;

import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import app.telematics.common.ResourceUtils;

import ru.dranovik.prizrak.screens.base.fragment.DummyFragment;

public class NavItem {

    @DrawableRes private int iconRes;
    @StringRes private int titleRes;
    private Class<? extends Fragment> fragmentClass;
    private Bundle arguments;

    public NavItem(@DrawableRes final int icon,
                   @StringRes final int title,
                   final Class<? extends Fragment> fragment) {
        iconRes = icon;
        titleRes = title;
        fragmentClass = fragment;
    }

    public NavItem(@DrawableRes final int icon,
                   @StringRes final int title,
                   final Class<? extends Fragment> fragment,
                   final Bundle arguments) {
        iconRes = icon;
        titleRes = title;
        fragmentClass = fragment;
        this.arguments = arguments;
    }

    /**
     * Returns null for items built with the three-argument constructor, which never sets this
     * field.
     */
    public Bundle getArguments() {
        return arguments;
    }

    public int getIconRes() {
        return iconRes;
    }

    public Class<? extends Fragment> getFragmentClass() {
        return fragmentClass;
    }

    public int getTitleRes() {
        return titleRes;
    }
    public boolean isDummyFragment() {
        // Compares Class objects by identity, so a subclass of DummyFragment does not count as a
        // dummy.
        return fragmentClass == DummyFragment.class;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) return false;
        // isAssignableFrom also accepts subclasses of NavItem. Only iconRes and titleRes are
        // compared, so fragmentClass and arguments play no part in equality.
        if (!NavItem.class.isAssignableFrom(object.getClass())) return false;
        NavItem other = (NavItem) object;
        if (iconRes != other.iconRes) return false;
        if (titleRes != other.titleRes) return false;
        return true;
    }

    public boolean hasIcon() {
        // An id of zero or below counts as having no icon.
        return iconRes > 0;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal items hash alike; for icon 1 and title 2:
        // 3*53+1 = 160, then 160*53+2 = 8482.
        int result = 3;
        result = 53 * result + iconRes;
        result = 53 * result + titleRes;
        return result;
    }

    @Override
    public String toString() {
        // Needs a non-null fragmentClass, which neither constructor checks.
        return fragmentClass.getSimpleName() + ":[" + ResourceUtils.getString(titleRes) + "]";
    }
}
