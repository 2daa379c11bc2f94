/*
 * Shows a non-cancelable single-choice list of valet distance options built by ValetOn from the km
 * and infinity labels. The incoming Integer is used as the preselected item position, and taps
 * update a pending selection. The ready button reports true with the last tapped position. Cancel
 * reports false with the original value, so the caller can ignore it.
 */
package ru.dranovik.prizrak.screens.valet.dialog;

import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

import ru.moslight.ghost.R;
import ru.dranovik.tecapi.api.request.telematics.ValetOn;

public class ValetDistanceDialog {
    public static void showDistancePicker(Context context, Integer distance, DistanceChoiceListener listener) {
        AlertDialog.Builder b = new AlertDialog.Builder(context);

        List<String> values = ValetOn.getDistanceOptions(context.getString(R.string.km),
                context.getString(R.string.text_infinit));
        // setSingleChoiceItems needs an array, so the option list is copied into ds of equal size.
        String[] ds = new String[values.size()];
        values.toArray(ds);
        // A one-element array lets the click lambda change the selection, since a captured local
        // must stay effectively final.
        Integer[] selected = { distance };

        b.setTitle(R.string.service_mode_distance_title)
                .setSingleChoiceItems(ds, distance, (dialog, i) -> {
                    // Tapping only records the position; nothing reaches the listener until a
                    // button is pressed. For example, opened at 2 with 4 tapped, ready reports
                    // (true, 4) and cancel reports (false, 2).
                    selected[0] = i;
                }).setCancelable(false)
                .setPositiveButton(R.string.it_ready, (dialog, i) -> {
                    listener.onDistanceChosen(true, selected[0]);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, i) -> {
                    listener.onDistanceChosen(false, distance);
                    dialog.dismiss();
                });
        b.create().show();
    }

    public interface DistanceChoiceListener {
        void onDistanceChosen(boolean accepted, Integer distance);
    }
}
