/*
 * Binds each post into a card of a staggered, two-column grid and wires up the card's taps. In
 * convert, the card gets its title, author, like count and like icon. Its cover image comes from
 * the first entry of postImage, and the cover box's height is derived from that image's w and h
 * query parameters. Liking runs a network request on a separate thread and, on success, posts a
 * LikeRefreshEntity on the "refreshPostLike" bus. updateUpvote is the separate entry point that
 * changes a stored item's like state and count and redraws its row, shifting the index by one when
 * a header row is present.
 */
package com.zalreren.common.ui.adapter

import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemStaggerBinding
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.transition.TransitionHelper
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.op.PraiseOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.HtmlUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.getLikeChangeMap
import com.zalreren.pethelper.util.ext.changeFloat
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.getScreenWidth
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isGif
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.playVideo
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.visible
import kotlinx.coroutines.runBlocking
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 *瀑布流适配器
 */
class StaggerAdapter(private val hasHead:Boolean = false,private val isPerson:Boolean = false,private val isRecommend:Boolean = false):
    BaseQuickAdapter<PostDetailBean, BaseViewHolder>(R.layout.item_stagger),
    LoadMoreModule {

    init {
        // Registers the like area with BaseQuickAdapter's child-click mechanism, so an item-child
        // click listener set on the adapter also receives taps there, in addition to the handler
        // attached in convert.
        addChildClickViewIds(R.id.staggerLikeRoot)
    }


    /**
     * Runs for every bind of a recycled row, so each view whose state varies per item has to be
     * set on every pass.
     */
    override fun convert(holder: BaseViewHolder, item: PostDetailBean) {
        holder.getBinding(ItemStaggerBinding::bind).apply {
            staggerTitle.append(item.postChosen == "1", "", originMark = R.mipmap.ic_jx_big, originMarginTop = 32f, originMarginRight = 16f)
                .setContent(item.postTitle)
            staggerNickname.text = item.postUserNickname
            staggerLike.text = dealNum(item.postLikeCount)
            staggerAvatar.loadAvatar(item.postUserAvatar, item.rankingLevel, true)
            // An upvoteAttitude of 0 shows the empty heart, and any other value shows the filled
            // one.
            staggerLikeIv.setImageResource(if (item.upvoteAttitude == 0) R.mipmap.ic_stagger_un_praise else R.mipmap.ic_stagger_praise)
            if (PublishOp.typeOf(item.postType) == PublishOp.ARTICLE) {
                //文章类型需要取出图片链接加载显示
                val newPostImgs = HtmlUtil.findHtmlImg(item.postContent, 3)
                // Overwrites postImage on the bound bean itself, so the cover logic below reads
                // the images pulled from the article HTML instead of the stored field.
                item.postImage = newPostImgs
            }
            if(isRecommend){
                // A postIsTop of 2 marks a pinned post, and this flag is only applied on recommend
                // lists.
                staggerIsTop.setVisible(item.postIsTop == 2)  //置顶
            }

            //最终要展示的图
            val imgBean = item.postImage.split(",")
            // split always returns at least one element, even for an empty string, so imgBean[0]
            // exists and is blank when there are no images.
            val newImgUrl = decodeImgUrl(imgBean[0])
            val uri = Uri.parse(newImgUrl)
            // A missing w or h parameter becomes "0", which sends the card to the fixed 3:4
            // fallback height below.
            val w = uri.getQueryParameter("w") ?: "0"
            val h = uri.getQueryParameter("h") ?: "0"

            // Each column is half the screen minus 12dp. With a 1080px screen at density 3, that
            // is 540 - 36 = 504px.
            val mHalfWidth = getScreenWidth() / 2 - getDp2pxToInt(12)
            val params = staggerImageRoot.layoutParams
            // A postContentType of 0 takes the image path, and any other value takes the
            // video-cover path.
            if(item.postContentType == 0){
                staggerVideoPlay.gone()  //图片不显示播放小icon
                if (w == "0" || h == "0") {
                    // With no usable size, the height is three quarters of the column, for example
                    // 504 * 0.75 = 378px.
                    val h = (mHalfWidth * (3 / 4f)).toInt()
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = h
                    staggerImageRoot.layoutParams = params
                    staggerIv.scaleType = ImageView.ScaleType.CENTER_CROP
                    var mParams = staggerIv.layoutParams
                    mParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    mParams.height = h
                    staggerIv.layoutParams = mParams
                } else {
                    if (w.changeFloat() > h.changeFloat()) {          //宽大于高,按宽居中
                        // Landscape covers are height = width / ratio, with the ratio capped at
                        // 4/3. For example, 1000x800 gives 1.25 and 504 / 1.25 = 403px, while
                        // 2000x1000 gives 2, which is capped, so 504 / (4/3) = 378px.
                        val percent = w.changeFloat() / h.changeFloat()
                        val mHeight: Int = if (percent <= (4 / 3f)) {
                            (mHalfWidth / percent).toInt()
                        } else {
                            (mHalfWidth / (4 / 3f)).toInt()
                        }
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                        params.height = mHeight
                        staggerImageRoot.layoutParams = params
                        staggerIv.scaleType = ImageView.ScaleType.CENTER_CROP
                        var mParams = staggerIv.layoutParams
                        mParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        mParams.height = mHeight
                        staggerIv.layoutParams = mParams
                    } else {                          //高大于宽或者等于，宽为一半
                        // Square and portrait covers land here. Up to 4/3 tall, height = width *
                        // ratio with crop, so 1000x1200 gives 504 * 1.2 = 604px. Taller covers are
                        // held at 504 * 4/3 = 672px and drawn with CENTER_INSIDE instead of
                        // cropping. A square image gives 504px.
                        val percent = h.changeFloat() / w.changeFloat()
                        val mHeight = if (percent <= (4 / 3f)) {
                            staggerIv.scaleType = ImageView.ScaleType.CENTER_CROP
                            (mHalfWidth * percent).toInt()
                        } else {
                            staggerIv.scaleType = ImageView.ScaleType.CENTER_INSIDE
                            (mHalfWidth * (4 / 3f)).toInt()
                        }
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                        params.height = mHeight
                        staggerImageRoot.layoutParams = params
                        var mParams = staggerIv.layoutParams
                        mParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        mParams.height = mHeight
                        staggerIv.layoutParams = mParams
                    }
                }

                // A blank first entry loads the bundled default picture instead of calling
                // ImageLoader.
                if (imgBean[0].isNotBlank()) {
                    ImageLoader.load(context, imgBean[0], staggerIv, isThumb = true)
                } else {
                    staggerIv.setImageResource(R.mipmap.ic_defautl_stagger)
                }

                // The GIF badge is decided from the raw first entry, not from the decoded URL.
                if (imgBean[0].isGif()) {
                    staggerGif.visible()
                } else {
                    staggerGif.gone()
                }
                // Tapping the image area forwards to the row's own click, so it opens the same
                // detail screen as the rest of the card.
                staggerImageRoot.invoke {
                    //跳转详情
                    holder.itemView.performClick()
                }
            }else{
                staggerGif.gone()
                // An audit status of "0" hides the play button, and every other status shows it.
                if(item.postAuditStatus == "0"){//未发布时不展示播放键
                    staggerVideoPlay.gone()
                }else{
                    staggerVideoPlay.visible()
                }

                if (w == "0" || h == "0") {
                    val h = (mHalfWidth * (3 / 4f)).toInt()
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = h
                    staggerImageRoot.layoutParams = params
                    staggerIv.scaleType = ImageView.ScaleType.CENTER_CROP
                    var mParams = staggerIv.layoutParams
                    mParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    mParams.height = h
                    staggerIv.layoutParams = mParams
                    staggerIv.setImageResource(R.mipmap.ic_defautl_stagger) //默认图
                } else {
                    if (w.changeFloat() > h.changeFloat()) {          //宽大于高,按宽居中
                        val percent = w.changeFloat() / h.changeFloat()
                        val mHeight: Int = if (percent <= (4 / 3f)) {
                            (mHalfWidth / percent).toInt()
                        } else {
                            (mHalfWidth / (4 / 3f)).toInt()
                        }
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                        params.height = mHeight
                        staggerImageRoot.layoutParams = params
                        staggerIv.scaleType = ImageView.ScaleType.CENTER_CROP
                        var mParams = staggerIv.layoutParams
                        mParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        mParams.height = mHeight
                        staggerIv.layoutParams = mParams
                    } else {                          //高大于宽或者等于，宽为一半
                        val percent = h.changeFloat() / w.changeFloat()
                        val mHeight = if (percent <= (4 / 3f)) {
                            staggerIv.scaleType = ImageView.ScaleType.CENTER_CROP
                            (mHalfWidth * percent).toInt()
                        } else {
                            staggerIv.scaleType = ImageView.ScaleType.CENTER_INSIDE
                            (mHalfWidth * (4 / 3f)).toInt()
                        }
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                        params.height = mHeight
                        staggerImageRoot.layoutParams = params
                        var mParams = staggerIv.layoutParams
                        mParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        mParams.height = mHeight
                        staggerIv.layoutParams = mParams
                    }
                }
                //把封面图加载出来
                ImageLoader.load(context, imgBean[0], staggerIv, isThumb = true)
                staggerImageRoot.invoke {
                    // Passes playVideo the content type, the audit status and a lambda. The lambda
                    // opens the video player with the cover's on-screen position for the
                    // shared-element transition, and a bean that carries only postId and postType.
                    playVideo(item.postContentType.toString(), item.postAuditStatus, {
                        ARouter.getInstance().build("/common/videoPlay")
                            .withParcelable("videoAnimal", TransitionHelper.getSourceViewParam(staggerImageRoot)) //共享元素
                            .withSerializable("articleDetail", PostDetailBean(postId = item.postId, postType = item.postType))
                            .navigation(context)
                    })
                }
            }
            //非个人页时跳转用户主页
            staggerUserLl.invoke {
                // On a person page, tapping the author does nothing.
                if(!isPerson){
                    ARouterUtil.goToPerson(item.postUserId, item.postUserNickname)
                }
            }

            //点赞事件
            staggerLikeRoot.invoke {
                // The new state is chosen from the item's current one. DEFAULT sends HEART, and
                // every other value sends DEFAULT, so the action toggles. The item is not changed
                // here; only the request result reaches listeners.
                loginOperate {
                    if (item.upvoteAttitude == PraiseOp.DEFAULT.typeId) {
                        praiseInBackground(PraiseOp.HEART.typeId, item)
                    } else {
                        praiseInBackground(PraiseOp.DEFAULT.typeId, item)
                    }
                }
            }
        }
    }

    /**
     * position is an adapter position. The data index is one lower when hasHead is set, because
     * the header occupies adapter position 0. notifyItemChanged still receives the unshifted
     * adapter position.
     */
    fun updateUpvote(position: Int, likeStatus:Int) {
        //更新状态
        val mPosition = if(hasHead){
            position - 1
        }else{
            position
        }
        data[mPosition].upvoteAttitude = likeStatus
        // Any positive status counts as a like and adds one. Otherwise the count drops by one but
        // stops at 0, so 0 stays 0, and a stray negative count is reset to 0.
        if ((data[mPosition].upvoteAttitude) > 0) {
            data[mPosition].postLikeCount++
        }else{
            if(data[mPosition].postLikeCount < 1){
                data[mPosition].postLikeCount = 0
            }else{
                data[mPosition].postLikeCount --
            }
        }
        notifyItemChanged(position)
    }

    /**
     * Sends the like change off the main thread: a new Thread runs runBlocking, so await can
     * suspend until the request finishes.
     */
    private fun praiseInBackground(praiseStatus: Int, item:PostDetailBean) {
        Thread {
            runBlocking {
                try {
                    //请求点赞或取消点赞
                    RxHttp.postJson("v1/upvote/add")
                        .addAll(getLikeChangeMap(item.postId,item.postType,praiseStatus))
                        .toParser(object : ResponseParser<Any>() {}).await()
                    // Posted only after await returns without throwing, and it carries the post id
                    // and the state that was sent.
                    LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java).post(LikeRefreshEntity(item.postId,praiseStatus)) //刷新点赞
                } catch (e: Exception) {
                    // A failed request is only printed, so no refresh event is posted and the card
                    // keeps its old state.
                    e.printStackTrace()
                }
            }
        }.start()
    }

}
