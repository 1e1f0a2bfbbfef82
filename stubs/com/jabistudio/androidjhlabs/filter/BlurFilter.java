// Stands in for AndroidJhLabs' BlurFilter, as AndroidJhLabs is not served; the served JH Labs
// BlurFilter (com.jhlabs:filters) does the work.
package com.jabistudio.androidjhlabs.filter;

import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

public class BlurFilter extends com.jhlabs.image.BlurFilter {

    /** Blurs ARGB ints, row by row, into a new array. */
    public int[] filter(int[] pixels, int width, int height) {
        return AndroidUtils.filter(this, pixels, width, height);
    }
}
