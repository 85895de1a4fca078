/*
 * Gives each IShareImageOperate method listed here an empty body, so a subclass overrides only the
 * actions it supports. ShareImageDialog calls six of them: the five share targets and saveImage.
 * Any of these that is not overridden does nothing.
 */
package com.zalreren.pethelper.view.popWindow

abstract class ShareOperate : IShareImageOperate {
    override fun correction() {
    }

    override fun saveImage() {
    }

    override fun closeOrOpen(status: Int) {
    }

    override fun report() {
    }

    override fun shareFriendCircle() {
    }

    override fun shareWX() {
    }

    override fun shareWb() {
    }

    override fun shareQQ() {
    }

    override fun shareQzone() {
    }

    override fun shareLink() {
    }

    override fun repost() {
    }

    override fun gotoPerson() {
    }

    override fun createPoster() {
    }

    override fun edit() {
    }

    override fun del() {
    }

    override fun noInteresting() {
    }
}
