/*
 * Removes the photo at a fixed position from the image adapter and ignores position -1.
 */
package com.zalreren.information.pet.ui.activity

class PetImmuneActivityPhotoRemoveAction(
    private val activity: PetImmuneActivity,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        if (position != -1) {
            // With exactly one image, the data is copied, the item dropped and the whole list
            // replaced, rather than removed in place.
            if (activity.imageAdapter.data.size == 1) {
                //只有一张
                val list = activity.imageAdapter.data.toMutableList()
                list.removeAt(position)
                activity.imageAdapter.setList(list)
            } else {
                activity.imageAdapter.removeAt(position)
            }
        }
    }
}
