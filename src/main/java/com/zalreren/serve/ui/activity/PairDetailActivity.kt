/*
 * Shows one pair listing: the pet's profile, the owner's badges, the banner images, a fixed map
 * with a marker, and the first comments, with share, report, call, chat and booking actions.
 * initData asks PairViewModel for the detail and the comments, and startObserve sends each
 * LiveData result to a handler. A loaded detail is stored in detailBean and bound by
 * bindDetailView, which also builds the map marker. Loading the detail then starts the owner's
 * certificate request and creates the share dialog. The activity's lifecycle calls are passed on
 * to the embedded MapView so that the map keeps working.
 */
package com.zalreren.serve.ui.activity

import com.zalreren.common.vm.getTimSign
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PairDetailBean
import com.zalreren.common.entity.ServePosterEntity
import com.zalreren.pethelper.base.BaseMapActivity
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.op.DescentOp
import com.zalreren.pethelper.op.EmptyHintOp
import com.zalreren.pethelper.op.EvaluationOp
import com.zalreren.pethelper.op.ExpelInOp
import com.zalreren.pethelper.op.ExpelOutOp
import com.zalreren.pethelper.op.ImmuneOp
import com.zalreren.pethelper.op.PaidOp
import com.zalreren.pethelper.op.PetGenderOp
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
import com.zalreren.pethelper.util.getFosterCommentListMap
import com.zalreren.pethelper.util.ext.*
import com.zalreren.pethelper.view.popWindow.PairShareDialog
import com.zalreren.pethelper.view.popWindow.ShareOperate
import com.zalreren.pethelper.view.viewPager.FluInterface
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ActivityPairDetailBinding
import com.zalreren.serve.entity.ServeCommentBean
import com.zalreren.serve.entity.ServeSubEntity
import com.zalreren.serve.ui.adapter.FosterCommentAdapter
import com.zalreren.serve.ui.adapter.ServeSubAdapter
import com.zalreren.serve.vm.PairViewModel
import kotlin.math.abs

/**
 * Opened by ARouter at this path, and ARouter's Autowired injection fills pairId from the launch
 * extras.
 */
