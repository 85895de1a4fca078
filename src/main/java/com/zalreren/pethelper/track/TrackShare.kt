/*
 * Gives every sharing callback an empty body, so subclasses override only the targets they use.
 */
package com.zalreren.pethelper.track

abstract class TrackShare : ITrackShare {

    override fun shareQQ() {
    }

    override fun shareQzone() {
    }

    override fun shareWb() {
    }

    override fun shareFriendCircle() {
    }

    override fun shareWX() {
    }

}
