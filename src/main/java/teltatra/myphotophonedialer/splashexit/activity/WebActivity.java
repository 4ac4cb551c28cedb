/*
 * Full-screen page that shows AppConstants.webUrl in a WebView with JavaScript enabled. Page
 * events go to WebPageClient, and the close icon is handled by ImageCloseClickListener.
 */
package teltatra.myphotophonedialer.splashexit.activity;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import teltatra.myphotophonedialer.R;

import constants.AppConstants;

import listener.ImageCloseClickListener;
import listener.WebPageClient;

public class WebActivity extends AppCompatActivity {
    public ImageView closeImage;
    public WebView webView;

    @Override
    public void onBackPressed() {
        // Back always finishes the activity instead of stepping back through the WebView's page
        // history.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_web);
        webView = (WebView) findViewById(R.id.mWebView);
        closeImage = (ImageView) findViewById(R.id.ivCloseIcon);
        WebSettings webSetting = this.webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        closeImage.setOnClickListener(new ImageCloseClickListener(this));
        // The client is set before loadUrl, so the very first page load already goes through
        // WebPageClient.
        this.webView.setWebViewClient(new WebPageClient(this));
        this.webView.loadUrl(AppConstants.webUrl);
    }
}
