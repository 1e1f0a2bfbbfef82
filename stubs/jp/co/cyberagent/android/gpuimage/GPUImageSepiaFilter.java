// Stands in for GPUImage 1.x's sepia filter (no GPU here): the colour matrix filter with the sepia
// matrix, computed on the CPU.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSepiaFilter extends GPUImageColorMatrixFilter {
    public GPUImageSepiaFilter() {
        setColorMatrix(new float[] { 0.3588f, 0.7044f, 0.1368f, 0f, 0.2990f, 0.5870f, 0.1140f, 0f,
                0.2392f, 0.4696f, 0.0912f, 0f, 0f, 0f, 0f, 1f });
    }
}
