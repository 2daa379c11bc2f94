/*
 * Picks the first account screen for a fresh start of this activity and asks for confirmation
 * before the back key leaves a code-confirmation or device-import step. onCreate sends an explicit
 * intent action to its own fragment. Without one, it falls back to the session state: logged in,
 * confirmation pending, or neither. When a confirmation is pending, parseConfirmCodeUri supplies a
 * code taken from a view intent. The session field is read in onCreate, so LKActivityInjector must
 * have filled it before then. The two abort handlers clear the matching session step before they
 * let the back press go through.
 */
package ru.dranovik.prizrak.screens.lk;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import lib.app.core.util.SessionStore;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.activity.BaseActivity;
import ru.dranovik.prizrak.screens.frame.FrameLayoutHolder;
import ru.dranovik.prizrak.screens.devices.fragment.ImportDevicesFragment;
import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.ConfirmCodeFragment;
import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.LoginILKFragment;
import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.LoginILKfromNilkFragment;
import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.PrivacyFragment;
import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.RegisterILKFragment;
import ru.dranovik.prizrak.screens.lk.ilk.profile.fragment.ProfileFragment;

public class LKActivity extends BaseActivity {
    FrameLayoutHolder layoutBinder;

    /**
     * Assigned only by LKActivityInjector.inject; it stays null until then.
     */
    SessionStore session;



    /**
     * Returns the "code" query value of an ACTION_VIEW intent, or "" for any other action or a
     * missing parameter. For example, data "…?code=1234" gives "1234".
     */
    private String parseConfirmCodeUri() {
        Intent intent = getIntent();
        String action = intent.getAction();

        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();

            // the query holds the confirmation code, so it is left out of the log
            timber.log.Timber.d("Parse Confirm Code URI: " + uri.buildUpon().clearQuery().build().toString());

            String code = uri.getQueryParameter("code");
            return code != null ? code : "";
        } else {
            return "";
        }
    }

    /**
     * Uses LKActivity.super so that BaseActivity handles the back press; calling this class's
     * onBackPressed would bring the confirmation dialog back up.
     */
    private void onConfirmAbortConfirmed(DialogInterface dialog, int which) {
        session.cancelConfirmation();
        LKActivity.super.onBackPressed();
    }

    private void onImportAbortConfirmed(DialogInterface dialog, int which) {
        session.cancelImport();
        LKActivity.super.onBackPressed();
    }

    /**
     * Only ConfirmCodeFragment and ImportDevicesFragment interrupt the back press with an
     * OK/cancel dialog. Cancel just closes the dialog, and every other fragment goes straight to
     * the base handling.
     */
    @Override
    public void onBackPressed() {
        // Only the fragment currently shown in frame_contents decides whether the dialog appears.
        Fragment cf = getSupportFragmentManager().findFragmentById(R.id.frame_contents);

        if (cf instanceof ConfirmCodeFragment) {
            AlertDialog.Builder db = new AlertDialog.Builder(this);
            db.setMessage(R.string.confirm_code_interrupt_confirm);
            db.setPositiveButton(R.string.OK, (dialog, which) -> onConfirmAbortConfirmed(dialog, which));
            db.setNegativeButton(R.string.cancel, null);
            db.create().show();
        } else if (cf instanceof ImportDevicesFragment) {
            AlertDialog.Builder db = new AlertDialog.Builder(this);
            db.setMessage(R.string.import_abort_confirm);
            db.setPositiveButton(R.string.OK, (dialog, which) -> onImportAbortConfirmed(dialog, which));
            db.setNegativeButton(R.string.cancel, null);
            db.create().show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing this compiles only because BaseActivity acts as a back-stack listener.
        getSupportFragmentManager().addOnBackStackChangedListener(this);

        layoutBinder = new FrameLayoutHolder(this, null);

        setContentView(layoutBinder.getView());

        // A restored instance skips navigation, because the fragment manager brings back the
        // fragments that were shown before.
        if (savedInstanceState == null) {
            // Explicit actions are checked before the session state, so an import or register
            // intent wins even when the user is already logged in.
            String action = getIntent().getAction();
            if ("action_import_devices".equals(action)) {
                // PrivacyFragment is built with true for the import flow here and with false for
                // the legacy-add flow below.
                navigate(PrivacyFragment.class, false, PrivacyFragment.newInstance(true));
            } else if ("action_add_from_legacy".equals(action)) {
                navigate(PrivacyFragment.class, false, PrivacyFragment.newInstance(false));
            } else if ("action_register_from_nilk".equals(action)) {
                navigate(RegisterILKFragment.class, false, null);
            } else if ("action_device_list".equals(action)) {
                navigate(LoginILKfromNilkFragment.class, false, null);
            } else if (session.isLoggedIn()) {
                navigate(ProfileFragment.class, false, null);
            } else if (session.isConfirmationPending()) {
                // For a code-carrying link such as "?code=1234" the fragment is created with
                // "1234"; without a code it opens with no prefilled value.
                if (!parseConfirmCodeUri().isEmpty()) {
                    navigate(ConfirmCodeFragment.class, false, ConfirmCodeFragment.newInstance(parseConfirmCodeUri()));
                } else {
                    navigate(ConfirmCodeFragment.class, false, null);
                }
            } else {
                navigate(LoginILKFragment.class, false, null);
            }
        }
    }
}
