// Stand-in for Youzan SDK's AbsStateEvent (not served): a shop page finished loading.
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsStateEvent extends Event {
    public abstract void call(Context context);
}
