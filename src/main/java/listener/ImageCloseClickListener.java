/*
 * Holds its WebActivity so that a tap on the close icon can call finish on it.
 */
package listener;

import android.view.View;

import teltatra.myphotophonedialer.splashexit.activity.WebActivity;

/**
 * The web page's close icon: finishes the page.
 */
public class ImageCloseClickListener implements View.OnClickListener {

    public final WebActivity activity;

    public ImageCloseClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
