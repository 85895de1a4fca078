/*
 * Drives a screen for composing, editing and saving drafts of a post of the question publish type.
 * initView wires a title counter, the image list, any preset group and topic, edit data and
 * throttled clicks. Clicks go through ViewClickConsumer either to other routed screens, whose
 * results come back to onActivityResult by request code, or to validateAndPublish, which
 * compresses and uploads local images before submitPublish hands a field map to mViewModel. The
 * view model's done and generalError LiveData close the loading dialog, and on success any draft
 * row is deleted before the screen finishes. saveDraftAsync writes drafts on an IO coroutine by
 * serializing a DetailBean into a PostDB record, which it updates or inserts.
 */
package com.zalreren.publish.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.db.PostDB
import com.zalreren.common.db.SweetDatabase
import com.zalreren.common.entity.DetailBean
import com.zalreren.common.entity.TopicBean
import com.zalreren.common.ui.activity.BasePublishActivity
import com.zalreren.common.view.UploadImgAsyncTask
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.imageStrToImages
import com.zalreren.pethelper.util.ext.judgeNetImage
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.entity.LocationEntity
import com.zalreren.pethelper.op.PicOssTypeOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.FileUtil
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.LubanUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.clicksThrottleFirst
import com.zalreren.pethelper.util.getPublishImageMap
import com.zalreren.pethelper.util.obtainText
import com.zalreren.pethelper.util.ext.textWatcher
import com.zalreren.publish.R
import com.zalreren.publish.databinding.ActivityIdlePublishBinding
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.android.synthetic.main.activity_idle_publish.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rxhttp.wrapper.utils.GsonUtil

/**
 * @描述 帖子发布
 *
 */
@Route(path = "/publish/Idle")
class PublishIdleActivity : BasePublishActivity<ActivityIdlePublishBinding>() {

    companion object {
        /**
         * Threshold at which the title counter switches to the red colour; it is also the
         * denominator shown in the counter text.
         */
        private const val MAX_TEXT_LENGTH = 40
    }

    // 路由传参 是否是编辑
    @Autowired(name = "articleIsEdit")
    @JvmField
    var isEdit = false

    // 编辑时传入的帖子详情
    private var detailBean: DetailBean? = null

    /**
     * Draft record tied to this screen, set by handleArticleIsEdit, by the draft-box result or by
     * saveDraftAsync; when non-null, saves reuse its id and a successful publish deletes it.
     */
    private var draftPost: PostDB? = null

    // 当前草稿是否来自我的视图 也就是从我的-草稿箱进来
    private val draftFromMineLazy: Boolean by lazy { intent.getBooleanExtra("draftFromMine", false) }

    // 如果草稿来自我的-草稿箱进来 那么会传postId
    private val draftPostIdLazy: Long by lazy { intent.getLongExtra("draftPostId", 0L) }

    // 小组id
    private var groupId = ""

    // 是否允许更改小组
    private var groupEnable = true

    // 话题id
    private var topicId = ""

    // 是否允许更改话题
    private var topicEnable = true

    // 纬度
    private var latitude = ""

    //经度
    private var longitude = ""

    //城市码
    private var cityCode = ""

    //仅显示位置名字 北京平安里
    private var locationText = ""

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun initView() {
        // 选择图片的rv
        setView(idleEdit, idleImgRv)


        //字数监听
        idleNum.text = "0/$MAX_TEXT_LENGTH"
        // Example: 12 characters shows 12/40 in the hint colour, while 40 or more shows the count,
        // such as 40/40, in red, since the branch uses strict less-than.
        idleEdit.textWatcher {
            onTextChanged { charSequence, _, _, _ ->
                val length = charSequence.length
                if (length < MAX_TEXT_LENGTH) {
                    idleNum.setTextColor(getCol(R.color.hint_text))
                    idleNum.text = "$length/$MAX_TEXT_LENGTH"
                } else {
                    idleNum.setTextColor(getCol(R.color.accent_red))
                    idleNum.text = "$length/$MAX_TEXT_LENGTH"
                }
            }
        }

        // initSync acts only when isEdit is false and handleArticleIsEdit only when it is true, so
        // exactly one of them fills the group, topic and content fields.
        initRecyclerView()

        //同步设置
        initSync()

        //判断是编辑还是第一次输入
        handleArticleIsEdit()

        // Each of these views gets its own throttled click subscription, dispatched by
        // ViewClickConsumer.
        val views = arrayOf(left, publishLocRoot, publishTopicRoot, publishGroupRoot, publishTv, draftTv)
        setViewsClick(*views)
    }

