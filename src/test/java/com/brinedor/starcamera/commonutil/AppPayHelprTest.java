/*
 * Drives AppPayHelpr against IabHelper, whose answers are posted to the main looper and run only
 * when the test idles it. Purchases succeed only for ids in the static IabHelper.BOUGHT set. The
 * three tests cover a pay made before setup finishes, a product already bought, and destroy with a
 * pay still waiting. The listener's calls are collected in unlocks.
 */
package com.brinedor.starcamera.commonutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.brinedor.inapppay.IabHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppPayHelprTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Each onUnlocked call adds its success flag, so both the count and the value of calls can be
     * checked.
     */
    private final List<Boolean> unlocks = new ArrayList<>();

    private AppPayHelpr newHelper() {
        AppPayHelpr helper = new AppPayHelpr(activity);
        helper.setListener(new AppPayHelpr.PurchaseListener() {
            @Override
            public void onUnlocked(boolean success) {
                unlocks.add(success);
            }
        });
        return helper;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void emptyTheStore() {
        // BOUGHT is static and outlives each test, so it is emptied to keep one test's purchase
        // from unlocking the next.
        IabHelper.BOUGHT.clear();
    }

    @Test
    public void payBeforeSetupWaitsThenThePurchaseAnswersUnpaid() {
        AppPayHelpr helper = newHelper();
        helper.pay(activity);
        // Setup has not been answered yet, so pay shows nothing until the looper runs.
        assertNull(ShadowToast.getLatestToast());
        idle();
        // Idling answers setup and then the waiting purchase, which is cancelled. The listener is
        // never told of an unpaid product.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("failed"));
        assertTrue(unlocks.isEmpty());
    }

    @Test
    public void aBoughtProductIsUnlockedAtSetup() {
        // Adding the product id before the helper is built makes the setup inventory report it as
        // bought.
        IabHelper.BOUGHT.add(AppPayHelpr.getProductId(activity));
        AppPayHelpr helper = newHelper();
        idle();
        assertEquals(1, unlocks.size());
        assertTrue(unlocks.get(0));
        helper.pay(activity);
        // No idle is needed, because once unlocked, pay shows its message at once instead of
        // asking the store.
        assertEquals("Stickers has been unlocked.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void destroyDropsTheWaitingPay() {
        AppPayHelpr helper = newHelper();
        helper.pay(activity);
        // destroy comes before the looper runs, so the posted setup and the waiting pay never
        // produce a toast.
        helper.destroy();
        idle();
        assertNull(ShadowToast.getLatestToast());
    }
}
