// Stand-in for BubbleView (com.cpiz.android.bubbleview): a TextView drawn on a rounded bubble.
package com.cpiz.android.bubbleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BubbleTextView extends AppCompatTextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int fillColor = 0xCC000000;
    private float cornerRadius;

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cornerRadius = 6 * getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    public void setFillColor(int color) {
        fillColor = color;
        invalidate();
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getBackground() == null) {
            paint.setColor(fillColor);
            rect.set(0, 0, getWidth(), getHeight());
            // This draws a plain rounded rectangle with no arrow, unlike the library's bubble,
            // which draws an arrow too.
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }
        super.onDraw(canvas);
    }
}
