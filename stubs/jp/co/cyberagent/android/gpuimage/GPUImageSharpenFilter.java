// Stands in for GPUImage 1.x's sharpen shader (no GPU here): subtracts the four neighbours on the
// CPU, clamping their coordinates to the image as the texture does at its edge.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSharpenFilter extends GPUImageFilter {
    private float sharpness = 0f;

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }

    @Override
    int filter(int[] pixels, int width, int height, int x, int y) {
        float[] c = rgba(pixels[y * width + x]);
        float[] l = rgba(pixels[y * width + Math.max(x - 1, 0)]);
        float[] r = rgba(pixels[y * width + Math.min(x + 1, width - 1)]);
        float[] t = rgba(pixels[Math.max(y - 1, 0) * width + x]);
        float[] b = rgba(pixels[Math.min(y + 1, height - 1) * width + x]);
        for (int i = 0; i < 3; i++) {
            c[i] = c[i] * (1f + 4f * sharpness) - (l[i] + r[i] + t[i] + b[i]) * sharpness;
        }
        return argb(c);
    }
}
