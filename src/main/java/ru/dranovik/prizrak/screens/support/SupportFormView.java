/*
 * Wraps the support form layout. The constructor looks up the input fields and the progress frame
 * once. A click on the send button validates the inputs, and the values reach the listener only
 * when every check passes. The owner sets the listener and toggles the progress frame while a send
 * is in flight.
 */
package ru.dranovik.prizrak.screens.support;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.frame.ViewProvider;

public class SupportFormView implements ViewProvider {

    private EditText emailField;
    private EditText nameField;
    private EditText messageField;

    private FrameLayout progressFrame;

    private SupportFormListener listener;

    private View rootView;

    public SupportFormView(LayoutInflater inflater, ViewGroup parent) {
        rootView = inflater.inflate(R.layout.screen_support_form, parent, false);
        emailField = rootView.findViewById(R.id.edtEmail);
        nameField = rootView.findViewById(R.id.edtName);
        messageField = rootView.findViewById(R.id.edtMessage);
        progressFrame = rootView.findViewById(R.id.frmProgressBar);

        View sendBtn = rootView.findViewById(R.id.btnSendMessage);
        sendBtn.setOnClickListener(this::onSendClicked);
    }

    private String getString(int resId) {
        return rootView.getContext().getString(resId);
    }

    /**
     * Runs every check rather than stopping at the first, so all failing fields show their errors
     * at once. The email field must hold a matching email address, the name field must be
     * non-empty, and the message needs at least ten characters. An empty message fails both of its
     * checks and ends up showing the please_write_more error.
     */
    private boolean validate() {
        boolean result = true;
        String name = emailField.getText().toString();
        String phone = nameField.getText().toString();
        String text = messageField.getText().toString();
        if (!TextUtils.isEmpty(name) && Patterns.EMAIL_ADDRESS.matcher(name).matches()) {

        } else {
            emailField.setError(getString(R.string.support_return_email_or_phone_hint));
            result = false;
        }

        if (TextUtils.isEmpty(phone)) {
            nameField.setError(getString(R.string.prease_fill_field));
            result = false;
        }

        if (TextUtils.isEmpty(text)) {
            messageField.setError(getString(R.string.prease_fill_field));
            result = false;
        }

        if (text.length() < 10) {
            messageField.setError(getString(R.string.please_write_more));
            result = false;
        }

        return result;
    }

    private void onSendClicked(View v) {
        submitForm();
    }

    private void submitForm() {
        if (validate()) {
            // With no listener set, a valid form is simply dropped.
            if (listener != null) {
                listener.onSubmit(emailField.getText().toString(),
                        nameField.getText().toString(),
                        messageField.getText().toString());
            }
        }
    }

    @Override
    public View getView() {
        return rootView;
    }

    public void setListener(SupportFormListener listener) {
        this.listener = listener;
    }

    /**
     * GONE rather than INVISIBLE, so the hidden frame takes no layout space.
     */
    public void setProgressVisible(boolean visible) {
        if (visible) {
            progressFrame.setVisibility(View.VISIBLE);
        } else {
            progressFrame.setVisibility(View.GONE);
        }
    }
}
