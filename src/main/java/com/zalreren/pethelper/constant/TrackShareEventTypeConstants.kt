/*
 * Holds five string codes, "1" through "5", one for each share destination named in its doc
 * comment.
 */
package com.zalreren.pethelper.constant

object TrackShareEventTypeConstants {
    /**
     * 微信朋友圈
     */
    const val WEI_XIN_CIRCLE = "1"

    /**
     * 微信好友
     */
    const val WEI_XIN = "2"

    /**
     * 新浪
     */
    const val SINA = "3"

    /**
     * QQ
     */
    const val QQ = "4"

    /**
     * 空间
     */
    const val Q_ZONE = "5"
}
