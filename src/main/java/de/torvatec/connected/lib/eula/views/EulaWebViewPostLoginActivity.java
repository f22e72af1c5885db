/*
 * Screen that shows one legal page in an EulaWebView. It takes the page from its launch intent and
 * receives title updates through the TitleCallback interface. No setTitle(int) is declared here,
 * so the callback's method is met by the setTitle(int) this activity inherits.
 */
package de.torvatec.connected.lib.eula.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.actions.LegalScreen;
import de.torvatec.connected.lib.common.LoginAwareActivity;

/**
 * Screen to display eula information.
 */
public class EulaWebViewPostLoginActivity extends LoginAwareActivity implements EulaWebView.TitleCallback {

    /**
     * Extra key shared by createIntent, which writes the screen, and onCreate, which reads it.
     */
    private static final String PRIVACY_AND_TERMS_ROUTE = "privacyAndTermsRoute";

    @BindView(R.id.eula_web_view)
    EulaWebView eulaWebView;

    /**
     * The screen travels as a Serializable extra under the key above.
     */
    public static Intent createIntent(Context context, LegalScreen screen) {
        Intent intent = new Intent(context, EulaWebViewPostLoginActivity.class);
        intent.putExtra(PRIVACY_AND_TERMS_ROUTE, screen);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eula_web_view);
        // Binding fills eulaWebView and must run before the view is used below.
        ButterKnife.bind(this);

        eulaWebView.setTitleCallback(this);
        // The route is set before the view is attached; the view's relay keeps it until then.
        eulaWebView.setRoute((LegalScreen) getIntent().getSerializableExtra(PRIVACY_AND_TERMS_ROUTE));
    }
}
