/*
 * Sends email through the Mailgun HTTP "messages" endpoint with Retrofit. The constructor builds
 * one service for the given base URL. sendEmail posts a form-encoded text message, and
 * sendEmailWithAttachment posts a multipart message with one file part. Both calls are
 * asynchronous through enqueue and report to the caller's callback. Gson reads the JSON reply into
 * a generic Object.
 */
package ru.dranovik.prizrak.email;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public class MailgunClient {

    /**
     * Built once in the constructor and shared by both send methods.
     */
    private MailgunApi service;

    /**
     * Retrofit resolves the relative path "messages" against baseUrl and rejects a base URL that
     * does not end in "/".
     */
    public MailgunClient(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder().build();
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.client(client);
        // Answers reach the callers on the main thread, as Retrofit gives them on a phone
        builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        // The response is parsed into an untyped Object, such as maps and lists, rather than a
        // model class.
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        service = builder.build().create(MailgunApi.class);
    }

    private interface MailgunApi {

        /**
         * The from, to, subject and text values are sent as URL-encoded form fields.
         */
        @FormUrlEncoded
        @POST("messages")
        @Headers({
                "Accept: application/json",
        })
        Call<Object> sendMessage(@Header("Authorization") String auth,
                                @Field("from") String from,
                                @Field("to") String to,
                                @Field("subject") String subject,
                                @Field("text") String text
        );

        /**
         * The attachment part name closes the quoted name early and adds a filename. So the
         * Content-Disposition header carries name "attachment" with filename "logs.txt", and the
         * server sees an uploaded file.
         */
        @Multipart
        @POST("messages")
        Call<Object> sendMessageWithAttachment(@Header("Authorization") String auth,
                                              @Part("from") RequestBody from,
                                              @Part("to") RequestBody to,
                                              @Part("subject") RequestBody subject,
                                              @Part("text") RequestBody text,
                                              @Part("recipient-variables") RequestBody recipientVariables,
                                              @Part("attachment\"; filename=\"logs.txt") RequestBody attachment
        );
    }

    public void sendEmail(String to,
                   String subject,
                   String text,
                   Callback<Object> callBack) {
        // HTTP Basic credentials: the user "api" and the key, joined by a colon and Base64-encoded
        // with NO_WRAP, because a line break would corrupt the header.
        String auth = "Basic" + " " + Base64.encodeToString(String.format("%s:%s", "api", "YOUR_MAILGUN_API_KEY").getBytes(), Base64.NO_WRAP);
        service.sendMessage(
                auth,
                "Android App <support@example.com>",
                to,
                subject,
                text
        ).enqueue(callBack);
    }

    public void sendEmailWithAttachment(String to,
                                  String subject,
                                  String text,
                                  byte[] attachment,
                                  Callback<Object> callBack) {
        String auth = "Basic" + " " + Base64.encodeToString(String.format("%s:%s", "api", "YOUR_MAILGUN_API_KEY").getBytes(), Base64.NO_WRAP);

        // The attachment bytes are sent unchanged, labelled text/plain; the other parts are plain
        // text bodies too.
        RequestBody fileBody = RequestBody.create(MediaType.parse("text/plain"), attachment);
        RequestBody fromBody = RequestBody.create(MediaType.parse("text/plain"), "Android App <support@example.com>");
        RequestBody toBody = RequestBody.create(MediaType.parse("text/plain"), to);
        RequestBody subjectBody = RequestBody.create(MediaType.parse("text/plain"), subject);
        RequestBody textBody = RequestBody.create(MediaType.parse("text/plain"), text);
        // Recipient variables are sent as an empty JSON object.
        RequestBody varsBody = RequestBody.create(MediaType.parse("text/plain"), "{}");

        // enqueue returns at once; the result or failure reaches callBack later.
        service.sendMessageWithAttachment(
                auth,
                fromBody,
                toBody,
                subjectBody,
                textBody,
                varsBody,
                fileBody
        ).enqueue(callBack);
    }
}