    /**
     * 为每个view设置防抖点击
     */
    private fun setViewsClick(vararg views: View) {
        for (view in views) {
            // A new consumer is created per view, and it compares its stored view against the
            // activity's views to pick the action.
            view.clicksThrottleFirst().subscribe(ViewClickConsumer(view, this@PublishIdleActivity))
        }
    }


    /**
     * 点击事件消费者
     */
    class ViewClickConsumer(private val view: View, private val activity: PublishIdleActivity) : Consumer<Unit> {
        /**
         * The when matches the clicked view against the activity's views; a view that matches none
         * of them does nothing.
         */
        override fun accept(unit: Unit) {
            when (view) {
                activity.left -> {
                    activity.onBackPressed()
                }

                // 定位
                activity.publishLocRoot -> {
                    // Tells the location picker whether no location is currently chosen, and
                    // passes isLocMust as false.
                    val isNoLoc = activity.locationText.isEmpty()
                    // Request code 103 ties the result to the location branch of onActivityResult.
                    ARouter.getInstance().build("/common/location")
                        .withBoolean("isLocMust", false)
                        .withBoolean("noLoc", isNoLoc)
                        .navigation(activity, 103)
                }

                // 话题
                activity.publishTopicRoot -> {
                    // The result returns under request code 101, the topic branch of
                    // onActivityResult.
                    ARouter.getInstance().build("/common/topicChoose")
                        .withString("publishType", PublishOp.QUESTION.publishType)
                        .navigation(activity, 101)
                }

                // 小组
                activity.publishGroupRoot -> {
                    // The result returns under request code 104, the group branch of
                    // onActivityResult.
                    ARouter.getInstance().build("/publish/syncGroup")
                        .navigation(activity, 104)
                }

                // 发布
                activity.publishTv -> {
                    activity.validateAndPublish()
                }

                // With no title text and no images, the draft box opens directly; otherwise
                // goToDraftBox receives one callback that saves a draft and then navigates, and
                // one that only navigates.
                activity.draftTv -> {
                    // 没内容 呀呀 还编辑什么草稿
                    if (activity.idleEdit.obtainText().isEmpty() && activity.adapterImg.data.isEmpty()) {
                        activity.navigateToDraftBox()
                    } else {
                        // 有内容 那就呀呀呀 保存草稿再进草稿箱
                        activity.goToDraftBox({
                            activity.saveDraftAsync { activity.navigateToDraftBox() }
                        }, {
                            activity.navigateToDraftBox()
                        })
                    }
                }
            }
        }
    }

    /**
     * done drives the success path, while generalError closes the loading dialog and shows the
     * error text.
     */
    override fun startObserve() {
        mViewModel.done.observe(this, PublishResultObserver(this))

        mViewModel.generalError.observe(
            this,
            androidx.lifecycle.Observer {
                dismissLoadingDialog()
                toast(it)
            })
    }

    /**
     * 发布结果观察者
     */
    class PublishResultObserver(private val activity: PublishIdleActivity) : Observer<Boolean> {
        /**
         * The Boolean value itself is not read, so any emission is treated as success.
         */
        override fun onChanged(t: Boolean?) {
            activity.dismissLoadingDialog()
            // Posts a refresh event to any observers of refreshCurrentPage.
            LiveEventBus.get<String>("refreshCurrentPage").post("更新成功")
            // Editing an already published post reports an update; new posts and draft edits
            // report a publish.
            if (activity.isEdit && !activity.isDraftEdit()) {
                toast("更新成功")
            } else {
                toast("发布成功")
            }

            // 发布成功 如果选取过草稿的则 进行数据库删除
            if (activity.draftPost == null) {
                activity.finish()
            } else {
                // The deletion runs on the IO dispatcher, and finish waits for it by switching
                // back to Main.
                GlobalScope.launch(Dispatchers.IO) {
                    SweetDatabase.getInstance(activity.applicationContext).draftPostDao().delete(activity.draftPost!!)
                    withContext(Dispatchers.Main) {
                        activity.finish()
                    }
                }
            }
        }
    }

