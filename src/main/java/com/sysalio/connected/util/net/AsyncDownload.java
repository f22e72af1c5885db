package com.sysalio.connected.util.net;

import android.os.AsyncTask;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.internal.util.Preconditions;
import com.sysalio.connected.util.util.Multimap;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.PasswordAuthentication;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collection;
import java.util.Map;

/**
 * Abstract class for asynchronous HTTP GET requests.
 * </p>
 * To start an asynchronous HTTP GET request, call {@link #execute()}. A callback handler must be
 * passed to the {@link AsyncDownload} instance via the constructor.
 * </p>
 * Here is an example of how to use an {@link AsyncDownload} instance:
 * 
 * <pre>
 * new BinaryDownload(&quot;http://host.example&quot;, new DefaultDownloadHandler<byte[]>() {
 * 	&#064;Override
 * 	public void onDownloadSucceeded(byte[] data) {
 * 		// download is complete; content type is assumed to be binary.
 * 	}
 * }).execute();
 * </pre>
 * 
 * @param <T>
 *            the type of the deserialized content
 */
public abstract class AsyncDownload<T> {

    /** The default connect timeout. */
    public static final int DEFAULT_CONNECT_TIMEOUT = 20000;

    /** The default read timeout. */
    public static final int DEFAULT_READ_TIMEOUT = 20000;

    private static final Logger sLogger = Logger.getLogger("connected.util.net");

    /**
     * Shared by all downloads and keyed by URL. A key is present exactly while a task for that URL
     * is running, and all handlers waiting on it are stored under it.
     */
    private static final Multimap<URL, AsyncDownloadHandler> HANDLERS =
            new Multimap<URL, AsyncDownloadHandler>();

    /**
     * Sent with every request, after any user-supplied headers.
     */
    private static final String USER_AGENT_HEADER =
            "Mozilla/5.0 (Windows; U; Windows NT 6.1; en-US; rv:1.9.2.6) Gecko/20100625 Firefox/3.6.6";

    private final Multimap<String, String> mHeaders = new Multimap<String, String>();

    protected URL mUrl;

    protected AsyncDownloadHandler<T> mHandler;

    private Authenticator mAuthenticator;

    private AsyncTask<Void, Void, Result> mDownloadTask;

    /**
     * Twenty thousand milliseconds, that is 20 seconds, for both connecting and reading.
     */
    private int mConnectTimeout = DEFAULT_CONNECT_TIMEOUT;

    private int mReadTimeout = DEFAULT_READ_TIMEOUT;

    private HttpURLConnectionFactory mConnectionFactory = new HttpURLConnectionFactory();

    /**
     * Instantiates a new asynchronous download for the specified String URL.
     * 
     * @param url
     *            the URL as String
     * @param handler
     *            the callback
     * @throws IllegalArgumentException
     *             if the string cannot be parsed as a URL
     */
    public AsyncDownload(String url, AsyncDownloadHandler<T> handler) {

        Preconditions.checkNotNull(url, "url may not be null");
        Preconditions.checkNotNull(handler, "handler may not be null");

        try {
            mUrl = new URL(url);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }

        mHandler = handler;
    }

    /**
     * Instantiates a new asynchronous download for the specified URI.
     * 
     * @param uri
     *            the {@link URI}
     * @param handler
     *            the callback
     * @throws IllegalArgumentException
     *             if the {@link URI} cannot be converted to a URL
     */
    public AsyncDownload(URI uri, AsyncDownloadHandler<T> handler) {

        Preconditions.checkNotNull(uri, "url may not be null");
        Preconditions.checkNotNull(handler, "handler may not be null");

        try {
            mUrl = uri.toURL();
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }

        mHandler = handler;
    }

