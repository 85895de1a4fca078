// Stand-in for BackgroundLibrary (com.noober.background): builds a shape drawable from code.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {

    public static class Builder {
        private int shape = GradientDrawable.RECTANGLE;
        private Integer solidColor;
        private float cornersRadius;
        private float[] corners;
        private int strokeColor;
        private float strokeWidth;
        private int[] gradientColors;
        private int gradientAngle;

        /**
         * This stub takes an int GradientDrawable shape constant. The library's builder takes its
         * own DrawableCreator.Shape enum instead.
         */
        public Builder setShape(int shape) {
            this.shape = shape;
            return this;
        }

        public Builder setSolidColor(int color) {
            solidColor = color;
            return this;
        }

        public Builder setCornersRadius(float radius) {
            cornersRadius = radius;
            corners = null;
            return this;
        }

        public Builder setCornersRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
            corners = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
            return this;
        }

        public Builder setStrokeColor(int color) {
            strokeColor = color;
            return this;
        }

        public Builder setStrokeWidth(float width) {
            strokeWidth = width;
            return this;
        }

        public Builder setGradientColor(int startColor, int endColor) {
            gradientColors = new int[]{startColor, endColor};
            return this;
        }

        public Builder setGradientAngle(int angle) {
            gradientAngle = angle;
            return this;
        }

        /**
         * In this stub the result is always a plain GradientDrawable. The library can also return
         * a StateListDrawable when pressed or checked colours are set, and this builder has no
         * setters for those.
         */
        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(shape);
            if (gradientColors != null) {
                drawable.setColors(gradientColors);
                drawable.setOrientation(orientation(gradientAngle));
            } else if (solidColor != null) {
                drawable.setColor(solidColor);
            }
            if (corners != null) drawable.setCornerRadii(corners);
            else if (cornersRadius > 0) drawable.setCornerRadius(cornersRadius);
            if (strokeWidth > 0) drawable.setStroke(Math.round(strokeWidth), strokeColor);
            return drawable;
        }

        private static GradientDrawable.Orientation orientation(int angle) {
            switch (((angle % 360) + 360) % 360) {
                case 45: return GradientDrawable.Orientation.BL_TR;
                case 90: return GradientDrawable.Orientation.BOTTOM_TOP;
                case 135: return GradientDrawable.Orientation.BR_TL;
                case 180: return GradientDrawable.Orientation.RIGHT_LEFT;
                case 225: return GradientDrawable.Orientation.TR_BL;
                case 270: return GradientDrawable.Orientation.TOP_BOTTOM;
                case 315: return GradientDrawable.Orientation.TL_BR;
                default: return GradientDrawable.Orientation.LEFT_RIGHT;
            }
        }
    }
}