    /**
     * 用于非编辑发布时处理
     */
    private fun initSync() {

        // For new posts only, the launching intent may preset the group and topic and lock them,
        // hiding the arrow when locked; missing extras fall back to empty ids, default labels and
        // enabled pickers.
        if (!isEdit) {
            groupId = intent.getStringExtra("groupId") ?: ""
            val groupName = intent.getStringExtra("groupName") ?: "选择小组"
            groupEnable = intent.getBooleanExtra("groupEnable", true)

            topicId = intent.getStringExtra("topicId") ?: ""
            val topicName = intent.getStringExtra("topicName") ?: getString(R.string.note_topic_hint)
            topicEnable = intent.getBooleanExtra("topicEnable", true)

            publishGroupName.text = groupName
            publishTopicName.text = topicName

            publishGroupRoot.isEnabled = groupEnable
            publishGroupArrow.visibility = if (groupEnable) View.VISIBLE else View.GONE

            publishTopicRoot.isEnabled = topicEnable
            publishTopicArrow.visibility = if (topicEnable) View.VISIBLE else View.GONE

        }


    }

    /**
     * 处理非第一次编辑的逻辑
     */
    private fun handleArticleIsEdit() {
        // Edit mode expects an articleDetail extra holding a DetailBean.
        if (isEdit) {
            detailBean = intent.getSerializableExtra("articleDetail") as DetailBean
            fillDetail(detailBean!!)
            // For a draft opened from the mine screen, a PostDB carrying only the passed draft id
            // is created, so later saves update that row and a successful publish deletes it.
            if (isDraftEdit() && draftPost == null) {
                draftPost = PostDB()
                draftPost?.setId(readDraftPostId())
            }
        }
    }

    /**
     * 渲染帖子详情
     */
    private fun fillDetail(detailEntity: DetailBean) {
        // Location, group and topic ids are restored so that a resubmission keeps them.
        latitude = detailEntity.postLatitude
        longitude = detailEntity.postLongitude
        locationText = detailEntity.postPoi
        publishLoc.text = locationText

        //小组信息
        groupId = detailEntity.postGroupId
        publishGroupName.text = detailEntity.postGroupName

        //话题
        topicId = detailEntity.postTopicId
        publishTopicName.text = detailEntity.topicTitle

        //标题
        idleEdit.setText(detailEntity.postTitle)
        // Places the cursor at the end of the restored text.
        idleEdit.setSelection(detailEntity.postTitle.length)

        //内容
        idleSupplementEdit.setText(detailEntity.postContent)
        idleSupplementEdit.setSelection(detailEntity.postContent.length)

        //图片
        if (detailEntity.postImage.isNotEmpty()) {
            // Only remote images, or local files that still exist, are restored; a local file that
            // is gone is dropped without notice.
            val iAdapterData =
                imageStrToImages(detailEntity.postImage).filter { (it.imagePath.judgeNetImage()) || FileUtil.checkFileExist(it.imagePath) }
            adapterImg.setNewData(iAdapterData as MutableList<ImageEntity>)
        }
    }

    /**
     * 跳转草稿箱
     */
    private fun navigateToDraftBox() {
        // The result returns under request code 105, where the chosen draft is loaded into the
        // form.
        ARouter.getInstance().build("/publish/draftBox")
            .withString("title", "闲置")
            .withString("postId", "1278492374447689730")
            .withString("publishType", PublishOp.QUESTION.publishType)
            .navigation(
                this@PublishIdleActivity,
                105
            )
    }

