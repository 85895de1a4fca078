// Stand-in for Youzan SDK's AbsCheckAuthMobileEvent (not served): a shop page asks to confirm
// the user's phone; the default answer does nothing.
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsCheckAuthMobileEvent extends Event {
    public void call(Context context) {
    }
}
