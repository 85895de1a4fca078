/*
 * Callback contract for share menus: each share target, and actions such as repost, report, delete
 * or edit, maps to one method the host implements.
 */
package com.zalreren.pethelper.view.popWindow

interface IShareOperate {
    /* *
     * 进入人页面
     */
    fun gotoPerson()

    /* *
     * 分享到微博
     */
    fun shareWb()

    /* *
     * 分享到微信
     */
    fun shareWX()

    /* *
     * 分享到朋友圈
     */
    fun shareFriendCircle()

    /* *
     * 分享到QQ好友
     */
    fun shareQQ()

    /* *
     * 分享到QQ空间
     */
    fun shareQzone()


    /* *
     * 分享到复制链接
     */
    fun shareLink()

    /* *
     * 分享到生成海报
     */
    fun createPoster()


    fun repost()
    fun noInteresting()
    fun report()
    fun closeOrOpen(status: Int)
    fun del()
    fun edit()

    /* *
     * 纠错
     */
    fun correction()
}
