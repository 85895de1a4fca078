/*
 * Opens full-screen image previews through the Mojito library, starting from list items, banners,
 * single image views or a bare Context. Each entry point fills a Mojito config block with the
 * image URLs and the starting page. Most entry points also add a fresh percent progress view and a
 * numeric page indicator. Where an OnMojitoListener is registered, a long press shares the pressed
 * image through ShareDialogUtil, wrapped in a loading XPopup that the share code itself shows and
 * dismisses. The object keeps no mutable state, so entry points can be called in any order. The
 * custom-preview and pet-post entry points also hand Mojito a cover overlay.
 */
package com.zalreren.pethelper.util

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lxj.xpopup.XPopup
import com.zalreren.base.R
import com.zalreren.pethelper.entity.PetPreviewEntity
import com.zalreren.pethelper.view.CustomAvatarImageView
import com.zalreren.pethelper.view.CustomPreviewCover
import com.zalreren.pethelper.view.PetPostPreviewCover
import com.zalreren.pethelper.view.banner.BannerEntity
import com.zhpan.bannerview.BannerViewPager
import net.mikaelzero.mojito.Mojito
import net.mikaelzero.mojito.MojitoView
import net.mikaelzero.mojito.ext.mojito
import net.mikaelzero.mojito.impl.DefaultPercentProgress
import net.mikaelzero.mojito.impl.NumIndicator
import net.mikaelzero.mojito.interfaces.IProgress
import net.mikaelzero.mojito.interfaces.OnMojitoListener
import net.mikaelzero.mojito.loader.InstanceLoader

/**
 * @Description    图片预览工具类
 */
object PreviewUtil {

    private const val CACHE_DIR = "MojitoGlide"

    /**
     * 发布帖子预览多张图片
     */
    fun publishPreview(rv: RecyclerView, imgList: MutableList<String>, position: Int) {
        // Mojito gets rv plus an item view id, so every item layout in this list must contain
        // R.id.itemPublishImgVideo. position is an index into imgList and must be valid for it.
        rv.mojito(R.id.itemPublishImgVideo) {
            urls(imgList)
            position(position)
            // Turns off Mojito's automatic target loading. The other RecyclerView, banner and
            // custom entry points do the same, while petWeightPreview, petPostPreview,
            // articlePreview and singlePreview keep Mojito's default.
            autoLoadTarget(false)
            setProgressLoader(object : InstanceLoader<IProgress> {
                // Each call builds a new DefaultPercentProgress, so no instance is shared between
                // calls or between previews.
                override fun providerInstance(): IProgress {
                    return DefaultPercentProgress()
                }
            })
            // No OnMojitoListener is set here, so unlike postPreview a long press in this preview
            // does not start a share.
            setIndicator(NumIndicator())
        }
    }

