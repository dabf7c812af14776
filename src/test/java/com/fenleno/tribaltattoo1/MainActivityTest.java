/*
 * Robolectric tests that click MainActivity's left and right buttons and identify the shown image
 * by the color of one sampled pixel. They expect three images in the order red, green, blue,
 * wrapping at both ends.
 */
package com.fenleno.tribaltattoo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final int RED = 0xFFD32F2F;
    private static final int GREEN = 0xFF388E3C;
    private static final int BLUE = 0xFF1976D2;

    /**
     * JUnit builds a new test instance for each test method, so every test starts with a fresh
     * activity on its first image.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private int click(int id) {
        activity.findViewById(id).performClick();
        return shownColor();
    }

    private int shownColor() {
        ImageView image = activity.findViewById(R.id.imageView3);
        // Samples the pixel at (32, 32), so each test image must be larger than 32 pixels in both
        // directions.
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(32, 32);
    }

    @Test
    public void showsFirstImageByName() {
        assertEquals(RED, shownColor());
    }

    @Test
    public void buttonsStepByNameAndWrapAtBothEnds() {
        // Stepping left from red, the first image, wraps to blue, the last one.
        assertEquals(BLUE, click(R.id.btnLeft));
        assertEquals(GREEN, click(R.id.btnLeft));
        assertEquals(BLUE, click(R.id.btnRight));
        assertEquals(RED, click(R.id.btnRight));
    }

    @Test
    public void unreadableImageShowsToastAndKeepsPrevious() {
        // Replaces the second entry of the private fileList field, so the next right click tries a
        // missing file and the red image should stay.
        ReflectionHelpers.<String[]>getField(activity, "fileList")[1] = "missing.png";
        assertEquals(RED, click(R.id.btnRight));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to load image: "));
    }
}
