/*
 * Binds each pet post into a list row: the pet's avatar, name and a breed, gender and birthday
 * line, then either an image grid or a sized video card, depending on the post's content type. The
 * comma-separated postImage field is decoded once into a URL list that both branches read. The row
 * root opens the pet's dynamic page through ARouter, and the video card opens the video player.
 * LoadMoreModule adds paged loading to the adapter.
 */
package com.zalreren.common.ui.adapter

import android.net.Uri
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemCommonPetPostBinding
import com.zalreren.common.transition.TransitionHelper
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.dealBirthday
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.dealPetGender
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.getDp2px
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.playVideo
import com.zalreren.pethelper.util.ext.screenWidth
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration

/**
 * 宠物动态信息列表适配器
 */
class CommonPetPostAdapter:
        BaseQuickAdapter<PostDetailBean, BaseViewHolder>(R.layout.item_common_pet_post), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: PostDetailBean) {

        // The binding is taken from the holder on every bind, so every view below must be reset
        // explicitly, since rows are recycled between posts.
        val binding = holder.getBinding(ItemCommonPetPostBinding::bind)

        val petAvatar = item.petAvatar
        val context = context
        val avatar = binding.commonPetAvatar
        ImageLoader.loadAvatar(context, petAvatar, avatar)


        binding.commonPetName.text = item.petNickname
        // An empty string is passed as the second argument to dealBirthday, and single spaces join
        // the three parts.
        binding.commonPetInfo.text = item.petBreedName + " " +
                dealPetGender(item.petGender) + " " +
                dealBirthday(item.petBirthday, "")

        // Splitting on commas gives at least one element even for an empty string, so imgList[0]
        // in the video branch is always a valid index.
        val imgList = item.postImage.split(",").map {
            it.decodeImgUrl()
        }
        // Both branches set the visibility of the grid and the video root, because a recycled row
        // may have last shown the other kind of post.
        if (item.postContentType == 0){
            val petRecycler = binding.commonPetRv
            petRecycler.visible()
            val videoRoot = binding.postVideoRoot
            videoRoot.gone()

            // The image adapter is built from the image count minus three: five images give 2, and
            // two images give -1.
            val mCommonPetImgAdapter = CommonPetImgAdapter(imgList.size - 3)
            // A tap on any grid cell previews the whole image list, starting at the tapped
            // position.
            petRecycler.gridLayoutManager(3).bindItemDecoration(
                GridSpaceItemDecoration(getDp2pxToInt(6))
            ).bindAdapter(mCommonPetImgAdapter).addOnItemClickListener { _, _, position ->
                PreviewUtil.postPreview(binding.commonPetRv, imgList.toMutableList(),position)
            }.setList(imgList)
        }else{
            // For video posts, the first decoded URL is both the video link and the cover image
            // source, and its w, h and duration query parameters drive the layout below.
            binding.commonPetRv.gone()
            binding.postVideoRoot.visible()
            // 获取到视频链接
            val videoLink = imgList[0]
            // 获取宽度和高度
            val videoWidthString = Uri.parse(videoLink).getQueryParameter("w") ?: "0"
            val videoHeightString = Uri.parse(videoLink).getQueryParameter("h") ?: "0"
            val videoDuration = Uri.parse(videoLink).getQueryParameter("duration") ?: ""

            // 获取参数
            val videoParams = binding.postVideoRoot.layoutParams
            val coverParams = binding.postVideoCover.layoutParams

            // 判断宽度和高度是否有值
            if (videoWidthString == "0" || videoHeightString == "0") {
                // 设置封面的宽高比为 16:9
                videoParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                // Integer arithmetic gives a 16:9 box: with a 1080 px screen and 24 dp equal to 72
                // px, 1008 / 16 = 63 and 63 * 9 = 567 px high.
                videoParams.height = (screenWidth - getDp2pxToInt(24) * 1) / 16 * 9
                binding.postVideoRoot.layoutParams = videoParams
                coverParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                coverParams.height = (screenWidth - getDp2pxToInt(24) * 1) / 16 * 9
                binding.postVideoCover.layoutParams = coverParams
            } else {
                // 获取到宽度和高度的值
                val videoWidth = videoWidthString.changeInt()
                // Only a width strictly greater than the height counts as landscape, so square
                // videos take the 3:4 branch.
                val videoHeight= videoHeightString.changeInt()
                // 视频宽度大于高度时采用16：9，否则采用3：4
                if (videoWidth> videoHeight){
                    val videoRootHeight = (screenWidth - getDp2pxToInt(24) * 1) / 16 * 9
                    videoParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    videoParams.height = videoRootHeight
                    binding.postVideoRoot.layoutParams = videoParams
                    coverParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    coverParams.height = videoRootHeight
                    binding.postVideoCover.layoutParams = coverParams
                }else{
                    // A portrait card is 60 percent of the usable width: (1080 - 72) * 0.6 =
                    // 604.8, truncated to 604; 604 / 3 = 201 and 201 * 4 = 804 px.
                    val postCardWidth = ((screenWidth - getDp2px(24) * 1) * 0.6).toInt()
                    val postCardHeight = postCardWidth / 3 * 4
                    // 设置为宽高比为3/4
                    videoParams.width = postCardWidth
                    videoParams.height = postCardHeight
                    binding.postVideoRoot.layoutParams = videoParams
                    coverParams.width = postCardWidth
                    coverParams.height = postCardHeight
                    binding.postVideoCover.layoutParams = coverParams
                }
            }
            // The cover is loaded into the card only after its size has been set.
            ImageLoader.load(context, imgList[0], binding.postVideoCover, true)
            // When the audit status is the string "0", the play icon, view count and duration are
            // hidden, and the other views stay visible.
            if (item.postAuditStatus == "0"){
                binding.postVideoPlay.gone()
                binding.postVideoCount.gone()
                binding.postVideoTime.gone()
            }else{
                binding.postVideoPlay.visible()
                binding.postVideoCount.visible()
                binding.postVideoCount.text = item.postPageViews.dealNum() + "次播放"
                binding.postVideoTime.visible()
                // Duration is read as seconds and multiplied by 1000 for formatMs; a missing
                // parameter leaves the text empty.
                binding.postVideoTime.text = if (videoDuration.isBlank()) "" else videoDuration.toLong().let {
                    TimeConvertUtil.formatMs(it * 1000)
                }
            }
            // playVideo receives the content type and audit status along with the navigation
            // lambda; the player route gets the card's source view parameters for the transition
            // and a PostDetailBean carrying only postId and postType.
            binding.postVideoRoot.invoke {
                playVideo(item.postContentType.toString(), item.postAuditStatus, {
                    ARouter.getInstance().build("/common/videoPlay")
                    .withParcelable("videoAnimal", TransitionHelper.getSourceViewParam(binding.postVideoRoot))
                    .withSerializable("articleDetail",PostDetailBean(postId = item.postId,postType = item.postType))
                    .navigation(context)
                })
            }
        }

        // This click is set for every post type and passes only petId to the pet dynamic route.
        binding.commonPetRoot.invoke {
            ARouter.getInstance().build("/information/petDynamic")
                .withString("petId", item.petId)
                .navigation()
        }

    }
}
