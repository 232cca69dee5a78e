/*
 * Stand-in for the store's billing helper, which can't be had here. It answers later on the main thread;
 * only products in BOUGHT, which only tests fill, are bought: any other purchase is cancelled.
 */
package com.brinedor.inapppay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.PayInventory;
import unnamed.PayPurchase;
import unnamed.PayResult;
import unnamed.PaySkuDetail;

public class IabHelper {
    private static final int RESPONSE_OK = 0;
    private static final int RESPONSE_USER_CANCELED = 1;
    public static final Set<String> BOUGHT = new HashSet<>();

    public interface a {
        void a(PayResult result, PayPurchase purchase);
    }

    public interface b {
        void a(PayResult result);
    }

    public interface c {
        void a(PayResult result, PayInventory inventory);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    public IabHelper(Context context, String key) {
    }

    public void a(boolean debugLog) {
    }

    public void a(final b listener) {
        handler.post(new Runnable() {
            public void run() {
                listener.a(new PayResult(RESPONSE_OK, "Setup successful."));
            }
        });
    }

    public void a(boolean querySkuDetails, final List skus, List moreSubsSkus, final c listener) {
        final Map<String, PaySkuDetail> details = new HashMap<>();
        final Map<String, PayPurchase> purchases = new HashMap<>();
        for (Object sku : skus) {
            details.put((String) sku, new PaySkuDetail("US$0.99"));
            if (BOUGHT.contains(sku)) {
                purchases.put((String) sku, new PayPurchase((String) sku));
            }
        }
        handler.post(new Runnable() {
            public void run() {
                listener.a(new PayResult(RESPONSE_OK, "Inventory refresh successful."),
                        new PayInventory(details, purchases));
            }
        });
    }

    public void a(Activity activity, final String sku, int requestCode, final a listener, String payload) {
        handler.post(new Runnable() {
            public void run() {
                if (BOUGHT.contains(sku)) {
                    listener.a(new PayResult(RESPONSE_OK, "Success"), new PayPurchase(sku));
                } else {
                    listener.a(new PayResult(RESPONSE_USER_CANCELED, "User canceled."), null);
                }
            }
        });
    }

    public void b() {
        handler.removeCallbacksAndMessages(null);
    }

    public boolean a(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
