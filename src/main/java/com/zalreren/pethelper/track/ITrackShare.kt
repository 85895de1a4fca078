/*
 * Declares one callback for each sharing target, with no parameters or results.
 */
package com.zalreren.pethelper.track

interface ITrackShare {

    fun shareQQ()

    fun shareQzone()

    fun shareWb()

    fun shareFriendCircle()

    fun shareWX()
}
