package com.pn.gcamfree;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

/**
 * Picks a colour by hue, saturation and value. The dialog draws a square of saturation (left to
 * right) and value (top to bottom) at the current hue, with a hue bar beside it (0 to 360 degrees
 * from the top). OK hands the picked colour to the listener; Cancel hands on nothing.
 */
public class HSVColorPickerDialog extends AlertDialog {

    public interface OnColorSelectedListener {
        void colorSelected(Integer color);
    }

    private final float[] hsv = new float[3];

    /**
     * Shared by the view and the OK button: hue in 0..360, saturation and value in 0..1. OK reads
     * it as it stands at the click.
     */
    public HSVColorPickerDialog(Context context, int initialColor, final OnColorSelectedListener listener) {
        super(context);
        Color.colorToHSV(initialColor, hsv);
        setView(new HSVView(context));
        setButton(BUTTON_POSITIVE, "OK", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // HSVToColor gives alpha 255, so any alpha in initialColor is lost.
                listener.colorSelected(Color.HSVToColor(hsv));
            }
        });
        setButton(BUTTON_NEGATIVE, "Cancel", (OnClickListener) null);
    }

    /** The square takes the view's height as its side; the hue bar fills the width right of it. */
    private class HSVView extends View {
        private final Paint paint = new Paint();
        /**
         * Seven stops, 0 to 360 in steps of 60, so the bar is red at both ends.
         */
        private final int[] hues = new int[7];

        HSVView(Context context) {
            super(context);
            for (int i = 0; i < hues.length; i++) {
                hues[i] = Color.HSVToColor(new float[] {i * 60f, 1f, 1f});
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            // The height is three quarters of the width: at width 300 the square is 225 wide and
            // the bar runs from 240 to 300.
            setMeasuredDimension(width, width * 3 / 4);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float side = getHeight(), barLeft = side * 16 / 15;
            Shader value = new LinearGradient(0, 0, 0, side, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
            Shader saturation = new LinearGradient(0, 0, side, 0, Color.WHITE,
                    Color.HSVToColor(new float[] {hsv[0], 1f, 1f}), Shader.TileMode.CLAMP);
            // Multiplying white-to-black down by white-to-hue across gives white top left, the
            // pure hue top right and black along the bottom.
            paint.setShader(new ComposeShader(value, saturation, PorterDuff.Mode.MULTIPLY));
            canvas.drawRect(0, 0, side, side, paint);
            paint.setShader(new LinearGradient(0, 0, 0, side, hues, null, Shader.TileMode.CLAMP));
            canvas.drawRect(barLeft, 0, getWidth(), side, paint);

            // Markers: a ring at the picked saturation and value, a line at the picked hue.
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(side / 60);
            paint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
            canvas.drawCircle(hsv[1] * side, (1 - hsv[2]) * side, side / 30, paint);
            paint.setColor(Color.BLACK);
            canvas.drawLine(barLeft, hsv[0] / 360 * side, getWidth(), hsv[0] / 360 * side, paint);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float side = getHeight();
            float across = Math.max(0f, Math.min(event.getX() / side, 1f));
            float down = Math.max(0f, Math.min(event.getY() / side, 1f));
            // A touch in the gap between square and bar also sets the hue. Returning true keeps
            // the rest of the gesture coming here.
            if (event.getX() < side) {
                hsv[1] = across;
                hsv[2] = 1 - down;
            } else {
                hsv[0] = down * 360;
            }
            invalidate();
            return true;
        }
    }
}
