// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSizeCompat): sets the resources' density so that the
// screen width is the design width in dp; without a design width it leaves the density alone.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {

    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        int designWidth = config.getDesignWidthInDp();
        if (designWidth <= 0 || config.getInitDensity() <= 0) return;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = metrics.widthPixels * 1f / designWidth;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * (config.getInitScaledDensity() / config.getInitDensity());
    }
}
