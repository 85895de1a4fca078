/*
 * Shows one foster place's detail page. initData asks FosterViewModel for the place and for its
 * comments, and the observers in startObserve bind the results into the collapsing header,
 * facility icons, owner card, map, certificate strip and comment list. fosterDetail and latLng are
 * lateinit and are only set once a non-deleted detail arrives, so the click handlers and
 * shareOperate that read them depend on that having happened. serveSubList is shared by three
 * steps: it is cleared on each detail, then bindDetail adds the auth badges, and the subjectCerts
 * observer appends certificates and pushes the list. The map view's lifecycle is forwarded by
 * hand.
 */
package com.zalreren.serve.ui.activity

import com.zalreren.common.vm.getTimSign
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zalreren.common.entity.FosterDetailBean
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.ServePosterEntity
import com.zalreren.pethelper.base.BaseMapActivity
import com.zalreren.pethelper.op.BalconyOp
import com.zalreren.pethelper.op.EmptyHintOp
import com.zalreren.pethelper.op.EvaluationOp
import com.zalreren.pethelper.op.H5ToAppPathOp
import com.zalreren.pethelper.op.ReportTypeOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ClipboardUtil
import com.zalreren.pethelper.util.DealSinaContentUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.ViewUtil
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindVerticalSpaceItemDecoration
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.getDp2px
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.ext.checkTimLogin
import com.zalreren.pethelper.util.ext.dealExperience
import com.zalreren.pethelper.util.ext.dealScore
import com.zalreren.pethelper.util.ext.dealShareImg
import com.zalreren.pethelper.util.ext.getLevelRes
import com.zalreren.pethelper.util.ext.isLogin
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.loginTim
import com.zalreren.pethelper.util.getFosterCommentListMap
import com.zalreren.pethelper.view.popWindow.FosterShareDialog
import com.zalreren.pethelper.view.popWindow.ShareOperate
import com.zalreren.pethelper.view.viewPager.FluInterface
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ActivityFosterDetailBinding
import com.zalreren.serve.entity.ServeCommentBean
import com.zalreren.serve.entity.ServeSubEntity
import com.zalreren.serve.ui.adapter.FosterCommentAdapter
import com.zalreren.serve.ui.adapter.ServeSubAdapter
import com.zalreren.serve.vm.FosterViewModel

/**
 * ARouter opens this page at this path. The fosterPlaceId field is the page's only input and is
 * sent unchanged to every request and navigation below.
 */
