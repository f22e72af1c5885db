/*
 * Hosts one web app inside a fragment and relays between its Humorbot50WebView and the host
 * activity. Lifecycle order matters: onAttach takes the activity as listener, onCreate builds a
 * component that injects viewModel and configurationLoader, onCreateView binds the views, and
 * onActivityCreated configures the web view and registers this fragment as its listener. From then
 * on, the web view's loading callbacks ask viewModel for a ViewState, which renderViewState turns
 * into visibility of the progress bar, error layout and web view. Navigation and host-action
 * callbacks pass straight through to the activity. Subclasses supply the web app and may supply a
 * relative URI.
 */
package de.prinolix.bmw.humorbot50.user_interface.base;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import de.prinolix.bmw.humorbot50.ConnectionEvent;
import de.prinolix.bmw.humorbot50.R;
import de.prinolix.bmw.humorbot50.bridge.model.ConditionResult;
import de.prinolix.bmw.humorbot50.bridge.model.PermissionResolver;
import de.prinolix.bmw.humorbot50.configuration.WebViewConfigurator;
import de.prinolix.bmw.humorbot50.di.ComponentHolder;
import de.prinolix.bmw.humorbot50.logging.LoggerKt;
import de.prinolix.bmw.humorbot50.user_interface.presenter.ViewState;
import de.prinolix.bmw.humorbot50.user_interface.presenter.ViewStateTransitions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;

