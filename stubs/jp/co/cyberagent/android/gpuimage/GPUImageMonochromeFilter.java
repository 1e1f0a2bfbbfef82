// Stands in for GPUImage 1.x's monochrome shader (no GPU here): blends the luminance with the
// filter colour on the CPU, at intensity 1.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageMonochromeFilter extends GPUImageFilter {
    private float[] color = { 0.6f, 0.45f, 0.3f };

    public void setColorRed(float red, float green, float blue) {
        color = new float[] { red, green, blue };
    }

    @Override
    void filter(float[] c) {
        float l = luminance(c);
        for (int i = 0; i < 3; i++) {
            c[i] = l < 0.5f ? 2f * l * color[i] : 1f - 2f * (1f - l) * (1f - color[i]);
        }
    }
}
