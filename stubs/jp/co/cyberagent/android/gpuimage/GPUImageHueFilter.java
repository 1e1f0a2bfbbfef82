// Stands in for GPUImage 1.x's hue shader (no GPU here): turns the hue in YIQ space on the CPU.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageHueFilter extends GPUImageFilter {
    /**
     * 0 here; GPUImage's hue filter defaults to 90.
     */
    private float hue = 0f;

    /** Hue turn in degrees. */
    public void setHue(float hue) {
        this.hue = hue;
    }

    @Override
    void filter(float[] c) {
        float y = 0.299f * c[0] + 0.587f * c[1] + 0.114f * c[2];
        float i = 0.595716f * c[0] - 0.274453f * c[1] - 0.321263f * c[2];
        float q = 0.211456f * c[0] - 0.522591f * c[1] + 0.31135f * c[2];
        double angle = Math.atan2(q, i) - Math.toRadians(hue), chroma = Math.hypot(i, q);
        i = (float) (chroma * Math.cos(angle));
        q = (float) (chroma * Math.sin(angle));
        c[0] = y + 0.956f * i + 0.621f * q;
        c[1] = y - 0.272f * i - 0.647f * q;
        c[2] = y - 1.107f * i + 1.704f * q;
    }
}
