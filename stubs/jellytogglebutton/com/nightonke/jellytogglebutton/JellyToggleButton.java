// Stand-in for JellyToggleButton (com.nightonke.jellytogglebutton): a switch whose thumb sits left
// (off) or right (on); a tap toggles it and tells the state-change listener.
package com.nightonke.jellytogglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class JellyToggleButton extends CompoundButton {

    public interface OnStateChangeListener {
        void onStateChange(float process, State state, JellyToggleButton jtb);
    }

    private OnStateChangeListener stateChangeListener;
    private boolean notifyStateChange = true;
    private int leftBackgroundColor = 0xFFDDDDDD;
    private int rightBackgroundColor = 0xFF43D13C;
    private int thumbColor = 0xFFFFFFFF;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public JellyToggleButton(Context context) {
        this(context, null);
    }

    public JellyToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setFocusable(true);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        stateChangeListener = listener;
    }

    public OnStateChangeListener getOnStateChangeListener() {
        return stateChangeListener;
    }

    /** Sets the state; the state-change listener hears of it only when callListener is true. */
    public void setChecked(boolean checked, boolean callListener) {
        notifyStateChange = callListener;
        try {
            setChecked(checked);
        } finally {
            notifyStateChange = true;
        }
    }

    public void setCheckedImmediately(boolean checked) {
        setChecked(checked, true);
    }

    public void setCheckedImmediately(boolean checked, boolean callListener) {
        setChecked(checked, callListener);
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed) {
            invalidate();
            if (notifyStateChange && stateChangeListener != null) {
                // The change is reported once, with process 1 or 0 and state RIGHT or LEFT. The
                // real JellyToggleButton animates the thumb and also reports LEFT_TO_RIGHT and
                // RIGHT_TO_LEFT with in-between process values, which this stub never does.
                stateChangeListener.onStateChange(checked ? 1f : 0f, checked ? State.RIGHT : State.LEFT, this);
            }
        }
    }

    public State getState() {
        return isChecked() ? State.RIGHT : State.LEFT;
    }

    public void setLeftBackgroundColor(int color) {
        leftBackgroundColor = color;
        invalidate();
    }

    public void setRightBackgroundColor(int color) {
        rightBackgroundColor = color;
        invalidate();
    }

    public void setThumbColor(int color) {
        thumbColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        rect.set(0, 0, w, h);
        paint.setColor(isChecked() ? rightBackgroundColor : leftBackgroundColor);
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        float r = h / 2 - h / 10;
        paint.setColor(thumbColor);
        canvas.drawCircle(isChecked() ? w - h / 2 : h / 2, h / 2, r, paint);
    }
}
