/*
 * Shows a non-cancelable confirmation for switching valet mode on and lets the user change the
 * distance before confirming. Tapping the underlined distance link opens ValetDistanceDialog. An
 * accepted choice replaces the distance field and rewrites the label. Either button passes the
 * current distance to the listener, so the result carries any change made in the picker. The
 * constructor creates and shows the dialog at once.
 */
package ru.dranovik.prizrak.screens.valet.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import ru.moslight.ghost.R;
import ru.dranovik.tecapi.api.request.telematics.ValetOn;

public class ValetConfirmDialog {

    private View contentView;
    private AlertDialog dialog;
    private TextView distanceLabel;

    /**
     * Starts as the constructor argument and changes only when the picker returns accepted.
     */
    private Integer distance;

    public ValetConfirmDialog(Context context, Integer distance, ValetConfirmListener listener) {
        this.distance = distance;
        contentView = View.inflate(context, R.layout.view_valet_confirm_alert_dialog, null);
        distanceLabel = contentView.findViewById(R.id.current_distance);

        updateDistanceText(this.distance, context);

        TextView distanceButton = contentView.findViewById(R.id.valet_distance);
        // ORing in UNDERLINE_TEXT_FLAG keeps the paint flags the view already has.
        distanceButton.setPaintFlags(distanceButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        distanceButton.setOnClickListener(b -> onValetDistanceClicked(context, b));

        AlertDialog.Builder b = new AlertDialog.Builder(context);
        b.setView(contentView)
                .setCancelable(false)
                .setPositiveButton(R.string.switch_on, (i, s) -> onConfirmPositive(listener, i,s))
                .setNegativeButton(R.string.cancel, (i, s) -> onConfirmNegative(listener, i,s));

        dialog = b.create();

        dialog.show();
    }

    private void onValetDistanceClicked(Context context, View v) {
        // The picker opens with the current distance preselected, so it reflects any earlier
        // accepted change.
        ValetDistanceDialog.showDistancePicker(context, distance, (chosen, d) -> {
            onDistanceUpdated(context, chosen, d);
        });
    }

    private void onConfirmPositive(ValetConfirmListener listener, DialogInterface i, int s) {
        listener.onResult(true, distance);
        i.dismiss();
    }

    private void onConfirmNegative(ValetConfirmListener listener, DialogInterface i, int s) {
        listener.onResult(false, distance);
        i.dismiss();
    }

    /**
     * A cancelled picker reports accepted false, which leaves the distance and the label
     * unchanged.
     */
    private void onDistanceUpdated(Context context, boolean accepted, Integer d) {
        if (accepted) {
            distance = d;
            updateDistanceText(distance, context);
        }
    }

    private void updateDistanceText(Integer distance, Context context) {
        // 0 means the valet mode is never switched off automatically
        if (distance == 0) {
            distanceLabel.setText(R.string.confirm_puk_code_text_never_off);
        } else {
            // Any other value is shown as the prefix text, a space,
            // ValetOn.formatDistance(distance) and the km suffix.
            String d = context.getString(R.string.confirm_puk_code_text2)
                    + " " + ValetOn.formatDistance(distance) + context.getString(R.string.km);
            distanceLabel.setText(d);
        }
    }

    public interface ValetConfirmListener {
        void onResult(boolean confirmed, Integer distance);
    }
}
