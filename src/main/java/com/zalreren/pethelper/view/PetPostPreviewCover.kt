/*
 * Builds the overlay that the Mojito image viewer draws over the previewed photos of a list of
 * posts, showing the current post's relative time and title with back, share and go-to-detail
 * buttons. attach inflates the layout, keeps the time and title views, fills them from
 * postList[currentIndex] and hooks up the three buttons. pageChange then updates currentIndex and
 * refreshes the two texts. The button actions read currentIndex only when they run, so they always
 * act on the page being shown. attach must run before pageChange or providerView, because the
 * lateinit views are only set there.
 */
package com.zalreren.pethelper.view

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.base.R
import com.zalreren.pethelper.entity.PetPreviewEntity
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.invoke

import net.mikaelzero.mojito.interfaces.ActivityCoverLoader
import net.mikaelzero.mojito.interfaces.IMojitoActivity

/**
 * 宠物查看大图-覆盖
 */
class PetPostPreviewCover(private val postList: List<PetPreviewEntity>, private var currentIndex: Int, private val shareBlock: (FragmentActivity, PetPreviewEntity) -> Unit) : ActivityCoverLoader {


    private lateinit var previewTime: TextView

    private lateinit var previewTitle: TextView

    private lateinit var rootView: View

    override fun attach(context: IMojitoActivity) {

        rootView = LayoutInflater.from(context.context).inflate(R.layout.layout_pet_post_preview, null)
        previewTime = rootView.findViewById(R.id.previewTime)
        previewTitle = rootView.findViewById(R.id.previewTitle)

        val previewBack: ImageView = rootView.findViewById(R.id.previewBack)
        val previewMore: FrameLayout = rootView.findViewById(R.id.previewMore)
        val previewGoDetail: ImageView = rootView.findViewById(R.id.previewGoDetail)

        // currentIndex must be a valid index into postList, or this throws
        // IndexOutOfBoundsException.
        previewTime.text = TimeConvertUtil.convertBeforeTime(postList[currentIndex].postTime)
        previewTitle.text = postList[currentIndex].postTitle

        previewBack.invoke {
            context.getCurrentFragment()?.backToMin()
        }

        previewMore.invoke {
            // The host activity comes from the current fragment's provided context, and the !!
            // needs both to be present when the button is tapped.
            shareBlock.invoke(context.getCurrentFragment()?.providerContext()?.requireActivity()!!, postList[currentIndex])
        }

        previewGoDetail.invoke {
            // PublishOp.typeOf maps the post's postType to a route, and postId is passed to the
            // detail screen under the "postId" key.
            ARouter.getInstance().build(PublishOp.typeOf(postList[currentIndex].postType).detailPath)
                    .withString("postId", postList[currentIndex].postId)
                    .navigation()
        }
    }

    override fun pageChange(totalSize: Int, position: Int) {
        // The new position is stored so that later share and detail taps use the post now on
        // screen.
        currentIndex = position
        previewTime.text = TimeConvertUtil.convertBeforeTime(postList[currentIndex].postTime)
        previewTitle.text = postList[currentIndex].postTitle
    }

    override fun providerView(): View {
        return rootView
    }

    /**
     * The overlay does not follow drag or release gestures, so move and fingerRelease are left
     * empty.
     */
    override fun move(moveX: Float, moveY: Float) {

    }

    override fun fingerRelease(isToMax: Boolean, isToMin: Boolean) {

    }
}
