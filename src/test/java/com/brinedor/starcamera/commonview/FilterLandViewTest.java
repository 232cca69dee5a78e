/*
 * Checks that FilterLandView.handleFilterData loads the group's asset picture and picks its name
 * by the default locale. English falls back to groupName, zh-CN picks groupName_cn, and both zh-TW
 * and zh-HK pick groupName_tw, matching the split CommonUtil draws.
 */
package com.brinedor.starcamera.commonview;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinedor.starcamera.GlideWait;
import com.brinedor.starcamera.camera.model.FilterGroup;
import com.palette.pika.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class FilterLandViewTest {

    /**
     * Locale.setDefault changes the whole JVM, so the starting locale is kept and put back after
     * each test.
     */
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    private static FilterLandView show(FilterGroup group) {
        FilterLandView view = new FilterLandView(RuntimeEnvironment.getApplication());
        // The view is given a 300 by 300 size before loading, because Glide waits for a target
        // with non-zero bounds before it loads.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);
        view.handleFilterData(group);
        return view;
    }

    private static String nameIn(Locale locale, FilterGroup group) {
        // The locale is set before a fresh view is built, since the name is chosen when
        // handleFilterData runs.
        Locale.setDefault(locale);
        return ((TextView) show(group).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void handleFilterDataShowsTheAssetPictureAndTheLocaleName() throws Exception {
        FilterGroup group = new FilterGroup();
        group.bigIcon = "filters/angel.png";
        group.groupName = "Angel";
        group.groupName_cn = "cn";
        group.groupName_tw = "tw";
        GlideWait.forPicture((ImageView) show(group).findViewById(R.id.iv_content));
        // Locale.ENGLISH matches neither Chinese rule, so the plain groupName is shown.
        assertEquals("Angel", nameIn(Locale.ENGLISH, group));
        assertEquals("cn", nameIn(Locale.SIMPLIFIED_CHINESE, group));
        assertEquals("tw", nameIn(Locale.TRADITIONAL_CHINESE, group));
        assertEquals("tw", nameIn(new Locale("zh", "HK"), group));
    }
}
