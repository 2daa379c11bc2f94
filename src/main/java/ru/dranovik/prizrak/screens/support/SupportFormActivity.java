/*
 * Sends a support request from SupportFormView as an email through MailgunClient. The view calls
 * onSubmit only after its own validation. onSubmit shows the progress frame and builds the body
 * from the form text, app and phone details, and one block per known telematics device. It sends
 * the exported logs as an attachment when there are any. The shared callback hides the progress
 * frame and shows a toast. It closes the screen only on a successful response.
 */
package ru.dranovik.prizrak.screens.support;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.telematics.repository.TelematicsRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.email.MailgunClient;
import ru.dranovik.prizrak.logging.LogExporter;
import ru.dranovik.prizrak.screens.activity.BaseActivity;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public class SupportFormActivity extends BaseActivity implements SupportFormListener {

    /**
     * Package-private so SupportFormInjector, in the same package, can assign it before onSubmit
     * reads devices from it.
     */
    TelematicsRepository repository;

    private SupportFormView formView;

    @Override
    public void onSubmit(String address, String phone, String text) {
        formView.setProgressVisible(true);
        String version;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            timber.log.Timber.e(e);
            version = "";
        }

        // Arguments fill support_message_body in order: message text, return address, phone, app
        // version, a fixed string, manufacturer and model, OS release with SDK level, locale code
        // with display name.
        String message = getString(R.string.support_message_body,
                text, address, phone, version, "91b2ad57",
                Build.MANUFACTURER + " - " + Build.MODEL,
                Build.VERSION.RELEASE + " (SDK "+Build.VERSION.SDK_INT+")",
                Locale.getDefault().toString()+", "+Locale.getDefault().getDisplayName());
        String deviceDetails = "";
        List<Device> devices = repository.getDevices();
        // Null devices and devices without versions are skipped, so a null or empty list leaves
        // deviceDetails empty and the body unchanged.
        if (devices != null && !devices.isEmpty()) {
            for (Device d : devices) {
                if (d != null && d.getVersions() != null) {
                    deviceDetails += getString(R.string.support_message_device_detail,
                    d.getSerialNo(), d.getPhone(),
                    d.getVersions().getSoftwareVersion(), d.getVersions().getHardwareVersion(),
                    d.getVersions().getBootVersion(), d.getVersions().getGsmVersion(),
                    d.getVersions().getMainVersion(), d.getVersions().getProtocolVersion(),
                    d.getVersions().getCoreVersion(), d.getModel());
                }
            }
        }

        message += deviceDetails;

        // A fresh random id per submit goes into the subject, so each request gets its own subject
        // line.
        String idStr = UUID.randomUUID().toString();
        MailgunClient client = new MailgunClient(getString(R.string.mailgun_base_url));
        // Both branches hide the progress frame first; the form stays open on failure so the user
        // can send again.
        Callback<Object> callback = new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                formView.setProgressVisible(false);
                if (response.isSuccessful()) {
                    showResToastShort(R.string.support_send_ok);
                    finish();
                } else {
                    showResToastShort(R.string.support_send_failed);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                formView.setProgressVisible(false);
                timber.log.Timber.e(t);
                showResToastShort(R.string.support_send_failed);
            }
        };

        byte[] logBuffer;
        // Logs go as an attachment only when the exported buffer is non-empty; otherwise a plain
        // email is sent.
        if ((logBuffer = LogExporter.getLogsAsByteArray(this)).length > 0) {
            client.sendEmailWithAttachment("support@helpdesk.example",
                    getString(R.string.support_message_subject,idStr),
                    message, logBuffer, callback);
        } else {
            client.sendEmail("support@helpdesk.example",
                    getString(R.string.support_message_subject,idStr),
                    message, callback);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The form view is inflated without a parent and becomes the whole content view, with this
        // activity as its submit listener.
        formView = new SupportFormView(LayoutInflater.from(this), null);
        formView.setListener(this);
        setContentView(formView.getView());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        LogExporter.listLogFiles(this);
    }
}
