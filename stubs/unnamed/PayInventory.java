/* Stand-in for the store's billing library, which can't be had here. */
package unnamed;

import java.util.Map;

public class PayInventory {
    private final Map<String, PaySkuDetail> details;
    private final Map<String, PayPurchase> purchases;

    public PayInventory(Map<String, PaySkuDetail> details, Map<String, PayPurchase> purchases) {
        this.details = details;
        this.purchases = purchases;
    }

    public PaySkuDetail getSkuDetail(String sku) {
        return details.get(sku);
    }

    public PayPurchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
