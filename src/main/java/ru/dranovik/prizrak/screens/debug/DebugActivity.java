/*
 * Debug screen that shows three values in a data-bound layout: the Firebase instance-id token,
 * plus an lkid and a log read from the injected SessionStore. The user can copy, share or clear
 * them. onCreate inflates the binding and registers the activity as the layout's presenter. It
 * then starts the asynchronous token load and fills in the lkid and the log. The view fields do
 * not match their names: the token goes into logText, the lkid into tokenText and the log into
 * lkIdText. Each share and copy method reads the same view its value was written to.
 */
package ru.dranovik.prizrak.screens.debug;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import lib.app.core.util.SessionStore;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.DebugScreenBinding;
import ru.dranovik.prizrak.screens.activity.BaseActivity;

public class DebugActivity extends BaseActivity implements DebugView {
	/**
	 * Set by DebugActivityInjector from the scope's SessionStore, which is why it is
	 * package-private; it must be set before onCreate calls showLkid and showLog.
	 */
	SessionStore debugLog;
	private DebugScreenBinding binding;

	/**
	 * Takes the DialogInterface.OnClickListener signature so confirmClearLog can pass it as a
	 * method reference; it reloads the log afterwards so the view does not keep the cleared text.
	 */
	private void clearLog(DialogInterface dialog, int which) {
		debugLog.clearLog();
		showLog();
	}

	/**
	 * Success callback of loadToken; it writes to logText, the view that shareToken and copyToken
	 * read back.
	 */
	private void showToken(InstanceIdResult instanceIdResult) {
		String token = instanceIdResult.getToken();
		binding.logText.setText(token);
		Toast.makeText(this, "Token loaded", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Wraps a plain-text ACTION_SEND intent in a chooser, so the user picks the target app each
	 * time.
	 */
	private void shareText(String text) {
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share of debug log");
		sendIntent.putExtra(Intent.EXTRA_TEXT, text);
		startActivity(Intent.createChooser(sendIntent, "Please select app for share"));
	}

	@Override
	public void shareToken() {
		shareText(binding.logText.getText().toString());
	}

	/**
	 * Shows the log in lkIdText, which is the view that shareLog shares.
	 */
	@Override
	public void showLog() {
		binding.lkIdText.setText(debugLog.getLog());
		Toast.makeText(this, "Log loaded", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Shows the lkid in tokenText, which is the view that shareLkid and copyLkid read.
	 */
	@Override
	public void showLkid() {
		binding.tokenText.setText(debugLog.getLkid());
		Toast.makeText(this, "lkid loaded", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void shareLkid() {
		shareText(binding.tokenText.getText().toString());
	}

	@Override
	public void copyLkid() {
		ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("lkid", binding.tokenText.getText().toString());
		// getSystemService can return null; in that case nothing is copied and no toast appears.
		if (clipboard != null) {
			clipboard.setPrimaryClip(clip);
			Toast.makeText(this, "lkid was copied to clipboard!", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The listener is bound to this activity, so Play Services drops it when the activity stops.
	 * Only success is handled, so a failed request leaves logText unchanged.
	 */
	@Override
	public void loadToken() {
		if (FirebaseInstanceId.getInstance() != null) {
			FirebaseInstanceId.getInstance().getInstanceId()
					.addOnSuccessListener(this, this::showToken);
		}
	}

	@Override
	public void confirmClearLog() {
		androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.setTitle("Clear log?");
		builder.setMessage("Are you sure you want to clear all debug log?");
		// Only "Yes" clears the log; "No" has a null listener and simply dismisses the dialog.
		builder.setPositiveButton("Yes", this::clearLog);
		builder.setNegativeButton("No", null);
		builder.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding must exist before the three calls below, because each of them writes into
		// its views.
		binding = DataBindingUtil.setContentView(this, R.layout.screen_debug);
		binding.setPresenter(this);
		loadToken();
		showLkid();
		showLog();
	}

	@Override
	public void shareLog() {
		shareText(binding.lkIdText.getText().toString());
	}
	@Override
	public void copyToken() {
		ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("token", binding.logText.getText().toString());
		if (clipboard != null) {
			clipboard.setPrimaryClip(clip);
			Toast.makeText(this, "Token was copied to clipboard!", Toast.LENGTH_SHORT).show();
		}
	}
}
