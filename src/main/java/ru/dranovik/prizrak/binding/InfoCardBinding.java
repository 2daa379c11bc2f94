/*
 * Declares the view-binding base for an info card. It keeps the card's text views, the highlighted
 * and full-view rows and the icon view, with abstract setters for the icon, three texts, value,
 * unit and three display flags that the subclass stores and binds.
 */
package ru.dranovik.prizrak.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * State fields start at Java defaults until their setters run: the strings and icon are null, and
 * highlighted, visible and expanded are false.
 */
public abstract class InfoCardBinding extends ViewDataBinding {

    public final TextView infoDlgValue;

    public final TextView infoDlgValueBody;

    public final TextView infoViewHead;

    public final TextView infoViewValueBody;

    public final LinearLayout highlightedLayout;

    public final LinearLayout fullViewLayout;

    public final ImageView iconView;

    protected Drawable icon;

    protected String title;

    protected String subtitle;

    protected boolean highlighted;

    protected String value;

    protected boolean visible;

    protected String unit;

    protected boolean expanded;

    /**
     * Parameters map by position to differently named fields: titleText to infoDlgValue,
     * subtitleText to infoDlgValueBody, valueText to infoViewHead, unitText to infoViewValueBody,
     * firstRow to highlightedLayout and secondRow to fullViewLayout. root, labelText and
     * secondaryValueText are not kept.
     */
    protected InfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout root,
                               TextView titleText, TextView subtitleText, android.widget.TextView labelText,
                               android.widget.TextView secondaryValueText, TextView valueText, TextView unitText,
                               LinearLayout firstRow, LinearLayout secondRow, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.infoDlgValue = titleText;
        this.infoDlgValueBody = subtitleText;
        this.infoViewHead = valueText;
        this.infoViewValueBody = unitText;
        this.highlightedLayout = firstRow;
        this.fullViewLayout = secondRow;
        this.iconView = iconView;
    }

    /**
     * Each setter's parameter is named vm whatever its type. Whether a call stores the value and
     * requests a rebind is up to the subclass.
     */
    public abstract void setIcon(Drawable vm);

    public abstract void setTitle(String vm);

    public abstract void setSubtitle(String vm);

    public abstract void setHighlighted(boolean vm);

    public abstract void setValue(String vm);

    public abstract void setVisible(boolean vm);

    public abstract void setUnit(String vm);

    public abstract void setExpanded(boolean vm);
}