    /**
     * 帖子预览多张图片
     */
    fun postPreview(rv: RecyclerView, imgList: MutableList<String>, position: Int) {
        // Same setup as publishPreview, except that item views are found by R.id.item_multi_image
        // and a listener is added whose only non-empty callback is onLongClick.
        rv.mojito(R.id.item_multi_image) {
            urls(imgList)
            position(position)
            autoLoadTarget(false)
            setOnMojitoListener(object : OnMojitoListener {
                // Closing the viewer, starting the animation and single taps trigger no extra work
                // in this preview.
                override fun onMojitoViewFinish(pagePosition: Int) {

                }

                override fun onStartAnim(position: Int) {
                }

                override fun onClick(view: View, moveX: Float, moveY: Float, viewPosition: Int) {
                }

                // viewPosition indexes the same imgList that was passed to urls, so the pressed
                // page maps straight to its URL. For example, a long press on the third page
                // shares imgList[2], which means the list must not change while the preview is
                // open.
                override fun onLongClick(
                    activity: FragmentActivity?,
                    view: View,
                    moveX: Float,
                    moveY: Float,
                    viewPosition: Int
                ) {
                    // asLoading only builds the popup and does not show it. apply runs at once
                    // with the popup as receiver, so show() and smartDismiss() in the lambdas act
                    // on this popup whenever ShareDialogUtil calls them. Touch-outside and back
                    // dismissal are off, so only dismissLoadingBlock closes it.
                    // isDestroyOnDismiss(true) releases it afterwards, so each long press builds a
                    // new popup.
                    XPopup.Builder(activity)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .isDestroyOnDismiss(true)
                        .asLoading()
                        .apply {
                            //长按分享图片，分享过程中显示loading
                            ShareDialogUtil.imageShare(
                                activity!!,
                                imgList[viewPosition],
                                showLoadingBlock = { show() },
                                dismissLoadingBlock = { smartDismiss() }
                            )
                        }
                }

                // Drag, long-image scroll, show-finish and page-selection events are ignored here.
                override fun onDrag(view: MojitoView, moveX: Float, moveY: Float) {
                }

                override fun onLongImageMove(moveY: Float) {

                }

                override fun onShowFinish(mojitoView: MojitoView, isCache: Boolean) {
                }

                override fun onViewPageSelected(currentPosition: Int) {
                }
            })
            // Gives every page its own DefaultPercentProgress, as in publishPreview.
            setProgressLoader(object : InstanceLoader<IProgress> {
                override fun providerInstance(): IProgress {
                    return DefaultPercentProgress()
                }
            })
            setIndicator(NumIndicator())
        }
    }

    /**
     * 体重方案预览多张图片
     */
    fun petWeightPreview(
        context: Context,
        imgList: MutableList<String>,
        position: Int
    ) {
        // Starts from a Context rather than a view, so no source view is given and autoLoadTarget
        // keeps Mojito's default. The listener, progress loader and indicator otherwise match
        // postPreview.
        Mojito
            .start(context) {
                urls(imgList)
                position(position)
                setOnMojitoListener(object : OnMojitoListener {
                    override fun onMojitoViewFinish(pagePosition: Int) {
                    }

                    override fun onStartAnim(position: Int) {
                    }

                    override fun onClick(view: View, moveX: Float, moveY: Float, viewPosition: Int) {
                    }

                    // The share works as in postPreview: the pressed page index picks the URL from
                    // imgList, and a new non-cancellable loading popup is built for each press.
                    override fun onLongClick(
                        activity: FragmentActivity?,
                        view: View,
                        moveX: Float,
                        moveY: Float,
                        viewPosition: Int
                    ) {
                        XPopup.Builder(activity)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .isDestroyOnDismiss(true)
                            .asLoading()
                            .apply {
                                //长按分享图片，分享过程中显示loading
                                ShareDialogUtil.imageShare(
                                    activity!!,
                                    imgList[viewPosition],
                                    showLoadingBlock = { show() },
                                    dismissLoadingBlock = { smartDismiss() }
                                )
                            }
                    }

                    override fun onDrag(view: MojitoView, moveX: Float, moveY: Float) {
                    }

                    override fun onLongImageMove(moveY: Float) {
                    }

                    override fun onShowFinish(mojitoView: MojitoView, isCache: Boolean) {
                    }

                    override fun onViewPageSelected(currentPosition: Int) {
                    }
                })
                setProgressLoader(object : InstanceLoader<IProgress> {
                    override fun providerInstance(): IProgress {
                        return DefaultPercentProgress()
                    }
                })
                setIndicator(NumIndicator())
            }
    }

    /**
     * 预览单张图片
     */
    fun CustomAvatarImageView.singlePreview(imgUrl: String) {
        // Opens Mojito on this view with one URL and no config block, so no progress loader,
        // indicator or listener is set. As a member extension of the object, it can only be called
        // with PreviewUtil in scope, for example through an import of singlePreview.
        mojito(imgUrl)
    }

