/*
 * Base activity for a composer that publishes a post with images or one video, plus topic, tags,
 * location, pets and, for notes, goods. A subclass passes its views to setView, which wires the
 * media grid, the goods list, the topic/tag and location/pet chip lists and the first-run guide.
 * setupChooseItems and populateFromPostDetail then fill the chips and fields, and onActivityResult
 * updates them as chooser screens return. imageMode is shared state: 0 means no media, 1 images, 2
 * a video. updateMediaButtons shows the grid and enables the buttons to match it. The build*Params
 * methods turn the fields and adapter contents into request maps, and uploadVideo sends videoPath
 * to the VOD client and returns the uploaded video id.
 */
package com.zalreren.common.ui.activity

import com.zalreren.common.vm.loadMyPets
import com.zalreren.common.vm.requestCompare
import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.os.AsyncTask
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.vod.upload.ResumableVODUploadCallback
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo
import com.alibaba.sdk.android.vod.upload.model.VodInfo
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig
import com.aliyun.common.utils.StorageUtils
import com.aliyun.svideosdk.common.struct.common.AliyunSnapVideoParam
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode
import com.aliyun.svideosdk.common.struct.common.VideoQuality
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs
import com.aliyun.svideosdk.common.struct.recorder.CameraType
import com.aliyun.svideosdk.common.struct.recorder.FlashType
import com.zalreren.common.R
import com.zalreren.common.entity.OssTokenBean
import com.zalreren.common.entity.PetBean
import com.zalreren.common.entity.PublishChooseEntity
import com.zalreren.common.entity.PublishGoodsBean
import com.zalreren.common.entity.TagBean
import com.zalreren.common.entity.TopicBean
import com.zalreren.common.transition.TransitionHelper
import com.zalreren.common.ui.activity.video.AliyunVideoRecorderActivity
import com.zalreren.common.ui.activity.video.VideoFilterLoader
import com.zalreren.common.ui.adapter.NoteGoodsAdapter
import com.zalreren.common.ui.adapter.PublishChooseAdapter
import com.zalreren.common.ui.adapter.PublishImageAdapter
import com.zalreren.common.util.ImagePickerUtil
import com.zalreren.common.vm.PublishViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.ParameterConstants
import com.zalreren.pethelper.constant.PublishChooseConstants
import com.zalreren.pethelper.constant.PublishSourceConstants
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.entity.LocationEntity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PublishGuideOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.FastClickUtil
import com.zalreren.pethelper.util.FileUtil
import com.zalreren.pethelper.util.PermissionUtil
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.getPublishImageMap
import com.zalreren.pethelper.util.getPublishVideoMap
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnItemLongClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.goToGoodsWeb
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.imageStrToImages
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isHttps
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.log
import com.zalreren.pethelper.util.ext.loge
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.textWatcher
import com.zalreren.pethelper.util.ext.toJson
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.manager.NoteSelGoodsManager
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration
import com.zalreren.pethelper.view.keyboard.KeyboardX
import com.zalreren.pethelper.view.popWindow.PublishImgOrVideoDialog

import java.io.File
import java.util.Collections

import me.toptas.fancyshowcase.FancyShowCaseQueue
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.listener.OnCompleteListener
import me.toptas.fancyshowcase.listener.OnViewInflateListener

/**
 * @Describe 发布图文 发布视频 基类
 */
