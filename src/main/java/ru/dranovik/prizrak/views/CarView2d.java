/*
 * Draws a 2D car diagram whose overlay images show open doors, the trunk, the hood, the protect
 * state and a blinking alarm. The constructor reads initial flags from XML attributes and inflates
 * the child layout into this view. onFinishInflate then finds the images, loads the blink
 * animation and applies every flag through refreshState. Each setter changes its image only when
 * the flag actually changes, so repeated calls with the same value do nothing and do not restart
 * the alarm animation.
 */
package ru.dranovik.prizrak.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.StyleableIds;

public class CarView2d extends LinearLayout {
    /**
     * Flags are boxed Booleans; the setters compare them with primitive values by unboxing.
     */
    Boolean doorFrontLeft;
    Boolean doorFrontRight;
    Boolean doorBackLeft;
    Boolean doorBackRight;
    Boolean backDoor;
    Boolean hood;
    Boolean alarm;
    Boolean protect;

    /**
     * Image fields are found in onFinishInflate, so the setters and refreshState depend on it
     * having run.
     */
    ImageView doorFrontLeftImage;
    ImageView doorFrontRightImage;
    ImageView doorBackLeftImage;
    ImageView doorBackRightImage;
    ImageView trunkImage;
    ImageView hoodImage;
    ImageView alarmImage;
    ImageView protectImage;

    Animation blinkAnimation;

    public CarView2d(Context _context, AttributeSet _attrs) {
        super(_context, _attrs);
        readAttributes(_context, _attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Indexes follow StyleableIds.carView2dAttrs as this code reads them: 0 alarm, 1 front
            // left, 2 front right, 3 hood, 4 protect, 5 back left, 6 back right, 7 back door. Any
            // attribute left out of the XML reads as false.
            TypedArray array = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.carView2dAttrs, 0, 0);
            try {
                doorFrontLeft = array.getBoolean(1, false);
                doorFrontRight = array.getBoolean(2, false);
                doorBackLeft = array.getBoolean(5, false);
                doorBackRight = array.getBoolean(6, false);
                backDoor = array.getBoolean(7, false);
                hood = array.getBoolean(3, false);
                alarm = array.getBoolean(0, false);
                protect = array.getBoolean(4, false);
            } finally {
                // Recycling in finally returns the TypedArray even if a read throws.
                array.recycle();
            }
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the diagram's children directly to this
        // LinearLayout.
        inflater.inflate(R.layout.view_car_2d, this);
    }

    /**
     * Hidden images use INVISIBLE, which keeps their layout space so the diagram does not shift as
     * parts change.
     */
    private void setViewVisible(View view, boolean visible) {
        if (visible) {
            view.setVisibility(VISIBLE);
        } else {
            view.setVisibility(INVISIBLE);
        }
    }

    /**
     * Applies every flag to its image at once; the alarm image also starts the blink when set and
     * drops it when cleared.
     */
    public void refreshState() {
        setViewVisible(doorFrontLeftImage, doorFrontLeft);
        setViewVisible(doorFrontRightImage, doorFrontRight);
        setViewVisible(doorBackLeftImage, doorBackLeft);
        setViewVisible(doorBackRightImage, doorBackRight);
        setViewVisible(trunkImage, backDoor);
        setViewVisible(hoodImage, hood);
        setViewVisible(protectImage, protect);

        setViewVisible(alarmImage, alarm);
        if (alarm) {
            alarmImage.startAnimation(blinkAnimation);
        } else {
            alarmImage.clearAnimation();
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        doorFrontLeftImage = findViewById(R.id.imageDriverDoor);
        doorFrontRightImage = findViewById(R.id.imageFrontPassDoor);
        doorBackLeftImage = findViewById(R.id.imageRearLeftDoor);
        doorBackRightImage = findViewById(R.id.imageRearRightDoor);
        trunkImage = findViewById(R.id.imageTrunkImage);
        hoodImage = findViewById(R.id.imageHood);
        alarmImage = findViewById(R.id.imageAlarm);
        protectImage = findViewById(R.id.imageProtect);
        // The animation must be loaded before refreshState, which starts it when the alarm flag is
        // already true.
        blinkAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.blink);
        refreshState();
    }

    public void setAlarm(boolean alarmCondition) {
        // Only a change starts or clears the blink, so repeated true values leave a running
        // animation untouched.
        if (alarm != alarmCondition) {
            alarm = alarmCondition;
            setViewVisible(alarmImage, alarm);

            if (alarm) {
                alarmImage.startAnimation(blinkAnimation);
            } else {
                alarmImage.clearAnimation();
            }
        }
    }

    public void setBackDoor(boolean backDoorCondition) {
        if (backDoor != backDoorCondition) {
            backDoor = backDoorCondition;
            setViewVisible(trunkImage, backDoor);
        }
    }

    public void setDoorBackLeft(boolean doorBackLeftCondition) {
        if (doorBackLeft != doorBackLeftCondition) {
            doorBackLeft = doorBackLeftCondition;
            setViewVisible(doorBackLeftImage, doorBackLeft);
        }
    }

    public void setDoorBackRight(boolean doorBackRightCondition) {
        if (doorBackRight != doorBackRightCondition) {
            doorBackRight = doorBackRightCondition;
            setViewVisible(doorBackRightImage, doorBackRight);
        }
    }

    public void setDoorFrontLeft(boolean doorFrontLeftCondition) {
        if (doorFrontLeft != doorFrontLeftCondition) {
            doorFrontLeft = doorFrontLeftCondition;
            setViewVisible(doorFrontLeftImage, doorFrontLeft);
        }
    }

    public void setDoorFrontRight(boolean doorFrontRightCondition) {
        if (doorFrontRight != doorFrontRightCondition) {
            doorFrontRight = doorFrontRightCondition;
            setViewVisible(doorFrontRightImage, doorFrontRight);
        }
    }

    public void setHood(boolean hoodCondition) {
        if (hood != hoodCondition) {
            hood = hoodCondition;
            setViewVisible(hoodImage, hood);
        }
    }

    public void setProtect(boolean protectCondition) {
        if (protect != protectCondition) {
            protect = protectCondition;
            setViewVisible(protectImage, protect);
        }
    }
}
