/*
 * View that draws one filled, anti-aliased circle in a given colour and sizes itself to exactly
 * the circle's diameter.
 */
package ru.telvolin.support_chat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public final class CircleView extends View {
    public int radius;
    public float center;
    public final Paint paint;

    public CircleView(Context context, int radius, int color) {
        super(context);
        // These defaults of 20 and 0 are overwritten a few lines below from the constructor
        // argument, so they do not survive construction.
        this.radius = 20;
        this.center = 0.0f;
        Paint paint = new Paint();
        this.paint = paint;
        this.radius = radius;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // The centre equals the radius, so the circle touches the left and top edges; radius 12
        // draws at (12, 12) inside a 24 by 24 view.
        this.center = radius + 0.0f;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float center = this.center;
        canvas.drawCircle(center, center, this.radius, this.paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's measure specs are overridden; the measured size is twice the radius in both
        // directions.
        int size = this.radius * 2;
        setMeasuredDimension(size, size);
    }
}
