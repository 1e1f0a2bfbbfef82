/*
 * Runs under Robolectric so real Bitmaps can be built and compared pixel by pixel. Two tests drive
 * FxChooseActivity.apllyFx by effect index, and two feed small hand-made bitmaps to
 * Kuwahara.kuwaharaFilter and check the output pixels.
 */
package com.pn.gcamfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The effects that FxChooseActivity applies, and the project's own Kuwahara filter. */
@RunWith(RobolectricTestRunner.class)
public class EffectsTest {

    @Test
    public void eachEffectGivesItsOwnPicture() {
        FxChooseActivity fx = Robolectric.buildActivity(FxChooseActivity.class).setup().get();
        Bitmap icon = BitmapFactory.decodeResource(fx.getResources(), R.drawable.ic_launcher);
        // Index 0 must hand back the very same Bitmap object, not a copy.
        assertSame(icon, fx.apllyFx(icon, 0));

        // Slot 0 stays null, and the inner loop starts at 1, so results 1 to 14 are compared, 91
        // pairs in all.
        Bitmap[] results = new Bitmap[15];
        for (int i = 1; i < 15; i++) {
            results[i] = fx.apllyFx(icon, i);
            assertNotSame(icon, results[i]);
            assertEquals(icon.getWidth(), results[i].getWidth());
            assertEquals(icon.getHeight(), results[i].getHeight());
            // sameAs compares dimensions, config and pixels, so an effect passes here if any of
            // them differs from the icon.
            assertFalse(FxChooseActivity.getFxName(i) + " left the picture as it was", icon.sameAs(results[i]));
            for (int j = 1; j < i; j++) {
                assertFalse(FxChooseActivity.getFxName(i) + " same as " + FxChooseActivity.getFxName(j),
                        results[j].sameAs(results[i]));
            }
        }
    }

    @Test
    public void monochromeKeepsDarkGreysDark() {
        FxChooseActivity fx = Robolectric.buildActivity(FxChooseActivity.class).setup().get();
        Bitmap grey = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        grey.setPixel(0, 0, Color.rgb(64, 64, 64));
        int out = fx.apllyFx(grey, 5).getPixel(0, 0);
        // A grey of 64 must come out at 128, with a tolerance of 1 for rounding, and red must
        // equal blue so the grey is not tinted toward either.
        assertEquals(128, Color.red(out), 1);
        assertEquals(Color.red(out), Color.blue(out));
    }

    @Test
    public void kuwaharaTakesTheAreaWithTheLeastExactVariance() {
        // The lower right area (2, 3, 3, 3) varies least; the upper left (0, 0, 0, 2) only looks
        // calmer when its means are rounded down.
        int[][] levels = { { 0, 0, 0 }, { 0, 2, 3 }, { 3, 3, 3 } };
        Bitmap in = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 3; x++) {
                in.setPixel(x, y, Color.rgb(levels[y][x], levels[y][x], levels[y][x]));
            }
        }
        // Worked numbers for the centre pixel (1, 1): the exact variances are 0.75 upper left
        // (mean 0.5), 1.6875 upper right, 1.5 lower left and 0.1875 lower right (mean 2.75). The
        // expected 2 is that last mean with its fraction dropped.
        assertEquals(Color.rgb(2, 2, 2), new Kuwahara().kuwaharaFilter(in, 3).getPixel(1, 1));
    }

    @Test
    public void kuwaharaKeepsASharpEdgeBetweenTwoFlatColours() {
        Bitmap in = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 10; y++) {
                in.setPixel(x, y, x < 10 ? Color.RED : Color.BLUE);
            }
        }
        // Every pixel, the border ones included, must keep its exact colour; a quadrant that stays
        // on one side of the edge is flat, with variance zero.
        Bitmap out = new Kuwahara().kuwaharaFilter(in, 7);
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 10; y++) {
                assertEquals("pixel " + x + "," + y, in.getPixel(x, y), out.getPixel(x, y));
            }
        }
    }
}
