// Stands in for GPUImage 1.x's colour invert shader (no GPU here): inverts on the CPU.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageColorInvertFilter extends GPUImageFilter {
    @Override
    void filter(float[] c) {
        for (int i = 0; i < 3; i++) {
            c[i] = 1f - c[i];
        }
    }
}