    /**
     * 宠物帖子预览多张图片
     */
    fun petPostPreview(
        context: Context,
        currentIndex: Int,
        imgList: MutableList<PetPreviewEntity>
    ) {
        // Maps the entities to URLs in the same order, so page i of the preview and imgList[i] in
        // the cover refer to the same entity. currentIndex must be a valid index into both lists.
        val imgUrlList = imgList.map { it.imageUrl }
        Mojito
            .start(context) {
                urls(imgUrlList)
                position(currentIndex)
                setOnMojitoListener(object : OnMojitoListener {
                    override fun onMojitoViewFinish(pagePosition: Int) {
                    }

                    override fun onStartAnim(position: Int) {
                    }

                    override fun onClick(view: View, moveX: Float, moveY: Float, viewPosition: Int) {
                    }

                    // Reads imgUrlList rather than imgList. The two lists have the same size and
                    // order, so this is the URL of the pressed entity.
                    override fun onLongClick(
                        activity: FragmentActivity?,
                        view: View,
                        moveX: Float,
                        moveY: Float,
                        viewPosition: Int
                    ) {
                        XPopup.Builder(activity)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .isDestroyOnDismiss(true)
                            .asLoading()
                            .apply {
                                //长按分享图片，分享过程中显示loading
                                ShareDialogUtil.imageShare(
                                    activity!!,
                                    imgUrlList[viewPosition],
                                    showLoadingBlock = { show() },
                                    dismissLoadingBlock = { smartDismiss() }
                                )
                            }
                    }

                    override fun onDrag(view: MojitoView, moveX: Float, moveY: Float) {
                    }

                    override fun onLongImageMove(moveY: Float) {
                    }

                    override fun onShowFinish(mojitoView: MojitoView, isCache: Boolean) {
                    }

                    override fun onViewPageSelected(currentPosition: Int) {
                    }
                })
                setProgressLoader(object : InstanceLoader<IProgress> {
                    override fun providerInstance(): IProgress {
                        return DefaultPercentProgress()
                    }
                })
                setIndicator(NumIndicator())
                // The cover receives the full entity list and the starting index. Its callback
                // supplies an activity and the entity to share. The callback then builds the same
                // non-cancellable loading popup around ShareDialogUtil.imageShare that the long
                // press uses, but it shares petPreviewEntity.imageUrl instead of indexing a list.
                setActivityCoverLoader(PetPostPreviewCover(
                    imgList,
                    currentIndex
                ) { activity, petPreviewEntity ->
                    XPopup.Builder(activity)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .isDestroyOnDismiss(true)
                        .asLoading()
                        .apply {
                            //分享当前图片，分享过程中显示loading
                            ShareDialogUtil.imageShare(
                                activity,
                                petPreviewEntity.imageUrl,
                                showLoadingBlock = { show() },
                                dismissLoadingBlock = { smartDismiss() }
                            )
                        }
                })
            }
    }

    /**
     * 文章预览多张图片
     */
    fun articlePreview(
        context: Context,
        imgList: MutableList<String>,
        position: Int,
        dismissBlock: () -> Unit
    ) {
        // Sets no progress loader, indicator or autoLoadTarget, so Mojito's defaults apply.
        // dismissBlock is the only hook the caller supplies.
        Mojito
            .start(context) {
                urls(imgList)
                position(position)
                setOnMojitoListener(object : OnMojitoListener {
                    // dismissBlock runs whenever Mojito calls onMojitoViewFinish. pagePosition is
                    // dropped, so the caller learns that the viewer finished but not which page it
                    // was on.
                    override fun onMojitoViewFinish(pagePosition: Int) {
                        dismissBlock.invoke()
                    }

                    override fun onStartAnim(position: Int) {
                    }

                    override fun onClick(view: View, moveX: Float, moveY: Float, viewPosition: Int) {
                    }

                    // Shares imgList[viewPosition] behind a loading popup, the same way the other
                    // long-press handlers do.
                    override fun onLongClick(
                        activity: FragmentActivity?,
                        view: View,
                        moveX: Float,
                        moveY: Float,
                        viewPosition: Int
                    ) {
                        XPopup.Builder(activity)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .isDestroyOnDismiss(true)
                            .asLoading()
                            .apply {
                                //长按分享图片，分享过程中显示loading
                                ShareDialogUtil.imageShare(
                                    activity!!,
                                    imgList[viewPosition],
                                    showLoadingBlock = { show() },
                                    dismissLoadingBlock = { smartDismiss() }
                                )
                            }
                    }

                    override fun onDrag(view: MojitoView, moveX: Float, moveY: Float) {
                    }

                    override fun onLongImageMove(moveY: Float) {
                    }

                    override fun onShowFinish(mojitoView: MojitoView, isCache: Boolean) {
                    }

                    override fun onViewPageSelected(currentPosition: Int) {
                    }
                })
            }
    }

