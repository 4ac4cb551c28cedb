/*
 * WebViewClient that loads every requested URL in the same WebView and reports each request as
 * handled.
 */
package listener;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import teltatra.myphotophonedialer.splashexit.activity.WebActivity;

/**
 * Keeps the pages the web page opens inside its WebView instead of handing them to a browser.
 */
public class WebPageClient extends WebViewClient {

    public final WebActivity activity;

    public WebPageClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true stops the WebView from also passing the URL on to another app.
        return true;
    }
}
