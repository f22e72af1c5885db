/*
 * Shows one picture full-screen and zoomable in a WebView. onCreate takes a non-empty path from
 * the path extra, configures the WebView, passes the path to PublicKeyViewModel and subscribes to
 * its stream. Each non-null emitted value is wrapped by buildHtmlPage into a small HTML page that
 * references the local file, and that page is loaded into the WebView. A missing or empty extra
 * shows a retry toast and finishes the screen.
 */
package de.torvatec.connected.lib.remote360.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.R2;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.remote360.viewmodel.PublicKeyViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shows a single Remote 360 picture without cropping.
 */
public class Remote360SinglePictureActivity extends LoginAwareActivity {

    private static final Logger logger = LoggerFactory.getLogger("remote360");

    @Inject
    PublicKeyViewModel presenter;

    @Inject
    CompositeDisposable disposables;

    @BindView(R2.id.remote360_single_picture_webview)
    WebView webView;

    /**
     * Creates an intent to the Remote360SinglePicture screen.
     *
     * @param appCompatActivity The calling context.
     * @return The Intent.
     */
    public static Intent createIntent(Context appCompatActivity) {
        return new Intent(appCompatActivity, Remote360SinglePictureActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must precede the use of the presenter and disposables below.
        AppComponentHolder.getInstance().getRemote360PictureInjector().inject(this);
        setContentView(R.layout.activity_remote_360_single_picture);
        ButterKnife.bind(this);

        final Bundle extras = getIntent().getExtras();
        // The key must be present and its value non-empty; a null or empty string leads to the
        // toast.
        if (extras != null && extras.containsKey("remote360ExecutionInformationPathKey")
                && !StringUtils.isEmpty(extras.getString("remote360ExecutionInformationPathKey"))) {
            // The WebView is configured before any content is loaded, so the settings apply to the
            // first page.
            configureWebView();

            String publicKey = extras.getString("remote360ExecutionInformationPathKey");
            // The presenter gets the path before the subscription in loadPicture, and the page is
            // built from what its stream emits.
            presenter.setPublicKey(publicKey);

            // Trigger loading of picture after view related work has been done.
            loadPicture();
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.remote_360_try_again), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Ends the picture subscription when the screen is destroyed.
        disposables.clear();
        AppComponentHolder.getInstance().clearRemote360PictureInjector();
        super.onDestroy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up/home button closes the screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Configures the WebView.
     */
    private void configureWebView() {
        // Disable click/touch feedback and long clicks on the webView.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no selection or context menu appears.
                return true;
            }
        });
        webView.setClickable(false);
        webView.setLongClickable(false);
        webView.setHapticFeedbackEnabled(false);

        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setBackgroundColor(Color.parseColor("#000000"));
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // The smallest initial scale together with the wide viewport starts the page zoomed out,
        // so the whole picture is visible.
        webView.setInitialScale(1);
        webView.getSettings().setUseWideViewPort(true);
    }

    /**
     * Loads the pictures to the WebView if its file path is known.
     */
    private void loadPicture() {
        disposables.add(presenter.getPublicKey()
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String string) throws Exception {
                        loadHtml(string);
                    }

                    public void loadHtml(String path) {
                        // A null path is skipped and the WebView keeps its current content.
                        if (path != null) {
                            final String html = buildHtmlPage(path);
                            WebView webView = Remote360SinglePictureActivity.this.webView;
                            // An instrumentation callback is told about the load before it
                            // happens.
                            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.loadUrlCalled(webView);
                            // A null MIME type makes the WebView treat the data as HTML; there is
                            // no base URL, and the text is decoded as UTF-8.
                            webView.loadDataWithBaseURL(null, html, null, "utf-8", null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) {
                        logger.error("Unable to get path to single picture", throwable);
                    }
                }));
    }

    /**
     * Build the HTML page to show a picture.
     *
     * @param path the file path of the picture.
     * @return the HTML page.
     */
    private String buildHtmlPage(String path) {
        String contentString;
        String htmlImgPrefix = "file:////";

        // Use HTML page to load complete picture in webView which will be centered and scalable.
        String htmlString = "<html>\n" +
                "  <head>\n" +
                "    <style>\n" +
                "      .image img {\n" +
                "  position: relative;\n" +
                "  top: 50%;\n" +
                "  -webkit-transform: translateY(-50%);\n" +
                "  -ms-transform: translateY(-50%);\n" +
                "  transform: translateY(-50%);\n" +
                "}\n" +
                "\n" +
                "section {\n" +
                "  display: block;\n" +
                "  max-width: 100%;\n" +
                "  background: #000000;\n" +
                "  height: 100%;\n" +
                "  position: relative;\n" +
                "  -webkit-transform-style: preserve-3d;\n" +
                "  -moz-transform-style: preserve-3d;\n" +
                "  transform-style: preserve-3d;\n" +
                "}\n" +
                "    </style>\n" +
                "  </head>\n" +
                "  <body>\n" +
                "    <section class=\"image\">\n" +
                "  <img src=\"" + htmlImgPrefix + TextUtils.htmlEncode(path) + "\">\n" +
                "</section>\n" +
                "  </body>\n" +
                "</html>";
        contentString = htmlString;
        return contentString;
    }
}
