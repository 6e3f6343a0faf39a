/*
 * Draws a filled black disc centred in the view, with white spokes from the centre when
 * divisionCount is above one. The disc radius comes from the view's own size, while the spoke
 * length comes from circleRadius, which is set separately. Each setter stores its value and calls
 * invalidate so that onDraw runs again with the new value.
 */
package com.valrolio.magnetpolarityfinder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleDivisionView extends View {

    public Paint circlePaint;
    public Paint linePaint;
    public int divisionCount;
    public int circleRadius;

    public CircleDivisionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.BLACK); // Set the color to black

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.WHITE); // Set the line color to white
        linePaint.setStrokeWidth(1); // Set the line width to 1 pixel
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // The disc takes the smaller half-side so it fits both ways; a 400 by 300 view gives
        // centre (200, 150) and radius 150.
        int radius = Math.min(centerX, centerY);

        canvas.drawCircle(centerX, centerY, radius, circlePaint);

        // A count of 0 or 1 draws only the bare disc, and setDivisionCountByMagneticField never
        // stores less than 1.
        if (divisionCount > 1) {
            float divisionAngle = 360f / divisionCount;

            for (int i = 0; i < divisionCount; i++) {
                // Angle 0 points along +x, and canvas y grows downward, so the spokes advance
                // clockwise; a count of 4 gives 90 degree steps pointing right, down, left and up.
                float endX = centerX + circleRadius * (float) Math.cos(Math.toRadians(i * divisionAngle));
                float endY = centerY + circleRadius * (float) Math.sin(Math.toRadians(i * divisionAngle));
                canvas.drawLine(centerX, centerY, endX, endY, linePaint);
            }
        }
    }

    public void setDivisionCount(int count) {
        divisionCount = count;
        invalidate();
    }

    public void setDivisionCountByMagneticField(float magneticField) {
        // The cast truncates, so a field of 48.7 gives 487 spokes, while any field below 0.1 (or a
        // negative one) gives 0 and is clamped to 1.
        divisionCount = (int) (magneticField * 10); // Adjust the multiplication factor as needed
        if (divisionCount < 1) divisionCount = 1;
        invalidate();
    }

    public void setCircleRadius(int radius) {
        circleRadius = radius;
        invalidate();
    }
}
