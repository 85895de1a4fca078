// Stand-in for BackgroundLibrary (com.noober.background): hooks layout inflation so views whose XML
// carries bl_* attributes (corners, solid, stroke, gradient) get that shape as their background.
package com.noober.background;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.noober.background.drawable.DrawableCreator;

/**
 * Handles only the shape, solid, corner, stroke and gradient attributes matched in
 * applyBackground. BackgroundLibrary also builds state selectors from attributes such as pressed
 * and checked colours, and this stub ignores those.
 */
public class BackgroundLibrary {
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};

    /** Installs the hook on the context's inflater unless that inflater already has a factory. */
    public static LayoutInflater inject(Context context) {
        if (context == null) return null;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (inflater.getFactory2() == null && inflater.getFactory() == null) {
            inflater.setFactory2(new Factory(context, inflater));
        }
        return inflater;
    }

    private static final class Factory implements LayoutInflater.Factory2 {
        private final Context host;
        private final LayoutInflater inflater;

        Factory(Context host, LayoutInflater inflater) {
            this.host = host;
            this.inflater = inflater;
        }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            View view = null;
            if (host instanceof AppCompatActivity) {
                view = ((AppCompatActivity) host).getDelegate().createView(parent, name, context, attrs);
            }
            if (view == null) view = create(name, context, attrs);
            if (view != null) applyBackground(view, context, attrs);
            return view;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }

        private View create(String name, Context context, AttributeSet attrs) {
            try {
                if (name.indexOf('.') >= 0) return inflater.createView(context, name, null, attrs);
                for (String prefix : PREFIXES) {
                    try {
                        return inflater.createView(context, name, prefix, attrs);
                    } catch (ClassNotFoundException ignored) {
                        // try the next package
                    }
                }
            } catch (Exception e) {
                return null;
            }
            return null;
        }
    }

    static void applyBackground(View view, Context context, AttributeSet attrs) {
        DrawableCreator.Builder builder = new DrawableCreator.Builder();
        boolean found = false;
        float[] corner = new float[4];
        boolean perCorner = false;
        Integer gradientStart = null;
        Integer gradientEnd = null;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if (name == null || !name.startsWith("bl_")) continue;
            int res = attrs.getAttributeNameResource(i);
            if (res == 0) continue;
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{res});
            try {
                switch (name) {
                    case "bl_shape":
                        builder.setShape(a.getInt(0, 0) == 1 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
                        break;
                    case "bl_solid_color":
                        builder.setSolidColor(a.getColor(0, 0));
                        break;
                    case "bl_corners_radius":
                        builder.setCornersRadius(a.getDimension(0, 0));
                        break;
                    case "bl_corners_topLeftRadius":
                        corner[0] = a.getDimension(0, 0);
                        perCorner = true;
                        break;
                    case "bl_corners_topRightRadius":
                        corner[1] = a.getDimension(0, 0);
                        perCorner = true;
                        break;
                    case "bl_corners_bottomRightRadius":
                        corner[2] = a.getDimension(0, 0);
                        perCorner = true;
                        break;
                    case "bl_corners_bottomLeftRadius":
                        corner[3] = a.getDimension(0, 0);
                        perCorner = true;
                        break;
                    case "bl_stroke_color":
                        builder.setStrokeColor(a.getColor(0, 0));
                        break;
                    case "bl_stroke_width":
                        builder.setStrokeWidth(a.getDimension(0, 0));
                        break;
                    case "bl_gradient_startColor":
                        gradientStart = a.getColor(0, 0);
                        break;
                    case "bl_gradient_endColor":
                        gradientEnd = a.getColor(0, 0);
                        break;
                    case "bl_gradient_angle":
                        builder.setGradientAngle(a.getInt(0, 0));
                        break;
                    default:
                        continue;
                }
                found = true;
            } finally {
                a.recycle();
            }
        }
        if (!found) return;
        if (perCorner) builder.setCornersRadius(corner[0], corner[1], corner[2], corner[3]);
        if (gradientStart != null && gradientEnd != null) builder.setGradientColor(gradientStart, gradientEnd);
        view.setBackground(builder.build());
    }
}
