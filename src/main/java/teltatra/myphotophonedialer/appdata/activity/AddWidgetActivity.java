/*
 * Shows five fixed thumbnail images and, when one is tapped, decodes the matching drawable and
 * opens it full screen in a zoomable preview dialog. onCreate binds the views and makes this
 * activity the click listener of every thumbnail. onClick then maps the tapped view's id to a
 * drawable, stores the decoded bitmap in selectedBitmap and hands it to showPreview. The back
 * arrow is handled by a separate listener object.
 */
package teltatra.myphotophonedialer.appdata.activity;

import android.support.v7.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import teltatra.myphotophonedialer.R;
import teltatra.myphotophonedialer.appdata.utility.TouchImageView;

import listeners.AddWidgetBackClickListener;

public class AddWidgetActivity extends AppCompatActivity implements View.OnClickListener {
    public TextView titleView;
    public ImageView backButton;
    /**
     * Bound to R.id.one through R.id.five; onClick pairs them with R.drawable.i1 through i5 in the
     * same order.
     */
    public ImageView thumbnailOne, thumbnailTwo, thumbnailThree, thumbnailFour, thumbnailFive;
    public Bitmap selectedBitmap;

    /**
     * Builds a new dialog on each call. The window is sized from the default display's pixel
     * metrics times 1.0, which is the full screen, for example 1080 by 1920 on such a display. The
     * no-title feature is requested before setContentView because Android rejects feature requests
     * once content has been added.
     */
    @SuppressLint("ResourceType")
    public void showPreview(Bitmap selectedBitmap) {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        double screenHeight = metrics.heightPixels;
        double screenWidth = metrics.widthPixels;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.imagepreview);
        dialog.getWindow().setLayout((int) (screenWidth * 1.0), (int) (screenHeight * 1.0));
        dialog.setCanceledOnTouchOutside(true);
        TouchImageView imageView = (TouchImageView) dialog.findViewById(R.id.preview);
        imageView.setImageBitmap(selectedBitmap);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Only the five thumbnail ids lead to a preview. Any other id returns early, which also keeps
     * resId definitely assigned for the decode below.
     */
    @Override
    public void onClick(View v) {
        Resources resources = null;
        int resId;
        switch (v.getId()) {
            case R.id.one:
                resources = getResources();
                resId = R.drawable.i1;
                break;

            case R.id.two:
                resources = getResources();
                resId = R.drawable.i2;

                break;
            case R.id.three:
                resources = getResources();
                resId = R.drawable.i3;

                break;
            case R.id.four:
                resources = getResources();
                resId = R.drawable.i4;

                break;
            case R.id.five:
                resources = getResources();
                resId = R.drawable.i5;

                break;
            default:
                return;
        }
        selectedBitmap = BitmapFactory.decodeResource(resources, resId);
        showPreview(selectedBitmap);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_widget);
        backButton = (ImageView) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.tool_bar_title);
        titleView.setText("How Add Widget?");

        thumbnailOne = (ImageView) findViewById(R.id.one);
        thumbnailTwo = (ImageView) findViewById(R.id.two);
        thumbnailThree = (ImageView) findViewById(R.id.three);
        thumbnailFour = (ImageView) findViewById(R.id.four);
        thumbnailFive = (ImageView) findViewById(R.id.five);

        backButton.setOnClickListener(new AddWidgetBackClickListener(this));

        thumbnailOne.setOnClickListener(this);
        thumbnailTwo.setOnClickListener(this);
        thumbnailThree.setOnClickListener(this);
        thumbnailFour.setOnClickListener(this);
        thumbnailFive.setOnClickListener(this);
    }
}
