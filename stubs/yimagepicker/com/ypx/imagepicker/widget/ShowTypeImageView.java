// Stand-in for YImagePicker (com.ypx.yimagepicker): a thumbnail that marks GIFs, long images and
// videos with a small label.
package com.ypx.imagepicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ypx.imagepicker.bean.ImageItem;

public class ShowTypeImageView extends AppCompatImageView {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_GIF = 1;
    public static final int TYPE_LONG = 2;
    public static final int TYPE_VIDEO = 3;
    private static final String[] LABELS = {"", "GIF", "长图", ""};

    private int type = TYPE_NONE;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShowTypeImageView(Context context) {
        this(context, null);
    }

    public ShowTypeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        paint.setColor(0xFFFFFFFF);
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    public void setTypeFromImage(ImageItem item) {
        setType(item.isGif() ? TYPE_GIF : item.isLongImage() ? TYPE_LONG : TYPE_NONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (type > 0 && type < LABELS.length && !LABELS[type].isEmpty()) {
            canvas.drawText(LABELS[type], 4, getHeight() - 4, paint);
        }
    }
}
