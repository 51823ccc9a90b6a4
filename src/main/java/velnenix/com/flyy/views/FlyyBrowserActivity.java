/*
 * Loads the url extra in a JavaScript-enabled web view and makes Back walk the page history before
 * it leaves the screen.
 */
package velnenix.com.flyy.views;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import velnenix.com.flyy.R;

/**
 * Opens the page of extra url (terms and web actions) in a web view.
 */
public class FlyyBrowserActivity extends FlyyBaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flyy_web);
        webView = findViewById(R.id.flyy_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links open inside this web view instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // A missing url leaves the view blank.
        if (url != null) webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