@Route(path = "/serve/pairDetail")
class PairDetailActivity : BaseMapActivity<ActivityPairDetailBinding, PairViewModel>(),
    AppBarLayout.OnOffsetChangedListener {

    /**
     * Listing id, sent with the detail, comment, report and more-comment requests; it stays empty
     * if the caller passes no "pairId".
     */
    @JvmField
    @Autowired(name = "pairId")
    var pairId = ""

    /**
     * Set only in bindDetailView, from the MapView after the detail loads.
     */
    private lateinit var aMap: AMap
    /**
     * Marker position, built from detailBean's lat and lng in bindDetailView and passed as a
     * Parcelable to the full map screen.
     */
    private lateinit var latLng: LatLng

    /**
     * Stays null until a detail loads, so the share button's null-safe show does nothing before
     * then.
     */
    private var shareDialog: PairShareDialog? = null

    /**
     * Assigned only in onDetailLoaded, and only for a listing that is not deleted; every click
     * handler and share action reads it and counts on that load having happened.
     */
    private lateinit var detailBean: PairDetailBean

    private val commentAdapter: FosterCommentAdapter by lazy { FosterCommentAdapter() }
    private val serveSubAdapter: ServeSubAdapter by lazy { ServeSubAdapter() }
    /**
     * Holds the phone and ID badges from bindDetailView followed by any owner certificates;
     * onDetailLoaded clears it before each rebind, so a reload does not stack up duplicates.
     */
    private val serveSubList = mutableListOf<ServeSubEntity>()

    /**
     * Remembers the current title bar style so that updateTitleBarStyle swaps icons and animates
     * only when the threshold is crossed, not on every scroll event.
     */
    private var isTitleBarOpaque = false

    override fun providerVMClass(): Class<PairViewModel> = PairViewModel::class.java

    override fun useImmersionBar(): Boolean = false

    /**
     * Starts both requests together; their results come back on separate LiveData streams, handled
     * in startObserve.
     */
    override fun initData() {
        mViewModel.getPairDetail(pairId)
        mViewModel.getPairComment(getFosterCommentListMap(1, 5, EvaluationOp.PAIR, pairId))
    }

    /**
     * useImmersionBar returns false, so the status bar is set up here, with the toolbar taken as
     * the title bar and dark status icons.
     */
    override fun initView(savedInstanceState: Bundle?) {

        ImmersionBar.with(this, false)
            .titleBar(binding.pairDetailBar)
            .keyboardEnable(true)
            .statusBarDarkFont(true, 0.2f)
            .init()

        initLoadSir(binding.pairDetailRoot)

        setSupportActionBar(binding.pairDetailBar)

        // The activity itself is the offset listener, so every collapse step of the app bar
        // reaches onOffsetChanged.
        binding.pairDetailAppBar.addOnOffsetChangedListener(this)

        // Owner badges scroll horizontally; the adapter fills later, from the subjectCerts or
        // remindPlan observers.
        binding.serveUser.serveDetailRv.linearLayoutHorizontal().bindAdapter(serveSubAdapter)

        // Privacy consent is passed to the map SDK before the MapView is created, so the SDK's
        // privacy check is met when the map starts.
        MapsInitializer.updatePrivacyShow(this, true, true)
        MapsInitializer.updatePrivacyAgree(this, true)
        // The MapView must get the saved state here and then every later lifecycle call; onResume,
        // onPause, onSaveInstanceState and onDestroy below pass them on.
        binding.serveMap.serveDetailMap.onCreate(savedInstanceState)
    }

    /**
     * Turns the offset into a collapse fraction: with totalScrollRange 500 and verticalOffset
     * -260, abs gives 260 and 260/500 is 0.52, which is exactly the threshold for the opaque
     * style.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val percentage = abs(verticalOffset) / appBarLayout.totalScrollRange.toFloat()
        updateTitleBarStyle(percentage)
    }

    /**
     * Fractions from 0.52 upward show the title with black back and share icons; anything lower
     * hides the title and uses white icons over the banner.
     */
    private fun updateTitleBarStyle(percentage: Float) {
        if (percentage >= 0.52F) {
            // The flag check makes each branch run once per crossing, so the alpha animation does
            // not restart while the user keeps scrolling on the same side.
            if (!isTitleBarOpaque) {
                ViewUtil.startAlphaAnimation(binding.pairDetailBarTitle, View.VISIBLE)
                binding.pairDetailBack.setImageResource(R.mipmap.ic_arrow_back_black)
                binding.pairDetailMoreImg.setImageResource(R.mipmap.ic_black_person_share)
                isTitleBarOpaque = true
            }
        } else {
            if (isTitleBarOpaque) {
                ViewUtil.startAlphaAnimation(binding.pairDetailBarTitle, View.INVISIBLE)
                binding.pairDetailBack.setImageResource(R.mipmap.ic_arrow_back_white)
                binding.pairDetailMoreImg.setImageResource(R.mipmap.ic_white_person_share)
                isTitleBarOpaque = false
            }
        }
    }

    /**
     * Each handler except pairDetailBack and moreComment reads detailBean or latLng, so they rely
     * on a detail having loaded.
     */
    override fun onClick() {
        binding.pairDetailBack.invoke { onBackPressed() }
        // The dialog is created in onDetailLoaded; before that shareDialog is null and nothing
        // opens.
        binding.pairDetailMore.invoke {
            shareDialog?.show(supportFragmentManager, "PairShareDialogTag")
        }
        binding.pairDetailPetRoot.invoke {
            ARouter.getInstance()
                .build("/information/petDynamic")
                .withString("petId", detailBean.petId)
                .navigation()
        }
        binding.pairDetailCall.invoke {
            dialPhone()
        }
        // The loading dialog opened here is closed by onTimLogin's callbacks on the signature
        // path, or by onOperateFailed if fetching the signature fails.
        binding.pairDetailLetter.invoke {
            checkTimLogin(true, detailBean.userId, detailBean.userNickname) {
                showLoadingDialog()
                mViewModel.getTimSign()
            }
        }

        // The map card and its overlay click target open the same full map screen with the same
        // address, position and title.
        binding.serveMap.serveDetailMapRoot.invoke {
            ARouter.getInstance().build("/common/map")
                .withString("address", detailBean.address)
                .withParcelable("latLng", latLng)
                .withString("title", detailBean.title)
                .navigation()
        }
        binding.serveMap.serveDetailMapClick.invoke {
            ARouter.getInstance().build("/common/map")
                .withString("address", detailBean.address)
                .withParcelable("latLng", latLng)
                .withString("title", detailBean.title)
                .navigation()
        }
        // loginOperate wraps the booking route; the whole detail bean is passed as a Serializable
        // to the booking screen.
        binding.pairDetailEnter.invoke {
            loginOperate {
                ARouter.getInstance().build("/serve/promisePair")
                    .withSerializable("pairEntity", detailBean)
                    .navigation()
            }
        }
        // Registers an action for opening more comments before any comments arrive; showComments
        // registers a second one, with a different route, once records exist.
        binding.moreComment.invoke {
            ARouterUtil.startParamsActivity(
                "/discover/moreComment", bundleOf(
                "postId" to pairId,
                    "postType" to ReportTypeOp.PAIR_DETAIL.typeId))
        }
        binding.serveUser.serveDetailUserRoot.invoke {
            ARouterUtil.goToPerson(detailBean.userId,detailBean.userNickname)
        }


    }

    /**
     * A blank phone number places no call.
     */
    private fun dialPhone() {
        if (detailBean.phone.isBlank())
            return
        callTel(detailBean.phone)
    }

    /**
     * The retry from the error page repeats the same two requests as initData.
     */
    override fun loadErrorClick() {
        mViewModel.getPairDetail(pairId)
        mViewModel.getPairComment(getFosterCommentListMap(1, 5, EvaluationOp.PAIR, pairId))
    }

    /**
     * Every observer is bound to this activity's lifecycle, so results only reach handlers while
     * the activity is started.
     */
    override fun startObserve() {
        with(mViewModel) {
            pairDetail.observe(this@PairDetailActivity) {
                onDetailLoaded(it)
            }
            pairDetailError.observe(this@PairDetailActivity) {
                onDetailError(it)
            }
            pairComments.observe(this@PairDetailActivity) {
                onCommentsLoaded(it)
            }
            commentError.observe(this@PairDetailActivity) {
                onCommentsError(it)
            }

            // Part of the chat flow that the letter button starts: a signature leads to the chat
            // login, and a failed signature leads to a toast.
            timSign.observe(this@PairDetailActivity){
                onTimLogin(it)
            }
            timSignError.observe(this@PairDetailActivity) {
                onOperateFailed(it)
            }
            // The owner's certificates follow the phone and ID badges; on failure the badges show alone.
            subjectCerts.observe(this@PairDetailActivity) {
                // Certificates have no local icon resource, so 0 is passed and certImg is used;
                // status 0 is passed as the flag, and the list is added after the phone and ID
                // badges that bindDetailView already put in.
                serveSubList.addAll(it.map { bean -> ServeSubEntity(0, bean.certImg, bean.certName, bean.certificationSubjectStatus == 0) })
                serveSubAdapter.setList(serveSubList)
            }
            // Only shows what serveSubList already holds, with no certificates added.
            remindPlan.observe(this@PairDetailActivity) {
                serveSubAdapter.setList(serveSubList)
            }
        }
    }


    /**
     * After a login the two requests run again, so the booking button rule in bindDetailView is
     * checked against the new user id.
     */
    override fun refreshLogin() {
        mViewModel.getPairDetail(pairId)
        mViewModel.getPairComment(getFosterCommentListMap(1, 5, EvaluationOp.PAIR, pairId))
    }

    /**
     * Status strings map to three icons: "0" gives the no icon, "1" gives the yes icon, and any
     * other value, including empty, gives the unknown icon.
     */
    private fun setStatusIcon(iv: ImageView, status: String) {
        iv.setImageResource(
            when (status) {
                "0" -> R.mipmap.ic_serve_no
                "1" -> R.mipmap.ic_serve_yes
                else -> R.mipmap.ic_serve_unknow
            }
        )
    }

    @SuppressLint("SetTextI18n")
    private fun bindDetailView() {
        // The booking button is hidden for a pairStatus of 1 and for the owner's own listing. It
        // shows to other logged-in users only when auditResult is 2, and it always shows to
        // logged-out users, whose tap then goes through loginOperate.
        if (detailBean.pairStatus == 1) {
            binding.pairDetailEnter.gone()
        } else if (isLogin()) {
            if (detailBean.userId != SPHelper.userId) {
                if (detailBean.auditResult == 2) {
                    binding.pairDetailEnter.visible()
                } else {
                    binding.pairDetailEnter.gone()
                }
            } else {
                binding.pairDetailEnter.gone()
            }
        } else {
            binding.pairDetailEnter.visible()
        }

        // Sharing is turned on only now, once there is a detail for the share actions to read.
        binding.pairDetailMore.isEnabled = true
        binding.pairPetScore.text = dealScore(detailBean.score)
        ImageLoader.loadAvatar(
            this,
            detailBean.petAvatar,
            binding.pairDetailPetAvatar,
            AvatarTypeOp.PET.avatarType
        )
        binding.pairDetailPetName.text = detailBean.petNickname
        binding.pairDetailPetBreed.text = detailBean.petBreedName
        binding.pairDetailPetGender.text = PetGenderOp.nameOf(detailBean.petGender)
        binding.pairDetailPetAge.text = dealBirthday(detailBean.petBirthday)
        binding.pairDetailPetWeight.text = dealWeight(detailBean.petWeight)
        setStatusIcon(binding.pairDetailExpelInIv, detailBean.petExpelIn)
        binding.pairDetailExpelInTv.text = ExpelInOp.tagOf(detailBean.petExpelIn)
        setStatusIcon(binding.pairDetailExpelOutIv, detailBean.petExpelOut)
        binding.pairDetailExpelOutTv.text = ExpelOutOp.tagOf(detailBean.petExpelOut)
        setStatusIcon(binding.pairDetailImmuneIv, detailBean.petImmune)
        binding.pairDetailImmuneTv.text = ImmuneOp.tagOf(detailBean.petImmune)
        binding.pairDetailDescentTv.text = DescentOp.nameOf(detailBean.petDescent)
        binding.pairDetailPaidTv.text = PaidOp.nameOf(detailBean.paid)
        binding.serveUser.serveDetailUserExperience.text = dealExperience(detailBean.userPetTime)
        // The experience text is read back after formatting, and the row and its title hide
        // together when dealExperience gives a blank result.
        if (binding.serveUser.serveDetailUserExperience.obtainText().isNullOrBlank()) {
            binding.serveUser.serveDetailUserExperience.gone()
            binding.serveUser.serveDetailUserExperienceTitle.gone()
        } else {
            binding.serveUser.serveDetailUserExperience.visible()
            binding.serveUser.serveDetailUserExperienceTitle.visible()
        }
        binding.serveMap.serveDetailAddress.text = detailBean.address
        binding.pairDetailExplain.text = detailBean.explain

        binding.serveUser.serveDetailUserAvatar.loadAvatar(
            detailBean.userAvatar,
            detailBean.rankingLevel
        )
        ImageLoader.load(
            this,
            getLevelRes(detailBean.growthValue),
            binding.serveUser.serveDetailUserIv
        )

        binding.serveUser.serveDetailUserName.text = detailBean.userNickname

        // The phone badge is added before the ID badge, and both come before the certificates
        // added later, which fixes the order shown.
        if (detailBean.isMobileAuth) {
            serveSubList.add(
                ServeSubEntity(
                    R.mipmap.ic_serve_detail_phone,
                    "",
                    "手机认证"
                )
            )
        }
        if (detailBean.isIdCardAuth) {
            serveSubList.add(
                ServeSubEntity(
                    R.mipmap.ic_serve_detail_smrz,
                    "",
                    "实名认证"
                )
            )
        }


        // 处理標簽
        if (SPHelper.getTip(TipsConstants.PAIR_DETAIL_TIP).isNullOrBlank()) {
            // With no saved tip for this screen the tip row hides; otherwise the saved value is
            // loaded as an image.
            binding.pairDetailTipLl.gone()
        } else {
            binding.pairDetailTipLl.visible()
            ImageLoader.load(
                this@PairDetailActivity,
                SPHelper.getTip(TipsConstants.PAIR_DETAIL_TIP),
                binding.pairDetailTip
            )
        }

        binding.pairDetailTitle.text = detailBean.title

        // images is a comma-separated string; each part goes through decodeImgUrl, so "a,b" gives
        // two banner pages in that order.
        val urls: List<String> = detailBean.images.split(",").map { decodeImgUrl(it) }

        bindBanner(urls)

        showApiSuccess()

        // The map is read from the MapView here, after its onCreate in initView, and every gesture
        // and the zoom buttons are turned off so it stays a fixed preview.
        aMap = binding.serveMap.serveDetailMap.map

        //去掉手势功能
        aMap.uiSettings.setAllGesturesEnabled(false)
        //不显示缩放按钮按钮
        aMap.uiSettings.isZoomControlsEnabled = false
        latLng = LatLng(detailBean.lat, detailBean.lng)
        aMap.addMarker(MarkerOptions().title(detailBean.address).position(latLng))
            .apply {
                isDraggable = false
                showInfoWindow()
                // Pins the marker just below the view's centre: on a 400 by 300 pixel map it sits
                // at (200, 180). The width and height are read at bind time.
                setPositionByPixels(
                    binding.serveMap.serveDetailMap.width / 2,
                    binding.serveMap.serveDetailMap.height / 2 + 30
                )
            }

        // Zoom level 15 centred on the listing, moved without animation.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
    }

    /**
     * The list is captured by the click callback, so a preview always opens on the same URLs the
     * banner shows, starting at the tapped position.
     */
    private fun bindBanner(list: List<String>) {
        binding.pairDetailBanner.setData(list, object : FluInterface {
            override fun onImageClick(imageView: ImageView, url: String, position: Int) {
                PreviewUtil.bannerPreview(
                    this@PairDetailActivity,
                    binding.pairDetailBanner, list.toMutableList(), position
                )
            }

            // The banner asks for each page's image through this callback, and bindSource draws it
            // into the given ImageView.
            override fun onLoadImage(imageView: ImageView, url: String, position: Int) {
                binding.pairDetailBanner.bindSource(url, position, imageView)
            }

            override fun onIndexChange(currentIndex: Int) {
            }
        })

        // The indicator is attached to the banner after setData, with a 4 dp gap between its
        // sliders.
        binding.pairDetailBannerIn.apply {
            setSliderGap(getDp2px(4))
            setupWithViewPager(binding.pairDetailBanner)
        }
    }

    /**
     * Handles every detail result, whether from initData, retry or relogin.
     */
    private fun onDetailLoaded(detail: PairDetailBean) {
        // A deleted listing shows the empty page with its hint and stops there, so detailBean, the
        // map and the share dialog stay as they were.
        if (detail.isDeleted == 1) {
            showApiEmpty(EmptyHintOp.PAIR_DETAIL_DELTE.hintStr)
            return
        }

        // Cleared before the rebind adds the phone and ID badges again, so repeated loads do not
        // duplicate them.
        serveSubList.clear()
        detailBean = detail
        bindDetailView()
        // The certificate request starts only after the badges are in place, so its observer adds
        // to them rather than coming before them.
        mViewModel.getSubjectInformation(detail.userId)
        // A new share dialog is built on each load, wired to shareOperate, which reads the current
        // detailBean when an action is chosen.
        shareDialog= PairShareDialog.newInstance().setShare(shareOperate)
    }

    /**
     * A no-network message gets the no-network page; any other error gets the generic API error
     * page.
     */
    private fun onDetailError(s: String) {

        if (isNoNetwork(s)) {
            showNoNetwork()
        } else {
            showApiError()
        }
    }

    private fun onCommentsLoaded(bean: PageBean<ServeCommentBean>) {
        showComments(bean)
    }

    /**
     * A failed comment request looks the same as an empty list: the comment block hides and the
     * zero-comment block shows.
     */
    private fun onCommentsError(s: String) {
        binding.commentLl.gone()
        binding.commentZeroLl.visible()
    }

    /**
     * With records present, the header shows the server's total, which can be larger than the
     * records on this page.
     */
    private fun showComments(entity: PageBean<ServeCommentBean>) {
        if (entity.records.isEmpty()) {
            binding.commentLl.gone()
            binding.commentZeroLl.visible()
        } else {
            binding.commentLl.visible()
            binding.commentZeroLl.gone()
            binding.commentTv.text = "评价 (${entity.total})"
            // The recycler is set up again on every call, with layout, spacing, adapter and
            // listeners, and then given the new records.
            binding.commentRv
                .linearLayoutVertical()
                .bindVerticalSpaceItemDecoration()
                .bindAdapter(commentAdapter)
                .addOnItemClickListener { _, _, position ->
                    if (commentAdapter.data[position].replyCount.changeInt() > 0) {
                        // Only comments whose replyCount converts to a number above 0 open the
                        // reply thread; a tap on any other comment does nothing.
                        ARouter.getInstance().build("/serve/fosterReply")
                            .withString("serveCommentId", commentAdapter.data[position].evaluationId)
                            .withString("serveReplyId", commentAdapter.data[position].evaluationReplyId)
                            .withString("serveCommentType", EvaluationOp.PAIR.type)
                            .navigation()
                    }
                }
                .addOnItemChildClickListener { _, view, position ->
                    if (view.id == R.id.commentMore) {
                        // Only the commentMore child opens the popup; clicks on other children are
                        // ignored.
                        showCommentMorePop(position, view)
                    }
                }
                .setList(entity.records)

            // Registered only when records exist, with the pair id and the PAIR evaluation type.
            binding.moreComment.invoke {
                ARouter.getInstance()
                    .build("/serve/fosterMoreComment")
                    .withString("serveMoreCommentId", pairId)
                    .withString("serveCommentType", EvaluationOp.PAIR.type)
                    .navigation()
            }
        }
    }

    private fun showCommentMorePop(position: Int, view: View) {
        // The first action is an empty lambda; the second opens a report on the chosen comment's
        // evaluationId.
        DialogUtil.showCommentPop(
            this@PairDetailActivity,
            view,
            "-1",
            {},
            {
                ARouter.getInstance().build("/common/report")
                    .withString("reportTargetId", commentAdapter.data[position].evaluationId)
                    .withString("reportTargetType", ReportTypeOp.PAIR_COMMENT.typeId)
                    .navigation()
            }
        )
    }

    /**
     * Logs into chat as the current user with the fetched signature, for a conversation with the
     * owner; success and failure both just close the loading dialog.
     */
    private fun onTimLogin(s: String) {
        loginTim(
            SPHelper.userId,
            detailBean.userId,
            detailBean.userNickname,
            s,
            { dismissLoadingDialog() },
            { dismissLoadingDialog() }
        )
    }

    /**
     * Closes the loading dialog that the letter button opened and shows the error text.
     */
    private fun onOperateFailed(s: String) {
        dismissLoadingDialog()
        toast(s)
    }

    /**
     * Each MapView call follows the activity's own call here, and onDestroy below runs before
     * super.onDestroy.
     */
    override fun onResume() {
        super.onResume()
        binding.serveMap.serveDetailMap.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.serveMap.serveDetailMap.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.serveMap.serveDetailMap.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        binding.serveMap.serveDetailMap.onDestroy()
        super.onDestroy()
    }

    /**
     * Built when the activity is constructed, but its methods read detailBean only when called,
     * which happens only through the share dialog created after a detail loads.
     */
    private val shareOperate: ShareOperate = object : ShareOperate() {
        // Builds a poster from the first image, the web URL and title, and a description made of
        // the pet's name, age, breed and gender plus its health flags.
        override fun createPoster() {
            val posterEntity = ServePosterEntity().apply {
                logoString = "专业配对服务"
                webUrl = detailBean.webUrl
                imageUrl = detailBean.images.split(",")[0]
                title = detailBean.title
                // Each completed flag adds its fragment followed by a separator character, so pend
                // ends with a separator whenever it is not blank.
                val pend = StringBuilder().apply {
                    append(if (detailBean.petExpelIn == ExpelInOp.EXPEL_IN_ED.expelInId) "内驱虫、" else "")
                    append(if (detailBean.petExpelOut == ExpelOutOp.EXPEL_OUT_ED.expelOutId) "外驱虫、" else "")
                    append(if (detailBean.petImmune == ImmuneOp.IMMUNE_ED.immuneId) "免疫、" else "")
                }.toString()
                // substring(0, pend.length - 1) drops that trailing separator; if only the immune
                // flag is set, a three-character pend becomes its first two characters.
                des = StringBuilder().apply {
                    append("我叫")
                    append(detailBean.petNickname)
                    append("，已经")
                    append(dealBirthday(detailBean.petBirthday))
                    append("了,\n是一只")
                    append(detailBean.petBreedName)
                    append(dealPetGender(detailBean.petGender))
                    append("，我很健康")
                    append(
                        if (pend.isBlank()) {
                            "。"
                        } else {
                            "。\n已经${pend.substring(0, pend.length - 1)}"
                        }
                    )
                }.toString()
            }

            ARouter.getInstance().build("/common/shareServePoster")
                .withSerializable("servePosterEntity", posterEntity)
                .navigation()
        }

        // Reports the listing itself by pairId, unlike the comment report in showCommentMorePop.
        override fun report() {
            ARouter.getInstance().build("/common/report")
                .withString("reportTargetId", pairId)
                .withString("reportTargetType", ReportTypeOp.PAIR_DETAIL.typeId)
                .navigation()
        }

        // The WeChat Moments, QQ, Qzone and WeChat shares differ only in the SHARE_MEDIA target;
        // each closes the dialog on either callback.
        override fun shareFriendCircle() {
            ShareUtil.shareUrl(
                this@PairDetailActivity,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                detailBean.webUrl,
                detailBean.title,
                detailBean.explain,
                dealShareImg(detailBean.images),
                0,
                { shareDialog?.dismiss() },
                { shareDialog?.dismiss() }

            )
        }

        override fun shareLink() {
            // Copies and confirms only when webUrl is not blank; otherwise nothing happens and the
            // dialog stays open.
            if (!detailBean.webUrl.isNullOrBlank()) {
                ClipboardUtil.copyText(
                    this@PairDetailActivity,
                    detailBean.webUrl
                )
                toast(getString(R.string.line_copy_suc))
            }
        }

        override fun shareQQ() {
            ShareUtil.shareUrl(
                this@PairDetailActivity,
                SHARE_MEDIA.QQ,
                detailBean.webUrl,
                detailBean.title,
                detailBean.explain,
                dealShareImg(detailBean.images),
                0,
                { shareDialog?.dismiss() },
                { shareDialog?.dismiss() }
            )
        }

        override fun shareQzone() {
            ShareUtil.shareUrl(
                this@PairDetailActivity,
                SHARE_MEDIA.QZONE,
                detailBean.webUrl,
                detailBean.title,
                detailBean.explain,
                dealShareImg(detailBean.images),
                0,
                { shareDialog?.dismiss() },
                { shareDialog?.dismiss() }
            )
        }

        override fun shareWX() {
            ShareUtil.shareUrl(
                this@PairDetailActivity,
                SHARE_MEDIA.WEIXIN,
                detailBean.webUrl,
                detailBean.title,
                detailBean.explain,
                dealShareImg(detailBean.images),
                0,
                { shareDialog?.dismiss() },
                { shareDialog?.dismiss() }
            )
        }

        // Weibo shares an image with text from DealSinaContentUtil instead of a link card.
        override fun shareWb() {
            val image = dealShareImg(detailBean.images)
            ShareUtil.shareImage(
                this@PairDetailActivity,
                SHARE_MEDIA.SINA,
                image,
                DealSinaContentUtil.sharePair(detailBean.webUrl),
                shareType = 0,
                { shareDialog?.dismiss() },
                { shareDialog?.dismiss() }
            )
        }
    }
}
