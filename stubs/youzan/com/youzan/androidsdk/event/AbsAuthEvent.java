// Stand-in for Youzan SDK's AbsAuthEvent (not served): a shop page asks for the user's login.
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsAuthEvent extends Event {
    public abstract void call(Context context, boolean needLogin);
}