    /**
     * 先验证内容是否给出输入 没输入提示阻止 有则将传入的地址起始为http的图片地址置于集合
     * 同时将非http开头的本地图片压缩上传
     */
    private fun validateAndPublish() {
        //验证Edit
        if (idleEdit.obtainText().isEmpty()) {
            // Only the title is required; the supplement text and images are optional.
            toast("需要输入问题描述才能发布")
            return
        }

        //压缩上传
        if (adapterImg.data.isNotEmpty()) {
            // Splits the images into local paths, which need compression and upload, and paths
            // starting with http, which are sent as they are.
            val compressList =
                adapterImg.data.filter { !it.imagePath.startsWith("http") && !it.imagePath.startsWith("https") }
            val httpList = adapterImg.data.filter { it.imagePath.startsWith("http") || it.imagePath.startsWith("https") }
            if (compressList.isNotEmpty()) {
                // The loading dialog opens in startBlock and closes on error; on success the
                // compressed images are uploaded and the remote paths are carried along.
                LubanUtil.compressImagesWH(this@PublishIdleActivity,
                    compressList,
                    startBlock = {
                        showLoadingDialog()
                    },
                    errorBlock = {
                        dismissLoadingDialog()
                    }, successBlock = {
                        uploadImages(it, httpList.map { o -> o.imagePath })
                    })
            } else {
                // With only remote images, the comma-joined paths go straight to submitPublish,
                // for example a.jpg,b.jpg.
                submitPublish(httpList.joinToString(",") { httpItem -> httpItem.imagePath })
            }
        } else {
            // With no images, the submit uses the default empty image string.
            showLoadingDialog()
            submitPublish()
        }
    }

    /**
     * 发布
     */
    private fun submitPublish(images: String = "") {
        // Only an edit of an already published post calls update with the post id from detailBean;
        // new posts and draft edits call publish without a post id.
        if (isEdit && !isDraftEdit()) {
            mViewModel.update(getPublishImageMap(
                postType = PublishOp.QUESTION.publishType,
                postTitle = idleEdit.obtainText(),
                postContent = idleSupplementEdit.obtainText(),
                postImage = images,
                postLabel = "1278492374447689730",
                postTopicId = topicId,
                postId = detailBean!!.postId,
                postLatitude = latitude,
                postLongitude = longitude,
                postCityCode = cityCode,
                postPoi = locationText,
                postGroupId = groupId
            ))
        } else {
            mViewModel.publish(getPublishImageMap(
                postType = PublishOp.QUESTION.publishType,
                postTitle = idleEdit.obtainText(),
                postContent = idleSupplementEdit.obtainText(),
                postImage = images,
                postLabel = "1278492374447689730",
                postTopicId = topicId,
                postLatitude = latitude,
                postLongitude = longitude,
                postCityCode = cityCode,
                postPoi = locationText,
                postGroupId = groupId
            ))
        }

    }

    /**
     * 保存草稿
     */
    private fun saveDraftAsync(sucBlock: () -> Unit) {
        // Runs on IO: it fills detailBean, creating one if absent, with the title, the supplement
        // and the comma-joined image paths, then stores it as JSON in the PostDB content.
        GlobalScope.launch(Dispatchers.IO) {
            if (detailBean == null) {
                detailBean = DetailBean()
            }
            detailBean?.apply {
                postTitle = idleEdit.obtainText()
                postContent = idleSupplementEdit.obtainText()
                postImage = adapterImg.data.map { it.imagePath }.joinToString(",")
            }
            if (draftPost == null) {
                draftPost = PostDB()
                draftPost!!.setId(readDraftPostId())
            }
            // The author id field receives the current time string from TimeUtil.
            draftPost!!.setAuthorId(TimeUtil.getCurTimeString())
            draftPost!!.setTitle(idleEdit.obtainText())
            draftPost!!.setUserId(SPHelper.userId)
            draftPost!!.setPublishType(PublishOp.QUESTION.publishType)
            draftPost!!.setCategoryId("1278492374447689730")
            draftPost!!.setContent(Gson().toJson(detailBean))

            // 判断一波 再保存草稿
            if (SweetDatabase.getInstance(applicationContext).draftPostDao().findById(draftPost!!.getId()) != null) {
                SweetDatabase.getInstance(applicationContext).draftPostDao().update(draftPost!!)
            } else {
                draftPost!!.setId(
                    SweetDatabase.getInstance(applicationContext).draftPostDao().insert(draftPost!!)
                )
            }
            // The callback runs on Main because callers show toasts, navigate or finish.
            withContext(Dispatchers.Main) {
                sucBlock.invoke()
            }
        }
    }

    /**
     * Reads the lazily cached draftFromMine extra, which is false when absent.
     */
    private fun isDraftEdit(): Boolean = draftFromMineLazy

