/*
 * Opens the more dialog for the post type with the activity's current postReward. Reward switches
 * write back to the activity, and the goods entry starts the creator check.
 */
package com.zalreren.common.ui.activity

import android.view.View
import com.zalreren.pethelper.view.popWindow.PublishMoreDialog

class PublishMoreClickListener(
    private val postType: String,
    private val activity: BasePublishVIActivity<*>
) : (View) -> Unit {
  override fun invoke(it: View) {
    // The second argument is true only when noteType equals the string "1".
    PublishMoreDialog.newInstance(postType, activity.noteType == "1")
        .setOpenReward(activity.postReward)
        .setSwitchBlock(PostRewardSwitchAction(activity))
        .setNoteGoodsBlock(NoteGoodsClickAction(activity))
        .show(activity.supportFragmentManager, "PublishMoreDialogTag")
  }
}
