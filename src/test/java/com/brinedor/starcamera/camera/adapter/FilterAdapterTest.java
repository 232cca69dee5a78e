/*
 * Checks FilterAdapter without an activity. getView must put an item's name, selection (as
 * activated state), recommend badge, folder logo and tag into a cell, and must reuse a passed-in
 * cell. setArrayList must keep the old list for null or empty input, and getPositionByItem must
 * match on filterId alone. Both items are built fresh for each test.
 */
package com.brinedor.starcamera.camera.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.palette.pika.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.FilterInfo;

@RunWith(RobolectricTestRunner.class)
public class FilterAdapterTest {

    /**
     * Builds a FilterInfo with no icon, so getView loads no picture.
     */
    private static FilterInfo filter(int id, String name, boolean selected, boolean recommend) {
        FilterInfo info = new FilterInfo();
        info.filterId = id;
        info.name = name;
        info.isSelected = selected;
        info.isRecommend = recommend;
        return info;
    }

    private final FilterInfo halo = filter(1, "Halo", true, true);
    private final FilterInfo wings = filter(2, "Wings", false, false);
    /**
     * The list is copied into an ArrayList so setArrayList tests can replace it without touching a
     * fixed-size Arrays.asList view.
     */
    private final FilterAdapter adapter = new FilterAdapter(RuntimeEnvironment.getApplication(),
            new ArrayList<>(Arrays.asList(halo, wings)));

    @Test
    public void getViewShowsEachItemInItsCell() {
        // With no convertView the adapter inflates a new cell. The folder logo is visible before
        // setFolder is called, so the folder flag starts out on.
        View cell = adapter.getView(0, null, null);
        assertEquals("Halo", ((TextView) cell.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(cell.isActivated());
        assertEquals(View.VISIBLE, cell.findViewById(R.id.iv_new).getVisibility());
        assertEquals(View.VISIBLE, cell.findViewById(R.id.iv_style_logo).getVisibility());
        assertSame(halo, cell.getTag());

        adapter.setFolder(false);
        // Passing the old cell back must return that same view, rebound to item 1. Every field
        // must be overwritten, including the logo now hidden by setFolder(false).
        assertSame(cell, adapter.getView(1, cell, null));
        assertEquals("Wings", ((TextView) cell.findViewById(R.id.tv_name)).getText().toString());
        assertFalse(cell.isActivated());
        assertEquals(View.GONE, cell.findViewById(R.id.iv_new).getVisibility());
        assertEquals(View.GONE, cell.findViewById(R.id.iv_style_logo).getVisibility());
        assertSame(wings, cell.getTag());
    }

    @Test
    public void setArrayListKeepsTheOldListForNullOrEmpty() {
        // Null and an empty list are both ignored, so the two original items stay.
        adapter.setArrayList(null);
        adapter.setArrayList(new ArrayList<FilterInfo>());
        assertEquals(2, adapter.getCount());

        // A non-empty list replaces the old one, and getItem returns its own objects.
        adapter.setArrayList(new ArrayList<>(Arrays.asList(wings)));
        assertEquals(1, adapter.getCount());
        assertSame(wings, adapter.getItem(0));
    }

    @Test
    public void getPositionByItemMatchesFilterId() {
        // Only filterId counts. Id 2 named "copy" is found at position 1, while id 9 named "Halo"
        // gives -1.
        assertEquals(1, adapter.getPositionByItem(filter(2, "copy", false, false)));
        assertEquals(-1, adapter.getPositionByItem(filter(9, "Halo", false, false)));
    }
}
