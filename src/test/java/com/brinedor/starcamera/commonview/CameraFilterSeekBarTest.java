/*
 * Checks that a touch on CameraFilterSeekBar reports the touch x as a fraction of the bar's width,
 * clamped to the range 0 to 1. It also checks that an unlaid bar reports 0. Each test gets a new
 * bar and a new values list.
 */
package com.brinedor.starcamera.commonview;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CameraFilterSeekBarTest {

    private final List<Float> values = new ArrayList<>();
    private final CameraFilterSeekBar bar = new CameraFilterSeekBar(RuntimeEnvironment.getApplication(), null);

    {
        // Registered in an instance initializer, so every test's bar reports into that test's
        // values list.
        bar.setListener(new CameraFilterSeekBar.ValueListener() {
            @Override
            public void onValueChanged(float value) {
                values.add(value);
            }
        });
    }

    private void touchAt(float x) {
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
    }

    @Test
    public void touchHandsTheClampedFractionOfTheWidth() {
        // A 200 px width makes the expected fractions easy: x of 50 is 0.25.
        bar.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 200, 40);
        touchAt(50);
        touchAt(-20);
        touchAt(260);
        // x of -20 is clamped to 0 and x of 260, past the 200 px edge, to 1.
        assertEquals(Arrays.asList(0.25f, 0f, 1f), values);
    }

    @Test
    public void touchBeforeLayoutHandsZero() {
        // With no layout the width is 0, and the bar must report 0 rather than dividing by zero.
        touchAt(50);
        assertEquals(Arrays.asList(0f), values);
    }
}
