/*
 * Manages unlocking one sticker product through in-app billing. The constructor starts the billing
 * helper, whose callback queries the inventory for the product; inventoryListener then records
 * whether it was already bought and its price, and every ending path moves state to finish and
 * calls resumePendingPay. pay acts at once when state is finish, otherwise it stores the activity
 * and is re-run from resumePendingPay. Unlocks go to StickersData and the optional
 * PurchaseListener, and destroy nulls the helper so that later callbacks return early.
 */
package com.brinedor.starcamera.commonutil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.brinedor.inapppay.IabHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.PayInventory;
import unnamed.PayPurchase;
import unnamed.PayResult;
import unnamed.PaySkuDetail;
import unnamed.StickersData;

/**
 * 购买相关的类
 */

public class AppPayHelpr {
    private static String TAG = "AppPayHelpr";
    /**
     * 安全校验的key
     */
    private static String getPublicKey(Context context){
        String key = null;
        try
        {
            key = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
        }catch (Throwable e){
            e.printStackTrace();
        }
        return key;
    }

    /**
     * 产品id
     */
    static public String getProductId(Context context){
        String pid = null;
        try
        {
            pid = "stikers_group_angel";
        }catch (Throwable e){
            e.printStackTrace();
        }

        return pid;
    }

    Context context;

    IabHelper billingHelper;

    /**
     * 请求商品列表，校验商品后的回复
     */
    IabHelper.c inventoryListener = new IabHelper.c() {
        public void a(PayResult result, PayInventory inventory) {
            try
            {
                // A null helper means destroy already ran, so a late reply is dropped without
                // touching state.
                if(billingHelper ==null) return;

                // On failure the error text is kept in message so a later pay call can show it,
                // since priceLoaded stays false.
                if (result.isFailure()) {
                    Log.d(TAG, (new StringBuilder("Failed to query inventory: ")).append(result).toString());
                    message = result.getMessage();
                    state = InitState.finish;
                    resumePendingPay();
                    return;
                }else{
                    // An earlier purchase marks the product unlocked and notifies the listener,
                    // but the handler does not return here; the price lookup below still runs and
                    // calls resumePendingPay again, by which time pendingShow is already cleared.
                    if(inventory.getPurchase(getProductId(context)) != null){
                        Log.d(TAG, "purchased before.");
                        purchased = true;
                        state = InitState.finish;
                        resumePendingPay();
                        StickersData.setFilterItemUnlockedStateForProId(getProductId(context), true);
                        if(listener!=null){
                            listener.onUnlocked(true);
                        }
                    }
                    PaySkuDetail price = inventory.getSkuDetail(getProductId(context));
                    // Without a price detail, pay cannot start a purchase and will show message
                    // instead.
                    if(price == null){
                        Log.d(TAG, "Failed to get price.");
                        message = "Valid Product";
                        state = InitState.finish;
                        resumePendingPay();
                        return;
                    }else{
                        AppPayHelpr.this.price = price.getPrice();
                        state = InitState.finish;
                        // priceLoaded is the only flag that lets pay reach launchPurchaseFlow.
                        priceLoaded = true;
                        resumePendingPay();
                    }
                }
                return;

            }catch (Throwable e){
                // Any throwable still ends initialisation, so a waiting pay call is not left
                // pending forever.
                e.printStackTrace();
                message = "Unknow Exception";
                state = InitState.finish;
                resumePendingPay();
            }
        }

    };

    /**
     * 购买商品后的回复
     */
    IabHelper.a purchaseListener = new IabHelper.a() {
        public void a(PayResult result, PayPurchase purchase) {
            try
            {
                if(billingHelper == null) return;

                if (result.isFailure()) {
                    Log.d(TAG, (new StringBuilder("Error purchasing ")).append(result).toString());
                    Toast.makeText(context, "failed" + result.getResponse(), 0).show();
                }
                else
                if (purchase .getSku().equalsIgnoreCase(getProductId(context))){
                    Log.d(TAG, "purchasing success");
                    StickersData.setFilterItemUnlockedStateForProId(getProductId(context), true);
                    if(listener!=null){
                        listener.onUnlocked(true);
                    }

                }
            }catch (Throwable e){
                e.printStackTrace();
            }

        }


    };
    String price = null;
    String message = null;
    boolean purchased = false;
    boolean priceLoaded = false;

