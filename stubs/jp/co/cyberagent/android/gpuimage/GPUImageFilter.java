// Stands in for GPUImage 1.x's base filter (a GPU shader, and no GPU here): it computes on the CPU
// what the shader computes. As is, it passes the picture through unchanged.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {

    /** Per-pixel hook: rgba holds r, g, b, a in 0..1 and is changed in place. */
    void filter(float[] rgba) {
    }

    /** Whole-image pass on ARGB ints, row by row: each pixel comes from the per-position hook. */
    int[] filter(int[] pixels, int width, int height) {
        int[] out = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                out[y * width + x] = filter(pixels, width, height, x, y);
            }
        }
        return out;
    }

    /** Per-position hook, for filters that read neighbours or coordinates; by default the per-pixel one. */
    int filter(int[] pixels, int width, int height, int x, int y) {
        float[] c = rgba(pixels[y * width + x]);
        filter(c);
        return argb(c);
    }

    static float[] rgba(int argb) {
        return new float[] { (argb >> 16 & 0xff) / 255f, (argb >> 8 & 0xff) / 255f,
                (argb & 0xff) / 255f, (argb >>> 24) / 255f };
    }

    /** Packs r, g, b, a clamped to 0..1, as the GPU writes them out. */
    static int argb(float[] c) {
        return channel(c[3]) << 24 | channel(c[0]) << 16 | channel(c[1]) << 8 | channel(c[2]);
    }

    private static int channel(float x) {
        return Math.round(Math.max(0f, Math.min(1f, x)) * 255f);
    }

    static float luminance(float[] c) {
        return 0.2125f * c[0] + 0.7154f * c[1] + 0.0721f * c[2];
    }
}
