package ru.dranovik.prizrak.email;

import android.util.Base64;

import h.b0;
import h.v;
import h.x;

import retrofit2.b_2;
import retrofit2.d_2;
import retrofit2.r;
import retrofit2.v.c_2;
import retrofit2.v.e_2;
import retrofit2.v.i_2;
import retrofit2.v.k_2;
import retrofit2.v.l_2;
import retrofit2.v.o;
import retrofit2.v.q;

/**
 * Sends plain emails, or emails with a log attachment, as form posts to the "messages" endpoint.
 */
public class MailgunClient {

    private MailgunApi service;

    public MailgunClient() {
        x client = new x.b_2().a();
        r.b_2 builder = new r.b_2();
        // The trailing slash matters: a relative path such as "messages" resolves under this URL
        // only when the URL ends with one.
        builder.b("https://api.mailgun.net/v3/YOUR_MAILGUN_DOMAIN/");
        builder.g(client);
        builder.a(retrofit2.u.a.a.f());
        service = builder.d().b(MailgunApi.class);
    }

    private interface MailgunApi {

        @e_2
        @o("messages")
        @k_2({
                "Accept: application/json",
        })
        b_2<Object> sendMessage(@i_2("Authorization") String auth,
                                @c_2("from") String from,
                                @c_2("to") String to,
                                @c_2("subject") String subject,
                                @c_2("text") String text
        );

        @l_2
        @o("messages")
        b_2<Object> sendMessageWithAttachment(@i_2("Authorization") String auth,
                                              @q("from") b0 from,
                                              @q("to") b0 to,
                                              @q("subject") b0 subject,
                                              @q("text") b0 text,
                                              @q("recipient-variables") b0 recipientVariables,
                                              @q("attachment\"; filename=\"logs.txt") b0 attachment
        );
    }

    /**
     * The sender is fixed. Only the recipient, subject and body vary per call.
     */
    public void sendEmail(String to,
                   String subject,
                   String text,
                   d_2<Object> callBack) {
        // Header value is "Basic " plus Base64 of "api:<key>". NO_WRAP keeps the encoded text on
        // one line, as a header value must be.
        String auth = "Basic" + " " + Base64.encodeToString(String.format("%s:%s", "api", "YOUR_MAILGUN_API_KEY").getBytes(), Base64.NO_WRAP);
        service.sendMessage(
                auth,
                "Android App <support@example.com>",
                to,
                subject,
                text
        ).K(callBack);
    }

    /**
     * Multipart variant. Every field, including the attachment bytes, goes as a text/plain part.
     */
    public void sendEmailWithAttachment(String to,
                                  String subject,
                                  String text,
                                  byte[] attachment,
                                  d_2<Object> callBack) {
        // Built the same way as in sendEmail. Keep the two in step.
        String auth = "Basic" + " " + Base64.encodeToString(String.format("%s:%s", "api", "YOUR_MAILGUN_API_KEY").getBytes(), Base64.NO_WRAP);

        b0 fileBody = b0.f(v.d("text/plain"), attachment);
        b0 fromBody = b0.d(v.d("text/plain"), "Android App <support@example.com>");
        b0 toBody = b0.d(v.d("text/plain"), to);
        b0 subjectBody = b0.d(v.d("text/plain"), subject);
        b0 textBody = b0.d(v.d("text/plain"), text);
        // Recipient variables are sent as an empty JSON object.
        b0 varsBody = b0.d(v.d("text/plain"), "{}");

        service.sendMessageWithAttachment(
                auth,
                fromBody,
                toBody,
                subjectBody,
                textBody,
                varsBody,
                fileBody
        ).K(callBack);
    }
}
