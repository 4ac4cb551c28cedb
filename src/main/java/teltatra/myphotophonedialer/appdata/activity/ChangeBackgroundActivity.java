/*
 * Lets the user pick a dialer background, either from a two-column grid of bundled images or from
 * the gallery, and passes the choice through a crop screen. The pick is shared through static
 * fields of BackgroundImageUtil, which are set before SampleCropActivity starts. Results come back
 * to onActivityResult keyed by request code: 222 for a bundled image, 100 for the gallery pick and
 * 444 for the crop that follows it. onCreate also reduces the screen size to an aspect ratio held
 * in aspectWidth and aspectHeight.
 */
package teltatra.myphotophonedialer.appdata.activity;

import android.support.v7.app.AppCompatActivity;

import android.support.v7.widget.DefaultItemAnimator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import adapters.BackgroundAdapter;

import teltatra.myphotophonedialer.R;

import callbacks.BackgroundClickListener;

import utils.AppSettings;
import data.BackgroundImageUtil;

import listeners.ChangeBackgroundBackClickListener;

import models.BackgroundItem;

public class ChangeBackgroundActivity extends AppCompatActivity implements BackgroundClickListener {

    public AppSettings preferenceStore;
    public RecyclerView gridView;
    public BackgroundAdapter adapter;

    public ImageView backButton;
    public TextView titleView;

    /**
     * Checked in onActivityResult for a result carrying a bitmap under the "data" extra;
     * openGallery uses 100, not this value.
     */
    public static int pickRequestCode = 101;
    public int aspectWidth;
    public int aspectHeight;

    @Override
    public void onBackgroundClick(int position) {
        if (position != 0) {
            Resources resources = getResources();
            Uri imageUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + resources.getResourcePackageName(((BackgroundItem) BackgroundImageUtil.getBackgrounds().get(position)).resId) + '/' + resources.getResourceTypeName(((BackgroundItem) BackgroundImageUtil.getBackgrounds().get(position)).resId) + '/' + resources.getResourceEntryName(((BackgroundItem) BackgroundImageUtil.getBackgrounds().get(position)).resId));
            Log.e("---path", imageUri + "");
            BackgroundImageUtil.selectedUri = imageUri;
            BackgroundImageUtil.selectedPosition = position + "";

            startActivityForResult(new Intent(ChangeBackgroundActivity.this, SampleCropActivity.class), 222);
        } else {
            openGallery();

        }

    }

    /**
     * The request-code checks are independent ifs, not else-ifs, so each one is tested in turn. A
     * confirmed bundled crop (222, OK) commits the position string synchronously under
     * selectedBackgroundKey and then finishes. A cancelled crop only refreshes the grid. A gallery
     * pick (100, OK) stores the picked URI and chains to the crop screen with 444, and an OK from
     * that crop is passed up to the caller.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An exception in any branch is caught and shown as a "Background not set." toast, so a
        // failing branch ends without finishing the activity.
        try {
            if (requestCode == 222) {
                if (resultCode == RESULT_OK) {
                    preferenceStore.preferences.edit().putString(preferenceStore.selectedBackgroundKey, "" + BackgroundImageUtil.selectedPosition).commit();
                    adapter.notifyDataSetChanged();
                    finish();
                } else if (resultCode == RESULT_CANCELED) {
                    adapter.notifyDataSetChanged();
                }
            }

            if (requestCode == 444 && resultCode == Activity.RESULT_OK) {
                setResult(RESULT_OK, new Intent());
                finish();
            }

            if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
                BackgroundImageUtil.selectedUri = data.getData();
                startActivityForResult(new Intent(ChangeBackgroundActivity.this, SampleCropActivity.class), 444);
            }

            // Runs whenever data is present, whatever the resultCode. It encodes the returned
            // bitmap to a string with BackgroundImageUtil and saves it under backgroundKey.
            if (requestCode == pickRequestCode && data != null) {
                Bitmap finalImage = data.getExtras().getParcelable("data");
                this.preferenceStore.preferences.edit().putString(this.preferenceStore.backgroundKey, BackgroundImageUtil.bitmapToString(finalImage)).commit();
                Toast.makeText(this, "Background set sucessfully.", Toast.LENGTH_SHORT).show();
                return;

            }
        } catch (Exception e) {
            Toast.makeText(this, "Background not set.", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_background);
        this.preferenceStore = AppSettings.getInstance(this);

        backButton = (ImageView) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.tool_bar_title);
        titleView.setText("Select Background");

        gridView = (RecyclerView) findViewById(R.id.grid_view);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        gridView.setLayoutManager(mLayoutManager);

        int spanCount = 2; // 2 columns
        int spacing = 5; // 5dp
        boolean includeEdge = true;
        gridView.addItemDecoration(new GridSpacingDecoration(spanCount, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, getResources().getDisplayMetrics())), includeEdge));

        gridView.setItemAnimator(new DefaultItemAnimator());

        adapter = new BackgroundAdapter(this, BackgroundImageUtil.getBackgrounds(), this);
        gridView.setAdapter(this.adapter);

        backButton.setOnClickListener(new ChangeBackgroundBackClickListener(this));

        // Example: a 1080 by 1920 display has a gcd of 120, giving aspectWidth 9 and aspectHeight
        // 16.
        ScreenSize size = getScreenSize();
        int gcd = gcd(size.width, size.height);
        aspectWidth = size.width / gcd;
        aspectHeight = size.height / gcd;

    }

    /**
     * Euclid's algorithm by recursion: gcd(1080, 1920) goes to gcd(1920, 1080), gcd(1080, 840),
     * gcd(840, 240), gcd(240, 120) and gcd(120, 0), and returns 120.
     */
    public final int gcd(int a, int b) {
        return b == 0 ? a : gcd(b, a % b);
    }

    @SuppressLint("NewApi")
    public ScreenSize getScreenSize() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return new ScreenSize(size.x, size.y);
    }

    public void openGallery() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 100);
    }

    private class ScreenSize {
        public int width;
        public int height;

        public ScreenSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Spreads spacing across a grid with spanCount columns so that each column's left and right
     * insets add up to the same total and all cells stay equally wide.
     */
    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        public int spanCount;

        public int spacing;

        public boolean includeEdge;

        public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // position of the item in the recyclerview
            int position = parent.getChildAdapterPosition(view);
            // column in the grid
            int column = position % spanCount;
            // With edges included, spacing 10 and 2 columns: column 0 gets left 10 and right 5,
            // and column 1 gets left 5 and right 10. The outer edges and the 5 plus 5 inner gap
            // therefore all equal 10. Only the first row gets a top inset; every row gets a bottom
            // inset.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                if (position < spanCount) { // top edge item
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing; // item below the top row
                }
            }
        }
    }
}
