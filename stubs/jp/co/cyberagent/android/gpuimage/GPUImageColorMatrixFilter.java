// Stands in for GPUImage 1.x's colour matrix shader (no GPU here): applies the 4x4 matrix on the
// CPU at intensity 1, out_i = sum_j in_j * m[4i + j] over r, g, b, a.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageColorMatrixFilter extends GPUImageFilter {
    private float[] m = { 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1 };

    public void setColorMatrix(float[] colorMatrix) {
        m = colorMatrix;
    }

    @Override
    void filter(float[] c) {
        float[] in = c.clone();
        for (int i = 0; i < 4; i++) {
            c[i] = in[0] * m[4 * i] + in[1] * m[4 * i + 1] + in[2] * m[4 * i + 2] + in[3] * m[4 * i + 3];
        }
    }
}
