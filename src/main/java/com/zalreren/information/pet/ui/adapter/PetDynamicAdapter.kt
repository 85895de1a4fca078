/*
 * Binds each post record into a timeline row. The row shows a year label, the title or body text,
 * an optional place, a month and day from the update time, and either a picture block or a video
 * cover. The year state lives in two collections shared by every bind, so which row gets a label
 * depends on the order in which rows are first bound, not on list position. Clicks go to two
 * optional callbacks set through setOnImageClick and setOnVideoClick, and a click does nothing
 * while its callback is unset.
 */
package com.zalreren.information.pet.ui.adapter

import android.annotation.SuppressLint
import android.net.Uri
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.common.entity.PostBean
import com.zalreren.common.transition.TransitionParam
import com.zalreren.common.transition.TransitionUtils
import com.zalreren.information.R
import com.zalreren.pethelper.app.decodeImgUrl
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.HtmlUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ktx.ext.gone
import com.zalreren.pethelper.util.ktx.ext.visible
import com.zalreren.pethelper.view.autoGrid.AutoGridView
import com.zalreren.pethelper.view.autoGrid.adapter.SimpleAutoGridAdapter

class PetDynamicAdapter : BaseQuickAdapter<PostBean.Record, BaseViewHolder>(R.layout.item_pet_dynamic) {

    /** 年份标签 */
    private val years: ArrayList<String> = ArrayList()
    /**
     * Maps the record that first brought in a new year to that year's label; rebinding the same
     * record shows the label again, while other records of that year hide it.
     */
    private val yearLabels: HashMap<PostBean.Record, String> = HashMap()

