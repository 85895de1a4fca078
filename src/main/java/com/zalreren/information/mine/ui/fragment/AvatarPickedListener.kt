/*
 * Wraps a single picked avatar image in a one-element list and hands it to the fragment's upload
 * method.
 */
package com.zalreren.information.mine.ui.fragment

import com.zalreren.pethelper.entity.ImageEntity

internal class AvatarPickedListener(
    private val fragment: MineFragment
) : (ImageEntity) -> Unit {
    override fun invoke(it: ImageEntity) {
        fragment.uploadImages(listOf(it))
    }
}
