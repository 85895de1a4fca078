// Stand-in for ViewPagerLayoutManager (com.leochuan): items on an arc, the centre one scaled up,
// the others turned and shrunk by their distance from the centre.
package com.leochuan;

import android.content.Context;
import android.view.View;

public class CircleScaleLayoutManager extends ViewPagerLayoutManager {
    private int radius;
    private int angleInterval = 30;
    private float centerScale = 1.2f;
    private float moveSpeed = 1f / 20f;
    private boolean flipRotate;

    public CircleScaleLayoutManager(Context context) {
        super(context);
    }

    public void setRadius(int radius) { this.radius = radius; requestLayout(); }
    public void setAngleInterval(int angleInterval) { this.angleInterval = angleInterval; requestLayout(); }
    public void setCenterScale(float centerScale) { this.centerScale = centerScale; requestLayout(); }
    public void setMoveSpeed(float moveSpeed) { this.moveSpeed = moveSpeed; }
    public float getMoveSpeed() { return moveSpeed; }
    public void setFlipRotate(boolean flipRotate) { this.flipRotate = flipRotate; requestLayout(); }

    @Override
    protected void setItemViewProperty(View itemView, float distance) {
        float closeness = Math.max(0f, 1f - Math.abs(distance));
        float scale = 1f + (centerScale - 1f) * closeness;
        itemView.setScaleX(scale);
        itemView.setScaleY(scale);
        float angle = distance * angleInterval;
        itemView.setRotation(flipRotate ? -angle : angle);
        if (radius > 0) {
            double rad = Math.toRadians(angle);
            itemView.setTranslationY((float) (radius * (1 - Math.cos(rad))));
        }
    }
}
