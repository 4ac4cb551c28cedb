// Stand-in for the store billing service's session (the store SDK is not served here). It answers
// unpaid: show() opens and closes the flow without a purchase, unless a test has called
// setNextPurchaseForTest().
package store;

import android.content.Context;

import billing.Billing;
import billing.BillingListener;
import request.BillingRequest;

/**
 * Loads a product and shows its purchase flow.
 */
public class StoreBilling implements Billing {
    private static boolean nextPurchase;

    public BillingListener listener;
    public String sku;
    public boolean ready;

    /** Makes the next show() deliver onPurchased; only tests call it. */
    public static void setNextPurchaseForTest() {
        nextPurchase = true;
    }

    public void setListener(BillingListener listener) {
        this.listener = listener;
    }

    public void load(String sku, BillingRequest request) {
        this.sku = sku;
        ready = true;
        listener.onLoaded();
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        ready = false;
        listener.onFlowOpened();
        if (nextPurchase) {
            nextPurchase = false;
            listener.onFlowStarted();
            listener.onPurchased(new StoreItem(sku));
            listener.onFlowCompleted();
        }
        listener.onFlowClosed();
    }

    public void pause(Context context) {
    }

    public void resume(Context context) {
    }

    public void destroy(Context context) {
        listener = null;
    }
}
