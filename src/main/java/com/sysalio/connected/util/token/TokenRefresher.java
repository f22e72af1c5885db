/*
 * Sends an OAuth refresh request and returns the server's raw response body, or null. The caller
 * must set a refresh token with setRefreshToken before calling refresh; if it is missing, or no
 * URL is given, nothing is sent and null is returned. The request posts a URL-encoded form with
 * grant_type, the refresh token and a vin, which falls back to a fixed default when none was set.
 * Failed network attempts are retried.
 */
package com.sysalio.connected.util.token;

import android.text.TextUtils;

import com.sysalio.connected.internal.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class TokenRefresher {

    protected final static Logger sLogger = Logger.getLogger(
            TokenHelper.class.getSimpleName());

    private String mData;
    private final int RETRIES = 3;
    private String mRefreshToken;

    private static final String HEADER_AUTHORIZATION = "Authorization";
    private static final String HEADER_CONTENT_TYPE = "Content-Type";

    private static final String DEFAULT_VIN = "H007120";
    private String mVin;

    public TokenRefresher() {

    }

    /**
     * params[0] is the target URL and params[1], if present, is the Basic credential. Without
     * params[1], the header is sent as "Basic " with nothing after it.
     */
    public String refresh(String... params) {

        String authorization = "";

        if (params == null || params.length <= 0) {
            sLogger.d("Url is null !");
            return null;
        }

        final String url = params[0];
        sLogger.d("Url " + params[0]);

        if (TextUtils.isEmpty(mRefreshToken)) {
            sLogger.d("Refresh token is null !");
            return null;
        }

        if (params.length > 1) {
            authorization = params[1];
        }

        mData = "fail";

        final StringBuilder sb = new StringBuilder();

        final HttpClient httpclient = new DefaultHttpClient();
        final HttpPost httppost = new HttpPost(url);
        final List<NameValuePair> postParameters = new ArrayList<NameValuePair>();

        try {
            httppost.setHeader(HEADER_AUTHORIZATION, "Basic " + authorization);
            httppost.setHeader(HEADER_CONTENT_TYPE, "application/x-www-form-urlencoded");

            postParameters.add(new BasicNameValuePair("grant_type", "refresh_token"));
            postParameters.add(new BasicNameValuePair("refresh_token", mRefreshToken));
            postParameters.add(new BasicNameValuePair("vin", getVin()));

            final UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(postParameters);
            httppost.setEntity(formEntity);

        } catch (UnsupportedEncodingException e) {
            sLogger.e(e, e.getMessage());
        }

        sLogger.d("Request =%s", httppost.getRequestLine());
        // Each attempt clears the buffer, so text from a failed partial read is not carried into
        // the next try. The first attempt that reads a full body breaks out of the loop. For
        // example, two IOExceptions followed by a success return the third body. Three
        // IOExceptions leave mData null.
        for (int i = 0; i < RETRIES; i++) {
            sb.setLength(0);
            try {
                final HttpResponse response = httpclient.execute(httppost);
                final BufferedReader in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));

                String line;

                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }

                in.close();
                mData = sb.toString();
                break;

            } catch (final IOException e) {
                sLogger.e(e, e.getMessage());
                mData = null;
            }
        }

        return mData;
    }

    public void setVIN(String vin) {
        mVin = vin;
    }

    private String getVin() {
        // A null or empty VIN makes the request use DEFAULT_VIN.
        return TextUtils.isEmpty(mVin) ? DEFAULT_VIN : mVin;
    }

    /**
     * This must be called before refresh, because refresh returns null when the token is null or
     * empty.
     */
    public void setRefreshToken(String token) {
        mRefreshToken = token;
    }
}
