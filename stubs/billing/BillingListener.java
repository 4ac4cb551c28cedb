// Stand-in for the store billing service's listener (the store SDK is not served here).
package billing;

import store.StoreItem;

/**
 * Told how loading and the purchase flow went.
 */
public interface BillingListener {
    void onLoaded();

    void onFlowOpened();

    void onFlowStarted();

    void onFlowCompleted();

    void onFlowClosed();

    void onLeftApplication();

    void onPurchased(StoreItem item);

    void onConnectionFailed(int connectionState);
}
