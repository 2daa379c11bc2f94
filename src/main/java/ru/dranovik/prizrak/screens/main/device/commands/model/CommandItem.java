/*
 * Holds the data for one command row. After construction the fields are never changed, because no
 * method assigns them again. The getters map fields onto binding properties with different names:
 * colorRes is served as the title resource, level and order as the first and second action text
 * resources, and title as the third action text. Each of the three listeners is returned as the
 * listener for one action. The readOnly flag overrides some of the enabled and checked getters.
 * equals and hashCode compare the value fields but not enabledByDefault, expandable, removable or
 * the listeners.
 */
package ru.dranovik.prizrak.screens.main.device.commands.model;

import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.main.device.commands.adapter.CommandListener;

public class CommandItem extends BindingBase {
    private int iconRes;
    private int colorRes;
    private int level;
    private int order;
    private String title;
    private boolean enabledByDefault;
    private boolean expandable;
    private boolean removable;
    private boolean pinned;
    private boolean hidden;
    private boolean visible;
    private boolean checked;
    private boolean locked;
    private boolean readOnly;
    private CommandListener onClick;
    private CommandListener onLongClick;
    private CommandListener onSwipe;

    /**
     * Stores every argument exactly as given, with no checks; title and the three listeners may be
     * null, and equals and hashCode handle a null title.
     */
    public CommandItem(int iconRes,
                       int colorRes,
                       int level,
                       int order,
                       String title,
                       boolean enabledByDefault,
                       boolean expandable,
                       boolean removable,
                       boolean pinned,
                       boolean hidden,
                       boolean visible,
                       boolean checked,
                       boolean locked,
                       boolean readOnly,
                       CommandListener onClick,
                       CommandListener onLongClick,
                       CommandListener onSwipe) {

        this.iconRes = iconRes;
        this.colorRes = colorRes;
        this.level = level;
        this.order = order;
        this.title = title;
        this.enabledByDefault = enabledByDefault;
        this.expandable = expandable;
        this.removable = removable;
        this.pinned = pinned;
        this.hidden = hidden;
        this.visible = visible;
        this.checked = checked;
        this.locked = locked;
        this.readOnly = readOnly;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onSwipe = onSwipe;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        // Returns colorRes, the second constructor argument, so whatever int is passed there is
        // what binding receives as the title resource.
        return colorRes;
    }

    public boolean isFirstActionEnabled() {
        // readOnly overrides the stored flag and forces true here. Likewise isSecondActionEnabled
        // returns true, and isFirstChecked, isSecondChecked and isThirdBlockVisible return false.
        if (readOnly) return true;
        return pinned;
    }

    public boolean isFirstChecked() {
        if (readOnly) return false;
        return checked;
    }

    public boolean isFirstBlockVisible() {
        return enabledByDefault;
    }

    public boolean isSecondActionEnabled() {
        if (readOnly) return true;
        return hidden;
    }

    public boolean isSecondChecked() {
        if (readOnly) return false;
        return locked;
    }

    public boolean isSecondBlockVisible() {
        return expandable;
    }

    public boolean isThirdActionEnabled() {
        // Unlike the readOnly-guarded getters, this returns the stored visible flag even when
        // readOnly is set.
        return visible;
    }

    public boolean isThirdBlockVisible() {
        if (readOnly) return false;
        return removable;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        // isAssignableFrom accepts subclasses of CommandItem, so an instance of a subclass with
        // the same field values passes this check.
        if (!CommandItem.class.isAssignableFrom(obj.getClass()))
            return false;
        final CommandItem other = ((CommandItem) obj);


        if (this.iconRes != other.iconRes) {
            return false;
        }
        if (this.colorRes != other.colorRes) {
            return false;
        }
        if (this.level != other.level) {
            return false;
        }
        if (this.order != other.order) {
            return false;
        }
        // Null-safe title check: two null titles match, while a null title never matches a
        // non-null one.
        if (this.title == null ? other.title != null : !this.title.equals(other.title)) {
            return false;
        }
        if (this.pinned != other.pinned) {
            return false;
        }
        if (this.hidden != other.hidden) {
            return false;
        }
        if (this.visible != other.visible) {
            return false;
        }
        if (this.checked != other.checked) {
            return false;
        }

        if (this.locked != other.locked) {
            return false;
        }

        if (this.readOnly != other.readOnly) {
            return false;
        }
        // Items that differ only in enabledByDefault, expandable, removable or their listeners
        // reach this line and count as equal.
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the same fields that equals compares, in the same order, so equal items give equal
        // hashes. Each step multiplies by 31 and adds the next field, with booleans as 1 or 0; for
        // example, iconRes 5 gives 31*3+5 = 98 after the first step.
        int hash = 3;
        hash = 31 * hash + this.iconRes;
        hash = 31 * hash + this.colorRes;
        hash = 31 * hash + this.level;
        hash = 31 * hash + this.order;
        hash = 31 * hash + (this.title != null ? this.title.hashCode() : 0);
        hash = 31 * hash + (this.pinned ? 1 : 0);
        hash = 31 * hash + (this.hidden ? 1 : 0);
        hash = 31 * hash + (this.visible ? 1 : 0);
        hash = 31 * hash + (this.checked ? 1 : 0);
        hash = 31 * hash + (this.locked ? 1 : 0);
        hash = 31 * hash + (this.readOnly ? 1 : 0);
        return hash;
    }


    public int getFirstActionTextRes() {
        // Returns level, the third constructor argument, as a text resource id;
        // getSecondActionTextRes likewise returns order.
        return level;
    }

    public CommandListener getFirstActionListener() {
        return onClick;
    }

    public int getSecondActionTextRes() {
        return order;
    }

    public CommandListener getSecondActionListener() {
        return onLongClick;
    }

    public String getThirdActionText() {
        // The third action gets the raw title string rather than a resource id like the first two.
        return title;
    }

    public CommandListener getThirdActionListener() {
        return onSwipe;
    }
}
