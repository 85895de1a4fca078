package com.zalreren.common.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.vachel.editor.PictureEditActivity
import com.vachel.editor.bean.EditBean
import com.zalreren.common.view.emoji.CustomEmojiView

/**
 * 描述：编辑界面
 *
 */
class MyPicEditActivity : PictureEditActivity() {

    /**
     * Hands the edited result to the callback stored by launch, then closes the editor.
     */
    override fun onEditComplete(editBean: EditBean) {
        if (hasBlock()) block.invoke(editBean)
        finish()
    }

    override fun initData() {
        mSupportEmoji = true
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getStickerLayout(): View {
        return CustomEmojiView(this@MyPicEditActivity, {
            mStickerDialog.dismiss()
        }, {
            mImageEditView.addStickerImage(it)
        })
    }

    companion object {
        /**
         * Static, so it is shared by every launch and holds only the latest callback; it is unset
         * when this screen is recreated in a new process, and the result is then not delivered.
         */
        private lateinit var block: ((EditBean?) -> Unit)

        private fun hasBlock(): Boolean = ::block.isInitialized

        fun launch(context: Activity?, editImagePath: String?, block: ((EditBean?) -> Unit)) {
            // A null or empty path only shows a toast; the callback is not stored and nothing is
            // started.
            if (TextUtils.isEmpty(editImagePath)) {
                Toast.makeText(context, "请选择一张需要编辑的图片", Toast.LENGTH_SHORT).show()
                return
            }
            // Stored before the activity starts so b can find it.
            this.block = block
            val intent = Intent(
                context,
                MyPicEditActivity::class.java
            ).apply {
                putExtra("image_path", editImagePath)
            }
            // Once the path is non-empty, context must be non-null or this throws.
            context!!.startActivity(intent)
        }
    }
}
