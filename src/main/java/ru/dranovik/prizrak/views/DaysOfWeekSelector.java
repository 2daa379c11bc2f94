/*
 * A row of seven toggle buttons for days 1 to 7 that keeps the chosen days as a sorted list of
 * Integers. Each click toggles that day in the list and re-sorts it. It then updates every
 * button's selected state and passes the list to the listener. onFinishInflate finds and wires the
 * buttons. setSelectedDaysOfWeek replaces the list and refreshes the buttons without notifying the
 * listener.
 */
package ru.dranovik.prizrak.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.moslight.ghost.R;

public class DaysOfWeekSelector extends LinearLayout {

    private LinearLayout day1Button;
    private LinearLayout day2Button;
    private LinearLayout day3Button;
    private LinearLayout day4Button;
    private LinearLayout day5Button;
    private LinearLayout day6Button;
    private LinearLayout day7Button;

    /**
     * Holds each selected day number; getSelectedDays and the listener receive this same list
     * object, not a copy.
     */
    private List<Integer> selectedDays = new ArrayList<>();

    private DaysSelectionListener selectionListener;

    public interface DaysSelectionListener {
        void onSelectionChanged(List<Integer> selectedDays);
    }

    public DaysOfWeekSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context, attrs);
    }

    private void inflateLayout(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_days_of_week_selector, this);
    }

    /**
     * Each handler maps its button to a fixed day number.
     */
    private void onDay1Clicked(View view) {
        toggleDay(1);
    }

    private void onDay2Clicked(View view) {
        toggleDay(2);
    }

    private void onDay3Clicked(View view) {
        toggleDay(3);
    }

    private void onDay4Clicked(View view) {
        toggleDay(4);
    }

    private void onDay5Clicked(View view) {
        toggleDay(5);
    }

    private void onDay6Clicked(View view) {
        toggleDay(6);
    }

    private void onDay7Clicked(View view) {
        toggleDay(7);
    }

    /**
     * The Integer parameter makes remove take the remove(Object) overload, which deletes the
     * value. With an int it would remove by position, so toggling day 7 in a three-item list would
     * throw.
     */
    private void toggleDay(Integer day) {
        if (selectedDays.indexOf(day) >= 0) {
            // remove drops only the first match, so a list that holds 3 twice keeps day 3 selected
            // after one toggle.
            selectedDays.remove(day);
        } else {
            selectedDays.add(day);
        }
        // Sorting keeps the list ascending; for example, toggling 5 and then 2 yields [2, 5].
        Collections.sort(selectedDays);
        updateDayViews();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(getSelectedDays());
        }
    }

    private void updateDayViews() {
        if (selectedDays != null) {
            // indexOf boxes the int literal to an Integer, which matches stored values by equals.
            if (selectedDays.indexOf(1) >= 0) {
                day1Button.setSelected(true);
            } else {
                day1Button.setSelected(false);
            }
            if (selectedDays.indexOf(2) >= 0) {
                day2Button.setSelected(true);
            } else {
                day2Button.setSelected(false);
            }
            if (selectedDays.indexOf(3) >= 0) {
                day3Button.setSelected(true);
            } else {
                day3Button.setSelected(false);
            }
            if (selectedDays.indexOf(4) >= 0) {
                day4Button.setSelected(true);
            } else {
                day4Button.setSelected(false);
            }
            if (selectedDays.indexOf(5) >= 0) {
                day5Button.setSelected(true);
            } else {
                day5Button.setSelected(false);
            }
            if (selectedDays.indexOf(6) >= 0) {
                day6Button.setSelected(true);
            } else {
                day6Button.setSelected(false);
            }
            if (selectedDays.indexOf(7) >= 0) {
                day7Button.setSelected(true);
            } else {
                day7Button.setSelected(false);
            }
        }
    }

    public List<Integer> getSelectedDays() {
        return selectedDays;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        day1Button = findViewById(R.id.selectionDay1);
        day2Button = findViewById(R.id.selectionDay2);
        day3Button = findViewById(R.id.selectionDay3);
        day4Button = findViewById(R.id.selectionDay4);
        day5Button = findViewById(R.id.selectionDay5);
        day6Button = findViewById(R.id.selectionDay6);
        day7Button = findViewById(R.id.selectionDay7);
        // All buttons must be found before updateDayViews, which sets each one's selected state.
        day1Button.setOnClickListener(this::onDay1Clicked);
        day2Button.setOnClickListener(this::onDay2Clicked);
        day3Button.setOnClickListener(this::onDay3Clicked);
        day4Button.setOnClickListener(this::onDay4Clicked);
        day5Button.setOnClickListener(this::onDay5Clicked);
        day6Button.setOnClickListener(this::onDay6Clicked);
        day7Button.setOnClickListener(this::onDay7Clicked);
        updateDayViews();
    }

    public void setOnSelectionChangedListener(DaysSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * The given list is kept as is, without copying or sorting, so later toggles change and sort
     * the caller's list; null becomes a new empty list.
     */
    public void setSelectedDaysOfWeek(List<Integer> days) {
        if (days == null) {
            selectedDays = new ArrayList<>();
        } else {
            selectedDays = days;
        }
        updateDayViews();
    }
}
