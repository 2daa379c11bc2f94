/*
 * Base for event list rows, each of which reports and accepts a numeric position.
 */
package ru.dranovik.prizrak.screens.events.rows;

import ru.dranovik.prizrak.screens.base.BindingBase;

public abstract class ListRow extends BindingBase {
    abstract public int getPosition();
    abstract public void setPosition(int position);
}
