/*
 * Performs one blocking form POST to a token endpoint and reports the outcome through exactly one
 * ProfileLoginHandler callback. download builds the password-grant form fields and sends them with
 * a Basic Authorization header. It then reads the whole response body into a string and maps the
 * HTTP status to onSuccess, onLoginFailed, onAccountDisabled or onNoConnection. Any IOException
 * also ends in onNoConnection.
 */
package com.sysalio.connected.util.token;

import android.text.TextUtils;

import com.sysalio.connected.internal.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * Downloads an access token for an account (OAuth password grant), the counterpart of
 * {@link TokenRefresher} for the first token.
 */
public class TokenDownloader {

    protected static final Logger sLogger = Logger.getLogger(TokenHelper.class.getSimpleName());

    /**
     * Posts the account to the token endpoint and tells the handler the outcome: the response on
     * HTTP 200, a refused login on 400 or 401, a disabled account on 403, no connection when the
     * endpoint cannot be reached or answers otherwise.
     */
    public void download(String url, String userEmail, String userPassword, String authorization,
            String vin, ProfileLoginHandler handler) {
        HttpClient httpclient = new DefaultHttpClient();
        // HttpPost parses the URL here, before the try. An unparsable URL therefore throws
        // IllegalArgumentException to the caller instead of reaching onNoConnection.
        HttpPost httppost = new HttpPost(url);
        List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
        postParameters.add(new BasicNameValuePair("grant_type", "password"));
        postParameters.add(new BasicNameValuePair("username", userEmail));
        postParameters.add(new BasicNameValuePair("password", userPassword));
        // TextUtils.isEmpty is true for both null and "", so the vin field is sent only when it
        // holds text.
        if (!TextUtils.isEmpty(vin)) {
            postParameters.add(new BasicNameValuePair("vin", vin));
        }
        try {
            // The value is appended after "Basic " exactly as given, so it must already be
            // encoded. A null authorization is sent as the text "Basic null".
            httppost.setHeader("Authorization", "Basic " + authorization);
            httppost.setHeader("Content-Type", "application/x-www-form-urlencoded");
            httppost.setEntity(new UrlEncodedFormEntity(postParameters));
            // execute blocks the calling thread until the response arrives or an IOException is
            // thrown.
            HttpResponse response = httpclient.execute(httppost);
            int status = response.getStatusLine().getStatusCode();
            StringBuilder body = new StringBuilder();
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            String line;
            // readLine drops line terminators, so a body of "a\nb" is handed on as "ab".
            while ((line = in.readLine()) != null) {
                body.append(line);
            }
            in.close();
            // The body is read for every status, but only HTTP 200 passes it on. A 201 or a 500,
            // for example, is logged and reported as onNoConnection.
            if (status == 200) {
                handler.onSuccess(body.toString());
            } else if (status == 400 || status == 401) {
                handler.onLoginFailed();
            } else if (status == 403) {
                handler.onAccountDisabled();
            } else {
                sLogger.w("token endpoint answered %d", status);
                handler.onNoConnection();
            }
        } catch (IOException e) {
            sLogger.e(e, "token download failed");
            handler.onNoConnection();
        }
    }
}
