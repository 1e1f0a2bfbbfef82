// Stands in for AndroidJhLabs' AndroidUtils, as AndroidJhLabs is not served; the filters hand their
// work on to the served JH Labs filters (com.jhlabs:filters) through a BufferedImage.
package com.jabistudio.androidjhlabs.filter.util;

import android.graphics.Bitmap;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

public class AndroidUtils {

    /** The bitmap's ARGB ints, row by row. */
    public static int[] bitmapToIntArray(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return pixels;
    }

    /** Runs a JH Labs filter on ARGB ints, row by row, through a TYPE_INT_ARGB BufferedImage. */
    public static int[] filter(BufferedImageOp op, int[] pixels, int width, int height) {
        BufferedImage src = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        src.setRGB(0, 0, width, height, pixels, 0, width);
        return op.filter(src, null).getRGB(0, 0, width, height, null, 0, width);
    }
}
