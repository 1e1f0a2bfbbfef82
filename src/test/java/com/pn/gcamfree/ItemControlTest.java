/*
 * Builds each item view on the application context, with no activity, and checks that setItemAlpha
 * both changes the alpha that getImageAlpha reads and keeps the value in currAlpha.
 */
package com.pn.gcamfree;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The item picture controls set the image's alpha and record it. */
@RunWith(RobolectricTestRunner.class)
public class ItemControlTest {

    @Test
    public void setItemAlphaSetsAndRecordsTheImageAlpha() {
        ChibiItem chibi = new ChibiItem(RuntimeEnvironment.getApplication());
        chibi.setItemAlpha(100);
        assertEquals(100, chibi.getImageAlpha());
        assertEquals(100, chibi.currAlpha);

        // InfoItem gets the same two checks at a different value.
        InfoItem info = new InfoItem(RuntimeEnvironment.getApplication());
        info.setItemAlpha(40);
        assertEquals(40, info.getImageAlpha());
        assertEquals(40, info.currAlpha);
    }
}
