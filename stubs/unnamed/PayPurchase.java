/* Stand-in for the store's billing library, which can't be had here. */
package unnamed;

public class PayPurchase {
    private final String sku;

    public PayPurchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