    /**
     * Reads the lazily cached draftPostId extra, which is 0 when absent.
     */
    private fun readDraftPostId(): Long = draftPostIdLazy

    /**
     * 带图片的异步任务方式发布
     */
    private fun uploadImages(
        compressList: List<ImageEntity>,
        httpList: List<String>
    ) {
        // 上传压缩后的图片
        UploadImgAsyncTask(this,
            PicOssTypeOp.QUESTION_PIC,
            startBlock = {},
            progressBlock = {},
            completeBlock = {
                if (it.isSuc) {
                    // A successful upload that returns no paths ends without publishing.
                    if (it.paths.isEmpty()) {
                        dismissLoadingDialog()
                        return@UploadImgAsyncTask
                    }

                    // Remote paths come first, then the newly uploaded ones; for example, a.jpg
                    // and b.jpg with c.jpg gives a.jpg,b.jpg,c.jpg.
                    if (httpList.isNotEmpty()) {
                        submitPublish(
                            httpList.joinToString(",") + "," + it.paths.joinToString(",")
                        )
                    } else {
                        submitPublish(it.paths.joinToString(","))
                    }
                } else {
                    // A failed upload only closes the loading dialog.
                    dismissLoadingDialog()
                }
            }).execute(*compressList.toTypedArray())
    }

    /**
     * Only RESULT_OK results are handled, and the request codes match the navigations made from
     * ViewClickConsumer and navigateToDraftBox.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                101 -> {
                    val item = data?.getParcelableExtra<TopicBean>("topicEntity")
                    // An empty topicId means the topic was cleared, so the hint text comes back.
                    if (item!!.topicId.isEmpty()) {
                        publishTopicName.text = getString(R.string.note_topic_hint)
                    } else {
                        publishTopicName.text = item.topicTitle
                    }
                    topicId = item.topicId
                }
                // 小组
                104 -> {
                    // A missing groupId becomes an empty string, while the name is shown as
                    // returned.
                    val gId = data!!.getStringExtra("groupId") ?: ""
                    val gName = data.getStringExtra("groupName")
                    groupId = gId
                    publishGroupName.text = gName
                }
                //地址
                103 -> {
                    val item = data?.getParcelableExtra<LocationEntity>("locInfo")
                    // A chosen location stores its coordinates and city code and shows city·name,
                    // for example Beijing·Park.
                    if (!item!!.isNoLoc) {
                        latitude = item.lat.toString()
                        longitude = item.lng.toString()
                        cityCode = item.cityCode
                        locationText = "${item.city}·${item.name}"
                        publishLoc.text = locationText
                    } else {
                        publishLoc.text = ""
                        locationText = ""
                    }

                }
                //草稿箱
                105 -> {
                    // The selected draft becomes draftPost, so later saves update it and a
                    // successful publish deletes it; its JSON content is parsed back into a
                    // DetailBean to refill the text fields and images.
                    if (data != null) {
                        draftPost = data.getSerializableExtra("draftEntity") as PostDB
                        val item: DetailBean =
                            GsonUtil.fromJson(draftPost!!.getContent(), object : TypeToken<DetailBean>() {}.type)
                        idleEdit.setText(item.postTitle)
                        idleEdit.setSelection(item.postTitle.length)
                        idleSupplementEdit.setText(item.postContent)
                        idleSupplementEdit.setSelection(item.postContent.length)
                        //图片
                        if (item.postImage.isNotEmpty()) {
                            val iAdapterData =
                                imageStrToImages(item.postImage).filter { (it.imagePath.judgeNetImage()) || FileUtil.checkFileExist(it.imagePath) }
                            adapterImg.setNewData(iAdapterData as MutableList<ImageEntity>)
                        }
                    }
                }

            }
        }
    }


    override fun onBackPressed() {
        // 关键字 和上传图片 进行保存异步草稿
        if (idleEdit.obtainText().isNotEmpty() || adapterImg.data.isNotEmpty()) {
            showQuitDialog {
                saveDraftAsync {
                    toast("草稿保存成功")
                    finish()
                }
            }
        } else {
            KeyboardHelper.hideKeyboard(idleEdit)
            super.onBackPressed()
        }
    }

    /**
     * Left empty, since all setup happens in initView.
     */
    override fun initData() {

    }

}
