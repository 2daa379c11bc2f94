/*
 * An overlay that follows one pending command at a time. startProgress shows a message with a
 * spinner and a cancel button and arms a timeout. showState updates the text for that command, and
 * showCompletion ends it with a result. Calls for any other command name are ignored. One handler
 * runs the timeout and another hides the overlay after a success; each new state cancels what the
 * previous one scheduled, and reset or detaching cancels both.
 */
package ru.dranovik.prizrak.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import timber.log.Timber;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.app.SoundPlayer;
import ru.dranovik.tecapi.api.request.telematics.ModifyTask;

public class CommandProgressDialog extends FrameLayout {
    private Button cancelButton;
    private Button okButton;
    private ProgressBar progressBar;
    private TextView messageView;

    /**
     * Name of the pending command, or null once it has completed or been reset; it decides which
     * calls are accepted.
     */
    private String command;
    /**
     * Text set by showState; while non-null, showCompletion leaves it on screen instead of its own
     * message.
     */
    private String stateMessage;

    private CommandCancelListener listener;

    private Handler timeoutHandler = new Handler();
    private final Runnable timeoutRunnable = this::onTimeout;

    private Handler hideHandler = new Handler();
    /**
     * Hides the overlay only if no new command has started since the success was shown.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (command == null) {
                setVisibility(GONE);
            }
        }
    };

    public interface CommandCancelListener {
        void onCancel(String command);
    }

    public CommandProgressDialog(Context _context, AttributeSet _attrs) {
        super(_context, _attrs);
        View rootView = View.inflate(getContext(), R.layout.view_command_progress_dialog, null);
        // A view inflated without a parent gets no layout params from its XML root, so they are
        // set here to fill this frame.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(params);
        cancelButton = rootView.findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(this::onCancelClicked);
        okButton = rootView.findViewById(R.id.btnOk);
        okButton.setOnClickListener(this::onOkClicked);
        progressBar = rootView.findViewById(R.id.prgProgress);
        messageView = rootView.findViewById(R.id.txtMessage);

        setVisibility(GONE);

        addView(rootView);
    }

    private boolean isCurrentCommand(String cmd) {
        // Matches the exact pending name, and also accepts "ChangeTaskSettings" while the pending
        // name is the simple class name of ModifyTask; a null cmd never matches.
        return (cmd != null && cmd.equals(command)) ||
                (cmd != null && ModifyTask.class.getSimpleName().equals(command) && cmd.equals("ChangeTaskSettings"));
    }

    private void onTimeout() {
        // Only a visible overlay reports the timeout, as a failed completion for the pending name,
        // which shows the OK button.
        if (getVisibility() == VISIBLE) {
            showCompletion(getCommand(), getContext().getString(R.string.result_timeout_error), false, null);
        }
    }

    private void onCancelClicked(View view) {
        // Cancel is forwarded only while a command is pending; the overlay stays as it is until
        // the caller reacts.
        if (listener != null && command != null) {
            listener.onCancel(command);
        }
    }

    private void onOkClicked(View view) {
        setVisibility(GONE);
    }

    public String getCommand() {
        return command;
    }

    public void reset() {
        command = null;
        setVisibility(GONE);
        timeoutHandler.removeCallbacksAndMessages(null);
        hideHandler.removeCallbacksAndMessages(null);
    }

    public void showCompletion(String cmd, String message, boolean isSuccess, SoundPlayer sound) {
        Timber.d("showCommandCompletion: %s, %s, isSuccess: %b", cmd, message, isSuccess);
        if (!isCurrentCommand(cmd)) {
            return;
        }
        command = null;
        // For example, after showState("X", "Waiting"), a later showCompletion("X", "Done", true,
        // ...) keeps "Waiting" on screen.
        if (stateMessage == null) {
            messageView.setText(message);
        }
        stateMessage = null;

        cancelButton.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        setVisibility(VISIBLE);

        timeoutHandler.removeCallbacksAndMessages(null);
        hideHandler.removeCallbacksAndMessages(null);

        if (isSuccess) {
            if (sound != null) {
                sound.onTelematicsEvent(cmd);
            }
            // A success hides itself after 2000 ms; a failure waits for the user to press OK.
            hideHandler.postDelayed(hideRunnable, 2000);
        } else {
            okButton.setVisibility(VISIBLE);
        }
    }

    public void showState(String cmd, String message, boolean withButton) {
        Timber.d("showCommandState: %s %s", cmd, message);
        if (!isCurrentCommand(cmd)) {
            return;
        }
        progressBar.setVisibility(GONE);
        cancelButton.setVisibility(GONE);
        // The command stays pending here, so its timeout keeps running and a later showCompletion
        // is still accepted.
        if (withButton) {
            okButton.setVisibility(VISIBLE);
        }
        stateMessage = message;
        messageView.setText(message);
    }
    public void startProgress(String cmd, String message, long timeout) {
        Timber.d("startCommandProgress: %s %s %d", cmd, message, timeout);
        command = cmd;
        stateMessage = null;
        messageView.setText(message);
        cancelButton.setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        okButton.setVisibility(GONE);
        setVisibility(VISIBLE);

        timeoutHandler.removeCallbacksAndMessages(null);
        timeoutHandler.postDelayed(timeoutRunnable, timeout);
        hideHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        timeoutHandler.removeCallbacksAndMessages(null);
        hideHandler.removeCallbacksAndMessages(null);
    }

    public void setListener(CommandCancelListener listener) {
        this.listener = listener;
    }
}
