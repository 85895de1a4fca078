/*
 * Int codes 1 through 3: one adopt permission and two blacklists, for adopt and for foster.
 */
package com.zalreren.pethelper.constant

object UserPermissionConstants {
    /**
     * 认领权限
     */
    const val IS_ADOPT = 1

    /**
     * 认领黑名单
     */
    const val IS_ADOPT_BLACKLIST = 2

    /**
     * 寄养黑名单
     */
    const val IS_FOSTER_BLACKLIST = 3
}