@Route(path = "/serve/fosterDetail")
class FosterDetailActivity : BaseMapActivity<ActivityFosterDetailBinding, FosterViewModel>(),
    AppBarLayout.OnOffsetChangedListener {

    /**
     * Read only inside bindDetail, after serveDetailMap has been created in initView.
     */
    private lateinit var aMap: AMap
    /**
     * Assigned in bindDetail. Tapping the map or the address before the first detail arrives reads
     * it uninitialised and throws.
     */
    private lateinit var latLng: LatLng
    /**
     * Assigned only by the fosterDetail observer. When isDeleted == 1 it stays unassigned, and any
     * handler that reads it would throw.
     */
    private lateinit var fosterDetail: FosterDetailBean
    /**
     * Stays null until a detail arrives. Its only use here is a safe call, so tapping "more"
     * before then does nothing.
     */
    private var shareDialog : FosterShareDialog? = null

    @Autowired(name = "fosterPlaceId")
    @JvmField
    var fosterPlaceId: String = ""

    /**
     * Records which header style is showing, so updateTitleBar only animates and swaps icons when
     * the scroll crosses the threshold, not on every offset callback.
     */
    private var titleShown: Boolean = false

    //服务额外项
    private val adapterServeSub by lazy {
        ServeSubAdapter()
    }

    /**
     * Shared buffer behind adapterServeSub. Auth badges and certificates are both appended to it
     * before it is pushed to the adapter.
     */
    private val serveSubList = ArrayList<ServeSubEntity>()

    //评论列表
    private val commentAdapter by lazy {
        FosterCommentAdapter()
    }

    /**
     * Returns false because initView sets up ImmersionBar itself, tied to the toolbar.
     */
    override fun useImmersionBar(): Boolean {
        return false
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // loadErrorClick and refreshLogin repeat these same two calls with the same arguments, so
        // a retry or a re-login reloads exactly what the first load did.
        mViewModel.getFosterDetail(fosterPlaceId)
        //加载评论
        mViewModel.getFosterComment(getFosterCommentListMap(1, 5, EvaluationOp.FOSTER,fosterPlaceId))
    }

    /**
     * 初始化控件
     */
    override fun initView(savedInstanceState: Bundle?) {
        // The ImmersionBar titleBar call pads fosterDetailBar below the status bar, and
        // statusBarDarkFont(true, 0.2f) asks for dark status-bar text.
        binding.run {
            //沉浸式状态栏
            ImmersionBar.with(this@FosterDetailActivity, false).run {
                titleBar(fosterDetailBar)
                keyboardEnable(true)
                statusBarDarkFont(true, 0.2f)
                init()
            }

            // Registers the root layout with the load-state helper that showApiSuccess,
            // showApiError, showNoNetwork and showApiEmpty switch.
            initLoadSir(fosterDetailRoot)

            setSupportActionBar(fosterDetailBar)
            fosterDetailAppBar.addOnOffsetChangedListener(this@FosterDetailActivity)

            // The certificate strip scrolls horizontally and is fed from serveSubList.
            serveUser.serveDetailRv.linearLayoutHorizontal()
                .bindAdapter(adapterServeSub)

            // 高德地图隐私合规设置
            MapsInitializer.updatePrivacyShow(this@FosterDetailActivity, true, true)
            // The AMap SDK expects privacy consent to be declared before a map is created, so
            // these two calls must stay ahead of serveDetailMap.onCreate.
            MapsInitializer.updatePrivacyAgree(this@FosterDetailActivity, true)
            // Passes the saved bundle to the MapView; the later lifecycle overrides forward the
            // rest of its lifecycle.
            serveMap.serveDetailMap.onCreate(savedInstanceState)
        }
    }

    /**
     * Called from the load-state error view; it repeats initData's requests unchanged.
     */
    override fun loadErrorClick() {
        mViewModel.getFosterDetail(fosterPlaceId)
        mViewModel.getFosterComment(getFosterCommentListMap(1, 5, EvaluationOp.FOSTER,fosterPlaceId))
    }

    /**
     * 设置点击事件
     */
    override fun onClick() {
        // Several handlers here read fosterDetail or latLng, so they assume a detail has already
        // been bound.
        binding.run {
            fosterDetailBack.invoke {
                onBackPressed()
            }
            fosterDetailMore.invoke {
                // Only shows anything once the fosterDetail observer has built the dialog.
                shareDialog?.show(supportFragmentManager,"FosterShareDialog")
            }
            fosterDetailLetter.invoke {
                // Once checkTimLogin lets the block run, the page waits for a chat signature. The
                // timSign observer uses it to log in to chat with the owner's id and nickname.
                checkTimLogin(true, fosterDetail.userId, fosterDetail.userNickname) {
                    // The loading dialog is dismissed by the timSign and timSignError
                    // observers, on success or failure.
                    showLoadingDialog()
                    mViewModel.getTimSign()
                }
            }
            fosterDetailCall.invoke {
                dialPhone()
            }
            // The map preview and the address text (next handler) open the same /common/map route
            // with the same address, coordinates and title.
            serveMap.serveDetailMapClick.invoke {
                ARouter.getInstance()
                    .build("/common/map")
                    .withString("address", fosterDetail.address)
                    .withParcelable("latLng", latLng)
                    .withString("title", fosterDetail.name)
                    .navigation()
            }
            serveMap.serveDetailAddress.invoke {
                ARouter.getInstance()
                    .build("/common/map")
                    .withString("address", fosterDetail.address)
                    .withParcelable("latLng", latLng)
                    .withString("title", fosterDetail.name)
                    .navigation()
            }
            serveUser.serveDetailUserInfoRoot.invoke {
                //个人主页
                ARouterUtil.goToPerson(fosterDetail.userId, fosterDetail.userNickname)
            }
            // loginOperate wraps the navigation. The whole detail bean is passed as a Serializable
            // to the booking page.
            fosterDetailEnter.invoke {
                loginOperate {
                    ARouter.getInstance()
                        .build("/serve/promiseFoster")
                        .withSerializable("fosterEntity", fosterDetail)
                        .navigation()
                }
            }
        }
    }

    /**
     * 订阅回调
     */
    override fun startObserve() {
        // Each detail emission rebuilds the page. A deleted place shows the empty hint and returns
        // before fosterDetail is assigned, so nothing else is bound.
        mViewModel.fosterDetail.observe(this) {
            if (it.isDeleted == 1){
                //已删除
                showApiEmpty(EmptyHintOp.FOSTER_DETAIL_DELTE.hintStr)
                return@observe
            }
            // Cleared before bindDetail re-adds the auth badges. Without this, a second emission,
            // for example after refreshLogin, would duplicate them.
            serveSubList.clear()
            fosterDetail = it
            bindDetail()
            // Requested after bindDetail, so the certificates the subjectCerts observer appends
            // land after the phone and ID badges, provided the response arrives afterwards.
            mViewModel.getSubjectInformation(it.userId)
            // A new dialog is built for every detail. Its owner flag, place status and audit
            // status come from this detail, and its menu actions go to shareOperate.
            shareDialog = FosterShareDialog
                .newInstance()
                .setSelf(SPHelper.isSelf(it.userId))
                .setPlaceStatus(fosterDetail.placeStatus)
                .setAuditResult(fosterDetail.status)
                .setShare(shareOperate)
        }

        // A failed detail load switches the whole page to either the no-network view or the API
        // error view.
        mViewModel.detailError.observe(this) {
            if (isNoNetwork(it)) {
                //没网
                showNoNetwork()
            } else {
                showApiError()
            }
        }

        //评论
        mViewModel.commentsResult.observe(this) {
            showComments(it)
        }

        // A failed comment load shows the same zero-comments block as an empty result.
        mViewModel.commentError.observe(this) {
            binding.commentLl.gone()
            binding.commentZeroLl.visible()
        }

        // Logs in to chat with the current user's id, the owner's id and nickname, and the new
        // signature. Both the success and failure callbacks close the loading dialog opened in
        // onClick.
        mViewModel.timSign.observe(this) {
            loginTim(SPHelper.getUserId(), fosterDetail.userId, fosterDetail.userNickname, it,
                {
                    dismissLoadingDialog()
                }, { errorDesc ->
                    dismissLoadingDialog()
                    toast(errorDesc)
                })
        }

        // Handles the other outcome of getTimSign, so the loading dialog is closed either way.
        mViewModel.timSignError.observe(this) {
            dismissLoadingDialog()
            toast(it)
        }
        //认证信息
        mViewModel.subjectCerts.observe(this) {
            // Each certificate becomes an entry with icon resource 0, its image URL and name, and
            // a flag that is true only when certificationSubjectStatus is 0. The entries are
            // appended after the badges already in the list, then the whole list is pushed.
            serveSubList.addAll(it.map { bean -> ServeSubEntity(0, bean.certImg, bean.certName, bean.certificationSubjectStatus == 0) })
            adapterServeSub.setList(serveSubList)
        }
        //刷新认证
        mViewModel.remindPlan.observe(this) {
            // Pushes the current buffer again without changing it. This also shows the badges even
            // if no certificates arrived.
            adapterServeSub.setList(serveSubList)
        }
        //结束页面
        mViewModel.removePlaceSuccess.observe(this) {
            // Fires after the delete confirmed in shareOperate.del succeeds.
            finish()
        }
        //Toast
        mViewModel.removePlaceError.observe(this){
            toast(it)
        }
        //寄养场所上下架状态转变结果
        mViewModel.updatePlaceStatusSuccess.observe(this) {
            // Flips only the dialog's own status: 0 becomes 1 and anything else becomes 0.
            // fosterDetail.placeStatus and the booking button keep their old state until the next
            // detail load.
            shareDialog?.let { dialog ->
                dialog.setPlaceStatus(if(dialog.placeStatus == 0) 1 else 0)
            }
        }
        //提示信息
        mViewModel.updatePlaceStatusError.observe(this){
            toast(it)
        }
    }

    /**
     * ViewModel 绑定
     */
    override fun providerVMClass(): Class<FosterViewModel> {
        return FosterViewModel::class.java
    }

    override fun onDestroy() {
        // The map is destroyed before super.onDestroy, while the binding is still usable.
        binding.serveMap.serveDetailMap.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // onPause and onResume forward to the MapView after the activity's own handling.
        binding.serveMap.serveDetailMap.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.serveMap.serveDetailMap.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the MapView store its state in the same bundle that initView later hands back to
        // onCreate.
        binding.serveMap.serveDetailMap.onSaveInstanceState(outState)
    }

    /**
     * Runs after a login changes; a fresh detail re-evaluates the booking button for the new user.
     */
    override fun refreshLogin() {
        mViewModel.getFosterDetail(fosterPlaceId)
        mViewModel.getFosterComment(getFosterCommentListMap(1, 5, EvaluationOp.FOSTER,fosterPlaceId))
    }

    /**
     * The collapsed fraction is |verticalOffset| / totalScrollRange. For example, an offset of
     * -220 over a range of 400 gives 0.55, which shows the title. With a range of 0 the result is
     * NaN or infinity, and NaN fails the threshold test.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val totalScrollRange = appBarLayout.totalScrollRange.toFloat()
        val offsetFromVisible = Math.abs(verticalOffset).toFloat()
        updateTitleBar(offsetFromVisible / totalScrollRange)
    }

    /**
     * 绑定详情数据
     */
    @SuppressLint("SetTextI18n")
    private fun bindDetail() {
        // The branches are checked in order. A paused place (placeStatus 1) always hides the
        // button. A logged-in user sees it only on someone else's place whose status is 2. A
        // logged-out user always sees it, and the tap then goes through loginOperate.
        binding.run {
            when {
                fosterDetail.placeStatus == 1 -> {
                    //暂停营业无法预约
                    fosterDetailEnter.gone()
                }
                isLogin() -> {
                    if (fosterDetail.userId != SPHelper.getUserId()) {
                        if(fosterDetail.status == 2)
                            fosterDetailEnter.visible()
                        else fosterDetailEnter.gone()
                    } else
                        fosterDetailEnter.gone()
                }
                else -> fosterDetailEnter.visible()
            }
            // Enabled only when placeStatus is 0. A visible button with any other value is
            // disabled and shows the paused label instead of the booking label.
            fosterDetailEnter.isEnabled = fosterDetail.placeStatus == 0
            fosterDetailEnter.text = if (fosterDetailEnter.isEnabled) "去预约" else "暂停营业"
            // Enabled here, once dialog flags exist to show.
            fosterDetailMore.isEnabled = true
            fosterDetailScore.text = dealScore(fosterDetail.score)
            // area is parsed as a double only to cap the text. For example, 1200 prints as "999+m²
            // | …" and 85 prints as "85m² | …"; a non-numeric value would throw on parse.
            fosterDetailInfo.text = "${if (fosterDetail.area.toDouble() > 999) "999+" else fosterDetail.area}m² | ${fosterDetail.room} | ${fosterDetail.floor}楼"
            // setBooleanIcon shows the "no" icon only for "0"; any other value, including blank,
            // shows "yes".
            fosterDetailWindowIv.setBooleanIcon(fosterDetail.window)
            // The balcony icon shows "no" for "0" and for "1", and "yes" otherwise. The label next
            // to it comes from BalconyOp.nameOf.
            fosterDetailBalconyIv.setTriStateIcon(fosterDetail.balcony)
            fosterDetailBalconyTv.text = BalconyOp.nameOf(fosterDetail.balcony)
            fosterDetailAirIv.setBooleanIcon(fosterDetail.air)
            fosterDetailHeatingIv.setBooleanIcon(fosterDetail.heating)
            fosterDetailEatIv.setBooleanIcon(fosterDetail.soloEat)
            fosterDetailDrinkIv.setBooleanIcon(fosterDetail.soloDrink)
            fosterDetailToiletIv.setBooleanIcon(fosterDetail.soloToilet)
            fosterDetailNestIv.setBooleanIcon(fosterDetail.soloNest)
            fosterDetailCutNailsIv.setBooleanIcon(fosterDetail.cutNails)
            fosterDetailBatheIv.setBooleanIcon(fosterDetail.bathe)
            fosterDetailMedicineIv.setBooleanIcon(fosterDetail.medicine)
            fosterDetailWalkDogIv.setBooleanIcon(fosterDetail.walkDog)
            serveMap.serveDetailAddress.text = fosterDetail.address
            fosterDetailExplain.setContent(fosterDetail.explain)
            serveUser.serveDetailUserAvatar.loadAvatar(fosterDetail.userAvatar, fosterDetail.rankingLevel)
            ImageLoader.load(
                this@FosterDetailActivity,
                getLevelRes(fosterDetail.growthValue),
                serveUser.serveDetailUserIv
            )
            serveUser.serveDetailUserName.text = fosterDetail.userNickname
            serveUser.serveDetailUserExperience.text = dealExperience(fosterDetail.userPetTime)
            // The experience row and its title are hidden together when dealExperience gives blank
            // text.
            if (serveUser.serveDetailUserExperience.obtainText().isNullOrBlank()) {
                serveUser.serveDetailUserExperience.gone()
                serveUser.serveDetailUserExperienceTitle.gone()
            } else {
                serveUser.serveDetailUserExperience.visible()
                serveUser.serveDetailUserExperienceTitle.visible()
            }
            // The badges only go into the buffer here. They reach the adapter when the
            // subjectCerts or remindPlan observer calls setList.
            if (fosterDetail.isMobileAuth)
                serveSubList.add(ServeSubEntity(R.mipmap.ic_serve_detail_phone, "", "手机认证"))
            if (fosterDetail.isIdCardAuth)
                serveSubList.add(ServeSubEntity(R.mipmap.ic_serve_detail_smrz, "", "实名认证"))

            // getTip(1) is used as an image URL for the banner tip. If it is blank, the whole tip
            // row is hidden.
            val tip = SPHelper.getTip(1)
            if (tip.isNullOrBlank()) {
                fosterDetailTipLl.gone()
            } else {
                fosterDetailTipLl.visible()
                ImageLoader.load(
                    this@FosterDetailActivity,
                    tip,
                    fosterDetailTip
                )
            }

            fosterDetailName.text = fosterDetail.name

            // Each comma-separated entry is decoded. An empty images string still gives one empty
            // entry, so the banner gets a list of size one.
            val bannerImgUrls = fosterDetail.images.split(",").map {
                it.decodeImgUrl()
            }

            setupBanner(bannerImgUrls)

            // Shows content only after the text fields and the banner are bound; the map setup
            // below follows it.
            showApiSuccess()

            //地图
            aMap = serveMap.serveDetailMap.map
            // 禁用地图手势
            aMap.uiSettings.setAllGesturesEnabled(false)
            // 去掉缩放按钮
            aMap.uiSettings.isZoomControlsEnabled = false
            //获取经纬度
            latLng = LatLng(fosterDetail.lat, fosterDetail.lng)
            // The marker is fixed in place with its info window open. It is pinned to the map
            // centre shifted 30 px down, and the camera then centres on the point at zoom 15. Each
            // bindDetail call adds one marker.
            val marker: Marker = aMap.addMarker(MarkerOptions().title(fosterDetail.address).position(latLng))
            marker.isDraggable = false
            marker.showInfoWindow()
            marker.setPositionByPixels(serveMap.serveDetailMap.width / 2, serveMap.serveDetailMap.height / 2 + 30)
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
        }
    }

    /**
     * Banner images load through the banner's own bindSource. A tap opens a preview of a copy of
     * the list at the tapped position.
     */
    @SuppressLint("CheckResult")
    private fun setupBanner(b: List<String>) {
        binding.run {
            fosterDetailBanner.setData(b, object : FluInterface {
                override fun onLoadImage(imageView: ImageView, url: String, position: Int) {
                    fosterDetailBanner.bindSource(url, position, imageView)
                }

                override fun onImageClick(imageView: ImageView, url: String, position: Int) {
                    PreviewUtil.bannerPreview(this@FosterDetailActivity, fosterDetailBanner, b.toMutableList(), position)
                }

                override fun onIndexChange(currentIndex: Int) {
                }
            })
            // Indicator dots are 4 dp apart and follow the banner pages.
            fosterDetailBannerIn.apply {
                //设置指示器之间的间距
                setSliderGap(4.getDp2px())
                //设置与ViewPager联动
                setupWithViewPager(fosterDetailBanner)
            }
        }
    }

    /**
     * 处理评论列表
     */
    private fun showComments(entity: PageBean<ServeCommentBean>) {
        // An empty page of records shows the zero-comments block. Otherwise the header shows the
        // server's total count, not the number of rows on this page.
        if (entity.records.isEmpty()) {
            binding.commentLl.gone()
            binding.commentZeroLl.visible()
        } else {
            binding.commentLl.visible()
            binding.commentZeroLl.gone()
            binding.commentTv.text = "评价 (${entity.total})"
            // The layout manager, decoration, listeners and the "more" click are all attached
            // again on every call, then the records replace the adapter data.
            binding.commentRv.linearLayoutVertical()
                .bindVerticalSpaceItemDecoration()
                .bindAdapter(commentAdapter)
                .addOnItemClickListener { _, _, position ->
                    commentAdapter.data.let {
                        // A row opens the reply thread only when its replyCount, converted by
                        // changeInt, is above 0. The row's evaluationId and evaluationReplyId are
                        // passed.
                        if (it[position].replyCount.changeInt() > 0) {
                            ARouter.getInstance()
                                .build("/serve/fosterReply")
                                .withString("serveCommentId", it[position].evaluationId)
                                .withString("serveReplyId", it[position].evaluationReplyId)
                                .withString("serveCommentType", EvaluationOp.FOSTER.type)
                                .navigation()
                        }
                    }
                }
                .addOnItemChildClickListener { _, view, position ->
                    when (view.id) {
                        // Only the commentMore child view reacts; it opens the pop menu anchored
                        // to that view.
                        R.id.commentMore -> showCommentMore(position,view)
                    }
                }
                .setList(entity.records)
            // Opens the full comment list for this place, with the same FOSTER type used for the
            // preview query.
            binding.moreComment.invoke {
                ARouter.getInstance()
                    .build("/serve/fosterMoreComment")
                    .withString("serveMoreCommentId", fosterPlaceId)
                    .withString("serveCommentType", EvaluationOp.FOSTER.type)
                    .navigation()
            }
        }
    }

    /**
     * The pop menu gets "-1" and an empty first action. Its second action reports the comment at
     * this adapter position by its evaluationId.
     */
    private fun showCommentMore(position: Int, view: View){
        DialogUtil.showCommentPop(
            this@FosterDetailActivity,
            view,
            "-1",
            {},
            {
                ARouter.getInstance()
                    .build("/common/report")
                    .withString("reportTargetId", commentAdapter.data[position].evaluationId)
                    .withString("reportTargetType", ReportTypeOp.FPSTERCOMMENT.typeId)
                    .navigation()
            }
        )
    }

    /**
     * 更新 Title Bar
     */
    private fun updateTitleBar(percentage: Float) {
        // 0.52 is the collapsed fraction where the header switches from white icons and no title
        // to black icons and a visible title.
        if (percentage >= 0.52f) {
            if (!titleShown) {
                ViewUtil.startAlphaAnimation(binding.fosterDetailTitle, View.VISIBLE)
                binding.fosterDetailBack.setImageResource(R.mipmap.ic_arrow_back_black)
                binding.fosterDetailMoreImg.setImageResource(R.mipmap.ic_black_person_share)
                titleShown = true
            }
        } else {
            if (titleShown) {
                ViewUtil.startAlphaAnimation(binding.fosterDetailTitle, View.INVISIBLE)
                binding.fosterDetailBack.setImageResource(R.mipmap.ic_arrow_back_white)
                binding.fosterDetailMoreImg.setImageResource(R.mipmap.ic_white_person_share)
                titleShown = false
            }
        }
    }

    /**
     * 打电话
     */
    private fun dialPhone() {
        // A blank phone number makes the call button do nothing.
        if (fosterDetail.phone.isBlank()) {
            return
        }
        callTel(fosterDetail.phone)
    }

    /**
     * 三态设置图片
     */
    private fun ImageView.setTriStateIcon(state: String) {
        when (state) {
            "0" -> setImageResource(R.mipmap.ic_serve_no)
            "1" -> setImageResource(R.mipmap.ic_serve_no)
            else -> setImageResource(R.mipmap.ic_serve_yes)
        }
    }

    /**
     * 二态设置图片
     */
    private fun ImageView.setBooleanIcon(state: String) {
        when (state) {
            "0" -> setImageResource(R.mipmap.ic_serve_no)
            else -> setImageResource(R.mipmap.ic_serve_yes)
        }
    }

    //分享item点击事件
    private val shareOperate = object : ShareOperate() {
        // Editing is blocked while status is 0. Otherwise the settle flow opens in edit mode, with
        // settleHideReason true for every status except 1.
        override fun edit() {
            if(fosterDetail.status == 0){
                toast("审核期间无法编辑，请稍后再试")
                return
            }
            ARouter.getInstance()
                .build("/serve/fosterSettleFirst")
                .withBoolean("settleIsEdit",true)
                .withBoolean("settleHideReason", fosterDetail.status != 1)
                .withString("fosterPlaceId", fosterPlaceId)
                .navigation()
        }

        // WeChat gets a mini-program share that carries the FOSTER_DETAIL path type and this place
        // id. The other channels share the web URL. The loading blocks are empty, so no dialog is
        // shown while sharing.
        override fun shareWX() {
            ShareUtil.shareMini(
                this@FosterDetailActivity,
                SHARE_MEDIA.WEIXIN,
                url = fosterDetail.webUrl,
                title = fosterDetail.name,
                description = fosterDetail.explain,
                thumbUrl = dealShareImg(fosterDetail.images),
                type = H5ToAppPathOp.FOSTER_DETAIL,
                pathId = fosterPlaceId,
                showLoadingBlock = {},
                dismissLoadingBlock = {}
            )
        }

        override fun shareFriendCircle() {
            ShareUtil.shareUrl(
                this@FosterDetailActivity,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                url = fosterDetail.webUrl,
                title = fosterDetail.name,
                description = fosterDetail.explain,
                thumbUrl = dealShareImg(fosterDetail.images),
                showLoadingBlock = {},
                dismissLoadingBlock = {}
            )
        }

        // Weibo gets an image share whose text is built by DealSinaContentUtil from the web URL,
        // instead of the name and explain used for the other channels.
        override fun shareWb() {
            val imgUrl = dealShareImg(fosterDetail.images)
            ShareUtil.shareImage(
                this@FosterDetailActivity,
                SHARE_MEDIA.SINA,
                imgUrl = imgUrl,
                title = DealSinaContentUtil.shareFoster(fosterDetail.webUrl),
                showLoadingBlock = {},
                dismissLoadingBlock = {}
            )
        }

        override fun shareQQ() {
            ShareUtil.shareUrl(
                this@FosterDetailActivity,
                SHARE_MEDIA.QQ,
                url = fosterDetail.webUrl,
                title = fosterDetail.name,
                description = fosterDetail.explain,
                thumbUrl = dealShareImg(fosterDetail.images),
                showLoadingBlock = {},
                dismissLoadingBlock = {}
            )
        }

        override fun shareQzone() {
            ShareUtil.shareUrl(
                this@FosterDetailActivity,
                SHARE_MEDIA.QZONE,
                url = fosterDetail.webUrl,
                title = fosterDetail.name,
                description = fosterDetail.explain,
                thumbUrl = dealShareImg(fosterDetail.images),
                showLoadingBlock = {},
                dismissLoadingBlock = {}
            )
        }

        override fun shareLink() {
            // Copies only a non-blank URL; otherwise the tap does nothing and shows no toast.
            if (!fosterDetail.webUrl.isNullOrBlank()) {
                ClipboardUtil.copyText(this@FosterDetailActivity, fosterDetail.webUrl)
                toast(getString(R.string.line_copy_suc))
            }
        }

        // Deleting is blocked while status is 0. After the user confirms, removePlace runs, and
        // the removePlaceSuccess observer finishes the page.
        override fun del() {
            if(fosterDetail.status == 0){
                toast("审核期间无法删除，请稍后再试")
                return
            }
            DialogUtil.showMessageDialog(
                context = this@FosterDetailActivity,
                title = "真的要删除吗?",
                positiveText = "删除",
                owner = this@FosterDetailActivity,
                negBlock = {},
                posBlock = {
                    mViewModel.removePlace(fosterPlaceId)
                }
            )
        }

        // Reports the place itself, unlike showCommentMore, which reports a single comment.
        override fun report() {
            ARouter.getInstance()
                .build("/common/report")
                .withString("reportTargetId", fosterPlaceId)
                .withString("reportTargetType", ReportTypeOp.FOSTERPLACE.typeId)
                .navigation()
        }

        // Sends the opposite of the current status: 0 is sent as "1" and any other value as "0".
        // The updatePlaceStatusSuccess observer then flips the dialog to match.
        override fun closeOrOpen(status: Int) {
            //更换寄养场所状态
            mViewModel.updatePlaceStatus(hashMapOf(
                Pair("fosteragePlaceId",fosterPlaceId),
                Pair("fosteragePlaceStatus",if(status.toString() == "0") "1" else "0")
            ))
        }

        // The poster text has two lines. The first lists the protective window, a closed balcony,
        // air conditioning and heating; the second lists the four solo items. Each item ends with
        // 、, and the last 、 of each line is cut off. For example, window "1", air "1" and
        // everything else "0" gives "防护窗、空调" plus a newline. The image is the first comma entry of
        // images, which is not decoded, unlike the banner.
        override fun createPoster() {
            ServePosterEntity().run {
                title = fosterDetail.name
                des = "${if(fosterDetail.window == "0") "" else "防护窗、"}${if(BalconyOp.nameOf(fosterDetail.balcony) == BalconyOp.CLOSED_BALCONY.balconyName) BalconyOp.CLOSED_BALCONY.balconyName + "、" else ""}${if(fosterDetail.air == "0") "" else "空调、"}${if(fosterDetail.heating == "0") "" else "暖气、"}".let {
                    val f1 = it
                    "${if(fosterDetail.soloEat == "0") "" else "独立食具、"}${if(fosterDetail.soloDrink == "0") "" else "独立饮水、"}${if(fosterDetail.soloToilet == "0") "" else "独立厕所、"}${if(fosterDetail.soloNest == "0") "" else "独立窝、"}".let { f2 ->
                        "${if (f1.isNotBlank()) "${f1.substring(0, f1.length - 1)}\n" else ""}${if (f2.isNotBlank()) f2.substring(0, f2.length - 1) else ""}"
                    }
                }
                imageUrl = fosterDetail.images.split(",")[0]
                webUrl = fosterDetail.webUrl
                logoString = "专业寄养服务"
                ARouter.getInstance().build("/common/shareServePoster")
                    .withSerializable("servePosterEntity", this).navigation()
            }
        }
    }
}
