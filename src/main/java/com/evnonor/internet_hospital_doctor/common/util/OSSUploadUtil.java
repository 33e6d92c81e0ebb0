/*
 * Uploads one local file to an object storage bucket by a signed HTTP PUT and returns the object's
 * URL. progressUploadRawFile defers the work to upload, which checks the static credentials,
 * builds the URL through objectUrl, signs with sign and a date from gmtDate, and sends the request
 * on the shared client. The credential fields must be filled before subscribing.
 */
package com.evnonor.internet_hospital_doctor.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.evnonor.internet_hospital_doctor.common.net.uploadFile.FileUploadObserver;
import com.evnonor.internet_hospital_doctor.common.net.uploadFile.UploadFileRequestBody;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import io.reactivex.Observable;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Puts a local file into the object storage bucket with the temporary (STS) credentials the
 * presenters fetch from the backend into the static fields. The reply body is the object's URL.
 * Requests are signed with the storage service's header signature: "OSS id:base64(HMAC-SHA1)".
 */
public class OSSUploadUtil {

    /**
     * Process-wide settings read at upload time; an empty value means they are not loaded yet.
     */
    public static String ENDPOINT = "";
    public static String ACCESS_KEY_ID = "";
    public static String ACCESS_KEY_SECRET = "";
    public static String SECURITY_TOKEN = "";
    public static String BUCKET = "";

    /**
     * The long write timeout gives large files time to go up.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.MINUTES)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private final Context context;

    public OSSUploadUtil(Context context) {
        this.context = context;
    }

    /**
     * Uploads {@code filePath} as {@code objectKey}. Emits one body holding the object URL, or an
     * error when the credentials are missing, the file is unreadable or the storage refuses it.
     * Progress goes to {@code observer} when it is not null.
     */
    public Observable<ResponseBody> progressUploadRawFile(FileUploadObserver<ResponseBody> observer,
                                                          String objectKey, String filePath) {
        // Nothing runs until subscription, and then on the subscriber's thread; the result is one
        // item or an error.
        return Observable.fromCallable(() -> upload(observer, objectKey, filePath));
    }

    private ResponseBody upload(FileUploadObserver<ResponseBody> observer, String objectKey, String filePath)
            throws IOException {
        // Only endpoint, bucket and key id are required; an empty security token just leaves the
        // token out of the signature and headers.
        if (TextUtils.isEmpty(ENDPOINT) || TextUtils.isEmpty(BUCKET) || TextUtils.isEmpty(ACCESS_KEY_ID)) {
            throw new IOException("upload credentials not loaded");
        }
        File file = new File(filePath == null ? "" : filePath);
        if (!file.isFile()) {
            throw new IOException("file not found: " + filePath);
        }
        UploadFileRequestBody body = new UploadFileRequestBody(file, observer);
        // The same content type string goes into the signature and the header; if they differed
        // the storage would reject the signature.
        String contentType = String.valueOf(body.contentType());
        String date = gmtDate();
        // A leading slash is dropped, so "/a/b.jpg" and "a/b.jpg" name the same object and signed
        // resource.
        String key = objectKey.startsWith("/") ? objectKey.substring(1) : objectKey;
        HttpUrl url = objectUrl(key);

        // Signed text is the verb, an empty Content-MD5 line, content type, date, the token header
        // when present, then "/bucket/key", each on its own line.
        StringBuilder toSign = new StringBuilder("PUT\n\n").append(contentType).append('\n').append(date).append('\n');
        if (!TextUtils.isEmpty(SECURITY_TOKEN)) {
            toSign.append("x-oss-security-token:").append(SECURITY_TOKEN).append('\n');
        }
        toSign.append('/').append(BUCKET).append('/').append(key);

        Request.Builder request = new Request.Builder().url(url).put(body)
                .header("Date", date)
                .header("Content-Type", contentType)
                .header("Authorization", "OSS " + ACCESS_KEY_ID + ":" + sign(toSign.toString()));
        if (!TextUtils.isEmpty(SECURITY_TOKEN)) {
            request.header("x-oss-security-token", SECURITY_TOKEN);
        }
        // The body is closed by try-with-resources; only the status code is checked.
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("upload failed: HTTP " + response.code());
            }
        }
        // The returned body holds the object URL, not the storage reply.
        return ResponseBody.create(MediaType.parse("text/plain; charset=utf-8"), url.toString());
    }

    /** Virtual-host form https://bucket.endpoint/key; path form for an IP or localhost endpoint. */
    static HttpUrl objectUrl(String key) {
        String endpoint = ENDPOINT.contains("://") ? ENDPOINT : "https://" + ENDPOINT;
        HttpUrl base = HttpUrl.get(endpoint);
        String host = base.host();
        // A bucket cannot be put in front of an IP or localhost host, so those use the path form
        // "/bucket/key".
        boolean pathStyle = "localhost".equals(host) || host.matches("[0-9.]+");
        HttpUrl.Builder b = base.newBuilder().encodedPath("/");
        if (pathStyle) {
            b.addPathSegment(BUCKET);
        } else {
            b.host(BUCKET + "." + host);
        }
        // Segments are added one by one so each is percent-encoded while slashes stay separators:
        // "a b/c.jpg" becomes "/a%20b/c.jpg".
        for (String segment : key.split("/")) {
            b.addPathSegment(segment);
        }
        return b.build();
    }

    private static String sign(String text) throws IOException {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(ACCESS_KEY_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            // NO_WRAP keeps line breaks out of the Authorization header.
            return Base64.encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IOException("signing failed", e);
        }
    }

    private static String gmtDate() {
        // US locale keeps the day and month names in English whatever the device language; a new
        // formatter per call avoids sharing SimpleDateFormat across threads.
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date());
    }
}
