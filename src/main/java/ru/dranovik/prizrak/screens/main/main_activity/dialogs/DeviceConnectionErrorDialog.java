/*
 * Shows a device connection error dialog at most once per tag at a time, tracked in a static set
 * shared by all instances. Tapping the message opens the connection problems screen; OK calls the
 * retry listener and then frees the tag for a new dialog.
 */
package ru.dranovik.prizrak.screens.main.main_activity.dialogs;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.HashSet;
import java.util.Set;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.ActivityNavigator;

public class DeviceConnectionErrorDialog {
    public interface ErrorRetryListener {
        void onRetry(String tag);
    }
    private static Set<String> shownErrors = new HashSet<>();

    private AlertDialog.Builder errorDialogBuilder;

    public DeviceConnectionErrorDialog(Activity context, String tag, ErrorRetryListener retryListener) {
        // A tag already in the set returns without building anything; the tag is removed only in
        // the OK handler, so until OK is pressed the same tag shows no new dialog.
        if (!shownErrors.contains(tag)) {
            shownErrors.add(tag);
            View view = context.getLayoutInflater().inflate(R.layout.dialog_device_connection_error, null);
            TextView text = view.findViewById(R.id.text);
            text.setText(Html.fromHtml(context.getString(R.string.device_connect_error)));
            text.setOnClickListener(view1 -> ActivityNavigator.openConnectionProblems(context));
            errorDialogBuilder = new AlertDialog.Builder(context);
            errorDialogBuilder.setTitle(R.string.error);
            errorDialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                retryListener.onRetry(tag);
                shownErrors.remove(tag);
            });
            errorDialogBuilder.setView(view);
            errorDialogBuilder.show();
        }
    }

}
