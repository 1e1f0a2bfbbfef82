// Stands in for AndroidJhLabs' OilFilter, as AndroidJhLabs is not served; the served JH Labs
// OilFilter (com.jhlabs:filters), with its setRange and setLevels, does the work.
package com.jabistudio.androidjhlabs.filter;

import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

public class OilFilter extends com.jhlabs.image.OilFilter {

    /** Oil-paints ARGB ints, row by row, into a new array. */
    public int[] filter(int[] pixels, int width, int height) {
        return AndroidUtils.filter(this, pixels, width, height);
    }
}