    /**
     * 预览单张图片
     */
    fun ImageView.singlePreview(imgUrl: String) {
        // ImageView overload of singlePreview. It makes the same bare mojito(imgUrl) call with
        // Mojito's defaults.
        mojito(imgUrl)
    }

    /**
     * 轮播图预览多张图片
     */
    fun bannerPreview(
        context: Context,
        banner: ViewPager,
        imgList: MutableList<String>,
        position: Int
    ) {
        // Passes the pager itself to views, instead of looking up item views by id as the
        // RecyclerView entry points do. position should be the pager's current page, so the
        // preview opens on the image being shown.
        Mojito
            .start(context) {
                urls(imgList)
                autoLoadTarget(false)
                position(position)
                views(banner)
                setOnMojitoListener(object : OnMojitoListener {
                    override fun onMojitoViewFinish(pagePosition: Int) {
                    }

                    override fun onStartAnim(position: Int) {
                    }

                    override fun onClick(view: View, moveX: Float, moveY: Float, viewPosition: Int) {
                    }

                    // viewPosition indexes imgList, so the banner's image list must be in the same
                    // order as the pages handed to urls.
                    override fun onLongClick(
                        activity: FragmentActivity?,
                        view: View,
                        moveX: Float,
                        moveY: Float,
                        viewPosition: Int
                    ) {
                        XPopup.Builder(activity)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .isDestroyOnDismiss(true)
                            .asLoading()
                            .apply {
                                //长按分享图片，分享过程中显示loading
                                ShareDialogUtil.imageShare(
                                    activity!!,
                                    imgList[viewPosition],
                                    showLoadingBlock = { show() },
                                    dismissLoadingBlock = { smartDismiss() }
                                )
                            }
                    }

                    // Drag and the other remaining callbacks do nothing in the banner preview.
                    override fun onDrag(view: MojitoView, moveX: Float, moveY: Float) {

                    }

                    override fun onLongImageMove(moveY: Float) {
                    }

                    override fun onShowFinish(mojitoView: MojitoView, isCache: Boolean) {
                    }

                    override fun onViewPageSelected(currentPosition: Int) {
                    }
                })
                setProgressLoader(object : InstanceLoader<IProgress> {
                    override fun providerInstance(): IProgress {
                        return DefaultPercentProgress()
                    }
                })
                setIndicator(NumIndicator())
            }
    }

    /**
     * Overload for a BannerViewPager of BannerEntity. URLs are taken from each entity's imgUrl in
     * list order, and no OnMojitoListener is set, so unlike the ViewPager overload a long press
     * does not share.
     */
    fun bannerPreview(
        context: Context,
        banner: BannerViewPager<BannerEntity>,
        imgList: MutableList<BannerEntity>,
        position: Int
    ) {
        Mojito
            .start(context) {
                // The mapped list keeps imgList's order, so position counts entities in imgList.
                // For example, position 1 opens on imgList[1].imgUrl.
                urls(imgList.map { it.imgUrl })
                autoLoadTarget(false)
                position(position)
                views(banner)
                setProgressLoader(object : InstanceLoader<IProgress> {
                    override fun providerInstance(): IProgress {
                        return DefaultPercentProgress()
                    }
                })
                setIndicator(NumIndicator())
            }
    }

