/*
 * Shows the available themes in a two-column grid. After a tap it either runs a store purchase
 * flow or asks directly whether to apply the theme. onCreate creates a Billing object from
 * StoreProvider with this activity as its listener, then loads it with the product id from
 * R.string.skuID; each close of the purchase flow loads it again. The activity's pause, resume and
 * destroy calls are forwarded to that billing object.
 */
package teltatra.myphotophonedialer.appdata.activity;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AlertDialog;

import android.support.v7.widget.DefaultItemAnimator;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapters.ThemeAdapter;

import teltatra.myphotophonedialer.R;

import billing.Billing;
import billing.BillingListener;

import callbacks.ThemeClickListener;

import utils.AppSettings;
import data.BackgroundImageUtil;

import listeners.ChangeThemeBackClickListener;
import listeners.ChangeThemeDismissListener;
import listeners.ThemeSaveClickListener;

import request.BillingRequest;

import store.StoreBilling;
import store.StoreItem;
import store.StoreProvider;

public class ChangeThemeActivity extends AppCompatActivity implements BillingListener, ThemeClickListener {

    public AppSettings preferenceStore;
    public Billing billing;
    public RecyclerView gridView;
    public ThemeAdapter adapter;
    public ImageView backButton;
    public TextView titleView;

    public int selectedTheme;

    /**
     * Static accessor that lets other classes holding this activity reach its adapter.
     */
    public static ThemeAdapter getAdapter(ChangeThemeActivity activity) {
        return activity.adapter;
    }

    @Override
    public void onFlowStarted() {
    }

    @Override
    public void onConnectionFailed(int connectionState) {
    }

    /**
     * A completed purchase leads straight to the apply dialog.
     */
    @Override
    public void onPurchased(StoreItem purchase) {
        showApplyDialog();
    }

    /**
     * The position is stored first, so it is already set when the apply dialog is reached, whether
     * directly or after onPurchased. If billing is ready the purchase flow is shown; otherwise the
     * dialog opens without a purchase.
     */
    @Override
    public void onThemeClick(int position) {
        this.selectedTheme = position;
        if (((StoreBilling) this.billing).isReady()) ((StoreBilling) this.billing).show();
        else {
            showApplyDialog();
        }
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onFlowOpened() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_theme);

        // The listener is attached before setupBilling issues the first load.
        billing = StoreProvider.getInstance().createBilling(this);
        ((StoreBilling) billing).setListener((BillingListener) this);
        setupBilling();

        this.preferenceStore = AppSettings.getInstance(this);
        backButton = (ImageView) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.tool_bar_title);
        titleView.setText("Select Theme");
        gridView = (RecyclerView) findViewById(R.id.grid_view);


        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        gridView.setLayoutManager(mLayoutManager);


        int spanCount = 2; // 2 columns
        int spacing = 5; // 5dp
        boolean includeEdge = true;
        gridView.addItemDecoration(new GridSpacingDecoration(spanCount, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, getResources().getDisplayMetrics())), includeEdge));

        gridView.setItemAnimator(new DefaultItemAnimator());
        this.adapter = new ThemeAdapter(this, BackgroundImageUtil.themes, this);
        gridView.setAdapter(this.adapter);


        backButton.setOnClickListener(new ChangeThemeBackClickListener(this));
    }

    /**
     * Builds a new Yes/No dialog on each call. Yes goes to ThemeSaveClickListener and No to
     * ChangeThemeDismissListener, both built with this activity.
     */
    public void showApplyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Apply theme?");

        ThemeSaveClickListener saveClick = new ThemeSaveClickListener(this);
        builder.setPositiveButton("Yes", saveClick);

        ChangeThemeDismissListener dismissClick = new ChangeThemeDismissListener(this);
        builder.setNegativeButton("No", dismissClick);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onFlowCompleted() {
    }

    /**
     * Loads the product again each time the purchase flow closes.
     */
    @Override
    public void onFlowClosed() {
        setupBilling();
    }

    @Override
    public void onLeftApplication() {
    }

    /**
     * Each lifecycle hook passes this activity to the billing object before calling the
     * superclass.
     */
    @Override
    public void onDestroy() {
        ((StoreBilling) this.billing).destroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        ((StoreBilling) this.billing).pause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        ((StoreBilling) this.billing).resume(this);
        super.onResume();
    }

    /**
     * Reads the product id from resources and loads it with a default-built request. The billing
     * field must already be set here, because it is cast to StoreBilling.
     */
    public final void setupBilling() {
        Billing billing = this.billing;
        String skuId = getResources().getString(R.string.skuID);
        BillingRequest skuDetailsParams = new BillingRequest.Builder().build();
        ((StoreBilling) billing).load(skuId, skuDetailsParams);
    }

    /**
     * Same spacing rule as the grid decoration in ChangeBackgroundActivity. With edges, spacing 10
     * and 2 columns, column 0 gets left and right insets of 10 and 5, and column 1 gets 5 and 10.
     */
    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        public boolean includeEdge;

        public int spacing;

        public int spanCount;

        public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // position of the item in the recyclerview
            int position = parent.getChildAdapterPosition(view);

            int column = position % this.spanCount;

            if (this.includeEdge) {
                outRect.left = this.spacing - (column * this.spacing / this.spanCount);
                outRect.right = (column + 1) * this.spacing / this.spanCount;
                if (position < this.spanCount) {
                    outRect.top = this.spacing;
                }
                outRect.bottom = this.spacing;
                return;
            }
            // Without edges only the inner gaps are split: column 0 gets left 0 and right 5,
            // column 1 gets left 5 and right 0, and rows after the first get a top inset.
            outRect.left = column * this.spacing / this.spanCount;
            outRect.right = this.spacing - ((column + 1) * this.spacing / this.spanCount);
            if (position >= this.spanCount) {
                outRect.top = this.spacing;
            }
        }
    }
}
