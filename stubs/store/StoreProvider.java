// Stand-in for the store billing service's entry point (the store SDK is not served here).
package store;

import android.content.Context;

import billing.Billing;

/**
 * Hands out billing sessions.
 */
public class StoreProvider {
    private static final StoreProvider instance = new StoreProvider();

    public static StoreProvider getInstance() {
        return instance;
    }

    public Billing createBilling(Context context) {
        return new StoreBilling();
    }
}