    /**
     * Executes the asynchronous HTTP GET request. If a request for the same URL is already
     * running, the handler is only registered for its result.
     */
    public void execute() {

        sLogger.v("execute()");

        final boolean downloadAlreadyInProgress;

        // The check and the registration happen under one lock, so that two concurrent execute
        // calls for the same URL start only one task.
        synchronized (HANDLERS) {
            downloadAlreadyInProgress = HANDLERS.containsKey(mUrl);
            HANDLERS.put(mUrl, mHandler);
        }

        // A later instance for the same URL starts no task. Its handler receives the first task's
        // result, and its own headers, timeouts and credentials are not used.
        if (!downloadAlreadyInProgress) {
            mDownloadTask = new DownloadTask();
            mDownloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Cancels a running request. The pending callbacks of this {@link AsyncDownload} will be
     * cancelled as well.
     * 
     * @return true if the request was canceled successfully
     */
    public boolean cancel() {

        sLogger.v("cancel()");

        // Only the instance that started the task holds it. Other instances sharing the URL get
        // false here, although cancelling the owner notifies their handlers too.
        if (mDownloadTask != null) {
            return mDownloadTask.cancel(true);
        } else {
            return false;
        }
    }

    /**
     * Adds an HTTP header that will be included with the HTTP request.
     * 
     * @param name
     *            the HTTP header name
     * @param value
     *            the HTTP header value
     * @return the current instance
     * @throws NullPointerException
     *             if {@code name} or {@code value} is {@code null}
     */
    public AsyncDownload<T> withHeader(String name, String value) {

        Preconditions.checkNotNull(name, "name may not be null.");
        Preconditions.checkNotNull(value, "value may not be null.");

        mHeaders.put(name, value);

        return this;
    }

    /**
     * Adds a header instructing any caching proxy to not serve cached content for this request.
     * 
     * @return the current instance
     */
    public AsyncDownload<T> withCacheBypassed() {

        disableCache();

        return this;
    }

    /**
     * Sets the connect timeout in milliseconds. The default is
     * {@value #DEFAULT_CONNECT_TIMEOUT} ms.
     * 
     * @param connectTimeout
     *            the connect timeout in millisecons
     * @return the current instance
     */
    public AsyncDownload<T> withConnectTimeout(int connectTimeout) {

        // No range check is applied. Per HttpURLConnection, 0 means wait indefinitely and negative
        // values are rejected when the connection is configured.
        mConnectTimeout = connectTimeout;

        return this;
    }

    /**
     * Sets the read timeout in milliseconds. The default is {@value #DEFAULT_READ_TIMEOUT} ms.
     * 
     * @param readTimeout
     *            the read timeout in milliseconds
     * @return the current instance
     */
    public AsyncDownload<T> withReadTimeout(int readTimeout) {

        mReadTimeout = readTimeout;

        return this;
    }

    /**
     * Sets the Basic Authentication credentials for this request.
     * 
     * @param userName
     *            the user name
     * @param password
     *            the password
     * @return the current instance
     * @throws NullPointerException
     *             if {@code userName} or {@code password} is {@code null}
     */
    public AsyncDownload<T> withBasicAuthentication(final String userName, final String password) {

        Preconditions.checkNotNull(userName, "userName may not be null.");
        Preconditions.checkNotNull(password, "password may not be null.");

        mAuthenticator = new Authenticator() {

            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                // Credentials are only given to the host of this download's URL.
                if (!mUrl.getHost().equalsIgnoreCase(getRequestingHost())) {
                    return null;
                }
                // A new char array is created each time credentials are requested.
                return new PasswordAuthentication(userName, password.toCharArray());
            }
        };

        return this;
    }

    /**
     * Converts the response content from the specified {@link InputStream} to an object of
     * {@link T}.
     * 
     * @param inputStream
     *            the response content {@link InputStream}
     * @param contentType
     *            the content type of the response
     * @return the converted response content
     * @throws IOException
     */
    protected abstract T getContent(InputStream inputStream, String contentType) throws IOException;

    /**
     * Adds headers to prohibit the use of any caching mechanism for this request.
     */
    private void disableCache() {

        // adding these headers prohibits caching proxies from serving
        // stale content.
        mHeaders.put("Cache-Control", "no-cache");
    }

    /**
     * Sets a {@link HttpURLConnectionFactory}. For testing only.
     * 
     * @param factory
     *            the {@link HttpURLConnectionFactory}
     */
    void setHttpURLConnectionFactoryForTest(
            HttpURLConnectionFactory factory) {

        mConnectionFactory = factory;
    }

    /**
     * The possible results of the download task. Based on the result, the handler's status
     * callbacks will be invoked:
     * <ul>
     * <li>{@link Result#SUCCEEDED} invokes
     * {@link AsyncDownloadHandler#onDownloadSucceeded(Object)}
     * <li>{@link Result#FAILED} invokes
     * {@link AsyncDownloadHandler#onDownloadFailed(int)}
     * <li>{@link Result#EXCEPTION} invokes
     * {@link AsyncDownloadHandler#onExceptionOccurred(java.io.IOException)}
     * <li>if the download was cancelled, onDownloadCancelled() is called directly
     * </ul>
     */
    private static enum Result {
        /**
         * A cancelled task has no value here and is handled in onCancelled instead.
         */
        SUCCEEDED, FAILED, EXCEPTION
    }

    /**
     * Performs the request in the background and processes the response.
     */

    private class DownloadTask extends AsyncTask<Void, Void, Result> {

        /**
         * Written on the background thread and read in onPostExecute. AsyncTask orders those two
         * calls, so no extra synchronisation is needed.
         */
        private T mData;

        private int mStatusCode;

        private IOException mException;

        @Override
        protected Result doInBackground(Void... params) {

            sLogger.d("Sending HTTP GET request for URL '%s'", mUrl);

            HttpURLConnection connection = null;
            BufferedInputStream responseStream = null;

            Result result;

            try {
                // initialization

                connection = mConnectionFactory.openConnection(mUrl);
                connection.setConnectTimeout(mConnectTimeout);
                connection.setReadTimeout(mReadTimeout);

                for (Map.Entry<String, String> header : mHeaders.entries()) {
                    connection.addRequestProperty(header.getKey(), header.getValue());
                }

                if (mAuthenticator != null) {
                    // This sets the process-wide default authenticator, so every other connection
                    // in the process consults it; it answers only for this URL's host.
                    Authenticator.setDefault(mAuthenticator);
                    disableCache();
                }

                connection.addRequestProperty("User-Agent", USER_AGENT_HEADER);

                // When cancelled, the result is discarded. AsyncTask then calls onCancelled
                // instead of onPostExecute, so this null never reaches the switch.
                if (isCancelled()) {
                    return null;
                }

                // the response has arrived; process it

                InstrumentationCallbacks.requestAboutToBeSent((URLConnection) connection);
                int responseCode;
                try {
                    responseCode = connection.getResponseCode();
                    InstrumentationCallbacks.requestHarvestable(connection);
                } catch (IOException e) {
                    InstrumentationCallbacks.networkError(connection, e);
                    throw e;
                }
                // The status is kept for onDownloadFailed, which receives it for any non-success
                // code.
                mStatusCode = responseCode;
                sLogger.d("Received response with status code %d", mStatusCode);

                if (HttpStatusCodeClass.isSuccess(mStatusCode)) {
                    InstrumentationCallbacks.requestAboutToBeSent((URLConnection) connection);
                    String contentType = connection.getContentType();
                    InstrumentationCallbacks.requestHarvestable(connection);
                    // The body is converted only for success codes and is read before the finally
                    // block closes the stream.
                    responseStream = new BufferedInputStream(InstrumentationCallbacks.getInputStream(connection));
                    mData = getContent(responseStream, contentType);
                    result = Result.SUCCEEDED;
                } else {
                    result = Result.FAILED;
                }
            } catch (IOException e) {
                sLogger.w(e, "Error during HTTP GET request for URL '%s'", mUrl);
                mException = e;
                result = Result.EXCEPTION;
            } finally {
                // Close and disconnect run on every path, including the cancelled return. A
                // failure while closing is ignored so the computed result is kept.
                if (responseStream != null) {
                    try {
                        responseStream.close();
                    } catch (IOException ignore) {
                    }
                }

                if (connection != null) {
                    connection.disconnect();
                }
            }

            return result;
        }

        @Override
        protected void onCancelled(Result unused) {

            sLogger.v("DownloadTask.onCancelled()");

            Collection<AsyncDownloadHandler> handlers;

            synchronized (HANDLERS) {
                // All handlers for the URL are removed at once, so the next execute for it starts
                // a fresh task.
                handlers = HANDLERS.removeAll(mUrl);
            }

            for (AsyncDownloadHandler handler : handlers) {
                handler.onDownloadCancelled();
            }
        }

        @Override
        protected void onPostExecute(Result result) {

            sLogger.v("DownloadTask.onPostExecute() with result: %s", result);

            Collection<AsyncDownloadHandler> handlers;

            synchronized (HANDLERS) {
                // Handlers are removed under the lock but called outside it, so a callback may
                // call execute again without deadlocking.
                handlers = HANDLERS.removeAll(mUrl);
            }

            for (AsyncDownloadHandler handler : handlers) {

                switch (result) {

                    case SUCCEEDED:
                        handler.onDownloadSucceeded(mData);
                        break;

                    case FAILED:
                        handler.onDownloadFailed(mStatusCode);
                        break;

                    case EXCEPTION:
                        handler.onExceptionOccurred(mException);
                        break;

                    default:
                        // Reached only if a new Result constant is added without a matching case.
                        throw new AssertionError();
                }
            }
        }
    }
}
