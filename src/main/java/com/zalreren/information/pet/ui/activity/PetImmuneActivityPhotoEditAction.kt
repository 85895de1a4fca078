/*
 * Opens the activity's image editor on the photo at a fixed adapter position, passing that
 * position back with its path.
 */
package com.zalreren.information.pet.ui.activity

class PetImmuneActivityPhotoEditAction(
    private val activity: PetImmuneActivity,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        activity.openImageEditorFor(
            activity.imageAdapter.data[position]
                .imagePath, position
        )
    }
}
