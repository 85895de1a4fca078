// Stand-in for Youzan SDK's AbsChooserEvent (not served): a shop page asks to pick a file.
package com.youzan.androidsdk.event;

import android.content.Context;
import android.content.Intent;

public abstract class AbsChooserEvent extends Event {
    public abstract void call(Context context, Intent intent, int requestCode);
}
