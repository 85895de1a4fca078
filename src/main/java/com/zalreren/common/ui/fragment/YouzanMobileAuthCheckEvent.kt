/*
 * A mobile-auth check event that YZWebFragment subscribes first on its web view.
 */
package com.zalreren.common.ui.fragment

import com.youzan.androidsdk.event.AbsCheckAuthMobileEvent

class YouzanMobileAuthCheckEvent : AbsCheckAuthMobileEvent()
