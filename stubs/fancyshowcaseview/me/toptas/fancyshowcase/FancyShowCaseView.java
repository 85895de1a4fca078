// Stand-in for FancyShowCaseView (me.toptas.fancyshowcase): a dimmed overlay over the activity that
// leaves the focused view visible and shows a custom guide layout; a tap closes it.
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import me.toptas.fancyshowcase.listener.DismissListener;
import me.toptas.fancyshowcase.listener.OnViewInflateListener;

public class FancyShowCaseView extends FrameLayout {
    private final Activity activity;
    private View focusView;
    private FocusShape focusShape = FocusShape.CIRCLE;
    private int backgroundColor = 0xB3000000;
    private boolean closeOnTouch = true;
    private int customLayout;
    private OnViewInflateListener viewInflateListener;
    private DismissListener dismissListener;
    private String showcaseId;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] location = new int[2];
    private final int[] ownLocation = new int[2];

    private FancyShowCaseView(Activity activity) {
        super(activity);
        this.activity = activity;
        setWillNotDraw(false);
        setClickable(true);
    }

    public String getShowcaseId() {
        return showcaseId;
    }

    public DismissListener getDismissListener() {
        return dismissListener;
    }

    public void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    public void show() {
        if (getParent() != null || activity.isFinishing()) return;
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (customLayout != 0) {
            View custom = LayoutInflater.from(activity).inflate(customLayout, this, false);
            addView(custom);
            if (viewInflateListener != null) viewInflateListener.onViewInflated(custom);
        }
        // The overlay is added at once with no enter animation, and hide removes it with no exit
        // animation. The library animates both by default.
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        removeFromParent();
        if (dismissListener != null) dismissListener.onDismiss(showcaseId);
    }

    public void removeView() {
        removeFromParent();
    }

    private void removeFromParent() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
        removeAllViews();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && closeOnTouch) {
            hide();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (focusView != null && focusView.getWidth() > 0) {
            focusView.getLocationInWindow(location);
            getLocationInWindow(ownLocation);
            float left = location[0] - ownLocation[0];
            float top = location[1] - ownLocation[1];
            RectF rect = new RectF(left, top, left + focusView.getWidth(), top + focusView.getHeight());
            if (focusShape == FocusShape.CIRCLE) {
                float radius = (float) Math.hypot(rect.width(), rect.height()) / 2;
                path.addCircle(rect.centerX(), rect.centerY(), radius, Path.Direction.CW);
            } else {
                float r = 8 * getResources().getDisplayMetrics().density;
                path.addRoundRect(rect, r, r, Path.Direction.CW);
            }
        }
        paint.setColor(backgroundColor);
        canvas.drawPath(path, paint);
    }

    public static class Builder {
        private final FancyShowCaseView view;

        public Builder(Activity activity) {
            view = new FancyShowCaseView(activity);
        }

        public Builder focusOn(View focusView) {
            view.focusView = focusView;
            return this;
        }

        public Builder focusShape(FocusShape shape) {
            view.focusShape = shape;
            return this;
        }

        public Builder backgroundColor(int color) {
            view.backgroundColor = color;
            return this;
        }

        public Builder closeOnTouch(boolean closeOnTouch) {
            view.closeOnTouch = closeOnTouch;
            return this;
        }

        public Builder customView(int layoutResource, OnViewInflateListener listener) {
            view.customLayout = layoutResource;
            view.viewInflateListener = listener;
            return this;
        }

        /**
         * The id is only stored and handed to the dismiss listener, so this stub shows the
         * showcase every time. The library records shown ids in SharedPreferences and skips a
         * showcase that was already shown once.
         */
        public Builder showOnce(String id) {
            view.showcaseId = id;
            return this;
        }

        public Builder dismissListener(DismissListener listener) {
            view.dismissListener = listener;
            return this;
        }

        public FancyShowCaseView build() {
            return view;
        }
    }
}
