/*
 * Starts MainActivity under Robolectric and checks the whole screen in order. It verifies the
 * group card read from the bundled asset, the three grid cells and their single selection, the
 * seek bar's percentage title, and the purchase started by tapping the card.
 */
package com.brinedor.starcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.palette.pika.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static String name(View view) {
        return ((TextView) view.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void startShowsTheGroupAndItsFiltersAndWiresTheControls() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View card = activity.findViewById(R.id.land_view);
        // The asset's group has no locale-specific name picked here, so the test expects its plain
        // groupName.
        assertEquals("Angel Stickers", name(card));
        GlideWait.forPicture((ImageView) card.findViewById(R.id.iv_content));

        GridView grid = (GridView) activity.findViewById(R.id.grid_filters);
        // All three filters from the asset must be laid out as children at once.
        assertEquals(3, grid.getChildCount());
        assertEquals("Halo", name(grid.getChildAt(0)));
        // Only child 0 is activated, so position 0 is the one MainActivity marks through
        // firstSelectedPos.
        assertTrue(grid.getChildAt(0).isActivated());
        GlideWait.forPicture((ImageView) grid.getChildAt(2).findViewById(R.id.iv_content));

        grid.performItemClick(grid.getChildAt(1), 1, 1);
        // Running the main looper lets the grid rebind after notifyDataSetChanged, before the
        // activated states are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(grid.getChildAt(0).isActivated());
        assertTrue(grid.getChildAt(1).isActivated());

        View bar = activity.findViewById(R.id.seek_bar);
        // A touch at half the bar's width gives the fraction 0.5, which the title shows as "50%".
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 5, 0));
        assertEquals("50%", activity.getTitle().toString());

        card.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // IabHelper.BOUGHT is empty here, so the purchase is answered as cancelled and the latest
        // toast begins with "failed".
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("failed"));
    }
}
