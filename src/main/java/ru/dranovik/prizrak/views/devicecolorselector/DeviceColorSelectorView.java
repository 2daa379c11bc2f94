/*
 * A radio-group colour picker offering nine fixed colour names, whose start colour and read-only
 * flag can come from XML attributes. The constructor reads the attributes and inflates the child
 * layout into itself. onFinishInflate then looks up the group and buttons, and only after that can
 * the colour and read-only state be pushed onto them. Picks made on the group reach the
 * ColorSelectedListener as lowercase colour strings. getDeviceColor reads the current pick
 * straight from the buttons rather than from the stored deviceColor field.
 */
package ru.dranovik.prizrak.views.devicecolorselector;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.StyleableIds;

public class DeviceColorSelectorView extends LinearLayout {

    /**
     * Held as a Boolean but only ever assigned from a boolean, so it is never null; setReadOnly
     * turns it into the enabled and clickable state of every button.
     */
    private Boolean readOnly = false;

    private RadioGroup colorGroup;

    private RadioButton blueButton;
    private RadioButton brownButton;
    private RadioButton greenButton;
    private RadioButton limeButton;
    private RadioButton orangeButton;
    private RadioButton pinkButton;
    private RadioButton purpleButton;
    private RadioButton redButton;
    private RadioButton yellowButton;

    private ColorSelectedListener listener;

    /**
     * The last colour string handed to setDeviceColor or read from the attributes. User clicks on
     * the group do not update it, so it can differ from what getDeviceColor returns.
     */
    private String deviceColor;

    public interface ColorSelectedListener {
        void onColorSelected(String deviceColor);
    }

    public DeviceColorSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Index 0 of the attribute group is read as the start colour and index 1 as the
            // read-only flag, so the order of entries in StyleableIds.attrGroupC must match; a
            // missing colour attribute yields null.
            final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.attrGroupC, 0, 0);
            try {
                deviceColor = typedArray.getString(0);
                readOnly = typedArray.getBoolean(1, false);
            } finally {
                // Recycled in finally so the TypedArray is given back even when reading an
                // attribute throws.
                typedArray.recycle();
            }
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's children to this view. The button
        // fields stay null until onFinishInflate runs, so the other public methods need it to have
        // happened first.
        inflater.inflate(R.layout.view_color_selector, this);
    }

    /**
     * Checks the buttons in a fixed order and returns the first checked one; when none is checked,
     * for example before any colour was applied, it falls back to blue.
     */
    public String getDeviceColor() {

        if (blueButton.isChecked()) return "blue";
        if (brownButton.isChecked()) return "brown";
        if (greenButton.isChecked()) return "green";
        if (limeButton.isChecked()) return "lime";
        if (orangeButton.isChecked()) return "orange";
        if (pinkButton.isChecked()) return "pink";
        if (purpleButton.isChecked()) return "purple";
        if (redButton.isChecked()) return "red";
        if (yellowButton.isChecked()) return "yellow";

        return "blue";
    }

    public boolean getReadOnly() {
        return readOnly;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        colorGroup = (RadioGroup) findViewById(R.id.color_group);
        // Installed before the initial colour is applied, so the check made by setDeviceColor
        // below also passes through checkedChangeListener, which forwards it only if a listener is
        // already set.
        colorGroup.setOnCheckedChangeListener(checkedChangeListener);

        blueButton = (RadioButton) findViewById(R.id.color_blue);
        brownButton = (RadioButton) findViewById(R.id.color_brown);
        greenButton = (RadioButton) findViewById(R.id.color_green);
        limeButton = (RadioButton) findViewById(R.id.color_lime);
        orangeButton = (RadioButton) findViewById(R.id.color_orange);
        pinkButton = (RadioButton) findViewById(R.id.color_pink);
        purpleButton = (RadioButton) findViewById(R.id.color_purple);
        redButton = (RadioButton) findViewById(R.id.color_red);
        yellowButton = (RadioButton) findViewById(R.id.color_yellow);

        // Reset the stored colour so the value read from attributes is applied to the group
        String initialColor = deviceColor;
        deviceColor = null;
        setDeviceColor(initialColor);
        // Applies the read-only value taken from the attributes to the buttons, which did not yet
        // exist when init read it.
        setReadOnly(readOnly);
    }

    public void setDeviceColor(String color) {
        // A call with the same string as the stored one does nothing. For example, after
        // setDeviceColor("red") the user taps blue; a second setDeviceColor("red") is skipped and
        // the group still shows blue.
        if (deviceColor == null || !deviceColor.equals(color)) {

            deviceColor = color;

            // An unknown or null colour is still stored, but no branch matches, so the group keeps
            // whatever was checked before.
            if ("blue".equals(color)) colorGroup.check(R.id.color_blue);
            if ("brown".equals(color)) colorGroup.check(R.id.color_brown);
            if ("green".equals(color)) colorGroup.check(R.id.color_green);
            if ("lime".equals(color)) colorGroup.check(R.id.color_lime);
            if ("orange".equals(color)) colorGroup.check(R.id.color_orange);
            if ("pink".equals(color)) colorGroup.check(R.id.color_pink);
            if ("purple".equals(color)) colorGroup.check(R.id.color_purple);
            if ("red".equals(color)) colorGroup.check(R.id.color_red);
            if ("yellow".equals(color)) colorGroup.check(R.id.color_yellow);
        }
    }

    public void setListener(ColorSelectedListener listener) {
        this.listener = listener;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;

        // Read-only both disables each of the nine buttons and makes it non-clickable; passing
        // false restores both.
        Boolean enabled = !this.readOnly;

        blueButton.setEnabled(enabled);
        brownButton.setEnabled(enabled);
        greenButton.setEnabled(enabled);
        limeButton.setEnabled(enabled);
        orangeButton.setEnabled(enabled);
        pinkButton.setEnabled(enabled);
        purpleButton.setEnabled(enabled);
        redButton.setEnabled(enabled);
        yellowButton.setEnabled(enabled);

        blueButton.setClickable(enabled);
        brownButton.setClickable(enabled);
        greenButton.setClickable(enabled);
        limeButton.setClickable(enabled);
        orangeButton.setClickable(enabled);
        pinkButton.setClickable(enabled);
        purpleButton.setClickable(enabled);
        redButton.setClickable(enabled);
        yellowButton.setClickable(enabled);

    }

    /**
     * Maps the newly checked id to its colour name. An id outside the nine, such as the -1 a
     * RadioGroup reports when its check is cleared, produces no callback, and because the ids are
     * distinct at most one branch fires.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            if (listener != null) {

                if (checkedId == R.id.color_blue) listener.onColorSelected("blue");
                if (checkedId == R.id.color_brown) listener.onColorSelected("brown");
                if (checkedId == R.id.color_green) listener.onColorSelected("green");
                if (checkedId == R.id.color_pink) listener.onColorSelected("pink");
                if (checkedId == R.id.color_purple) listener.onColorSelected("purple");
                if (checkedId == R.id.color_red) listener.onColorSelected("red");

                if (checkedId == R.id.color_orange) listener.onColorSelected("orange");
                if (checkedId == R.id.color_lime) listener.onColorSelected("lime");
                if (checkedId == R.id.color_yellow) listener.onColorSelected("yellow");

            }
        }
    };


}
