// Stand-in for the store billing service's purchased item (the store SDK is not served here).
package store;

/**
 * A purchased product.
 */
public class StoreItem {
    public final String sku;

    public StoreItem(String sku) {
        this.sku = sku;
    }
}