    /**
     * 列表Item的预览
     */
    fun goodsCommentPreview(rv: RecyclerView, imgList: MutableList<String>, position: Int) {
        // Same shape as postPreview but keyed on R.id.goodsCommentPicIv, so the list's item layout
        // must contain that id.
        rv.mojito(R.id.goodsCommentPicIv) {
            urls(imgList)
            position(position)
            autoLoadTarget(false)
            setOnMojitoListener(object : OnMojitoListener {
                override fun onMojitoViewFinish(pagePosition: Int) {
                }

                override fun onStartAnim(position: Int) {
                }

                override fun onClick(view: View, moveX: Float, moveY: Float, viewPosition: Int) {
                }

                // Shares imgList[viewPosition] through ShareDialogUtil, with the non-cancellable
                // loading popup shown and dismissed by the share code.
                override fun onLongClick(
                    activity: FragmentActivity?,
                    view: View,
                    moveX: Float,
                    moveY: Float,
                    viewPosition: Int
                ) {
                    XPopup.Builder(activity)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .isDestroyOnDismiss(true)
                        .asLoading()
                        .apply {
                            //长按分享图片，分享过程中显示loading
                            ShareDialogUtil.imageShare(
                                activity!!,
                                imgList[viewPosition],
                                showLoadingBlock = { show() },
                                dismissLoadingBlock = { smartDismiss() }
                            )
                        }
                }

                override fun onDrag(view: MojitoView, moveX: Float, moveY: Float) {
                }

                override fun onLongImageMove(moveY: Float) {
                }

                override fun onShowFinish(mojitoView: MojitoView, isCache: Boolean) {
                }

                override fun onViewPageSelected(currentPosition: Int) {
                }
            })
            // A new progress view for every call, matching the other list entry points.
            setProgressLoader(object : InstanceLoader<IProgress> {
                override fun providerInstance(): IProgress {
                    return DefaultPercentProgress()
                }
            })
            setIndicator(NumIndicator())
        }
    }

    /**
     * 预览一张图片，带自定义遮罩
     * @param isPerson 是否为个人主页预览
     * @param isAvatar 是否是头像预览
     */
    fun customPreview(
        iv: ImageView,
        imgUrl: String,
        isPerson: Boolean,
        isAvatar: Boolean,
        changeBlock: () -> Unit
    ) {
        // A single image, so urls and position are not set. changeBlock is not called here; it is
        // only handed to CustomPreviewCover together with the isPerson and isAvatar flags.
        iv.mojito(imgUrl) {
            autoLoadTarget(false)
            setProgressLoader(object : InstanceLoader<IProgress> {
                override fun providerInstance(): IProgress {
                    return DefaultPercentProgress()
                }
            })
            setIndicator(NumIndicator())
            // The cover is built fresh for each preview, so flag values from one call do not carry
            // over to the next.
            setActivityCoverLoader(CustomPreviewCover(isPerson, isAvatar, changeBlock))
        }
    }

    /**
     * 预览一张图片，带自定义遮罩
     * @param isPerson 是否为个人主页预览
     * @param isAvatar 是否是头像预览
     */
    fun customPreview(
        iv: CustomAvatarImageView,
        imgUrl: String,
        isPerson: Boolean,
        isAvatar: Boolean,
        changeBlock: () -> Unit
    ) {
        // Same configuration as the ImageView overload, with a CustomAvatarImageView as the view
        // the preview opens from.
        iv.mojito(imgUrl) {
            autoLoadTarget(false)
            setProgressLoader(object : InstanceLoader<IProgress> {
                override fun providerInstance(): IProgress {
                    return DefaultPercentProgress()
                }
            })
            setIndicator(NumIndicator())
            setActivityCoverLoader(CustomPreviewCover(isPerson, isAvatar, changeBlock))
        }
    }
}
