// Stands in for GPUImage 1.x's pixelation shader (no GPU here): each pixel takes the colour at the
// corner of its block, on the CPU.
package jp.co.cyberagent.android.gpuimage;

public class GPUImagePixelationFilter extends GPUImageFilter {
    private float pixel = 1f;

    /** Block size in pixels. */
    public void setPixel(float pixel) {
        this.pixel = pixel;
    }

    @Override
    int filter(int[] pixels, int width, int height, int x, int y) {
        int sx = (int) (pixel * Math.floor(x / pixel)), sy = (int) (pixel * Math.floor(y / pixel));
        return pixels[sy * width + sx];
    }
}