    enum InitState{
        start,
        finish
    }
    /**
     * Set to start in the constructor and only ever moved to finish; pay defers while it is start.
     */
    InitState state;

    /**
     * 解锁商品的监听
     */
    public interface PurchaseListener{
        void onUnlocked(boolean success);
    }
    /**
     * 解锁商品的监听
     */
    public void setListener(PurchaseListener inlistener){
        this.listener = inlistener;
    }
    PurchaseListener listener;

    public AppPayHelpr(Context cxt) {
        this.context = cxt;
        state = InitState.start;
        billingHelper = new IabHelper(cxt, getPublicKey(cxt));
        billingHelper.a(true);
        billingHelper.a(new IabHelper.b() {
                                public void a(PayResult result) {

                                    if(billingHelper == null)
                                        return;

                                    // If the connection fails, initialisation ends at once with
                                    // the result message; on success the inventory is queried for
                                    // the single product id and inventoryListener continues the
                                    // flow.
                                    if (!result.isSuccess()) {

                                        Log.d(TAG, "Problem setting up in-app billing (failed to connect gp service)");
                                        message = result.getMessage();
                                        state = InitState.finish;
                                        resumePendingPay();
                                        return;
                                    }else{
                                        try
                                        {
                                            List additionalSkuList = new ArrayList();
                                            additionalSkuList.add(getProductId(context));
                                            billingHelper.a(true, additionalSkuList, null, inventoryListener);
                                            return;
                                        }catch (Throwable e){
                                            e.printStackTrace();
                                            message = "Unknow Exception";
                                            state = InitState.finish;
                                            resumePendingPay();
                                        }

                                    }
                                }


                            });
    }


    /**
     * These two fields hold at most one deferred pay request; a second call before finish replaces
     * the stored activity. The weak reference keeps the helper from holding the activity
     * reachable.
     */
    boolean pendingShow = false;
    WeakReference<Activity> pendingActivity = null;
    private void resumePendingPay(){
        try
        {
            if(pendingShow){
                // Cleared before calling pay so that pay, now seeing state finish, cannot queue
                // itself again; if the activity has been collected the request is dropped.
                pendingShow = false;
                if(pendingActivity!=null && pendingActivity.get() !=null){
                    pay(pendingActivity.get());
                }
            }
        }catch (Throwable e){
            e.printStackTrace();
        }

    }
    public void pay(Activity activity){
        try
        {
            // Order of checks: an existing purchase unlocks at once; otherwise a loaded price
            // launches the purchase flow; otherwise the stored failure message is shown.
            if(state == InitState.finish ){
                if(purchased){
                    StickersData.setFilterItemUnlockedStateForProId(getProductId(activity), true);
                    Toast.makeText(activity, "Stickers has been unlocked.", 0).show();
                    if(listener!=null){
                        listener.onUnlocked(true);
                    }
                }else{

                    if(priceLoaded)
                        launchPurchaseFlow(activity);
                    else
                        Toast.makeText(activity, message, 0).show();
                }
            }else{
                pendingShow = true;
                pendingActivity = new WeakReference<Activity>(activity);
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }


    /**
     * Shared by all instances and passed to the purchase flow; it is 0 unless a caller assigns it.
     */
    static public int requestCode = 0;
    private void launchPurchaseFlow(Activity activity) {
        try
        {
            billingHelper.a(activity, getProductId(context), requestCode, purchaseListener, "");

        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    public void destroy(){
        try
        {
            if(billingHelper!=null){
                billingHelper.b();
                // Setting the field to null makes every callback above return early and
                // onActivityResult return false.
                billingHelper = null;
            }
        }
        catch (Throwable catchable)
        {
            Log.d(TAG, (new StringBuilder("destory: ")).append(catchable.getCause()).toString());
        }
    }



    public boolean onActivityResult(int requestCode,int resultCode,Intent data) {
        try
        {
            if(billingHelper!=null) {
                // Returns the helper's own result for this activity result; false once destroyed
                // or when anything throws.
                return  billingHelper.a(requestCode, resultCode, data);
            }

        }catch (Throwable e){
            e.printStackTrace();
        }
        return false;
    }
}
