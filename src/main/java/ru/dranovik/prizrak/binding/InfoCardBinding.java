package ru.dranovik.prizrak.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * State fields start at Java defaults until their setters run: the strings and mIcon are null, and
 * mHighlighted, mVisible and mExpanded are false.
 */
public abstract class InfoCardBinding extends ViewDataBinding {

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final TextView unitText;

    public final LinearLayout firstRow;

    public final LinearLayout secondRow;

    public final ImageView iconView;

    protected Drawable mIcon;

    protected String mTitle;

    protected String mSubtitle;

    protected boolean mHighlighted;

    protected String mValue;

    protected boolean mVisible;

    protected String mUnit;

    protected boolean mExpanded;

    /**
     * root is a separate argument from _root and is not stored; labelText and secondaryValueText
     * are not kept either, so only the seven stored views are reachable here.
     */
    protected InfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout root,
                               TextView titleText, TextView subtitleText, android.widget.TextView labelText,
                               android.widget.TextView secondaryValueText, TextView valueText, TextView unitText,
                               LinearLayout firstRow, LinearLayout secondRow, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.iconView = iconView;
    }

    public abstract void setIcon(Drawable vm);

    public abstract void setTitle(String vm);

    public abstract void setSubtitle(String vm);

    public abstract void setHighlighted(boolean vm);

    public abstract void setValue(String vm);

    public abstract void setVisible(boolean vm);

    public abstract void setUnit(String vm);

    public abstract void setExpanded(boolean vm);
}