    private var imageClickListener: ((String) -> Unit)? = null
    private var videoClickListener: ((String, Int, TransitionParam) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: PostBean.Record) {
        val content = helper.getView<TextView>(R.id.petDynamicContent)
        val city = helper.getView<TextView>(R.id.petDynamicCity)
        val month = helper.getView<TextView>(R.id.petDynamicMonth)
        val day = helper.getView<TextView>(R.id.petDynamicDay)
        //---------------图片--------------------
        val imgRoot = helper.getView<RelativeLayout>(R.id.petDynamicImageRoot)
        val imgLayout = helper.getView<AutoGridView>(R.id.petDynamicImages)
        val imgSingle = helper.getView<ImageView>(R.id.petDynamicSingle)
        //---------------视频--------------------
        val videoRoot = helper.getView<RelativeLayout>(R.id.petDynamicVideoRoot)
        val videoCover = helper.getView<ImageView>(R.id.petDynamicCover)
        val videoDur = helper.getView<TextView>(R.id.petDynamicTime)
        //----------------年份--------------------
        val yearText = helper.getView<TextView>(R.id.petMsgYear)
        // Records of 2021, 2021 and 2020 bound in that order label only the first 2021 record and
        // the 2020 record; entries are never removed, so a year is labelled at most once for this
        // adapter's life.
        val year = item.year + "年"
        if (!years.contains(year)) {
            years.add(year)
            yearLabels[item] = year
        }
        if (yearLabels.containsKey(item)) {
            yearText.visible()
            yearText.text = yearLabels[item]
        } else {
            yearText.gone()
        }

        // A non-blank title wins; otherwise the body is shown, with HTML markup replaced first for
        // article posts.
        if (item.postTitle.isNotBlank()) {
            content.text = item.postTitle
        } else {
            if (PublishOp.typeOf(item.postType) == PublishOp.ARTICLE) {
                content.text = HtmlUtil.replaceHtmlFlag(item.postContent)

            } else content.text = item.postContent
        }

        if (item.postPoi.isNotBlank()) {
            city.visible()
            city.text = item.postPoi
        } else city.gone()

        // The date is formatted as "MM-dd", so "03-07" splits into "03" and "07"; the month goes
        // through Int to drop the leading zero, giving "3月", while the day stays "07". Empty parts
        // fall back to "1月" and "01".
        val time = TimeUtil.simpleDateFormat("MM-dd", TimeUtil.string2Date(item.updateTime));
        val splitTime = time.split("-")
        if (splitTime.isNotEmpty()) {
            if (splitTime[0].isNotEmpty()) month.text = splitTime[0].toInt().toString() + "月"
            else month.text = "1月"
            if (splitTime[1].isNotEmpty()) day.text = splitTime[1]
            else day.text = "01"
        } else {
            month.text = "1月"
            day.text = "01"
        }

        // 如果是文章.需要处理的是从正文中提取到图片
        if (PublishOp.typeOf(item.postType) == PublishOp.ARTICLE) {
            // For articles, the record's own postImage is overwritten with the images taken from
            // the HTML body, so the picture branch below works from that value.
            item.postImage = HtmlUtil.findHtmlImg(item.postContent, 3)
        }
        // Splitting an empty string yields one empty element, which is why the picture branch
        // tests the string length rather than the list size.
        var list = item.postImage.split(",")
        // Only 0 selects the picture layout; any other value is treated as video and uses the
        // first entry of the list.
        when (item.postContentType) {
            0 -> {//图片
                videoRoot.gone()
                when (item.postImage.length) { //检测是否有图片，如果没有，gone掉图片布局
                    0 -> {
                        imgRoot.gone()
                        imgLayout.gone()
                        imgSingle.gone()
                    }
                    else -> {
                        imgRoot.visible()
                        when (val images = list) {
                            else -> {
                                //一张图片，或多张图片
                                if (images.size == 1) {//一张图片，单独显示
                                    // A single image is shown on its own, and a click passes its
                                    // URL to the image callback.
                                    imgLayout.gone()
                                    imgSingle.visible()
                                    ImageLoader.load(context, images[0], imgSingle)
                                    imgSingle.setOnClickListener {
                                        imageClickListener?.invoke(images[0])
                                    }
                                } else {//多张图片
                                    imgLayout.visible()
                                    imgSingle.gone()
                                    // Only the first four images are shown, so six URLs give a
                                    // grid of four.
                                    val imageLst = if (images.size > 4) images.subList(0, 4) else images
                                    // A new grid adapter is built on every bind, replacing
                                    // whatever a recycled row held before.
                                    val adapter = SimpleAutoGridAdapter<Any>(imageLst)
                                    adapter.setImageLoader(object : SimpleAutoGridAdapter.ImageLoader<Any> {
                                        override fun onLoadImage(position: Int, item: Any?, img: ImageView) {
                                            ImageLoader.load(this@PetDynamicAdapter.context, imageLst[position], img)
                                        }
                                    })
                                    adapter.setImageClick(object : SimpleAutoGridAdapter.onImageClick<Any> {
                                        override fun onImageClick(item: Any?) {
                                            imageClickListener?.invoke(item.toString())
                                        }
                                    })
                                    imgLayout.setAdapter(adapter)
                                }
                            }

                        }

                    }
                }
            }
            else -> {//视频
                videoRoot.visible()
                imgRoot.gone()

                // The duration is read from the "duration" query parameter of the decoded first
                // URL; when it is missing, the text stays blank.
                val uri = Uri.parse(decodeImgUrl(list[0]))
                var duration: String? = uri.getQueryParameter("duration")
                if (duration == null) duration = ""
                //加载视频缩略图
                ImageLoader.load(context, list[0], videoCover)
                videoDur.text = if (duration.isNotBlank())
                    // The parameter is in seconds and formatMs takes milliseconds, so "75" becomes
                    // 75000.
                    TimeConvertUtil.formatMs(duration.toLong() * 1000)
                else
                    ""
                videoCover.setOnClickListener {
                    val param = TransitionUtils.getSourceViewParam(it)
                    // Passes the post id, the row's current position and the cover view's
                    // on-screen parameters for a shared transition.
                    videoClickListener?.invoke(item.postId, helper.adapterPosition, param)
                }
            }
        }

    }

    fun setOnImageClick(listener: (String) -> Unit) {
        imageClickListener = listener
    }

    fun setOnVideoClick(listener: (String, Int, TransitionParam) -> Unit) {
        videoClickListener = listener
    }
}
