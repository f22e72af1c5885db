package com.sysalio.connected.util.token;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.sysalio.connected.internal.util.Logger;

import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Use this Helper class to download an access token of a logged in user. The
 * downloaded information is persistently saved in the shared preferences.
 * <p/>
 * Use {@link #deleteAccessToken(android.content.Context)} to remove the access token.
 */
public class TokenHelper {

    protected final static Logger sLogger = Logger.getLogger(
            TokenHelper.class.getSimpleName());

    private static final String ACCESS_TOKEN = "access_token";

    private static final String REFRESH_TOKEN = "refresh_token";

    private static ExecutorService executor;

    private static final String ONLINESEARCH = "Onlinesearch";

    private static Context mContext;

    private static final String SHAREDPREFS_NEXT_REFRESH = "next_refresh";
    private static final String SHAREDPREFS_EXPIRES = "expires";
    private static final String SHAREDPREFS_EXPIRES_IN = "expires_in";
    private static final String SHAREDPREFS_BASE64_AUTHORIZATION = "base64";
    private static final String SHAREDPREFS_EMAIL = "email";

    private static final int MS_TO_SECONDS = 1000;

    /**
     * Use this to download an access token to be able to log in a user.
     * <p/>
     * The downloaded information is persistently saved in the shared
     * preferences.
     * <p/>
     * No download will start if a token is already present. In this case, call
     * {@link #deleteAccessToken(android.content.Context)} before starting a new
     * download.
     *
     * @param context The application context
     */
    public static void downloadAccessToken(Context context, TokenData tokenData) {
        downloadAccessToken(context, tokenData, null);
    }

    /**
     * The same as {@link #downloadAccessToken(android.content.Context, TokenData)} but
     * with an additional profile handler to get callbacks called if the login
     * succeeds or fails.
     *
     * @param context the application context
     * @param tokenData the token data
     * @param handler the profile handler
     */
    public static void downloadAccessToken(final Context context, final TokenData tokenData,
                                           final ProfileLoginHandler handler) {
        SharedPreferences pref = context.getSharedPreferences(ONLINESEARCH, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = pref.edit();
        // The authorization is stored before the early return below, so it is kept even when no
        // download starts; the no-context refresh path reads it back from here.
        prefsEditor.putString(SHAREDPREFS_BASE64_AUTHORIZATION, tokenData.getAuthorization());
        prefsEditor.commit();

        TokenDownloader downloader = new TokenDownloader();

        String token = pref.getString(ACCESS_TOKEN, null);
        // An existing token ends the call without any callback, so a handler passed in is never
        // told that nothing happened.
        if (!TextUtils.isEmpty(token)) {
            return;
        }
        String url = tokenData.getUrl();
        if (TextUtils.isEmpty(url)) {
            url = TokenConstants.getServerUrl() + "/nlp/oauth/token";
        }
        // Only the most recent download's executor is kept, and cancelDownload can stop only that
        // one.
        executor = null;
        ProfileLoginHandler handlerCopy = new ProfileLoginHandler() {
            @Override
            public void onSuccess(String result) {
                // A response that is not valid JSON counts as an error here, so the caller sees
                // onLoginFailed rather than onSuccess.
                if (!hasError(result)) {
                    // The token is saved before the caller's onSuccess runs, so the handler can
                    // already read it from preferences.
                    saveToken(context, result, tokenData.getUserEmail());
                    if (handler != null) {
                        handler.onSuccess(result);
                    }
                } else {
                    sLogger.d("Login failed -->");
                    if (handler != null) {
                        handler.onLoginFailed();
                    }
                }
            }

            @Override
            public void onNoConnection() {
                if (handler != null) {
                    handler.onNoConnection();
                }
            }

            @Override
            public void onLoginFailed() {
                if (handler != null) {
                    handler.onLoginFailed();
                }
            }

            @Override
            public void onAccountDisabled() {
                if (handler != null) {
                    handler.onAccountDisabled();
                }
            }
        };
        // No vin is passed for a first download.
        Callable<Void> downloadRunnable = new TokenDownloadTask(url,
                tokenData.getUserEmail(),
                tokenData.getUserPassword(),
                tokenData.getAuthorization(), null, handlerCopy, downloader);
        FutureTask<Void> task = new FutureTask<Void>(downloadRunnable);
        executor = Executors.newFixedThreadPool(1);
        executor.execute(task);
        // shutdown lets the queued task still run but accepts no more work, so the pool thread
        // ends once the download finishes.
        shutdownExecutor(executor);
    }

    private static void shutdownExecutor(ExecutorService executor) {
        executor.shutdown();
    }

    /**
     * Cancels a running token download thread.
     */
    public static void cancelDownload() {
        if (executor != null) {
            // shutdownNow interrupts the worker, but whether the download actually stops depends
            // on how TokenDownloader reacts to the interrupt.
            executor.shutdownNow();
        }
    }

    /**
     * @return The access token or <code>null</code> if there is no access token
     * downloaded.
     */
    public static String getAccessToken(Context context) {
        SharedPreferences pref = context.getSharedPreferences(ONLINESEARCH, Context.MODE_PRIVATE);
        String token = pref.getString(ACCESS_TOKEN, null);
        return token;
    }

    /**
     * @return The date/time when the token should be refreshed, or -1 if unknown
     */
    public static long getExpireDateTime(Context context) {
        SharedPreferences pref = context.getSharedPreferences(ONLINESEARCH, Context.MODE_PRIVATE);
        // The value is an absolute time in milliseconds since the epoch, not a duration.
        long dateTime = pref.getLong(SHAREDPREFS_NEXT_REFRESH, -1);
        return dateTime;
    }

    /**
     * Saves the token to preferences.
     *
     * @param context  A android context
     * @param response The json response string from server
     * @param email    The user's e-mail address
     */
    public static void saveToken(Context context, String response, String email) {
        try {
            JSONObject json = new JSONObject(response);
            final String accessToken = json.getString(ACCESS_TOKEN);
            // expires_in is in seconds; a missing or non-numeric value throws JSONException, and
            // nothing is stored.
            final long secondsToExpire = json.getLong(SHAREDPREFS_EXPIRES_IN);
            final String refreshToken = json.getString(REFRESH_TOKEN);

            SharedPreferences prefs = context.getSharedPreferences(ONLINESEARCH, Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.putString(ACCESS_TOKEN, accessToken);
            prefsEditor.putLong(SHAREDPREFS_EXPIRES, secondsToExpire);
            sLogger.d("Expires %d", secondsToExpire);

            // refresh after half of the token lifetime
            long nextRefresh = System.currentTimeMillis() + (secondsToExpire * MS_TO_SECONDS / 2);
            prefsEditor.putLong(SHAREDPREFS_NEXT_REFRESH, nextRefresh);
            sLogger.d("Next refresh %d", nextRefresh);
            sLogger.d("Next refresh %s", new Date(nextRefresh).toString());


            prefsEditor.putString(REFRESH_TOKEN, refreshToken);
            prefsEditor.putString(SHAREDPREFS_EMAIL, email);
            // apply writes asynchronously, so a read straight after sees the in-memory value but
            // the disk write may still be pending.
            prefsEditor.apply();

        } catch (NumberFormatException e) {
            sLogger.e(e, e.getMessage());
        } catch (JSONException e) {
            sLogger.e(e, e.getMessage());
        }
    }

    /**
     * Removes the stored access token, if any.
     */
    public static void deleteAccessToken(Context context) {
        sLogger.d("deleteAccessToken");
        SharedPreferences pref = context.getSharedPreferences(ONLINESEARCH, Context.MODE_PRIVATE);
        // Only the access token is removed; the refresh token, expiry, authorization and email
        // stay stored.
        if (pref.contains(ACCESS_TOKEN)) {
            SharedPreferences.Editor prefsEditor = pref.edit();
            prefsEditor.remove(ACCESS_TOKEN);
            prefsEditor.apply();
        }
    }

    /**
     * Checks for answer errors
     *
     * @param response The server response as json string
     * @return true is errors occurred, false if not
     */
    public static boolean hasError(String response) {
        try {
            JSONObject jsonObj = new JSONObject(response);
            // Any "error" key marks failure, whatever its value.
            if (jsonObj.has("error")) {
                sLogger.d("--> Error ");
                return true;
            }
        } catch (JSONException e) {
            sLogger.d(e, e.getMessage());
            return true;
        }
        return false;
    }

    /**
     * Starts to download a new access token for refreshing an expired one.
     *
     * @param context       The context
     * @param authorization The authorization string
     * @param handler       The handler for getting the result
     */
    public static void refreshToken(final Context context, final String authorization,
                                    final TokenRefreshHandler handler) {
        String url = TokenConstants.getServerUrl() + "/nlp/oauth/token";
        final SharedPreferences pref = context.getSharedPreferences(ONLINESEARCH, Context.MODE_PRIVATE);
        // A missing refresh token becomes the empty string, which TokenRefresher rejects, so
        // onFail is called.
        String refreshToken = pref.getString(REFRESH_TOKEN, "");
        TokenRefresher refresher = new TokenRefresher();
        refresher.setRefreshToken(refreshToken);
        Callable<Void> downloadRunnable = new TokenRefreshTask(url, authorization, refresher,
                new TokenRefreshHandler() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            final String accessToken = json.getString(ACCESS_TOKEN);
                            final long secondsToExpire = json.getLong(SHAREDPREFS_EXPIRES_IN);
                            final String refreshToken = json.getString(REFRESH_TOKEN);
                            // Nothing is written unless all three fields parse, so a partial
                            // response leaves the previous token intact.
                            SharedPreferences.Editor prefsEditor = pref.edit();
                            prefsEditor.putString(ACCESS_TOKEN, accessToken);
                            prefsEditor.putLong(SHAREDPREFS_EXPIRES, secondsToExpire);
                            sLogger.d("Expires %d", secondsToExpire);

                            // Unlike saveToken, the next refresh is set to the full lifetime:
                            // expires_in 3600 gives 3,600,000 ms, one hour from now.
                            long nextRefresh = System.currentTimeMillis() + (secondsToExpire * MS_TO_SECONDS);
                            prefsEditor.putLong(SHAREDPREFS_NEXT_REFRESH, nextRefresh);
                            sLogger.d("Next refresh %d", nextRefresh);
                            sLogger.d("Next refresh %s", new Date(nextRefresh).toString());

                            prefsEditor.putString(REFRESH_TOKEN, refreshToken);
                            prefsEditor.apply();

                            // This runs on the executor's worker thread, not on the caller's
                            // thread.
                            handler.onSuccess(accessToken);
                        } catch (NumberFormatException e) {
                            sLogger.e(e, e.getMessage());
                            onFail();
                        } catch (JSONException e) {
                            sLogger.e(e, e.getMessage());
                            onFail();
                        }
                    }

                    @Override
                    public void onFail() {
                        handler.onFail();
                    }
                });
        FutureTask<Void> task = new FutureTask<Void>(downloadRunnable);
        ExecutorService executor = Executors.newFixedThreadPool(1);
        executor.execute(task);
        executor.shutdown();
    }

    /**
     * Runs TokenRefresher off the caller's thread and reports a null result as a failure.
     */
    private static class TokenRefreshTask implements Callable<Void> {
        private final String url;
        private final String authorization;
        private final TokenRefresher tokenRefresher;
        private final TokenRefreshHandler handler;

        public TokenRefreshTask(String url, String authorization, TokenRefresher tokenRefresher, final TokenRefreshHandler handler) {
            this.url = url;
            this.authorization = authorization;
            this.tokenRefresher = tokenRefresher;
            this.handler = handler;
        }

        public Void call() throws Exception {
            String result = tokenRefresher.refresh(url, authorization);
            // refresh returns null when it has no URL, no refresh token, or every retry failed
            // with IOException.
            if (result == null) {
                handler.onFail();
            } else {
                // A non-null result may still be the server's error body; the parsing in onSuccess
                // decides whether it is usable.
                handler.onSuccess(result);
            }
            return null;
        }
    }

    private static class TokenDownloadTask implements Callable<Void> {
        private final String url;
        private final String userEmail;
        private final String userPassword;
        private final String authorization;
        private final TokenDownloader tokenDownloader;
        private final String vin;
        private final ProfileLoginHandler handler;

        public TokenDownloadTask(String url, String userEmail, String userPassword, String authorization, String vin, ProfileLoginHandler handler, TokenDownloader tokenDownloader) {
            this.url = url;
            this.userEmail = userEmail;
            this.userPassword = userPassword;
            this.authorization = authorization;
            this.tokenDownloader = tokenDownloader;
            this.vin = vin;
            this.handler = handler;
        }

        public Void call() throws Exception {
            tokenDownloader.download(url, userEmail, userPassword, authorization, vin, handler);
            return null;
        }
    }

    /**
     * synchronized serializes only the check-and-dispatch; the refresh itself runs asynchronously,
     * so two calls shortly after one another can both start a refresh.
     */
    public static synchronized void getAccessToken(final TokenRefreshHandler handler) {
        if (getContext() == null) {
            sLogger.d("Please set the Android context first (via TokenHelper.setAndroidContext(final Context context))");
            return;
        }
        SharedPreferences pref = getContext().getSharedPreferences(ONLINESEARCH, Context.MODE_PRIVATE);
        long dateTime = pref.getLong(SHAREDPREFS_NEXT_REFRESH, -1);
        String base64 = pref.getString(SHAREDPREFS_BASE64_AUTHORIZATION, null);

        // -1 means no token was ever saved, so the stored token, possibly null, is returned
        // directly.
        if (dateTime > 0 && System.currentTimeMillis() >= dateTime) {

            // Without stored authorization the call returns without invoking the handler.
            if (TextUtils.isEmpty(base64)) {
                return;
            }
            sLogger.d("Token has to be refreshed ...");
            refreshToken(base64, handler);
        } else {
            String token = getAccessToken(getContext());
            handler.onSuccess(token);
        }
    }

    /**
     * @param authorization The base64 string to use for download of a new token.
     */
    public static void refreshToken(final String authorization, final TokenRefreshHandler handler) {
        if (getContext() == null) {
            sLogger.d("Please set the Android context first (via TokenHelper.setAndroidContext(final Context context))");
            return;
        }
        refreshToken(getContext(), authorization, handler);
    }

    /**
     * Sets the application context. Callers need to set the android context themselves in order to call
     * the method without having to provide a context.
     *
     * @param context
     */
    public static void setAndroidContext(Context context) {
        // A static reference is kept; passing the application context rather than an activity
        // avoids holding that activity alive.
        mContext = context;
    }

    private static Context getContext() {
        return mContext;
    }
}
