// Stands in for GPUImage 1.x's saturation shader (no GPU here): scales about the luminance on the CPU.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSaturationFilter extends GPUImageFilter {
    private float saturation = 1f;

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    @Override
    void filter(float[] c) {
        float l = luminance(c);
        for (int i = 0; i < 3; i++) {
            c[i] = l + (c[i] - l) * saturation;
        }
    }
}
