// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSizeConfig): the design width (manifest meta-data
// design_width_in_dp) that screens are scaled to, and the app-wide switches.
package me.jessyan.autosize;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;

public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private boolean customFragment;
    private int designWidthInDp;
    private float initDensity;
    private float initScaledDensity;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public boolean isCustomFragment() {
        return customFragment;
    }

    public void setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }

    float getInitDensity() {
        return initDensity;
    }

    float getInitScaledDensity() {
        return initScaledDensity;
    }

    void init(Context context) {
        Resources system = Resources.getSystem();
        initDensity = system.getDisplayMetrics().density;
        initScaledDensity = system.getDisplayMetrics().scaledDensity;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Only design_width_in_dp is read here, while AndroidAutoSize also reads
            // design_height_in_dp from the manifest.
            if (metaData != null) designWidthInDp = metaData.getInt("design_width_in_dp", 0);
        } catch (PackageManager.NameNotFoundException e) {
            designWidthInDp = 0;
        }
    }
}
