/* Stand-in for the store's billing library, which can't be had here. */
package unnamed;

public class PaySkuDetail {
    private final String price;

    public PaySkuDetail(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }
}
