/*
 * Renders a pet's post timeline with load-more support. Each row shows a year header, a month and
 * day, the title or body text, an optional location, and either up to four images or a video cover
 * with its length. Year headers come from years and postYears, which remember the first post bound
 * for each year, so which rows get a header depends on the order rows are first bound. Image taps
 * pass a URL to contentClickListener, and video taps pass the post id, row position and source
 * view parameters to videoClickListener; a tap does nothing until the matching setter has been
 * called.
 */
package com.zalreren.information.pet.ui.adapter

import android.annotation.SuppressLint
import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.transition.TransitionHelper
import com.zalreren.common.transition.TransitionParam
import com.zalreren.information.R
import com.zalreren.information.databinding.ItemPetPostBinding
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.HtmlUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.autoGrid.adapter.SimpleAutoGridAdapter

/**
 * @Description: 宠物帖子列表
 */
class PetPostAdapter : BaseQuickAdapter<PostDetailBean, BaseViewHolder>(R.layout.item_pet_post), LoadMoreModule {

    private var contentClickListener: ((url: String) -> Unit)? = null
    private var videoClickListener: ((url: String, pos: Int, param: TransitionParam) -> Unit)? = null

    /**
     * Years that already have a header. Entries are only ever added here, so replacing the list
     * data does not reset them.
     */
    private val years = mutableListOf<String>()
    /**
     * Maps a post id to the year label it shows; only the first post bound for each year gets an
     * entry.
     */
    private val postYears = hashMapOf<String, String>()

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: PostDetailBean) {
        val itemBinding = holder.getBinding(ItemPetPostBinding::bind)

        val year = item.year + "年"
        val postId = item.postId

        // The first post seen for a new year claims that year's header. For example, binding posts
        // from years A, A, B in that order puts headers on the first and third rows only, and
        // rebinding the first row later still shows its header because postYears keeps its id.
        if (!years.contains(year)) {
            years.add(year)
            postYears[postId] = year
        }

        if (postYears.containsKey(postId)) {
            itemBinding.yearText.visible()
            itemBinding.yearText.text = postYears[postId]
        } else {
            itemBinding.yearText.text = ""
            itemBinding.yearText.gone()
        }

        // A non-blank title takes priority. Otherwise, article bodies go through
        // HtmlUtil.replaceHtmlFlag before display, and other post types show the body unchanged.
        if (item.postTitle.isNotBlank()) {
            itemBinding.contentText.setContent(item.postTitle)
        } else {
            if (PublishOp.typeOf(item.postType) == PublishOp.ARTICLE) {
                itemBinding.contentText.setContent(HtmlUtil.replaceHtmlFlag(item.postContent))
            } else {
                itemBinding.contentText.setContent(item.postContent)
            }
        }

        if (item.postPoi.isNotBlank()) {
            itemBinding.cityText.visible()
            itemBinding.cityText.text = item.postPoi
        } else {
            itemBinding.cityText.gone()
        }

        // Formats createTime as MM-dd and splits it on the dash, so a normal result has two parts.
        // For example, "03-07" gives day text "07" and a month label built from "03" by changeInt
        // with 月 appended. Empty parts fall back to 1月 and 01.
        val date = TimeUtil.simpleDateFormat("MM-dd", TimeUtil.string2Date(item.createTime)).split("-")
        if (date.isNotEmpty()) {
            if (date[0].isNotEmpty()) {
                itemBinding.monthText.text = "${date[0].changeInt()}月"
            } else {
                itemBinding.monthText.text = "1月"
            }

            itemBinding.dayText.text = if (date[1].isNotEmpty()) {
                date[1]
            } else {
                "01"
            }
        } else {
            itemBinding.monthText.text = "1月"
            itemBinding.dayText.text = "01"
        }

        // 如果是文章类型的，从正文读取图片
        if (PublishOp.typeOf(item.postType) == PublishOp.ARTICLE) {
            // Overwrites postImage on the item itself with images found in the article HTML, so
            // the image handling below uses the body's pictures instead of the stored list.
            item.postImage = HtmlUtil.findHtmlImg(item.postContent, 3)
        }

        // postImage holds comma-separated URLs. Splitting an empty string still yields one
        // element, which is why the empty check below tests postImage rather than urls.size.
        val urls = item.postImage.split(",")
        // Any value other than 0 falls into the video branch.
        if (item.postContentType == 0) {
            //内容类型 0-图片 1-视频
            itemBinding.videoContainer.gone()

            if (item.postImage.isEmpty()) {
                itemBinding.imageContainer.gone()
                itemBinding.imageGrid.gone()
                itemBinding.singleImage.gone()
            } else {
                itemBinding.imageContainer.visible()
                if (urls.size == 1) {
                    itemBinding.imageGrid.gone()
                    itemBinding.singleImage.visible()
                    ImageLoader.load(context, urls[0], itemBinding.singleImage)
                    itemBinding.singleImage.invoke { contentClickListener?.invoke(urls[0]) }
                } else {
                    itemBinding.imageGrid.visible()
                    itemBinding.singleImage.gone()
                    // The grid shows at most the first four URLs; six URLs, for example, produce a
                    // four-cell grid.
                    val urlPics = if (urls.size > 4) {
                        urls.subList(0, 4)
                    } else {
                        urls
                    }
                    // A fresh grid adapter is built on every bind, so a recycled row does not keep
                    // the previous post's images.
                    val gridAdapter = SimpleAutoGridAdapter(urlPics)
                    gridAdapter.setImageLoader { index, data, imageView ->
                        ImageLoader.load(context, urlPics[index], imageView)
                    }
                    gridAdapter.setImageClick { obj ->
                        contentClickListener?.invoke(obj.toString())
                    }
                    itemBinding.imageGrid.setAdapter(gridAdapter)
                }
            }
        } else {
            //显示视频类型
            itemBinding.videoContainer.visible()
            itemBinding.imageContainer.gone()
            // The video length comes from the duration query parameter of the first URL after
            // decodeImgUrl. It is treated as seconds and multiplied by 1000 for formatMs, so
            // duration=90 becomes 90000 ms.
            val uri = Uri.parse(urls[0].decodeImgUrl())
            val duration = uri.getQueryParameter("duration").orEmpty()
            ImageLoader.load(
                context,
                urls[0],
                itemBinding.coverImage
            )
            itemBinding.timeText.text = if (duration.isNotBlank()) {
                TimeConvertUtil.formatMs(duration.toLong() * 1000)
            } else {
                ""
            }
            itemBinding.coverImage.invoke { view ->
                val param = TransitionHelper.getSourceViewParam(view)
                // The first argument is the post id, not a URL. The position is read when the view
                // is tapped rather than when it was bound.
                videoClickListener?.invoke(item.postId, holder.absoluteAdapterPosition, param)
            }
        }
    }

    fun setContentClickListener(listener: ((url: String) -> Unit)) {
        this.contentClickListener = listener
    }

    fun setVideoClickListener(listener: ((url: String, pos: Int, param: TransitionParam) -> Unit)) {
        this.videoClickListener = listener
    }

}
