// Stands in for GPUImage 1.x's grayscale shader (no GPU here): sets r, g, b to the luminance on the CPU.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageGrayscaleFilter extends GPUImageFilter {
    @Override
    void filter(float[] c) {
        c[0] = c[1] = c[2] = luminance(c);
    }
}
