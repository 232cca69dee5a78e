/*
 * Test helper that waits for Glide to set a picture on an ImageView. It runs the Robolectric main
 * looper up to 250 times, 20 ms apart (about five seconds), and then fails the test if no drawable
 * arrived.
 */
package com.brinedor.starcamera;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

public class GlideWait {
    public static void forPicture(ImageView view) throws InterruptedException {
        for (int i = 0; i < 250 && view.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(view.getDrawable());
    }
}