public abstract class Humorbot50Fragment
        extends Fragment
        implements Humorbot50WebView.WebViewListener {

    /**
     * Set by BaseFragmentMembersInjector during onCreate and null before that, so the loading
     * callbacks and the retry button depend on onCreate having run.
     */
    public ViewStateTransitions viewModel;
    public WebViewConfigurator configurationLoader;

    /**
     * The host activity, taken in onAttach. The relay callbacks below dereference it without a
     * null check.
     */
    private Humorbot50FragmentListener listener;

    private PermissionResolver pendingPermissionRequest;
    /**
     * Callback of the latest requestPermission call. A later call replaces it, so only the most
     * recent caller receives a result.
     */
    private Function1<? super Boolean, Unit> permissionCallback;
    /**
     * Passed to ActivityCompat.requestPermissions and matched in onRequestPermissionsResult, so
     * results of any other request code are ignored.
     */
    private final int permissionRequestCode = 19191;

    private HashMap viewCache;
    private LinearLayout errorLayout;
    private ProgressBar progressBar;
    private Humorbot50WebView webView;
    private TextView errorText;
    private Button retryButton;

    public Humorbot50Fragment() {
    }

    public abstract ConnectionEvent getWebApp();

    /**
     * Defaults to null. A subclass may override it, and the value is passed into the fragment
     * component in onCreate.
     */
    public String getRelativeUri() {
        return null;
    }

    public final ViewStateTransitions getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoggerKt.debug("[Humorbot50Fragment] onCreate with WebApp: " + getWebApp() + " - Relative URI: " + getRelativeUri());

        // Resize mode shrinks the window when the soft keyboard opens, so the web page is laid out
        // in the space left above it.
        FragmentActivity activity = getActivity();
        if(activity != null) {
            Window window = activity.getWindow();
            if(window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }

        // Builds a component for this web app and relative URI, then injects viewModel and
        // configurationLoader. onDestroy clears the same holder.
        ComponentHolder.INSTANCE
                .createFragmentComponent(this, getWebApp(), getRelativeUri())
                .injectFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LoggerKt.debug("[Humorbot50Fragment] onCreateView with WebApp: " + getWebApp());

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_humorbot_50, container, false);
        if (view != null) {
            bindViews(view);
            setupRetryButton();
        } else {
            LoggerKt.error("Humorbot50Fragment [onCreateView] view inflated was null");
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement Humorbot50FragmentListener. Any other context, or null, fails
        // the attach with IllegalArgumentException.
        if(context != null && context instanceof Humorbot50FragmentListener) {
            listener = (Humorbot50FragmentListener)context;
        } else {
            throw new IllegalArgumentException("Host Activity must implement Humorbot50FragmentListener");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the injection in onCreate and the binding in onCreateView, so both
        // configurationLoader and webView are set when it is called.
        configureWebView();
    }

    @Override
    public void onDestroy() {
        // Drops the component created in onCreate before the fragment itself is torn down.
        ComponentHolder.INSTANCE.clear();
        super.onDestroy();
    }

    @Override
    public void onHostAction(ConditionResult hostAction) {
        LoggerKt.warn("Humorbot50Fragment is requesting onExitWithData");
        listener.onHostAction(hostAction);
    }

    @Override
    public void onNavigateToConnectedScreen(String screen, String additionalInfo) {
        LoggerKt.warn("Humorbot50Fragment is requesting onNavigateToConnectedScreen: " + screen + " with additionalInfo: " + additionalInfo);
        listener.onNavigateToConnectedScreen(screen, additionalInfo);
    }

    @Override
    public void onOpenWebApp(String relativeUri) {
        LoggerKt.warn("Humorbot50Fragment is requesting to openWebApp with relative URI: " + relativeUri);
        listener.onOpenWebApp(relativeUri);
    }

    @Override
    public void onStartedLoading() {
        LoggerKt.debug("[Humorbot50Fragment] onStartedLoading with WebApp: " + getWebApp());
        // Each loading callback asks viewModel for the next state and renders it at once. Starting
        // maps to refresh(), finishing to toggleResult(), and an error to showError().
        renderViewState(viewModel.refresh());
    }

    @Override
    public void onFinishedLoading() {
        LoggerKt.debug("[Humorbot50Fragment] onFinishedLoading with WebApp: " + getWebApp());
        renderViewState(viewModel.toggleResult());
    }

    @Override
    public void onErrorReceived() {
        LoggerKt.debug("[Humorbot50Fragment] onErrorReceived with WebApp: " + getWebApp());
        renderViewState(viewModel.showError());
    }

    @Override
    public void onPageTitleChanged(String newPageTitle) {
        // A null title leaves the activity's title unchanged.
        if(newPageTitle != null) {
            FragmentActivity activity = getActivity();
            if(activity != null) {
                activity.setTitle(newPageTitle);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array invokes no callback. Otherwise only the first result counts,
        // matching the single permission that requestPermission asks for.
        if (requestCode == permissionRequestCode && (grantResults.length != 0)) {
            if(permissionCallback != null) {
                permissionCallback.invoke(grantResults[0] == PackageManager.PERMISSION_GRANTED);
            }
        }
    }

    /**
     * Returns silently without calling the callback when the fragment has no activity.
     */
    public final void requestPermission(PermissionResolver permissionRequest, Function1<? super Boolean, Unit> callback) {
        FragmentActivity activity = getActivity();
        if(activity == null) {
            return;
        }

        Activity parent = activity;

        // Stored before the request is made, so onRequestPermissionsResult can reach the callback
        // when the result arrives.
        pendingPermissionRequest = permissionRequest;
        permissionCallback = callback;
        // The request goes through the host activity, with a single permission resolved from
        // permissionRequest.
        ActivityCompat.requestPermissions(parent, new String[]{permissionRequest.resolvePermission()}, permissionRequestCode);
    }

    /**
     * Unlike requestPermission, this hands both the request and its result handling entirely to
     * the host activity.
     */
    public final void requestPermissionFromHost(String permission, Function1<? super Boolean, Unit> callback) {
        listener.requestPermissionFromHost(permission, callback);
    }

    /**
     * Answers a back action. With web history, it goes back one page and returns false. For
     * example, with two pages loaded, the first call goes back and returns false, and the second
     * returns true. Without a bound web view it returns true.
     */
    public final boolean canBeDismissed() {
        if (webView == null) {
            return true;
        } else if(webView.canGoBack()) {
            LoggerKt.debug("Requested Humorbot50Fragment if web app should be dismissed, " +
                    "but there's still web views in the navigation stack");
            webView.goBack();
            return false;
        } else {
            LoggerKt.debug("Requested Humorbot50Fragment if it can be dismissed, " +
                    "and the answer is YES because there's no more web views in the navigation stack");
            return true;
        }
    }

    private void configureWebView() {
        LoggerKt.debug("WebApp requested: " + getWebApp());

        // webView is null when inflation returned nothing or the layout lacks that id. In that
        // case no listener is set, and no web view callback reaches this fragment.
        if(webView != null) {
            configurationLoader.configure(webView);
            webView.setOnHostApplicationInteractionRequiredListener(this);
        } else {
            LoggerKt.error("Humorbot50Fragment cannot configure the web view because it is null");
        }
    }

    /**
     * Any of these may be null if its id is missing from the inflated layout, which is why every
     * later use checks for null first.
     */
    private void bindViews(View view) {
        //Binding views in the fragment container view
        webView = view.findViewById(R.id.humorbot_50_web_view);

        progressBar = view.findViewById(R.id.web_view_loader_progress_bar);
        errorLayout = view.findViewById(R.id.web_view_error_linear_layout);
        errorText = view.findViewById(R.id.web_view_loader_error_text_view);
        retryButton = view.findViewById(R.id.retry_loading_web_app_button);
    }

    private void setupRetryButton() {
        if(retryButton != null) {
        // Retry calls viewModel.showLoading() and reloads the page, but only when a web view was
        // bound.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoggerKt.debug("[Humorbot50Fragment] onRetryLoadingPage");
                    viewModel.showLoading();
                    if(webView != null) {
                    webView.reload();
                    }
                }
            });
        }
    }

    /**
     * Each of the three views is shown or hidden from its own flag of the state, so one state can
     * show several of them or none. A view missing from the layout is skipped.
     */
    private void renderViewState(ViewState viewState) {
        LoggerKt.debug("[Humorbot50Fragment] Received ViewState: " + viewState);

        if(progressBar != null) {
            progressBar.setVisibility(viewState.isLoading() ? VISIBLE : GONE);
        }

        if(errorLayout != null) {
            errorLayout.setVisibility(viewState.shouldShowError() ? VISIBLE : GONE);
        }

        if(webView != null) {
            webView.setVisibility(viewState.shouldShowSuccess() ? VISIBLE : GONE);
        }
    }

    public void clearViewCache() {
        if(viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView(), emptying viewCache whenever it is non-null.
        clearViewCache();
    }

    /**
     * The contract the host activity must implement, enforced in onAttach. Host actions, web app
     * navigation and host-handled permission requests reach the activity through it.
     */
    public interface Humorbot50FragmentListener {
        void onHostAction(ConditionResult hostAction);
        void onOpenWebApp(String relativeUri);
        void requestPermissionFromHost(String permission, Function1<? super Boolean, Unit> callback);
        void onNavigateToConnectedScreen(String screen, String additionalInfo);
    }
}
