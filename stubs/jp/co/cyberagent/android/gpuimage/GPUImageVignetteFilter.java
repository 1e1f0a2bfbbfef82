// Stands in for GPUImage 1.x's vignette shader (no GPU here): darkens towards black away from the
// centre on the CPU, with uv = ((x + 0.5) / w, (y + 0.5) / h) and alpha 1.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

public class GPUImageVignetteFilter extends GPUImageFilter {
    private float centerX = 0.5f, centerY = 0.5f, start = 0.3f, end = 0.75f;

    public void setVignetteCenter(PointF center) {
        centerX = center.x;
        centerY = center.y;
    }

    public void setVignetteEnd(float end) {
        this.end = end;
    }

    @Override
    int filter(int[] pixels, int width, int height, int x, int y) {
        float[] c = rgba(pixels[y * width + x]);
        double d = Math.hypot((x + 0.5) / width - centerX, (y + 0.5) / height - centerY);
        double t = Math.max(0, Math.min(1, (d - start) / (end - start)));
        float keep = (float) (1 - t * t * (3 - 2 * t));
        for (int i = 0; i < 3; i++) {
            c[i] *= keep;
        }
        c[3] = 1f;
        return argb(c);
    }
}
