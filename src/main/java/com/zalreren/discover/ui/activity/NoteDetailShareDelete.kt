/*
 * Delete callback that asks the view model to delete the current post by its id and type.
 */
package com.zalreren.discover.ui.activity

internal class NoteDetailShareDelete(private val activity: NoteDetailActivity) : () -> Unit {
    override fun invoke() {
        NoteDetailActivity.viewModelOf(activity).deletePost(
            NoteDetailActivity.postIdOf(activity),
            NoteDetailActivity.postTypeOf(activity)
        )
    }
}