abstract class BasePublishVIActivity<VB : ViewBinding> :
    BaseActivity<VB, PublishViewModel>() {

    /**
     * Request codes for the chooser screens. The recorder uses ParameterConstants.REQUEST_VIDEO_RECORDER
     * (2021) and the pet chooser the literal 105; onActivityResult matches both directly.
     */
    companion object {
        const val REQUEST_TOPIC = 101

        const val REQUEST_TAG = 102

        const val REQUEST_LOCATION = 103

        const val REQUEST_POST_ENTITY = 106

        const val REQUEST_GOODS = 107
    }

    private var guideShowCase: FancyShowCaseQueue? = null

    // 视频本地路径
    open var videoPath = ""

    /**
     * Id of a video that is already uploaded, taken from a loaded post's postVid. It is cleared
     * together with videoPath when the last grid item is deleted.
     */
    open var videoId = ""

    // 进入发布页的来源类型：1话题，2标签，3群组，4领养打卡，5宠物品种
    open var publishType = 0

    // 0不显示，1显示图片，2显示视频
    open var imageMode = 0

    // 笔记类型
    open var noteType = ""

    // 草稿箱id
    open var draftBoxId = ""

    /**
     * The post or draft being edited. populateFromPostDetail copies it into the views, and
     * buildEditParams dereferences it with !!, so it must be non-null before an edit is sent.
     */
    open var postDetail: PostDetailBean? = null

    // 话题id
    open var topicId = ""

    // 标签id
    open var tagId = ""

    // 位置信息
    open var poi = ""
    /**
     * latitude and longitude hold the toString of the chosen LocationEntity coordinates, or are
     * empty when there is no location. They are always set or cleared together with poi and
     * cityCode.
     */
    open var latitude = ""
    open var longitude = ""

    // 地区
    open var cityCode = ""

    // 群组id
    open var groupId = ""

    // 宝宝id
    open var petId = ""

    // 品种id
    open var petKindId = ""

    /**
     * Copied from a loaded post and sent unchanged in the publish and edit maps. The draft map
     * does not include it.
     */
    open var postReward = 0

    /**
     * Assigned only in setView. initTitleEdit, populateFromPostDetail and every build*Params call
     * read it, so calling them before setView throws UninitializedPropertyAccessException.
     */
    private lateinit var titleEdit: EditText
    /**
     * Optional second text field. When it is null, the maps carry an empty content through
     * orEmpty, and populateFromPostDetail skips the content.
     */
    private var contentEdit: EditText? = null
    /**
     * Counter label in the form "typed/max". It is refreshed on each title change.
     */
    internal lateinit var titleNum: TextView


    /**
     * Created on first access. Nothing in this class calls it.
     */
    val keyboardX: KeyboardX by lazy { KeyboardX() }
    /**
     * Post type string taken from setView. It is compared with the NOTE and TWEET values to decide
     * goods handling, the tag tip and the guide steps. It is also passed to chooser routes,
     * tracking and the upload userData.
     */
    private var postType = ""
    /**
     * Filled by loadVideoFilters: a leading null slot followed by one path for each cached filter
     * file. startVideoRecorder hands it to the recorder.
     */
    private var filterList: Array<String?> = arrayOf()

    // EditText最大字数
    internal var maxEditLength = 500

    /**
     * Set by setView or recyclerPicture before any grid setup runs.
     */
    private lateinit var imgVideoRv: RecyclerView
    private lateinit var publishImg: LinearLayout
    private lateinit var publishImgIv: ImageView
    private lateinit var publishVideo: LinearLayout
    private lateinit var publishVideoIv: ImageView

    private lateinit var publishTopicIv: ImageView
    private lateinit var publishTagIv: ImageView
    private lateinit var publishTagTipIv: ImageView
    private lateinit var publishPetSyncIv: ImageView
    private lateinit var publishMoreIv: ImageView

    /**
     * Only composers that show goods pass this view, so every use goes through ?. and is skipped
     * when it is null.
     */
    private var goodsRv: RecyclerView? = null


    /**
     * Holds the picked images, or the single video entry, followed by the add cell (ADD_TYPE). Its
     * data list is the source for previews, deletes and drag reordering.
     */
    open val imageAdapter: PublishImageAdapter by lazy { PublishImageAdapter() }
    /**
     * isDragging and dragEnabled sequence the scale animations. While dragEnabled is true, the
     * first drag frame enlarges the item and clears it. When the enlarge ends, isDragging becomes
     * true. Release shrinks the item only if isDragging is set, and dragEnabled becomes true again
     * when the shrink ends.
     */
    private var isDragging = false
    private var dragEnabled = true
    open val goodsAdapter: NoteGoodsAdapter by lazy { NoteGoodsAdapter() }
    /**
     * The topic chip, when present, sits at index 0 and tag chips follow it. Both chip adapters
     * read publishType when first touched, so publishType must be set before then.
     */
    open val topicAdapter: PublishChooseAdapter by lazy {
        PublishChooseAdapter(publishType)
    }
    private lateinit var publishTopicTagRv: RecyclerView

    /**
     * The location chip is kept at index 0 (see setupChooseItems) and pet chips are inserted after
     * it. Code that writes data[0] relies on that slot.
     */
    open val locationAdapter: PublishChooseAdapter by lazy {
        PublishChooseAdapter(publishType)
    }
    private lateinit var locationGroupPetRv: RecyclerView

    /**
     * 长按拖拽排序
     * */
    private val itemTouchHelper =
        ItemTouchHelper(object : ItemTouchHelper.Callback() {

            // Reorders imageAdapter.data in place by adjacent swaps. When the target is the add
            // cell, the data is left as it is, so the add cell stays last.
            override fun onMove(
                rv: RecyclerView,
                source: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Absolute adapter positions index directly into imageAdapter.data.
                val fromPos = source.absoluteAdapterPosition
                val toPos = target.absoluteAdapterPosition
                // 如果不在移动区域中 直接拦截掉
                if (target.itemViewType != PublishImageAdapter.ADD_TYPE) {
                    // Moving forward, for example from 0 to 2, swaps (0,1) and then (1,2). The
                    // dragged item lands at 2, and the items at 1 and 2 shift down by one.
                    if (fromPos < toPos) {
                        for (i in fromPos until toPos) {
                            Collections.swap(
                                imageAdapter.data, i, i + 1
                            )
                        }
                    } else {
                        // Moving backward, for example from 3 to 1, swaps (3,2) and then (2,1).
                        // The dragged item lands at 1 and the items in between shift up.
                        for (i in fromPos downTo toPos + 1) {
                            Collections.swap(imageAdapter.data, i, i - 1)
                        }
                    }
                    // Only the adapter is notified here; the list has already been reordered by
                    // the swaps above.
                    imageAdapter.notifyItemMoved(fromPos, toPos)
                }
                // Returns true in both branches. The data itself changes only when the target is
                // not the add cell.
                return true
            }


            // Swipe flags are always 0 in getMovementFlags, so no swipe gesture is started.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

            }

            // Drag starts on long press. The grid's own long-click listener returns false, so it
            // does not consume the press.
            override fun isLongPressDragEnabled(): Boolean = true

            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Media items can be dragged in all four directions. The add cell gets no flags,
                // so it cannot be picked up.
                val dragFlags = if (viewHolder.itemViewType != PublishImageAdapter.ADD_TYPE) ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT else 0
                val swipeFlags = 0
                return makeMovementFlags(dragFlags, swipeFlags)
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                // On release the helper can pass a null holder. That falls back to ADD_TYPE, so
                // the super call is skipped for both the null holder and the add cell.
                if ((viewHolder?.itemViewType ?: PublishImageAdapter.ADD_TYPE) != PublishImageAdapter.ADD_TYPE) {
                    if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                        // Dims the lifted item while it is dragged. clearView restores full alpha.
                        viewHolder?.itemView?.alpha = 0.7f
                    }
                    super.onSelectedChanged(viewHolder, actionState)
                }
            }

            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean,
            ) {
                if (viewHolder.itemViewType != PublishImageAdapter.ADD_TYPE) {
                    if (dragEnabled) { // 只有在拖拽显示的第一次 才执行
                        dragEnabled = false
                        // Grows the item to 110% over 50 ms. It runs at most once per drag because
                        // dragEnabled has just been cleared.
                        val animatorSet = AnimatorSet()
                        animatorSet.playTogether(
                            ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1f, 1.1f),
                            ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1f, 1.1f)
                        )
                        animatorSet.duration = 50
                        animatorSet.interpolator = LinearInterpolator()
                        animatorSet.start()
                        // The listener is attached after start(). The end callback still fires
                        // because the animation ends on a later frame.
                        animatorSet.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                isDragging = true
                            }
                        })
                    }
                    // The super call applies the dX/dY translation. The add cell never reaches it,
                    // so it is never drawn as moving.
                    super.onChildDraw(
                        c,
                        recyclerView,
                        viewHolder,
                        dX,
                        dY,
                        actionState,
                        isCurrentlyActive
                    )
                }
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                if (viewHolder.itemViewType != PublishImageAdapter.ADD_TYPE) {
                    // Undoes the 0.7 alpha set in onSelectedChanged.
                    viewHolder.itemView.alpha = 1f
                    // 松手后缩放为正常大小
                    if (isDragging) {
                        isDragging = false
                        val animatorSet = AnimatorSet()
                        animatorSet.playTogether(
                            ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.1f, 1f),
                            ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.1f, 1f)
                        )
                        animatorSet.interpolator = LinearInterpolator()
                        animatorSet.duration = 50
                        animatorSet.start()
                        // 动画结束后，允许再次执行放大动画
                        animatorSet.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                dragEnabled = true
                            }
                        })
                    }
                    super.clearView(recyclerView, viewHolder)
                    // Rebinds the released item so its cell reflects its new position.
                    imageAdapter.notifyItemChanged(viewHolder.absoluteAdapterPosition)
                }
            }
        })

    /**
     * 跳到录制页面
     * */
    private fun startVideoRecorder() {
        // Builds the recorder parameters. Durations are in milliseconds: 60 000 maximum and 5 000
        // minimum. filterList must already be filled, which loadVideoFilters does before its call
        // path reaches here.
        val svBuilder = AliyunSnapVideoParam.Builder()
            // 设置视频的分辨率
            .setResolutionMode(3)
            // 设置视频的比例
            .setRatioMode(2)
            // 设置录制模式
            .setRecordMode(2)
            // 录制的滤镜
            .setFilterList(filterList)
            // 磨皮不为0则开启
            .setBeautyLevel(80).setBeautyStatus(true).setCameraType(CameraType.BACK)
            .setFlashType(FlashType.OFF).setNeedClip(true) // 是否需要显示剪裁功能
            .setMaxDuration(60 * 1000) // 设置拍摄的最大时长
            .setMinDuration(5 * 1000) // 设置拍摄的最小时长
            .setVideoQuality(VideoQuality.HD).setGop(5)
            .setVideoCodec(VideoCodecs.H264_SOFT_OPENH264).setFrameRate(25)
            .setCropMode(VideoDisplayMode.FILL) // 设置视频截取还是填充
            .setSortMode(0)
        val param = svBuilder.build()
        // The fast-click guard is keyed by the recorder activity's simple name, so repeated taps
        // open it once. The result returns under REQUEST_VIDEO_RECORDER.
        if (!FastClickUtil.isFastClickActivity(AliyunVideoRecorderActivity::class.java.simpleName)) {
            AliyunVideoRecorderActivity.startForResult(this, ParameterConstants.REQUEST_VIDEO_RECORDER, param)
        }
    }


    /**
     *  初始化标题
     * */
    private fun initTitleEdit() {
        // Starts the counter at zero. For example, with maxEditLength 500 it reads "0/500".
        titleNum.text = "0/$maxEditLength"

        /**
         * TitleEdit 监听
         * */
        titleEdit.textWatcher {
            // Counts the characters currently in the field, and a null text counts as 0. For
            // example, 12 characters give "12/500". Input is not limited here.
            onTextChanged { text, _, _, _ ->
                titleNum.text = "${text?.length ?: 0}/$maxEditLength"
            }
        }
    }

    /**
     * 初始化商品
     * */
    private fun initGoodsRv() {
        // Nothing is wired when the composer has no goods list.
        goodsRv?.let { rv ->
            rv.isNestedScrollingEnabled = false

            // Tapping a goods row opens its clickURL for its goodsSource, with a loading dialog
            // shown and then dismissed around the call.
            rv.linearLayoutVertical().bindAdapter(goodsAdapter).addOnItemClickListener { _, _, position ->
                val goodsInfo = goodsAdapter.data[position]
                // 如果商品名称为空
                if (goodsInfo.goodsName.isBlank()) {
                    // Rows whose goods name is blank do not open anything.
                    return@addOnItemClickListener
                }

                goToGoodsWeb(this@BasePublishVIActivity, 
                    goodsInfo.clickURL,
                    goodsInfo.goodsSource,
                    { showLoadingDialog() },
                    { dismissLoadingDialog() }
                )
            }.addOnItemChildClickListener({ _, _, childPosition ->
                goodsAdapter.removeAt(childPosition)
            })
        }
    }

    /**
     * 显示Tip
     * */
    private fun initFancyShowCaseFor(iv: ImageView, i: Int): FancyShowCaseView {
        // Each tip focuses the given icon, closes on touch, and inflates the shared guide layout.
        // bindGuideView then fills that layout for guide type i.
        return FancyShowCaseView.Builder(this)
            .focusOn(iv)
            .backgroundColor(getCol(R.color.transparent50))
            .closeOnTouch(true)
            .customView(R.layout.layout_publish_guide, object : OnViewInflateListener {
                override fun onViewInflated(view: View) {
                    this@BasePublishVIActivity.bindGuideView(i, view)
                }
            }).build()
    }

    /**
     * 初始化引导弹窗
     * */
    private fun initGuideShowCase() {
        // 图片Tip
        val publishImgTip: FancyShowCaseView =
            initFancyShowCaseFor(publishImgIv, PublishGuideOp.IMG.guideType)

        // 视频Tip
        val publishVideoTip: FancyShowCaseView =
            initFancyShowCaseFor(publishVideoIv, PublishGuideOp.VIDEO.guideType)

        // 话题Tip
        val publishTopicTip: FancyShowCaseView =
            initFancyShowCaseFor(publishTopicIv, PublishGuideOp.TOPIC.guideType)

        // 标签Tip
        val publishTagTip: FancyShowCaseView =
            initFancyShowCaseFor(publishTagIv, PublishGuideOp.TAG.guideType)

        // 宝贝Tip
        val publishPetTip: FancyShowCaseView =
            initFancyShowCaseFor(publishPetSyncIv, PublishGuideOp.PET.guideType)

        // 商品Tip
        val publishGoodTip: FancyShowCaseView =
            initFancyShowCaseFor(publishMoreIv, PublishGuideOp.GOODS.guideType)

        // Shared by both queues. It does nothing on completion.
        val completeListener = object : OnCompleteListener {
            override fun onComplete() {
            }
        }
        // First-run guide: image, video, topic, tag and pet tips, plus the goods tip for notes.
        // For notes it also marks the goods guide as seen, so the second block below does not show
        // it again.
        if (!SPHelper.isGuidePublish()) {
            guideShowCase = FancyShowCaseQueue()
            guideShowCase!!.add(publishImgTip)
            guideShowCase!!.add(publishVideoTip)
            guideShowCase!!.add(publishTopicTip)
            guideShowCase!!.add(publishTagTip)
            guideShowCase!!.add(publishPetTip)
            if (postType == PublishOp.NOTE.publishType) {
                SPHelper.setGuidePublishGoods(true)
                guideShowCase!!.add(publishGoodTip)
            }
            // The queue is shown before its completion listener is assigned.
            guideShowCase!!.show()
            // 设置完成监听
            guideShowCase!!.completeListener = completeListener
            // The flag is saved right after show() rather than on completion. A guide that is
            // closed early is therefore not shown again.
            SPHelper.setGuidePublish(true)
        }

        // 发布笔记 引导填写我选商品
        if (postType == PublishOp.NOTE.publishType && !SPHelper.isGuidePublishGoods()) {
            // Shows only the goods tip on a note composer when the main guide was seen earlier but
            // the goods guide was not. This queue is not kept in guideShowCase, so onBackPressed
            // does not cancel it.
            SPHelper.setGuidePublishGoods(true)
            FancyShowCaseQueue().add(publishGoodTip).apply {
                this.completeListener = completeListener
                show()
            }
        }
    }

    /**
     * 绑定引导窗View
     * */
    private fun bindGuideView(i: Int, publishGuideView: View) {
        // The root of layout_publish_guide must be a RelativeLayout; any other root makes this
        // cast throw.
        val guideTipIv = (publishGuideView as RelativeLayout).findViewById<ImageView>(R.id.publishGuideTip)
        val guideTipBtn = publishGuideView.findViewById<ImageView>(R.id.publishGuideBtn)
        guideTipIv.setImageResource(PublishGuideOp.typeOf(i).guideTip)
        // On notes the pet tip is followed by the goods tip, so it shows the "next" button.
        // Elsewhere the pet tip uses its own button image.
        if (i == PublishGuideOp.PET.guideType) {
            if (postType == PublishOp.NOTE.publishType) {
                guideTipBtn.setImageResource(R.mipmap.ic_publish_guide_next)
            } else {
                guideTipBtn.setImageResource(PublishGuideOp.typeOf(i).guideBtn)
            }
        } else {
            guideTipBtn.setImageResource(PublishGuideOp.typeOf(i).guideBtn)
        }
        val params = guideTipIv.layoutParams as RelativeLayout.LayoutParams
        // The margins are applied in a posted runnable, after the view has been laid out. The left
        // margin comes from the guide type and the bottom margin is 50 dp converted to pixels.
        guideTipIv.post {
            params.leftMargin = PublishGuideOp.typeOf(i).leftMargin
            params.bottomMargin = 50.dp2pxToInt
            guideTipIv.layoutParams = params
        }
    }

    /** The image and video grid on a composer that sets no views through setView. */
    fun recyclerPicture(rv: RecyclerView) {
        // Wires only the grid. Its delete and pick handlers call updateMediaButtons, which reads
        // the button views that setView assigns.
        imgVideoRv = rv
        initImgVideoRv()
    }

    /**
     *  初始化录制或者图片选择
     * */
    private fun initImgVideoRv() {
        imgVideoRv.isNestedScrollingEnabled = false
        // Three columns with no reverse layout, spaced 12 dp by the grid decoration.
        imgVideoRv.gridLayoutManager(3, false)
            .bindItemDecoration(GridSpaceItemDecoration(12.dp2pxToInt, false))
            .bindAdapter(imageAdapter).addOnItemClickListener { _, _, position ->
                hideKeyboard()

                // The add cell starts a pick. A tap on a media cell opens a preview instead.
                if (imageAdapter.getItemViewType(position) == PublishImageAdapter.ADD_TYPE) {
                    // In mode 0 the user picks images or video from a dialog. Mode 1 goes straight
                    // to the image picker. In mode 2 (video) the add cell does nothing.
                    when (imageMode) {
                        0 -> {
                            PublishImgOrVideoDialog.newInstance()
                                .setVideoBlock {
                                    // A video allows one item, so the grid cap becomes 1 before
                                    // the filters load and recording starts.
                                    imageAdapter.setMaxImgCount(1)
                                    loadVideoFilters()
                                }
                                .setImgBlock {
                                    imageAdapter.setMaxImgCount(9)
                                    // The picker gets the remaining room. For example, with 4
                                    // images already in the grid it allows 5 more.
                                    openImagePicker(9 - imageAdapter.data.size)
                                }
                                .show(supportFragmentManager, "PublishImgOrVideoDialog")
                        }
                        1 -> {
                            imageAdapter.setMaxImgCount(9)
                            openImagePicker(9 - imageAdapter.data.size)
                        }
                        else -> {}
                    }
                } else {
                    if (imageAdapter.data.isNotEmpty()) {
                        // pathType 1 marks an image. Any other value is treated as video and opens
                        // the video player route with a shared-element source view.
                        val pathType = imageAdapter.data[position].pathType
                        // 图片类型
                        if (pathType == 1) {
                            // Previews every item's decoded path, starting at the tapped position.
                            PreviewUtil.publishPreview(
                                imgVideoRv,
                                imageAdapter.data.map { image ->
                                    decodeImgUrl(image.imagePath)
                                }.toMutableList(),
                                position
                            )
                        } else {
                            // 跳转到视频播放页面
                            ARouter.getInstance().build("/common/videoPlay").withInt("isVideoPreview", 1)
                                .withParcelable(
                                    "videoAnimal",
                                    TransitionHelper.getSourceViewParam(imageAdapter.getViewByPosition(position, R.id.itemPublishImgVideo))
                                )
                                .withSerializable(
                                    "articleDetail",
                                    PostDetailBean(postImage = imageAdapter.data[position].imagePath, postVid = imageAdapter.data[position].videoId)
                                ).navigation()
                        }
                    }
                }
            }.addOnItemChildClickListener { _, view, position ->
                if (imageAdapter.getItemViewType(position) != PublishImageAdapter.ADD_TYPE) {
                    when (view.id) {
                        R.id.itemPublishDel -> {
                            // -1 means the holder is no longer bound to a position, so the tap is
                            // ignored.
                            if (position != -1) {
                                // Removing the last item resets imageMode to 0 and clears the
                                // video fields, so either media type can be chosen again. Removing
                                // any other item leaves the mode unchanged.
                                if (imageAdapter.data.size == 1) {
                                    val list = imageAdapter.data.toMutableList()
                                    list.removeAt(position)
                                    imageAdapter.setList(list)
                                    imageMode = 0
                                    updateMediaButtons()
                                    videoId = ""
                                    videoPath = ""
                                } else {
                                    imageAdapter.removeAt(position)
                                }
                            }
                        }
                        R.id.itemPublishModify -> {
                            // Replaces the image at this position with the edited result. See
                            // openImageEdit.
                            openImageEdit(imageAdapter.data[position].imagePath, position)
                        }
                    }
                }
            }.addOnItemLongClickListener { _, _, _ ->
                hideKeyboard()
                // Only hides the keyboard. Returning false leaves the long press unconsumed.
                false
            }
        // Enables the long-press drag reordering defined in itemTouchHelper.
        itemTouchHelper.attachToRecyclerView(imgVideoRv)
    }


    /**
     * 初始化位置 群组 宝贝
     * */
    private fun initLocationGroupPetRv(locationGroupPetRv: RecyclerView) {
        // A horizontal chip row, spaced 12 by the decoration. Only the location chip reacts to
        // taps.
        locationGroupPetRv.linearLayoutHorizontal().bindItemDecoration(
            HorizontalSpaceItemDecoration(12f)
        ).bindAdapter(locationAdapter).addOnItemClickListener { _, _, position ->
            if (locationAdapter.data[position].chooseType == PublishChooseConstants.LOC_CHOOSE) {
                // 如果没有定位权限  显示提示弹窗
                if (!PermissionUtil.isGrantedLocation(this)) {
                    // Without the location permission, an explanation dialog is shown first and
                    // its confirm opens the chooser. Either way the result returns as
                    // REQUEST_LOCATION.
                    val message = getString(R.string.permission_explain_loc_address)
                    DialogUtil.showExplainDialog(this as Activity, message, {
                        ARouter.getInstance().build("/common/location").withBoolean("isLocMust", false)
                            .navigation(this, REQUEST_LOCATION)
                    })
                } else {
                    ARouter.getInstance().build("/common/location").withBoolean("isLocMust", false)
                        .navigation(this, REQUEST_LOCATION)
                }
                TrackManager.instance.clickPublish("6_3", postType)
            }
        }

        // Clearing the location chip keeps it at index 0 but blanks it along with the four
        // location fields. Any other chip, such as a pet, is removed from the list.
        locationAdapter.setListener { chooseType, i ->
            if (chooseType == PublishChooseConstants.LOC_CHOOSE) {
                // 重置为空
                poi = ""
                cityCode = ""
                latitude = ""
                longitude = ""
                // Assumes the location chip is at index 0.
                locationAdapter.data[0].chooseType = PublishChooseConstants.LOC_CHOOSE
                locationAdapter.data[0].locName = poi
                locationAdapter.notifyDataSetChanged()
            } else {
                locationAdapter.removeAt(i)
            }
        }
    }


    /**
     *  初始化话题/标签
     * */
    private fun initTopicTagRv(topicTagRv: RecyclerView) {
        topicTagRv.linearLayoutHorizontal()
            .bindItemDecoration(HorizontalSpaceItemDecoration(12f)).bindAdapter(topicAdapter)

        // Removing the topic chip clears topicId. Removing a tag chip only drops the chip, because
        // tagIds are read back from the remaining chips.
        topicAdapter.setListener { chooseType, i ->
            if (chooseType == PublishChooseConstants.TOPIC_CHOOSE) {
                // 重置为空
                topicId = ""
            }
            topicAdapter.removeAt(i)

            // After each removal the tag tip is recomputed: it stays hidden for tweets and is
            // shown for other types when no tag chip is left.
            val isTweet = postType == PublishOp.TWEET.publishType
            // 如果发布的为吐槽。默认没有添加标签
            if (isTweet) {
                publishTagTipIv.gone()
            } else {
                // 没有标签时显示提示
                val noTag = topicAdapter.data.none { it.chooseType == PublishChooseConstants.TAG_CHOOSE }
                publishTagTipIv.setVisible(noTag)
            }

            // 是否设置隐藏
            if (topicAdapter.data.isEmpty()) {
                // The row is hidden once it is empty. It is shown again only where a chooser
                // result or the initial setup calls visible().
                publishTopicTagRv.gone()
            }
        }
    }


    /**
     * 加载短视频滤镜
     * */
    @SuppressLint("StaticFieldLeak")
    private fun loadVideoFilters() {
        // Filters are cached under <cache dir>/AliyunVideo/filter.
        val filterFile =
            File(File(StorageUtils.getCacheDirectory(this).absolutePath + File.separator + "AliyunVideo" + File.separator), "filter")
        val files = filterFile.list()
        // list() returns null when the folder is missing. A missing or empty folder triggers a
        // background load and then a second pass through this method on the main thread.
        if (files == null || files.isEmpty()) {
            object : AsyncTask<Any?, Any?, Any?>() {
                override fun doInBackground(vararg params: Any?): Any? {
                    VideoFilterLoader.loadFilters(this@BasePublishVIActivity)
                    return null
                }

                override fun onPostExecute(aVoid: Any?) {
                    loadVideoFilters()
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        } else {
            // 这里添加一个"无滤镜"
            filterList = arrayOfNulls(files.size + 1)
            // For example, 3 filter files give an array of size 4, with null at 0 and the three
            // paths at 1 to 3.
            filterList[0] = null
            var index = 0
            for (file in files) {
                // The pre-increment fills indices 1 to files.size and leaves slot 0 as the null
                // entry.
                filterList[++index] = filterFile.path + "/" + file
            }
            // Recording is reached only after the filter list has been built.
            checkPermissionsThenRecord()
        }
    }


    /**
     * 打开图片编辑
     * */
    private fun openImageEdit(path: String, position: Int) {
        // The edited image's path and size overwrite the entry at the same position, and the mode
        // becomes image mode.
        ImagePickerUtil.editImage(this, path, { image ->
            imageMode = 1
            updateMediaButtons()
            imageAdapter.data[position].imagePath = image.imagePath
            imageAdapter.data[position].imageWidth = image.imageWidth
            imageAdapter.data[position].imageHeight = image.imageHeight
            imageAdapter.notifyDataSetChanged()
        })
    }

    /**
     * 打开图片选取器
     * */
    private fun openImagePicker(imgCount: Int) {
        // Picked images are appended after the existing ones. imgCount caps how many the picker
        // returns.
        ImagePickerUtil.openImagePicker(this, imgCount, true, { images ->
            imageMode = 1
            updateMediaButtons()
            val list = arrayListOf<ImageEntity>()
            list.addAll(imageAdapter.data)
            list.addAll(images)

            imageAdapter.setList(list)
        })
    }

    /**
     * 检查短视频的权限，然后进入录制
     */
    private fun checkPermissionsThenRecord() {
        // Recording needs storage, camera and microphone permissions.
        val manifests = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
        )

        if (!PermissionUtil.checkPermissions(this, *manifests)) {
            val message = this.getString(R.string.permission_explain_video_record)
            DialogUtil.showExplainDialog(this, message, {
                // Permissions are requested only after the explanation is confirmed. A grant opens
                // the recorder, and both denial callbacks toast the labels of the denied
                // permissions.
                PermissionUtil.requestPermissions(
                    this,
                    listOf(*manifests),
                    { startVideoRecorder() },
                    { deniedList -> toast(buildPermissionTip(deniedList)) },
                    { deniedList -> toast(buildPermissionTip(deniedList)) }
                )
            })

        } else {
            startVideoRecorder()
        }
    }

    /**
     * 拼接未授予权限的提示
     * */
    private fun buildPermissionTip(permissionList: List<String>): String {
        // The result starts with a fixed prefix and lists each denied permission's label once.
        val sb = StringBuilder()
        sb.append("请先允许")
        val permissionNames = hashMapOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE to "存储权限",
            Manifest.permission.READ_EXTERNAL_STORAGE to "存储权限",
            Manifest.permission.CAMERA to "相机权限",
            Manifest.permission.RECORD_AUDIO to "麦克风权限"
        )
        // READ and WRITE share the storage label, which appears once. For
        // example, [CAMERA, RECORD_AUDIO] gives "请先允许相机权限,麦克风权限".
        permissionList.map { permissionNames[it] }.distinct().forEach {
            sb.append(it)
            sb.append(",")
        }
        // Drops the comma after the last label.
        return sb.substring(0, sb.length - 1)
    }


    /**
     * 根据流程判断是商品json拼接为空还是拼接
     * */
    private fun buildGoodsJson() =
        if (postType == PublishOp.NOTE.publishType) {
            // For notes, serialises each goods row's id and source. Other post types send an empty
            // string.
            val goodsList = goodsAdapter.data.map { goodsData ->
                PublishGoodsBean(goodsData.goodsId, goodsData.goodsSource)
            }
            goodsList.toJson()
        } else {
            ""
        }


    /**
     * 是否有位置选择
     * */
    open fun hasLocationChoice(): Boolean {
        // True when any chip in the location row is a location chip.
        val locData = locationAdapter.data
        if (locData.isEmpty()) return false
        return locData.any { it.chooseType == PublishChooseConstants.LOC_CHOOSE }
    }

    /**
     * 是否有话题选择
     * */
    open fun hasTopicChoice(): Boolean {
        // True when the topic row holds a topic chip. Callers use this to decide whether index 0
        // is the topic slot or a new one must be inserted.
        val topicData = topicAdapter.data
        if (topicData.isEmpty()) return false
        return topicData.any { it.chooseType == PublishChooseConstants.TOPIC_CHOOSE }
    }


    /**
     * Keeps every chip that is not a tag, so the topic chip stays first. The REQUEST_TAG result
     * calls this before adding the new tags.
     */
    open fun removeTagItems() {
        if (topicAdapter.data.isNotEmpty()) {
            val topicData = topicAdapter.data.filter { bean ->
                bean.chooseType != PublishChooseConstants.TAG_CHOOSE
            }
            topicAdapter.setList(topicData)
        }
    }

    /**
     * Keeps the location chip and drops every pet chip. The pet chooser result calls this before
     * adding the chosen pets.
     */
    open fun removePetItems() {
        if (locationAdapter.data.isNotEmpty()) {
            val locData = locationAdapter.data.filter { bean ->
                bean.chooseType != PublishChooseConstants.PET_CHOOSE
            }
            locationAdapter.setList(locData)
        }
    }

    /**
     * In mode 0 the grid is hidden and both buttons are enabled. In mode 1 the video button is
     * disabled, and in mode 2 the image button is disabled. Any other value changes nothing.
     */
    open fun updateMediaButtons() {
        when (imageMode) {
            0 -> {
                imgVideoRv.gone()

                publishImg.isEnabled = true
                publishImgIv.setImageResource(R.mipmap.ic_publish_img)
                publishVideo.isEnabled = true
                publishVideoIv.setImageResource(R.mipmap.ic_publish_video)
            }
            1 -> {
                imgVideoRv.visible()
                publishImg.isEnabled = true
                publishImgIv.setImageResource(R.mipmap.ic_publish_img)
                publishVideo.isEnabled = false
                publishVideoIv.setImageResource(R.mipmap.ic_publish_video_no)
            }
            2 -> {
                imgVideoRv.visible()

                publishImg.isEnabled = false
                publishImgIv.setImageResource(R.mipmap.ic_publish_img_no)
                publishVideo.isEnabled = true
                publishVideoIv.setImageResource(R.mipmap.ic_publish_video)
            }
            else -> {}
        }
    }

    /**
     * Refills the title, content, media, chips and goods from postDetail. It is called again when
     * a draft returns under REQUEST_POST_ENTITY.
     */
    open fun populateFromPostDetail() {
        postDetail?.let { post ->
            noteType = post.noteType
            postReward = post.postReward
            draftBoxId = post.draftBoxId
            titleEdit.setText(post.postTitle)
            // Places the cursor at the end of the restored title.
            titleEdit.setSelection(post.postTitle.length)
            contentEdit?.run {
                setText(post.postContent)
                setSelection(post.postContent.length)
            }

            // postContentType 0 means an image post with up to 9 images. Any other value means a
            // video post with a single item.
            if (post.postContentType == 0) {
                imageAdapter.setMaxImgCount(9)
                if (post.postImage.isNotEmpty()) {
                    imageMode = 1
                    updateMediaButtons()
                    // Keeps remote https images and local files that still exist, so deleted local
                    // files are dropped from a draft.
                    val images = imageStrToImages(post.postImage, 1).filter { img ->
                        img.imagePath.isHttps() || FileUtil.checkFileExist(img.imagePath)
                    }
                    imageAdapter.setList(images)
                } else {
                    imageMode = 0
                    updateMediaButtons()
                }
            } else {
                if (post.postImage.isNotEmpty()) {
                    imageMode = 2
                    updateMediaButtons()
                    // An uploaded video is identified by postVid. Otherwise postImage is treated
                    // as a local video path.
                    if (post.postVid.isNotEmpty()) {
                        videoId = post.postVid
                    } else {
                        videoPath = post.postImage
                    }

                    imageAdapter.setList(imageStrToImages(post.postImage, 2, post.postVid))
                    imageAdapter.setMaxImgCount(1)
                } else {
                    imageMode = 0
                    updateMediaButtons()
                    imageAdapter.setMaxImgCount(9)
                }
            }

            // 话题
            topicId = post.postTopicId
            // A blank topic id or "0" means the post has no topic.
            if (topicId.isNotBlank() && topicId != "0") {
                publishTopicTagRv.visible()
                if (hasTopicChoice()) {
                    topicAdapter.data[0].chooseType = PublishChooseConstants.TOPIC_CHOOSE
                    topicAdapter.data[0].topicId = topicId
                    topicAdapter.data[0].topicName = post.topicTitle
                    topicAdapter.notifyDataSetChanged()
                } else {
                    topicAdapter.addData(0, PublishChooseEntity(PublishChooseConstants.TOPIC_CHOOSE, topicId, post.topicTitle))
                }

            }

            // 标签
            if (post.postTagId.isNotBlank()) {
                publishTopicTagRv.visible()
                // A tag id only shows the row and sends the view model request with the post type.
                // No tag chip is added here.
                mViewModel.requestCompare(post.postType)
            }

            // 位置
            poi = post.postPoi
            cityCode = post.cityCode
            latitude = post.postLatitude
            longitude = post.postLongitude

            // Fills the existing location chip, or inserts one at index 0 when the row has none.
            if (hasLocationChoice()) {
                locationAdapter.data[0].chooseType = PublishChooseConstants.LOC_CHOOSE
                locationAdapter.data[0].locName = poi
                locationAdapter.notifyDataSetChanged()
            } else {
                locationAdapter.addData(
                    0,
                    PublishChooseEntity(PublishChooseConstants.LOC_CHOOSE, locName = poi)
                )
            }

            // 群组
            groupId = post.postGroupId

            // 宠物
            if (post.postPetId.isNotBlank()) {
                // Pets are not added here; when the post has a pet id, this only sends the view
                // model request for the user's pets.
                mViewModel.loadMyPets()
            }


            // 笔记类型
            noteType = post.noteType

            // 笔记商品
            if (post.postType == PublishOp.NOTE.publishType && noteType == "1") {
                // Loads the post's recommended goods into the shared manager list, which the
                // REQUEST_GOODS result also reads. The goods list is shown only when that list is
                // not empty.
                NoteSelGoodsManager.instance.apply {
                    selGoodsList = post.recommendGoodsList.toMutableList()

                    if (selGoodsList.isNotEmpty()) {
                        goodsRv?.visible()
                        goodsAdapter.setList(selGoodsList)
                    } else {
                        goodsRv?.gone()
                    }
                }
            }
        }
    }

    /**
     * Puts the location chip at index 0. This must run before any location result arrives, because
     * that code writes data[0].
     */
    open fun setupChooseItems() {
        locationAdapter.addData(PublishChooseEntity(PublishChooseConstants.LOC_CHOOSE))

        // Tweets never show the tag tip.
        if (postType == PublishOp.TWEET.publishType) {
            publishTagTipIv.gone()
        }

        // publishType comes from the entry screen. Values 4 and 5 preset petId, with 5 also
        // presetting petKindId, and the pet icon is swapped to its _no image.
        when (publishType) {
            PublishSourceConstants.TOPIC_PUBLISH -> {
                topicId = intent.getStringExtra("topicId") ?: ""
                val topicName = intent.getStringExtra("topicName") ?: ""
                // Topic entry: the topic icon is swapped and the topic chip is preset; the topic
                // button then skips its chooser.
                publishTopicIv.setImageResource(R.mipmap.ic_publish_topic_no)
                if (topicId.isNotBlank()) {
                    topicAdapter.addData(PublishChooseEntity(PublishChooseConstants.TOPIC_CHOOSE, topicId, topicName))
                    publishTopicTagRv.visible()
                }
            }
            PublishSourceConstants.TAG_PUBLISH -> {
                tagId = intent.getStringExtra("tagId") ?: ""
                val tagName = intent.getStringExtra("tagName") ?: ""
                // Tag entry: the tag icon is swapped and the tag chip is preset; the tag button
                // then skips its chooser.
                publishTagIv.setImageResource(R.mipmap.ic_publish_tag_no)
                if (tagId.isNotBlank()) {
                    topicAdapter.addData(PublishChooseEntity(PublishChooseConstants.TAG_CHOOSE, tagId = tagId, tagName = tagName))
                    publishTagTipIv.gone()
                    publishTopicTagRv.visible()
                }
            }
            PublishSourceConstants.GROUP_PUBLISH -> {
                groupId = intent.getStringExtra("groupId") ?: ""
            }
            4 -> {
                petId = intent.getStringExtra("publishPetId") ?: ""
                publishPetSyncIv.setImageResource(R.mipmap.ic_publish_pet_sync_no)
            }
            5 -> {
                petId = intent.getStringExtra("publishPetId") ?: ""
                petKindId = intent.getStringExtra("publishPetKindId") ?: ""
                publishPetSyncIv.setImageResource(R.mipmap.ic_publish_pet_sync_no)
            }
            else -> {}
        }

        // Always runs, whether or not a pet was preset.
        mViewModel.loadMyPets()
    }


    /**
     * Assigns the lateinit views and then runs each init step in order. initGuideShowCase runs
     * last because its tips need the icon views and postType.
     */
    open fun setView(
        postType: String,
        titleEdit: EditText,
        titleNum: TextView,
        maxEditLength: Int,
        imgVideoRv: RecyclerView,
        publishTitle: TextView,
        publishGo: TextView,
        publishTopicTagRv: RecyclerView,
        publishLocationGroupPetRv: RecyclerView,
        publishImg: LinearLayout,
        publishImgIv: ImageView,
        publishVideo: LinearLayout,
        publishVideoIv: ImageView,
        publishTopic: LinearLayout,
        publishTopicIv: ImageView,
        publishTag: ConstraintLayout,
        publishTagIv: ImageView,
        publishTagTipIv: ImageView,
        publishPetSync: ConstraintLayout,
        publishPetSyncIv: ImageView,
        publishMore: LinearLayout,
        publishMoreIv: ImageView,
        contentEdit: EditText? = null,
        goodsRv: RecyclerView? = null

    ) {
        this.postType = postType
        this.titleEdit = titleEdit
        this.titleNum = titleNum
        this.maxEditLength = maxEditLength
        // A null contentEdit or goodsRv leaves the field as it was.
        contentEdit?.let { this.contentEdit = it }
        this.imgVideoRv = imgVideoRv
        this.publishImg = publishImg
        this.publishImgIv = publishImgIv
        this.publishVideo = publishVideo
        this.publishVideoIv = publishVideoIv

        this.publishTopicIv = publishTopicIv
        this.publishTagIv = publishTagIv
        this.publishTagTipIv = publishTagTipIv
        this.publishPetSyncIv = publishPetSyncIv
        this.publishMoreIv = publishMoreIv
        this.publishTopicTagRv = publishTopicTagRv
        this.locationGroupPetRv = publishLocationGroupPetRv
        goodsRv?.let { this.goodsRv = it }

        // The title is "发布" followed by the name PublishOp gives this post type.
        publishTitle.text = "发布${PublishOp.typeOf(postType).publishName}"
        publishGo.text = "发布"
        this.initTitleEdit()
        this.initImgVideoRv()
        this.initGoodsRv()
        this.initTopicTagRv(publishTopicTagRv)
        this.initLocationGroupPetRv(publishLocationGroupPetRv)
        this.initGuideShowCase()

        publishImg.invoke {
            // Switches the grid cap to 9 and opens the picker with the remaining room.
            imageAdapter.setMaxImgCount(9)
            openImagePicker(9 - imageAdapter.data.size)
            TrackManager.instance.clickPublish("6_4", postType)
        }

        publishVideo.invoke {
            imageAdapter.setMaxImgCount(1)
            // Video flow: cap 1, load filters, check permissions, then record.
            loadVideoFilters()
            TrackManager.instance.clickPublish("6_5", postType)
        }

        publishTopic.invoke {
            // A composer opened from a topic keeps that topic fixed, so no chooser opens.
            if (publishType != PublishSourceConstants.TOPIC_PUBLISH) {
                ARouter.getInstance().build("/common/topicChoose").withString("publishType", postType)
                    .navigation(this, REQUEST_TOPIC)
            }
            TrackManager.instance.clickPublish("6_6", postType)
        }

        publishTag.invoke {
            // Allows at most 3 tag chips. The chooser also receives noteType as a filter.
            if (countTags() >= 3) {
                toast("最多添加3个标签")
            } else {
                if (publishType != PublishSourceConstants.TAG_PUBLISH) {
                    ARouter.getInstance().build("/common/tagChoose").withString("publishType", postType)
                        .withString("noteTagFilter", noteType)
                        .navigation(this, REQUEST_TAG)
                }
            }
            TrackManager.instance.clickPublish("6_7", postType)
        }

        publishPetSync.invoke {
            // publishType 4 forbids changing pets and 5 ignores the tap. Otherwise the pet chooser
            // opens with the current pet ids under request code 105.
            when (publishType) {
                4 -> {
                    toast("领养打卡不能修改宠物")
                }
                5 -> {
                }
                else -> {
                    ARouter.getInstance().build("/common/chooseMinePets")
                        .withString("publishChoosePets", petIds)
                        .navigation(this, 105)
                }
            }
            TrackManager.instance.clickPublish("6_8", postType)
        }

        publishMore.invoke {
            // Handing the click on to PublishMoreClickListener with postType and this activity.
            PublishMoreClickListener(postType, this).invoke(it)
            TrackManager.instance.clickPublish("6_9", postType)
        }
    }

    /**
     * 获取话题标签个数
     * */
    open fun countTags() = topicAdapter.data.filter { entity ->
        entity.chooseType == PublishChooseConstants.TAG_CHOOSE
    }.size

    /**
     * 获取标签集合  标签Id用逗号相连
     * */
    open val tagIds: String
        get() =
            if (topicAdapter.data.isNotEmpty()) {
                // Joins the tag chips' ids in row order. For example, chips for tags a and b give
                // "a,b", and no tags give "".
                topicAdapter.data.filter { bean ->
                    bean.chooseType == PublishChooseConstants.TAG_CHOOSE
                }.joinToString(",") { entity -> entity.tagId }
            } else {
                ""
            }

    /**
     * 获取宠物集合  宠物Id用逗号相连
     * */
    open val petIds: String
        get() =
            if (locationAdapter.data.isNotEmpty()) {
                // Joins the pet chips' ids in row order. It is sent as postPetId and passed to the
                // pet chooser.
                locationAdapter.data.filter { bean ->
                    bean.chooseType == PublishChooseConstants.PET_CHOOSE
                }.joinToString(",") { entity -> entity.petId }
            } else {
                ""
            }

    /**
     * 填充保存草稿参数
     * */
    open fun buildDraftParams(imagesOrVideoId: String): Map<String, String> {
        // Draft map: mode 2 sends a video map with content type "1" and the id as postVid. Any
        // other mode sends an image map with content type "0". Labels, topic, location, pets,
        // group and reward are not included.
        return when (imageMode) {
            // 视频
            2 -> getPublishVideoMap(
                postType,
                titleEdit.obtainText(),
                contentEdit?.obtainText().orEmpty(),
                postId = postDetail?.postId ?: "",
                postContentType = "1",
                postVid = imagesOrVideoId,
                draftId = draftBoxId,
                goodsList = buildGoodsJson(),
                noteType = if (postType == PublishOp.NOTE.publishType) noteType else ""
            )
            else ->
                getPublishImageMap(
                    postType,
                    titleEdit.obtainText(),
                    contentEdit?.obtainText().orEmpty(),
                    imagesOrVideoId,
                    postId = postDetail?.postId ?: "",
                    postContentType = "0",
                    draftId = draftBoxId,
                    goodsList = buildGoodsJson(),
                    noteType = if (postType == PublishOp.NOTE.publishType) noteType else ""
                )
        }
    }

    /**
     * 填充发布帖子参数
     * */
    open fun buildPublishParams(imagesOrVideoId: String): Map<String, String> {
        // Publish map: the same split by mode, with all chips, location, group and reward, plus
        // draftId so a published draft can be matched.
        return when (imageMode) {
            // 视频
            2 -> getPublishVideoMap(
                postType,
                titleEdit.obtainText(),
                contentEdit?.obtainText().orEmpty(),
                postLabel = tagIds,
                postTopicId = topicId,
                postLatitude = latitude,
                postLongitude = longitude,
                postCityCode = cityCode,
                postPoi = poi,
                postPetId = petIds,
                postGroupId = groupId,
                postContentType = "1",
                postVid = imagesOrVideoId,
                postReward = postReward,
                draftId = draftBoxId,
                goodsList = buildGoodsJson(),
                noteType = if (postType == PublishOp.NOTE.publishType) noteType else ""
            )
            else ->
                getPublishImageMap(
                    postType,
                    titleEdit.obtainText(),
                    contentEdit?.obtainText().orEmpty(),
                    imagesOrVideoId,
                    postLabel = tagIds,
                    postTopicId = topicId,
                    postLatitude = latitude,
                    postLongitude = longitude,
                    postCityCode = cityCode,
                    postPoi = poi,
                    postPetId = petIds,
                    postGroupId = groupId,
                    postContentType = "0",
                    postReward = postReward,
                    draftId = draftBoxId,
                    goodsList = buildGoodsJson(),
                    noteType = if (postType == PublishOp.NOTE.publishType) noteType else ""
                )
        }
    }

    /**
     * 填充编辑帖子参数
     * */
    open fun buildEditParams(imagesOrVideoId: String): Map<String, String> {
        // Edit map: requires postDetail for postId and sends no draftId.
        return when (imageMode) {
            // 视频
            2 -> getPublishVideoMap(
                postType,
                titleEdit.obtainText(),
                contentEdit?.obtainText().orEmpty(),
                postLabel = tagIds,
                postTopicId = topicId,
                postId = postDetail!!.postId,
                postLatitude = latitude,
                postLongitude = longitude,
                postCityCode = cityCode,
                postPoi = poi,
                postPetId = petIds,
                postGroupId = groupId,
                postContentType = "1",
                postVid = imagesOrVideoId,
                postReward = postReward,
                goodsList = buildGoodsJson(),
                noteType = if (postType == PublishOp.NOTE.publishType) noteType else ""
            )
            else ->
                getPublishImageMap(
                    postType,
                    titleEdit.obtainText(),
                    contentEdit?.obtainText().orEmpty(),
                    imagesOrVideoId,
                    postLabel = tagIds,
                    postTopicId = topicId,
                    postId = postDetail!!.postId,
                    postLatitude = latitude,
                    postLongitude = longitude,
                    postCityCode = cityCode,
                    postPoi = poi,
                    postPetId = petIds,
                    postGroupId = groupId,
                    postContentType = "0",
                    postReward = postReward,
                    goodsList = buildGoodsJson(),
                    noteType = if (postType == PublishOp.NOTE.publishType) noteType else ""
                )
        }
    }

    /**
     * Each composer hides its own keyboard; grid taps and long presses call this first.
     */
    abstract fun hideKeyboard()

    override fun providerVMClass(): Class<PublishViewModel> = PublishViewModel::class.java

    override fun useImmersionBar(): Boolean = false

    /**
     * Only RESULT_OK with a data intent is handled. Cancelled or empty results change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                ParameterConstants.REQUEST_VIDEO_RECORDER -> {
                    // result_type 4002 reads output_path and 4001 reads crop_path. Both append a
                    // pathType 2 item and switch to video mode. Other values and a missing path
                    // are ignored.
                    when (data.getIntExtra("result_type", 0)) {
                        4002 -> {
                            data.getStringExtra("output_path")?.let {
                                videoPath = it
                                val imageList = arrayListOf<ImageEntity>()
                                imageList.addAll(imageAdapter.data)
                                imageList.add(
                                    ImageEntity(it, pathType = 2)
                                )
                                imageAdapter.setList(imageList)
                                imageMode = 2
                                updateMediaButtons()
                            }
                        }
                        4001 -> {
                            data.getStringExtra("crop_path")?.let {
                                videoPath = it
                                val imageList = arrayListOf<ImageEntity>()
                                imageList.addAll(imageAdapter.data)
                                imageList.add(
                                    ImageEntity(it, pathType = 2)
                                )
                                imageAdapter.setList(imageList)
                                imageMode = 2
                                updateMediaButtons()
                            }
                        }
                    }
                }
                REQUEST_TOPIC -> {
                    // The topic chooser must return topicEntity, or this !! throws.
                    val topicEntity = data.getParcelableExtra<TopicBean>("topicEntity")!!

                    // A non-blank id fills or inserts the topic chip at index 0. topicId takes the
                    // returned id in every case.
                    if (topicEntity.topicId.isNotBlank()) {
                        publishTopicTagRv.visible()
                        if (hasTopicChoice()) {
                            topicAdapter.data[0].chooseType = PublishChooseConstants.TOPIC_CHOOSE
                            topicAdapter.data[0].topicId = topicEntity.topicId
                            topicAdapter.data[0].topicName = topicEntity.topicTitle
                            topicAdapter.notifyDataSetChanged()
                        } else {
                            topicAdapter.addData(0, PublishChooseEntity(PublishChooseConstants.TOPIC_CHOOSE, topicEntity.topicId, topicEntity.topicTitle))
                        }
                    }
                    topicId = topicEntity.topicId
                }
                REQUEST_TAG -> {
                    // An empty list keeps the old tags. Otherwise all tag chips are replaced. With
                    // a topic present each tag is inserted at 1, so [a, b] ends up as topic, b, a.
                    val tagList = data.getSerializableExtra("tagList") as List<TagBean>
                    if (tagList.isNotEmpty()) {
                        removeTagItems()
                        for (tag in tagList) {
                            val publishChooseEntity = PublishChooseEntity(PublishChooseConstants.TAG_CHOOSE, tagId = tag.tagId, tagName = tag.tagName)
                            if (hasTopicChoice()) {
                                topicAdapter.addData(1, publishChooseEntity)
                            } else {
                                topicAdapter.addData(publishChooseEntity)
                            }
                        }
                        publishTagTipIv.gone()
                        publishTopicTagRv.visible()
                    }
                }
                REQUEST_LOCATION -> {
                    // The location chooser must return locInfo, or this !! throws.
                    val locationPublish = data.getParcelableExtra<LocationEntity>("locInfo")!!

                    if (!locationPublish.isNoLoc) {
                        // For example, city "A" and name "B" give poi "A·B".
                        poi = locationPublish.city + "·" + locationPublish.name
                        cityCode = locationPublish.cityCode
                        latitude = locationPublish.lat.toString()
                        longitude = locationPublish.lng.toString()
                    } else {
                        poi = ""
                        cityCode = ""
                        latitude = ""
                        longitude = ""
                    }
                    // Writes into the location chip that setupChooseItems or
                    // populateFromPostDetail placed at index 0.
                    locationAdapter.data[0].chooseType = PublishChooseConstants.LOC_CHOOSE
                    locationAdapter.data[0].locName = poi
                    locationAdapter.notifyDataSetChanged()
                }
                105 -> {
                    // Old pet chips are dropped first. Each returned pet is then inserted at 1,
                    // just after the location chip, so the final order is the reverse of petList.
                    removePetItems()
                    val petList = data.getSerializableExtra("petList") as List<PetBean>

                    for (pet in petList) {
                        locationAdapter.addData(
                            1, PublishChooseEntity(PublishChooseConstants.PET_CHOOSE, petId = pet.petId, petName = pet.petNickname, petAvatar = pet.petAvatar)
                        )
                    }
                    locationAdapter.notifyDataSetChanged()
                }
                REQUEST_POST_ENTITY -> {
                    // 草稿，发布草稿
                    val post = data.getSerializableExtra("postEntity") as PostDetailBean
                    // Replaces the edited post with the draft and refills every view from it.
                    postDetail = post
                    populateFromPostDetail()
                }
                REQUEST_GOODS -> {
                    // 发布笔记
                    if (postType == PublishOp.NOTE.publishType) {
                        // The goods chooser reports through the shared manager list, not the
                        // intent; an empty list hides the goods view.
                        NoteSelGoodsManager.instance.apply {
                            if (selGoodsList.isNotEmpty()) {
                                goodsRv?.visible()
                                goodsAdapter.setList(selGoodsList)
                            } else {
                                goodsRv?.gone()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 点击返回弹框提醒
     */
    open fun showQuitDialog(postBlock: () -> Unit) {
        // "是" runs postBlock, the save path; "不保存" finishes the activity without saving.
        val message = "是否保存至草稿箱并退出？"
        DialogUtil.showMessageDialog(
            this, message, "是", "不保存", this, posBlock = { postBlock() }, negBlock = { finish() }
        )
    }


    /**
     * Same dialog as showQuitDialog, but the negative choice runs the caller's block instead of
     * finishing.
     */
    open fun showDraftBoxDialog(postBlock: () -> Unit, negBlock: () -> Unit) {
        val message = "是否保存至草稿箱？"
        DialogUtil.showMessageDialog(
            this, message, "是", "不保存", this, posBlock = { postBlock() }, negBlock = { negBlock() }
        )
    }

    /**
     * Uploads the file at videoPath using the given temporary credentials. sucBlock receives the
     * uploaded video id and errBlock runs on failure.
     */
    open fun uploadVideo(ossToken: OssTokenBean, sucBlock: (String) -> Unit, errBlock: () -> Unit) {

        val vodUploadClient = VODUploadClientImpl(applicationContext)
        val vodUploadCallback = object : ResumableVODUploadCallback() {

            // Only logs. The id is delivered from onUploadFinished.
            override fun onUploadSucceed(info: UploadFileInfo) {
                super.onUploadSucceed(info)
                loge(info, "视频上传Succeed")
            }

            override fun onUploadFailed(info: UploadFileInfo, code: String, message: String) {
                loge(info, "失败info")
                log("视频上传失败-----code---------------$code---message------------$message", "视频上传")
                // Failure is reported only through errBlock.
                errBlock()

            }

            override fun onUploadProgress(info: UploadFileInfo?, uploadedSize: Long, totalSize: Long) {
                log("视频上传进度-----$uploadedSize---------$totalSize", "视频上传")
            }

            override fun onUploadTokenExpired() {
                // An expired token is renewed with the same ossToken fields passed to this call.
                vodUploadClient.resumeWithToken(
                    ossToken.AccessKeyId,
                    ossToken.AccessKeySecret,
                    ossToken.SecurityToken,
                    ossToken.Expiration
                )
                log("视频上传token已刷新", "视频上传")
            }

            override fun onUploadRetry(code: String, message: String) {
                log("视频重新上传-------$code------message----$message", "视频上传")

            }

            override fun onUploadRetryResume() {
                log("上传结束重试，继续上传回调", "视频上传")
            }

            override fun onUploadStarted(uploadFileInfo: UploadFileInfo) {
                log("视频上传开始", "视频上传")

            }

            override fun onUploadFinished(uploadFileInfo: UploadFileInfo, vodUploadResult: VodUploadResult?) {
                // Dismisses the loading dialog and passes the result's videoid to sucBlock only
                // when a result is present.
                dismissLoadingDialog()

                vodUploadResult?.apply {
                    loge(vodUploadResult, "视频上传Finished")
                    sucBlock(videoid)
                }
            }
        }

        //上传到点播控制台的视频标题
        val vodInfo = VodInfo()
        val videoFile = File(videoPath)
        vodInfo.apply {
            title = videoFile.name
            // Embeds postType as a raw JSON value in the Extend object.
            userData = "{\"Extend\":{\"postType\":$postType}}"
            desc = ""
            cateId = 19
            tags = listOf("test")
            isShowWaterMark = true
        }

        vodUploadClient.apply {
            // The file and its metadata are queued before init and start.
            addFile(videoPath, vodInfo)
            setReportEnabled(false)
            // The HTTP client retries a failed request up to 3 times.
            setVodHttpClientConfig(
                VodHttpClientConfig.builder().setMaxRetryCount(3).build()
            )

            init(
                ossToken.AccessKeyId,
                ossToken.AccessKeySecret,
                ossToken.SecurityToken,
                ossToken.Expiration,
                vodUploadCallback
            )
            start()
        }


    }

    override fun onBackPressed() {
        // Cancels the guide queue before going back and drops it so it is not reused.
        guideShowCase?.let {
            it.cancel()
            guideShowCase = null
        }
        super.onBackPressed()
    }
}
