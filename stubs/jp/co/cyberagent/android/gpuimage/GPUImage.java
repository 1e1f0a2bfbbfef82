// Stands in for GPUImage 1.x, whose package is not served in the layout the app imports and whose
// filters run as GL shaders on a GPU these machines lack; this applies the filter on the CPU.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {
    private GPUImageFilter filter = new GPUImageFilter();

    /**
     * Context ignored here; GPUImage checks it for OpenGL ES 2.0.
     */
    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    /** Returns a new ARGB_8888 bitmap of the same size; the input is only read. */
    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return Bitmap.createBitmap(filter.filter(pixels, w, h), w, h, Bitmap.Config.ARGB_8888);
    }
}
