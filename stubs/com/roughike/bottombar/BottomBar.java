// Stand-in for BottomBar's com.roughike.bottombar.BottomBar (the library is not served by any registry).
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * A row of tabs read from the XML resource named by the attribute bb_tabXmlResource: one element per
 * tab (for example {@code <tab id="@+id/..." icon="@drawable/..." title="@string/..."/>} in
 * {@code <tabs>}; {@code <item android:id android:icon android:title>} reads the same). A click
 * selects the tab. The select listener is called before the current tab changes, so
 * getCurrentTabId() still gives the previous tab while it runs.
 */
public class BottomBar extends LinearLayout {
    /**
     * Fixed here, while the library reads the inactive tab alpha from bb_inactiveTabAlpha.
     */
    private static final float INACTIVE_ALPHA = 0.6f;

    private int currentPosition;
    private OnTabSelectListener onTabSelectListener;
    private OnTabReselectListener onTabReselectListener;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Only bb_tabXmlResource is read; the library's other bb_ attributes, such as tab colors
        // and behavior, have no effect on this stub.
        int attr = getResources().getIdentifier("bb_tabXmlResource", "attr", context.getPackageName());
        if (attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            int tabXml = a.getResourceId(0, 0);
            a.recycle();
            if (tabXml != 0) {
                addTabs(tabXml);
            }
        }
    }

    private void addTabs(int tabXml) {
        try (XmlResourceParser parser = getResources().getXml(tabXml)) {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getDepth() == 2) {
                    addTab(parser);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("Bad BottomBar tab resource", e);
        }
        updateTabs();
    }

    private void addTab(XmlResourceParser parser) {
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            int res = parser.getAttributeResourceValue(i, 0);
            // Only id, icon and title are read; the library's per-tab attributes, such as active
            // and inactive colors, are ignored.
            switch (parser.getAttributeName(i)) {
                case "id":
                    tab.setId(res);
                    break;
                case "icon":
                    tab.setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0);
                    break;
                case "title":
                    tab.setText(res != 0 ? getResources().getString(res) : parser.getAttributeValue(i));
                    break;
                default:
                    break;
            }
        }
        int position = getChildCount();
        tab.setOnClickListener(v -> selectTabAtPosition(position));
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    public void setDefaultTabPosition(int position) {
        currentPosition = position;
        updateTabs();
    }

    public int getCurrentTabId() {
        return getChildAt(currentPosition).getId();
    }

    /**
     * The listener is told of the current tab at once, as if it had just been selected.
     */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
        if (listener != null && getChildCount() > 0) {
            listener.onTabSelected(getCurrentTabId());
        }
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        onTabReselectListener = listener;
    }

    public void selectTabAtPosition(int position) {
        int tabId = getChildAt(position).getId();
        if (position == currentPosition) {
            if (onTabReselectListener != null) {
                onTabReselectListener.onTabReselected(tabId);
            }
            return;
        }
        if (onTabSelectListener != null) {
            onTabSelectListener.onTabSelected(tabId);
        }
        currentPosition = position;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == currentPosition);
            getChildAt(i).setAlpha(i == currentPosition ? 1f : INACTIVE_ALPHA);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("superState", super.onSaveInstanceState());
        state.putInt("position", currentPosition);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("superState"));
        int position = bundle.getInt("position");
        if (position != currentPosition) {
            selectTabAtPosition(position);
        }
    }
}
