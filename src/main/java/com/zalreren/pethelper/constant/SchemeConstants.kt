/*
 * Route path strings of the form /group/action, each an absolute path beginning with a slash.
 */
package com.zalreren.pethelper.constant

object SchemeConstants {

    const val TO_MAIN = "/main/toMain"

    const val TO_POST_DETAIL = "/post/toPostDetail"

    const val TO_SERVE_DETAIL = "/serve/toServeDetail"

    const val TO_INVITE = "/setting/toInvite"


}
