/*
 * Compound view that inflates a panel of vehicle control buttons into itself and keeps their look
 * in step with a set of on/enabled flags. The flags are first read from XML attributes in the
 * constructor. The child views are looked up in onFinishInflate, which then draws the whole panel
 * once through updateView. Each public setter stores a flag only when it changes and reruns just
 * the update methods that read it, so those update methods need onFinishInflate to have run first.
 * Button clicks go through private handlers to the owner's listeners; the engine handler may first
 * ask through a dialog whether to start with the preheater. While preheating is on, a Handler
 * re-posts a runnable every second to blink the engine image.
 */
package ru.dranovik.prizrak.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import logging.debug.DebugLog;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.StyleableIds;

public class MainControlButtons extends RelativeLayout {

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending blink runnable so the self-reposting loop stops once the view leaves
        // the window. Clearing the flag lets startBlinkAnimation post again if the view is
        // reattached while preheating is still on.
        blinkHandler.removeCallbacksAndMessages(null);
        blinking = false;
    }

    /**
     * Listeners may be left null; the matching click handler then ignores the click.
     */
    public void setOnGuardOnClicked(OnClickListener listener) {
        guardOnClickListener = listener;
    }

    public void setOnGuardOffClicked(OnClickListener listener) {
        guardOffClickListener = listener;
    }

    public void setOnCallClicked(OnClickListener listener) {
        callClickListener = listener;
    }

    public void setOnEngineClicked(OnClickListener listener) {
        engineClickListener = listener;
    }

    public void setOnEngineWithPreheaterClicked(OnClickListener listener) {
        engineWithPreheaterClickListener = listener;
    }

    public void setOnHeaterClicked(OnClickListener listener) {
        heaterClickListener = listener;
    }

    public void setOnSearchClicked(OnClickListener listener) {
        searchClickListener = listener;
    }

    public void setOnSensorsClicked(OnClickListener listener) {
        sensorsClickListener = listener;
    }

    public void setOnValetClicked(OnClickListener listener) {
        valetClickListener = listener;
    }

    public void setOnGsmBlockClicked(OnClickListener listener) {
        gsmBlockClickListener = listener;
    }

    /**
     * Each state setter follows the same pattern: it returns at once when the value is unchanged,
     * otherwise it stores the value and redraws only the controls that read that flag.
     */
    public void setGuardEnabled(boolean enabled) {
        if (guardEnabled != enabled) {
            guardEnabled = enabled;
            updateGuard();
        }
    }

    public void setGuardOn(boolean on) {
        if (guardOn != on) {
            guardOn = on;
            updateGuard();
        }
    }

    public void setCallEnabled(boolean enabled) {
        if (callEnabled != enabled) {
            callEnabled = enabled;
            updateCallButton();
        }
    }

    public void setEngineEnabled(boolean enabled) {
        if (engineEnabled != enabled) {
            engineEnabled = enabled;
            updateEngine();
        }
    }

    public void setEngineOn(boolean on) {
        if (engineOn != on) {
            engineOn = on;
            updateEngine();
        }
    }

    /**
     * Both the heater and the engine read preheatingOn (the heater is dimmed in preheating
     * standby, the engine blinks), so both are redrawn.
     */
    public void setPreheatingEnabled(boolean enabled) {
        if (preheatingEnabled != enabled) {
            preheatingEnabled = enabled;
            updateHeater();
            updateEngine();
        }
    }

    public void setPreheatingOn(boolean on) {
        if (preheatingOn != on) {
            preheatingOn = on;
            updateHeater();
            updateEngine();
        }
    }

    public void setHeaterEnabled(boolean enabled) {
        if (heaterEnabled != enabled) {
            heaterEnabled = enabled;
            updateHeater();
        }
    }

    public void setHeaterOn(boolean on) {
        if (heaterOn != on) {
            heaterOn = on;
            updateHeater();
        }
    }

    public void setSearchEnabled(boolean enabled) {
        if (searchEnabled != enabled) {
            searchEnabled = enabled;
            updateSearch();
        }
    }

    public void setSearchOn(boolean on) {
        if (searchOn != on) {
            searchOn = on;
            updateSearch();
        }
    }

    /**
     * Sensors share a slot and a label with the heater. updateHeater runs first to pick the
     * visible button and set the label; updateSensors then sets the sensors colour and enabled
     * look, which replaces the heater's label colour when the heater is not enabled.
     */
    public void setSensorsEnabled(boolean enabled) {
        if (sensorsEnabled != enabled) {
            sensorsEnabled = enabled;
            updateHeater();
            updateSensors();
        }
    }

    public void setSensorsOn(boolean on) {
        if (sensorsOn != on) {
            sensorsOn = on;
            updateHeater();
            updateSensors();
        }
    }

    public void setValetEnabled(boolean enabled) {
        if (valetEnabled != enabled) {
            valetEnabled = enabled;
            updateValet();
        }
    }

    public void setValetOn(boolean on) {
        if (valetOn != on) {
            valetOn = on;
            updateValet();
        }
    }

    /**
     * Entering SMS mode resets the guard, heater, search and engine buttons to a neutral look;
     * leaving it reruns every update method. The other setters still run their own update while in
     * SMS mode.
     */
    public void setSmsMode(boolean on) {
        if (smsMode != on) {
            smsMode = on;
            updateView();
        }
    }

    /**
     * The GSM block icon only changes visibility and has no enabled flag.
     */
    public void setGsmBlockOn(boolean on) {
        if (gsmBlockOn != on) {
            gsmBlockOn = on;
            updateGsmBlockButton();
        }
    }

    /**
     * Panel state: each *On flag is whether a function is active, each *Enabled flag whether its
     * button may be used. All stay false unless set by XML attributes in readAttributes.
     */
    boolean guardOn;
    boolean guardEnabled;
    boolean engineOn;
    boolean engineEnabled;
    boolean heaterOn;
    boolean heaterEnabled;
    boolean preheatingOn;
    boolean preheatingEnabled;
    boolean searchOn;
    boolean searchEnabled;
    boolean sensorsOn;
    boolean sensorsEnabled;
    boolean valetOn;
    boolean valetEnabled;
    boolean gsmBlockOn;
    boolean callEnabled;
    boolean smsMode;

    /**
     * A Handler built with no arguments uses the constructing thread's Looper, normally the UI
     * thread, so the blink runnable changes views on that thread.
     */
    Handler blinkHandler = new Handler();

    /**
     * Chooses which of the two preheater images the next blink shows; it is flipped on each run
     * and is not reset by stopBlinkAnimation.
     */
    boolean blinkState;
    /**
     * Each instance of this view keeps its own flag.
     */
    boolean blinking;

    /**
     * Child views, null until onFinishInflate looks them up. The parking button and label carry
     * the search function.
     */
    ImageView engineButton;
    ImageView heaterButton;
    ImageView guardOnButton;
    ImageView guardOffButton;
    ImageView parkingButton;
    ImageView callButton;
    ImageView sensorsButton;
    ImageView valetButton;
    ImageView gsmBlockButton;

    TextView startText;
    TextView heaterSensorsText;
    TextView onText;
    TextView offText;
    TextView parkingText;

    FrameLayout guardOnLayout;
    FrameLayout guardOffLayout;
    FrameLayout heaterSensorsLayout;
    FrameLayout searchLayout;

    /**
     * Owner-supplied click listeners; engineWithPreheaterClickListener is reached only through the
     * command dialog.
     */
    OnClickListener engineClickListener;
    OnClickListener engineWithPreheaterClickListener;
    OnClickListener heaterClickListener;
    OnClickListener searchClickListener;
    OnClickListener guardOnClickListener;
    OnClickListener guardOffClickListener;
    OnClickListener callClickListener;
    OnClickListener sensorsClickListener;
    OnClickListener valetClickListener;
    OnClickListener gsmBlockClickListener;

    /**
     * Reads the attributes, then inflates the layout into this view; the child lookups wait for
     * onFinishInflate.
     */
    public MainControlButtons(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        DebugLog.log("onFinishInflate");

        super.onFinishInflate();

        // These children come from the layout inflated into this view in the constructor.
        parkingButton = (ImageView) findViewById(R.id.mainParking);
        callButton = (ImageView) findViewById(R.id.mainCall);
        gsmBlockButton = (ImageView) findViewById(R.id.mainGsmBlock);
        guardOnButton = (ImageView) findViewById(R.id.mainOn);
        guardOffButton = (ImageView) findViewById(R.id.mainOff);
        engineButton = (ImageView) findViewById(R.id.mainStart);
        heaterButton = (ImageView) findViewById(R.id.mainHeater);
        sensorsButton = (ImageView) findViewById(R.id.mainSensors);
        valetButton = (ImageView) findViewById(R.id.serviceMode);

        // Buttons forward to private handlers rather than straight to the listeners, so listeners
        // can be set or replaced at any time after inflation, and a null one is skipped.
        engineButton.setOnClickListener(v -> {
            handleEngineClick(v);
        });
        heaterButton.setOnClickListener(v -> {
            handleHeaterClick(v);
        });
        parkingButton.setOnClickListener(v -> {
            handleSearchClick(v);
        });
        guardOnButton.setOnClickListener(v -> {
            handleGuardOnClick(v);
        });
        guardOffButton.setOnClickListener(v -> {
            handleGuardOffClick(v);
        });
        callButton.setOnClickListener(v -> {
            handleCallClick(v);
        });
        sensorsButton.setOnClickListener(v -> {
            handleSensorsClick(v);
        });
        valetButton.setOnClickListener(v -> {
            handleValetClick(v);
        });
        gsmBlockButton.setOnClickListener(v -> {
            handleGsmBlockClick(v);
        });

        startText = (TextView) findViewById(R.id.mainStartText);
        heaterSensorsText = (TextView) findViewById(R.id.mainHeaterSensorsText);
        onText = (TextView) findViewById(R.id.mainOnText);
        offText = (TextView) findViewById(R.id.mainOffText);
        parkingText = (TextView) findViewById(R.id.mainParkingText);
        TextView callText = (TextView) findViewById(R.id.mainCallText);

        guardOnLayout = (FrameLayout) findViewById(R.id.guardOnLayout);
        guardOffLayout = (FrameLayout) findViewById(R.id.guardOffLayout);
        heaterSensorsLayout = (FrameLayout) findViewById(R.id.heaterSensorsLayout);
        searchLayout = (FrameLayout) findViewById(R.id.searchLayout);

        // First full draw, using the flags read from the attributes.
        updateView();
    }

    /**
     * Attributes are read by index into StyleableIds.mainControlButtonsAttrs, and each missing one
     * defaults to false. The TypedArray is recycled in finally even if a read throws. The layout
     * is inflated whether or not attrs is null.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (null != attrs) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.mainControlButtonsAttrs, 0, 0);
            try {
                guardOn = ta.getBoolean(4, false);
                guardEnabled = ta.getBoolean(3, false);
                engineOn = ta.getBoolean(2, false);
                engineEnabled = ta.getBoolean(1, false);
                heaterOn = ta.getBoolean(6, false);
                heaterEnabled = ta.getBoolean(5, false);
                preheatingOn = ta.getBoolean(8, false);
                preheatingEnabled = ta.getBoolean(7, false);
                searchOn = ta.getBoolean(10, false);
                searchEnabled = ta.getBoolean(9, false);
                sensorsOn = ta.getBoolean(12, false);
                sensorsEnabled = ta.getBoolean(11, false);
                valetOn = ta.getBoolean(15, false);
                valetEnabled = ta.getBoolean(14, false);
                smsMode = ta.getBoolean(13, false);
                callEnabled = ta.getBoolean(0, false);
            } finally {
                ta.recycle();
            }
        }

        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_main_control_buttons, this);
    }

    /**
     * Starting the engine from off while preheating is available but not running, outside SMS
     * mode, opens the command dialog so the user picks a plain start or a start with the
     * preheater. Every other case calls engineClickListener directly. Example: engineOn=false,
     * preheatingEnabled=true, preheatingOn=false, smsMode=false gives the dialog; with
     * preheatingOn=true the click goes straight to the listener. With no engineClickListener the
     * click is ignored, dialog included.
     */
    private void handleEngineClick(View v) {
        if (engineClickListener != null) {
            if (!engineOn && preheatingEnabled && !preheatingOn && !smsMode) {
                showCommandDialog();
            } else {
                engineClickListener.onClick(v);
            }
        }
    }

    private void handleHeaterClick(View v) {
        if (heaterClickListener != null) {
            heaterClickListener.onClick(v);
        }
    }

    private void handleSearchClick(View v) {
        if (searchClickListener != null) {
            searchClickListener.onClick(v);
        }
    }

    private void handleGuardOnClick(View v) {
        if (guardOnClickListener != null) {
            guardOnClickListener.onClick(v);
        }
    }

    private void handleGuardOffClick(View v) {
        if (guardOffClickListener != null) {
            guardOffClickListener.onClick(v);
        }
    }

    private void handleCallClick(View v) {
        if (callClickListener != null) {
            callClickListener.onClick(v);
        }
    }

    private void handleSensorsClick(View v) {
        if (sensorsClickListener != null) {
            sensorsClickListener.onClick(v);
        }
    }

    private void handleValetClick(View v) {
        if (valetClickListener != null) {
            valetClickListener.onClick(v);
        }
    }

    private void handleGsmBlockClick(View v) {
        if (gsmBlockClickListener != null) {
            gsmBlockClickListener.onClick(v);
        }
    }

    private int resolveColor(int resourceId) {
        return getResources().getColor(resourceId);
    }

    private String resolveString(int id) {
        return getResources().getString(id);
    }

    /**
     * True when preheating runs on its own, that is, preheatingOn with both the engine and the
     * heater off. Example: preheatingOn=true, engineOn=false, heaterOn=false gives true; turning
     * the heater on gives false.
     */
    private boolean isPreheatingStandby() {
        return preheatingOn && !engineOn && !heaterOn;
    }

    /**
     * In SMS mode only the neutral state is applied, so the call, valet and GSM block buttons keep
     * what they last showed.
     */
    private void updateView() {
        DebugLog.log("updateView");
        if (smsMode) {
            DebugLog.log("smsMode");
            applySmsModeState();
        } else {
            DebugLog.log("not smsMode");
            updateGuard();
            updateEngine();
            updateHeater();
            updateSearch();
            updateSensors();
            updateValet();
            updateGsmBlockButton();
            updateCallButton();
        }
    }

    /**
     * Puts the guard pair, heater, search and engine buttons into an unselected, enabled,
     * full-opacity look with off-coloured labels, and shows the heater in the shared
     * heater/sensors slot. The inner check repeats updateView's, so a call outside SMS mode does
     * nothing.
     */
    private void applySmsModeState() {
        if (smsMode) {
            guardOnButton.setSelected(false);
            guardOffButton.setSelected(false);
            guardOnButton.setEnabled(true);
            guardOffButton.setEnabled(true);
            onText.setTextColor(resolveColor(R.color.main_button_off_text));
            offText.setTextColor(resolveColor(R.color.main_button_off_text));
            heaterButton.setSelected(false);
            sensorsButton.setVisibility(View.INVISIBLE);
            heaterButton.setVisibility(View.VISIBLE);
            heaterSensorsText.setText(resolveString(R.string.main_heater));
            heaterSensorsText.setTextColor(resolveColor(R.color.main_button_off_text));
            heaterButton.setAlpha(1f);
            parkingButton.setSelected(false);
            parkingButton.setAlpha(1f);
            parkingButton.setEnabled(true);
            engineButton.setSelected(false);
            engineButton.setAlpha(1f);
            engineButton.setEnabled(true);
        }
    }

    /**
     * The on and off buttons are always selected as opposites, so exactly one is highlighted. When
     * guard is enabled, the layouts are still dimmed to 0.5 while valet mode is on, matching what
     * updateValet sets; disabling guard dims and disables both.
     */
    private void updateGuard() {
        DebugLog.log("updateGuard");

        if (guardOn) {
            guardOnButton.setSelected(true);
            guardOffButton.setSelected(false);
            onText.setTextColor(resolveColor(R.color.main_button_on_text));
            offText.setTextColor(resolveColor(R.color.main_button_off_text));
        } else {
            guardOnButton.setSelected(false);
            guardOffButton.setSelected(true);
            onText.setTextColor(resolveColor(R.color.main_button_off_text));
            offText.setTextColor(resolveColor(R.color.main_button_on_text));
        }
        if (guardEnabled) {
            guardOnLayout.setAlpha(valetOn ? 0.5f : 1f);
            guardOffLayout.setAlpha(valetOn ? 0.5f : 1f);
            guardOnButton.setEnabled(true);
            guardOffButton.setEnabled(true);
        } else {
            guardOnLayout.setAlpha(0.5f);
            guardOffLayout.setAlpha(0.5f);
            guardOnButton.setEnabled(false);
            guardOffButton.setEnabled(false);
        }
    }

    /**
     * Dimmed to half opacity and disabled when calls are not allowed.
     */
    public void updateCallButton() {
        if (callEnabled) {
            callButton.setAlpha(1f);
            callButton.setEnabled(true);
        } else {
            callButton.setAlpha(0.5f);
            callButton.setEnabled(false);
        }
    }

    /**
     * Selection and label colour follow engineOn. With preheatingOn the button blinks and shows
     * the stop label whether the engine is on or off. Otherwise blinking stops, the plain image
     * returns, and the label reads stop or start according to engineOn.
     */
    private void updateEngine()
    {
		DebugLog.log("updateEngine");
        if (engineOn) {
            engineButton.setSelected(true);
            startText.setTextColor(resolveColor(R.color.main_button_on_text));
            if (preheatingOn) {
                startBlinkAnimation();
                engineButton.setImageResource(R.drawable.main_engine_button_preheater_state2);
                startText.setText(resolveString(R.string.main_stop));
            } else {
                stopBlinkAnimation();
                engineButton.setImageResource(R.drawable.main_engine_button);
                startText.setText(resolveString(R.string.main_stop));
            }
        } else {
            engineButton.setSelected(false);
            startText.setTextColor(resolveColor(R.color.main_button_off_text));
            if (preheatingOn) {
                startBlinkAnimation();
                engineButton.setImageResource(R.drawable.main_engine_button_preheater_state2);
                startText.setText(resolveString(R.string.main_stop));
            } else {
                stopBlinkAnimation();
                engineButton.setImageResource(R.drawable.main_engine_button);
                startText.setText(resolveString(R.string.main_start));
            }
        }
        // When the engine is not enabled but preheating is on, alpha and enabled keep their last
        // values, so the button stays usable while preheating runs.
        if (engineEnabled) {
            engineButton.setAlpha(1f);
            engineButton.setEnabled(true);
        } else {
            if (!preheatingOn) {
                engineButton.setAlpha(0.5f);
                engineButton.setEnabled(false);
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space in the layout.
     */
    public void updateGsmBlockButton() {
        if (gsmBlockOn) {
            gsmBlockButton.setVisibility(View.VISIBLE);
        } else {
            gsmBlockButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * heaterEnabled decides which button is visible in the shared slot and which label the shared
     * text shows. While the heater is off in preheating standby, the heater button is dimmed and
     * disabled and the label is cleared. The later heaterEnabled branch skips resetting the label
     * and alpha in that case, so the standby look is kept.
     */
    private void updateHeater() {
		DebugLog.log("updateHeater");

        if (heaterOn) {
            heaterButton.setSelected(true);
			heaterSensorsText.setTextColor(resolveColor(R.color.main_button_on_text));
        } else {
            heaterButton.setSelected(false);
			heaterSensorsText.setTextColor(resolveColor(R.color.main_button_off_text));
            if (isPreheatingStandby()) {
                heaterButton.setAlpha(0.5f);
                heaterButton.setEnabled(false);
                heaterSensorsText.setText(null);
            } else {
                heaterButton.setAlpha(1f);
                heaterButton.setEnabled(true);
				heaterSensorsText.setTextColor(resolveColor(R.color.main_button_off_text));
            }
        }
        if (heaterEnabled) {
            sensorsButton.setVisibility(View.INVISIBLE);
            heaterButton.setVisibility(View.VISIBLE);
            if (!isPreheatingStandby()) {
                heaterSensorsText.setText(resolveString(R.string.main_heater));
                heaterButton.setAlpha(1f);
            }
        } else {
            // With the heater unavailable the sensors button takes the slot; updateSensors sets
            // its selected and enabled state.
            sensorsButton.setVisibility(View.VISIBLE);
            heaterButton.setVisibility(View.INVISIBLE);
            heaterSensorsText.setText(resolveString(R.string.main_sensors));
        }
    }

    /**
     * Uses the same selected/enabled scheme as the guard and call buttons, applied to the parking
     * button and its label.
     */
    private void updateSearch()
    {
		DebugLog.log("updateSearch");

        if (searchOn) {
            parkingButton.setSelected(true);
			parkingText.setTextColor(resolveColor(R.color.main_button_on_text));
        } else {
            parkingButton.setSelected(false);
			parkingText.setTextColor(resolveColor(R.color.main_button_off_text));
        }
        if (searchEnabled) {
            parkingButton.setAlpha(1f);
            parkingButton.setEnabled(true);
        } else {
            parkingButton.setAlpha(0.5f);
            parkingButton.setEnabled(false);
        }
    }

    private void updateSensors()
    {
		DebugLog.log("updateSensors");

        // Acts only when the sensors button is the visible one in the shared slot; otherwise the
        // heater owns the label.
        if (!heaterEnabled) {
            if (sensorsOn) {
                sensorsButton.setSelected(true);
                heaterSensorsText.setTextColor(resolveColor(R.color.main_button_on_text));
                heaterSensorsText.setText(resolveString(R.string.main_sensors));
            } else {
                sensorsButton.setSelected(false);
                heaterSensorsText.setTextColor(resolveColor(R.color.main_button_off_text));
                heaterSensorsText.setText(resolveString(R.string.main_sensors));
            }
            if (sensorsEnabled) {
                sensorsButton.setAlpha(1f);
                sensorsButton.setEnabled(true);
            } else {
                sensorsButton.setAlpha(0.5f);
                sensorsButton.setEnabled(false);
            }
        }
    }

    /**
     * Valet mode locks the other controls with setClickable(false) rather than setEnabled, so
     * their enabled look is kept, and it dims the guard, heater/sensors and search layouts.
     * Leaving valet mode restores clickability and alpha, and the guard layouts take their dimming
     * from guardEnabled as in updateGuard. The valet button is GONE when valet is off, so it takes
     * no layout space.
     */
    private void updateValet()
    {
		DebugLog.log("updateValet");

        valetButton.setEnabled(valetEnabled);
        if (valetOn) {
            valetButton.setVisibility(View.VISIBLE);
            valetButton.setSelected(true);

            engineButton.setClickable(false);
            heaterButton.setClickable(false);
            guardOnButton.setClickable(false);
            guardOffButton.setClickable(false);
            parkingButton.setClickable(false);
            sensorsButton.setClickable(false);

            guardOnLayout.setAlpha(0.5f);
            guardOffLayout.setAlpha(0.5f);
            heaterSensorsLayout.setAlpha(0.5f);
            searchLayout.setAlpha(0.5f);
        } else {
            valetButton.setVisibility(View.GONE);
            valetButton.setSelected(false);
            valetButton.setSelected(true);

            engineButton.setClickable(true);
            heaterButton.setClickable(true);
            guardOnButton.setClickable(true);
            guardOffButton.setClickable(true);
            parkingButton.setClickable(true);
            sensorsButton.setClickable(true);

            guardOnLayout.setAlpha(guardEnabled ? 1f : 0.5f);
            guardOffLayout.setAlpha(guardEnabled ? 1f : 0.5f);
            heaterSensorsLayout.setAlpha(1f);
            searchLayout.setAlpha(1f);
        }
    }

    /**
     * The blinking flag makes repeated calls harmless. updateEngine calls this on every redraw
     * while preheating, and without the check each call would queue another self-reposting
     * runnable and multiply the blink rate. The first image flip comes one second after the start.
     */
    private void startBlinkAnimation()
    {
        if (!blinking) {
            DebugLog.log("startBlinkAnimation");
            blinkHandler.postDelayed(blinkRunnable, 1000);
            blinking = true;
        }
    }
    /**
     * Removes every pending message on the handler, not just the blink runnable, and restores the
     * plain engine image.
     */
    private void stopBlinkAnimation()
    {
        DebugLog.log("stopBlinkAnimation");
        blinkHandler.removeCallbacksAndMessages(null);
        engineButton.setImageResource(R.drawable.main_engine_button);
        blinking = false;
    }

    // Alternates the engine button image every second while preheating
    Runnable blinkRunnable = new Runnable() {

        @Override
        public void run() {
            // Flips between the two preheater images and reposts itself. The loop ends only
            // through removeCallbacksAndMessages in stopBlinkAnimation or onDetachedFromWindow.
            if (blinkState) {
                engineButton.setImageResource(R.drawable.main_engine_button_preheater_state2);
            } else {
                engineButton.setImageResource(R.drawable.main_engine_button_preheater_state);
            }
            blinkState = !blinkState;
            blinkHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Builds a two-button dialog from command_dialog_view. btn_one sends the click to
     * engineClickListener and btn_two to engineWithPreheaterClickListener; either one then
     * dismisses the dialog. Touching outside cancels it without calling any listener.
     */
    private void showCommandDialog()
    {
        // Inflated with a null root because the dialog supplies the parent only later, in
        // setContentView.
        @SuppressLint("InflateParams") final View dialogLayout = View.inflate(getContext(), R.layout.command_dialog_view, null);

        dialogLayout.setBackgroundColor(Color.TRANSPARENT);

        final Dialog dialog = new Dialog(getContext(), R.style.CustomAlertDialog);

        dialog.setContentView(dialogLayout);

        OnClickListener dialogButtonsListener = (View v) -> {
            if (R.id.btn_one == v.getId()) {
                handleDialogFirstButton(dialog, v);
            } else if (R.id.btn_two == v.getId()) {
                handleDialogSecondButton(dialog, v);
            }
        };

        dialogLayout.findViewById(R.id.btn_one).setOnClickListener(dialogButtonsListener);
        dialogLayout.findViewById(R.id.btn_two).setOnClickListener(dialogButtonsListener);

        dialog.show();

        dialog.setCanceledOnTouchOutside(true);

        // With the window background cleared as well as the layout's, only the dialog's own
        // content is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The view passed on to the listener is the dialog button, not the engine button.
     */
    private void handleDialogSecondButton(Dialog dialog, View v) {
        if (engineWithPreheaterClickListener != null) {
            engineWithPreheaterClickListener.onClick(v);
        }
        dialog.dismiss();
    }

    private void handleDialogFirstButton(Dialog dialog, View v) {
        if (engineClickListener != null) {
            engineClickListener.onClick(v);
        }
        dialog.dismiss();
    }
}
