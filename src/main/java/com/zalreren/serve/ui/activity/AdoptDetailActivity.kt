/*
 * Shows one adoption post and keeps it in step with the server. initData, loadErrorClick and
 * refreshLogin each request the detail and the first comment page. The observers in startObserve
 * then bind the results to the views. The detail observer stores mBean, binds the pet facts, owner
 * block, map and apply button, then asks for the owner's certificates, which are appended after
 * the auth badges in serveSubList. Comment clicks store the tapped row in upvotePosition or
 * deletePosition so that the later result observer can patch that same row. Most click and share
 * handlers read mBean, which is only set once a non-deleted detail has arrived.
 */
package com.zalreren.serve.ui.activity

import androidx.lifecycle.lifecycleScope
import com.zalreren.common.vm.loadCommentList
import com.zalreren.common.vm.removeComment
import com.zalreren.common.vm.requestCommentLike
import kotlinx.coroutines.launch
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
import com.zalreren.common.entity.AdoptDetailBean
import com.zalreren.common.entity.AdoptPosterBean
import com.zalreren.common.entity.ArticleCommentBean
import com.zalreren.common.entity.CommonChooseEntity
import com.zalreren.common.ui.adapter.ArticleCommentAdapter
import com.zalreren.pethelper.base.BaseMapActivity
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.op.ExpelInOp
import com.zalreren.pethelper.op.ExpelOutOp
import com.zalreren.pethelper.op.H5ToAppPathOp
import com.zalreren.pethelper.op.ImmuneOp
import com.zalreren.pethelper.op.MessageTypeOp
import com.zalreren.pethelper.op.PaidOp
import com.zalreren.pethelper.op.PetAgeOp
import com.zalreren.pethelper.op.PetGenderOp
import com.zalreren.pethelper.op.ReportTypeOp
import com.zalreren.pethelper.op.SterilizationOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ClipboardUtil
import com.zalreren.pethelper.util.DealSinaContentUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.ViewUtil
import com.zalreren.pethelper.util.ext.*
import com.zalreren.pethelper.view.popWindow.AdoptShareDialog
import com.zalreren.pethelper.view.popWindow.ShareOperate
import com.zalreren.pethelper.view.viewPager.FluInterface
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ActivityAdoptDetailBinding
import com.zalreren.serve.entity.ServeSubEntity
import com.zalreren.serve.ui.adapter.ServeSubAdapter
import com.zalreren.serve.vm.AdoptViewModel
import kotlin.math.abs

@Route(path = "/serve/adoptDetail")
class AdoptDetailActivity :BaseMapActivity<ActivityAdoptDetailBinding, AdoptViewModel>(), AppBarLayout.OnOffsetChangedListener {

    /**
     * Filled by the router from the extra named "fosterId". It identifies the post for the detail,
     * comments, report, edit, delete and share calls, and stays empty if the extra is absent.
     */
    @Autowired(name = "fosterId")             //领养ID
    @JvmField
    var fosterId:String = ""

    companion object {
        /**
         * Options that findChooseName looks up by chooseId. The first entry also serves as the
         * fallback label when no code matches.
         */
        private val petOriginOptions = mutableListOf(
            CommonChooseEntity("0", "家养"),
            CommonChooseEntity("1", "流浪"),
            CommonChooseEntity("2", "其他")
        )
    }

    /**
     * Starts from the total of the last comment page and moves by one on each delete or send. It
     * drives the header count and whether the empty notice or the more-comments link shows.
     */
    private var commentTotal = 0

    /**
     * True while the toolbar shows its collapsed look. updateTitleAlpha uses it so the animation
     * and icon swap run once per threshold crossing, not on every offset callback.
     */
    private var titleShown = false

    /**
     * Adapter row of the last like tap, read when commentLiked fires. While it is -1 the observer
     * changes nothing.
     */
    private var upvotePosition = -1

    /**
     * Adapter row picked in the comment menu, removed when commentRemoved fires.
     */
    private var deletePosition = -1

    /**
     * Becomes the first field of the comment bean built after a send. It is reset to empty after a
     * send succeeds or fails, and when the comment list button is tapped.
     */
    private var pendingReplyId = ""

    private val articleCommentAdapter by lazy { ArticleCommentAdapter() }

    private val adapterServeSub by lazy { ServeSubAdapter() }

    /**
     * Set by the first non-deleted detail. Handlers that read it must only run after that point.
     */
    private lateinit var mBean: AdoptDetailBean

    /**
     * Rebuilt on every detail. While it is null, the more button's ?. call shows nothing.
     */
    private var shareDialog: AdoptShareDialog? = null

    /**
     * Badge rows for the owner block: the auth badges from bindDetail first, then the certificate
     * entries. It is cleared on each new detail so reloads start fresh.
     */
    private val serveSubList = mutableListOf<ServeSubEntity>()

    /**
     * Map controller and post coordinates, both assigned in bindDetail. latLng is also passed to
     * the full map screen.
     */
    private lateinit var aMap: AMap

    private lateinit var latLng: LatLng

    /**
     * Registers every LiveData observer. Each one converts a view-model result into view changes
     * or into local state such as commentTotal, serveSubList and the pending row positions.
     */
    override fun startObserve() {
        mViewModel.adoptDetail.observe(this, { bean ->
            val isDeleted = bean.isDeleted
            // A deleted post shows the deleted state and stops. mBean and the share dialog are
            // then left untouched.
            if(isDeleted == 1){
                showDel("")
                return@observe
            }
            // Clearing must come before bindDetail, which adds the auth badges. The certificate
            // result is then appended after them, in that order.
            serveSubList.clear()
            mBean = bean
            bindDetail()
            // Requested after bindDetail so that the certificate rows follow the auth badges in
            // serveSubList.
            mViewModel.getSubjectInformation(bean.userId)
            // The dialog gets the owner flag, adopted flag (adoptStatus 1) and auditResult, which
            // feed the shareOperate callbacks.
            shareDialog = AdoptShareDialog.newInstance()
                .setSelf(SPHelper.isSelf(mBean.userId))
                .setAdopted(mBean.adoptStatus == 1)
                .setAuditResult(mBean.auditResult)
                .setShare(shareOperate)
        })
        mViewModel.adoptDetailError.observe(this, {
            // Shows the no-network page when isNoNetwork matches the error, otherwise the generic
            // API error page.
            if (isNoNetwork(it)) showNoNetwork() else showApiError()
        })
        // The header always shows the server total, for example total 23 gives "评论（23）". The list
        // is only replaced when records are non-empty; otherwise the empty notice shows.
        mViewModel.commentListData.observe(this, { bean ->
            commentTotal = bean.total
            binding.apply {
                commentTv.text = "评论（$commentTotal）"
                if (bean.records.isNotEmpty()) {
                    articleCommentAdapter.setList(bean.records)
                    commentNoticeTv.gone()
                    moreComment.visible()
                    moreLine.visible()
                } else {
                    commentNoticeTv.visible()
                    moreComment.gone()
                    moreLine.gone()
                }
            }
        })
        // Flips the stored row locally. For example, iupvoted "0" with count "4" becomes "1" with
        // "5", and "1" with "5" goes back to "0" with "4".
        mViewModel.commentLiked.observe(this, { upvoteChanged ->
            if(upvotePosition > -1){
                val bean = articleCommentAdapter.data[upvotePosition]
                if(bean.iupvoted == "0"){
                    bean.iupvoted = "1"
                    bean.commentUpvoteCount = (bean.commentUpvoteCount.changeLong() + 1).toString()
                }else{
                    bean.iupvoted = "0"
                    bean.commentUpvoteCount = (bean.commentUpvoteCount.changeLong() - 1).toString()
                }
                articleCommentAdapter.notifyDataSetChanged()
            }
        })

        // Counts down first so the visibility checks see the new total. For example, 1 becomes 0,
        // which shows the empty notice and hides the more link, and then the row at deletePosition
        // is removed.
        mViewModel.commentRemoved.observe(this, {
            commentTotal--
            binding.commentNoticeTv.visibility = if(commentTotal <= 0) View.VISIBLE else View.GONE
            binding.moreComment.visibility = if(commentTotal <= 0) View.GONE else View.VISIBLE
            binding.moreLine.visibility = if(commentTotal <= 0) View.GONE else View.VISIBLE
            binding.commentTv.text = "评论（$commentTotal）"
            articleCommentAdapter.removeAt(deletePosition)
        })
        // Increments the total and inserts a bean built from the current user's stored profile at
        // row 0. The emitted value is the second argument. The tenth field is "1" when the sender
        // owns this post.
        mViewModel.sentCommentId.observe(this, {
            commentTotal++
            binding.commentTv.text = "评论（$commentTotal）"
            articleCommentAdapter.data.add(0, ArticleCommentBean(
                pendingReplyId,
                it,
                fosterId,
                "",
                MessageTypeOp.ADOPT.typeId,
                SPHelper.userAvatar,
                SPHelper.userId,
                SPHelper.userNickname,
                SPHelper.userGrowth,
                if(SPHelper.userId == mBean.userId) "1" else "0",
                rankingLevel = SPHelper.userRankinglevel
            ))
            pendingReplyId = ""
            binding.commentNoticeTv.gone()
            binding.moreComment.visible()
            binding.moreLine.visible()
            articleCommentAdapter.notifyDataSetChanged()
        })
        mViewModel.commentSendError.observe(this, {
            pendingReplyId = ""
        })

        // After the sign arrives, logs into chat aimed at the post owner. Both the success and
        // failure callbacks close the loading dialog that the letter button opened.
        mViewModel.timSign.observe(this, {
            loginTim(SPHelper.userId, mBean.userId, mBean.userNickname, it,
                { dismissLoadingDialog() }, { dismissLoadingDialog() })
        })
        mViewModel.timSignError.observe(this, {
            dismissLoadingDialog()
            it.toast()
        })
        // Each certificate becomes a badge with icon 0, the certImg image and certName. The flag
        // is true only when certificationSubjectStatus is 0.
        mViewModel.subjectCerts.observe(this, {
            serveSubList.addAll(
                it.map { bean ->
                    com.zalreren.serve.entity.ServeSubEntity(
                        0,
                        bean.certImg,
                        bean.certName,
                        bean.certificationSubjectStatus == 0
                    )
                }
            )
            adapterServeSub.setList(serveSubList)
        })
        // Re-submits the current badge list unchanged.
        mViewModel.remindPlan.observe(this, {
            adapterServeSub.setList(serveSubList)
        })
        // A confirmed delete closes the screen.
        mViewModel.removeSuccess.observe(this, {
            finish()
        })
        mViewModel.removeError.observe(this, {
            it.toast()
        })
    }

    /**
     * "0" gives the no icon; any other value, including empty, gives the yes icon.
     */
    private fun setOkIcon(iv: ImageView, s: String){
        val icon = if(s == "0") R.mipmap.ic_serve_no else R.mipmap.ic_serve_yes
        iv.setImageResource(icon)
    }

    /**
     * "0" gives no and "1" gives yes; anything else, for example "2" or empty, gives the unknown
     * icon.
     */
    private fun setThreeStateIcon(iv: ImageView, s: String){
        val icon = when (s) {
            "0" -> R.mipmap.ic_serve_no
            "1" -> R.mipmap.ic_serve_yes
            else -> R.mipmap.ic_serve_unknow
        }
        iv.setImageResource(icon)
    }

    /**
     * Returns the label of the first option whose chooseId equals id. With no match it falls back
     * to the first option, so origin "5" shows the label of "0".
     */
    private fun findChooseName(list: List<CommonChooseEntity>, id: String): String{
        val filter = ArrayList<CommonChooseEntity>()
        for(bean in list){
            if(bean.chooseId == id){
                filter.add(bean)
            }
        }
        return if(filter.isEmpty()) list[0].chooseName
        else filter[0].chooseName
    }

    /**
     * At or above 0.52 the title fades in and dark icons replace the white ones. For example,
     * range 400 with offset -220 gives 0.55 (collapsed look), while offset -200 gives 0.5
     * (expanded look).
     */
    private fun updateTitleAlpha(percentage: Float) {
        if (percentage >= 0.52f) {
            if (!titleShown) {
                ViewUtil.startAlphaAnimation(binding.adoptDetailBarTitle, View.VISIBLE)
                binding.adoptDetailBack.setImageResource(R.mipmap.ic_arrow_back_black)
                binding.adoptDetailMoreImg.setImageResource(R.mipmap.ic_black_person_share)
                titleShown = true
            }
        } else {
            if (titleShown) {
                ViewUtil.startAlphaAnimation(binding.adoptDetailBarTitle, View.INVISIBLE)
                binding.adoptDetailBack.setImageResource(R.mipmap.ic_arrow_back_white)
                binding.adoptDetailMoreImg.setImageResource(R.mipmap.ic_white_person_share)
                titleShown = false
            }
        }
    }

    /**
     * Wires all click handlers. The letter, map, user, apply and share paths read mBean or latLng,
     * so they rely on a detail having been bound.
     */
    override fun onClick() {
        binding.apply {
            adoptDetailBack.invoke {
                onBackPressed()
            }
            adoptDetailMore.invoke {
                shareDialog?.show(supportFragmentManager, "AdoptShareDialog")
            }
            adoptDetailLetter.invoke {
                // checkTimLogin gates the block. The block shows loading and requests the sign,
                // and the timSign observers close the loading.
                checkTimLogin(true, mBean.userId, mBean.userNickname) {
                    showLoadingDialog()
                    mViewModel.getTimSign()
                }
            }
            adoptDetailCall.invoke {
                makeCall()
            }
            // The map thumbnail and the address text both open the same full map screen with
            // address, coordinates and title.
            serveMap.serveDetailMapClick.invoke {
                ARouter.getInstance().build("/common/map")
                    .withString("address", mBean.address)
                    .withParcelable("latLng", latLng)
                    .withString("title", mBean.title)
                    .navigation()
            }
            serveMap.serveDetailAddress.invoke {
                ARouter.getInstance().build("/common/map")
                    .withString("address", mBean.address)
                    .withParcelable("latLng", latLng)
                    .withString("title", mBean.title)
                    .navigation()
            }
            moreComment.invoke {
                ARouterUtil.startParamsActivity(
                    "/discover/moreComment",
                    bundleOf("postId" to fosterId, "postType" to MessageTypeOp.ADOPT.typeId))
            }
            // Collapses the app bar. The comment list button also clears pendingReplyId first.
            commentSendTv.invoke {
                adoptDetailAppBar.setExpanded(false)
            }
            commentListBtn.invoke {
                pendingReplyId = ""
                adoptDetailAppBar.setExpanded(false)
            }
            serveUser.serveDetailUserInfoRoot.invoke {
                ARouterUtil.goToPerson(mBean.userId, mBean.userNickname)
            }
            adoptDetailEnter.invoke {
                loginOperate {
                    // Applying requires login and carries this post to the qualification step.
                    ARouter.getInstance().build("/serve/adoptAuth")
                        .withSerializable("adoptEntity", mBean)
                        .navigation()
                }
            }
            // Opens the deposit explanation in the web screen, using the URL stored under the tips
            // key.
            adoptDetailClockTip.invoke {
                ARouter.getInstance().build("/common/web")
                    .withString("title", getString(R.string.adopt_deposit_explain))
                    .withString("protocolUrl", SPHelper.getTip(TipsConstants.ADOPT_DEPOSIT_EXPLAIN))
                    .navigation()
            }
        }
    }

    /**
     * Does nothing when the phone is blank or whitespace.
     */
    private fun makeCall() {
        if (mBean.phone.isBlank()) return
        callTel(mBean.phone)
    }

    /**
     * Sets up the comment list and the horizontal badge list. A row tap opens that comment's
     * thread. Child taps open the author's profile, record the row and request a like, or open the
     * delete/report menu.
     */
    private fun initRecyclerViews() {
        val contentTvRv = binding.commentRv
        contentTvRv.linearLayoutVertical(false)
            .bindVerticalSpaceItemDecoration()
            .bindAdapter(articleCommentAdapter)
            .addOnItemClickListener { _, _, commentPosition ->
                ARouterUtil.startParamsActivity(
                    "/discover/commentList",
                    bundleOf("articleCommentId" to articleCommentAdapter.data[commentPosition].commentId)
                )
            }
            .addOnItemChildClickListener { _, view, position ->
                val bean = articleCommentAdapter.data[position]
                when(view.id){
                    R.id.articleCommentHeadCiv -> ARouterUtil.goToPerson(bean.commentUserId, bean.commentUserNickname)
                    R.id.articleCommentPraiseIv, R.id.articleCommentPraiseTv -> {
                        upvotePosition = position
                        lifecycleScope.launch { mViewModel.requestCommentLike(bean.commentId) }
                    }
                    R.id.articleCommentMore -> {
                        showCommentOperate(bean, position, view)
                    }
                }
            }

        val healthRv = binding.serveUser.serveDetailRv
        healthRv.linearLayoutHorizontal()
            .bindAdapter(adapterServeSub)
    }

    //banner
    private fun setBannerData(b: List<String>) {
        // Each page loads its URL through the banner's own bindSource; the index callback is left
        // empty.
        binding.adoptDetailBanner.setData(b, object : FluInterface {
            override fun onImageClick(imageView: ImageView, url: String, pos: Int) {
                // Preview gets a copy of the URL list plus the tapped index so it opens on the
                // same image.
                PreviewUtil.bannerPreview(this@AdoptDetailActivity, binding.adoptDetailBanner, b.toMutableList(), pos)
            }

            override fun onLoadImage(imageView: ImageView, url: String, pos: Int) {
                binding.adoptDetailBanner.bindSource(url, pos, imageView)
            }

            override fun onIndexChange(currentIndex: Int) {
            }
        })
        val indicator = binding.adoptDetailBannerIn
        // Indicator dots are spaced 4 dp apart and follow the banner's paging.
        indicator.setSliderGap(4.dp2px)
        indicator.setupWithViewPager(binding.adoptDetailBanner)
    }

    /**
     * Loads the detail and comment page 1 with 15 items for this post. loadErrorClick and
     * refreshLogin repeat the same pair.
     */
    override fun initData() {
        mViewModel.getAdoptDetail(fosterId)
        lifecycleScope.launch {
            loadCommentList(mViewModel, 1, 15, fosterId, MessageTypeOp.ADOPT.typeId, false)
        }
    }

    /**
     * Makes the toolbar the immersive title bar with dark status text and keyboard handling, and
     * attaches the load-state layer. It also listens to app bar offsets, builds the lists and
     * creates the map view.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val bar = ImmersionBar.with(this, false)
        bar.titleBar(binding.adoptDetailBar)
            .keyboardEnable(true)
            .statusBarDarkFont(true, 0.2f)
            .init()
        //loadsir
        initLoadSir(binding.adoptDetailRoot)
        setSupportActionBar(binding.adoptDetailBar)
        //监听AppBarLayout
        binding.adoptDetailAppBar.addOnOffsetChangedListener(this)

        initRecyclerViews()
        // The privacy flags are set before serveDetailMap.onCreate, so the map view is created
        // only after they are in place.
        MapsInitializer.updatePrivacyShow(this,true,true)
        MapsInitializer.updatePrivacyAgree(this,true)
        binding.serveMap.serveDetailMap.onCreate(savedInstanceState)
    }

    @SuppressLint("SetTextI18n")
    private fun bindDetail(){
        binding.apply {
            if(mBean.adoptStatus == 1) {
                //已领养，不显示去申请按钮
                adoptDetailEnter.gone()
            }else{
                if(isLogin()){
                    if(!SPHelper.isSelf(mBean.userId)){
                        //根据审核状态，是否预约，以及是否已申请显示领养按钮
                        if(mBean.auditResult == 2){
                            if(mBean.isHide == "0"){
                                if(mBean.isApplied == "1"){
                                    adoptDetailEnter.visible()
                                    adoptDetailEnter.setEnabled(false)
                                    adoptDetailEnter.setText("已申请")
                                }else{
                                    adoptDetailEnter.visible()
                                    adoptDetailEnter.setEnabled(true)
                                    adoptDetailEnter.setText("去申请")
                                }
                            }else{
                                adoptDetailEnter.visible()
                                adoptDetailEnter.setEnabled(false)
                                adoptDetailEnter.setText("已被预约")
                            }
                        }else{
                            adoptDetailEnter.gone()
                        }
                    }else{
                        adoptDetailEnter.gone()
                    }
                }else{
                    adoptDetailEnter.gone()
                }
            }
            // The share/more button is enabled once a detail is bound.
            adoptDetailMore.setEnabled(true)
            adoptIsFree.text = PaidOp.nameOf(mBean.paid)
            bindDetailBrief()

            serveUser.experienceTv.text = dealExperience(mBean.userPetTime, "-")
            serveUser.adoptNumTv.text = mBean.adoptNumber
            serveUser.fosterNumTv.text = mBean.fosterNumber

            serveMap.serveDetailAddress.text = mBean.address
            adoptDetailExplain.setContent(mBean.explain)

            serveUser.serveDetailUserAvatar.loadAvatar(mBean.userAvatar, mBean.rankingLevel)
            serveUser.serveDetailUserName.text = mBean.userNickname
            ImageLoader.load(this@AdoptDetailActivity, getLevelRes(mBean.growthValue), serveUser.serveDetailUserIv)
            // These badges go in before the certificate result arrives and appends its entries.
            if(mBean.isMobileAuth){
                serveSubList.add(com.zalreren.serve.entity.ServeSubEntity(R.mipmap.ic_serve_detail_phone, "", "手机认证"))
            }
            if(mBean.isIdCardAuth){
                serveSubList.add(com.zalreren.serve.entity.ServeSubEntity(R.mipmap.ic_serve_detail_smrz, "", "实名认证"))
            }

            // The tip image row shows only when a non-blank tip URL is stored.
            if (SPHelper.getTip(TipsConstants.ADOPT_DETAIL_TIP).isBlank()) {
                adoptDetailTipLl.gone()
            } else {
                adoptDetailTipLl.visible()
                ImageLoader.load(this@AdoptDetailActivity, SPHelper.getTip(TipsConstants.ADOPT_DETAIL_TIP), adoptDetailTip)
            }
            adoptDetailTitle.text = mBean.title
            // images is a comma list, so "a,b" gives two banner pages, each URL passed through
            // decodeImgUrl.
            setBannerData(mBean.images.split(",").map { it.decodeImgUrl() })
            showApiSuccess()
            // The map is a static preview with gestures and zoom buttons off. Its marker is titled
            // with the address, and the camera is centred on the post at zoom 15.
            aMap = binding.serveMap.serveDetailMap.map
            aMap.uiSettings.setAllGesturesEnabled(false)
            aMap.uiSettings.isZoomControlsEnabled = false
            latLng = LatLng(mBean.lat, mBean.lng)
            val marker = aMap.addMarker(
                MarkerOptions()
                    .title(mBean.address)
                    .position(latLng)
            )
            marker.isDraggable = false
            marker.showInfoWindow()
            // Pins the marker to a screen pixel: horizontally centred, 30 px below the vertical
            // centre, using the map view's size at this moment.
            marker.setPositionByPixels(binding.serveMap.serveDetailMap.width/2, binding.serveMap.serveDetailMap.height/2+30)
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindDetailBrief(){
        binding.apply {
            adoptDetailPetBreed.text = mBean.kindName
            adoptDetailPetGender.text = PetGenderOp.nameOf(mBean.petGender)
            // petBirthday is converted with changeInt and mapped to an age bracket, whose
            // description is shown.
            adoptDetailPetAge.text = PetAgeOp.typeOf(mBean.petBirthday.changeInt()).des
            adoptDetailPetOrigin.text = findChooseName(petOriginOptions, mBean.petOrigin)
            setThreeStateIcon(adoptDetailExpelInIv, mBean.petExpelIn)
            adoptDetailExpelInTv.text = ExpelInOp.tagOf(mBean.petExpelIn)
            setThreeStateIcon(adoptDetailExpelOutIv, mBean.petExpelOut)
            adoptDetailExpelOutTv.text = ExpelOutOp.tagOf(mBean.petExpelOut)
            setThreeStateIcon(adoptDetailImmuneIv, mBean.petImmune)
            adoptDetailImmuneTv.text = ImmuneOp.tagOf(mBean.petImmune)
            setThreeStateIcon(adoptDetailSterilizationIv, mBean.petSterilization)
            adoptDetailSterilizationTv.text = SterilizationOp.tagOf(mBean.petSterilization)
            setOkIcon(adoptDetailSameIv, mBean.sameCity)
            setOkIcon(adoptDetailVisitIv, mBean.returnVisit)
            setOkIcon(adoptDetailWindowIv, mBean.window)
            setOkIcon(adoptDetailEnvironmentIv, mBean.environment)
            setOkIcon(adoptDetailBalconyIv, mBean.balcony)
            setOkIcon(adoptDetailLicenseIv, mBean.dogLicense)
            setOkIcon(adoptDetailLeashIv, mBean.leash)
            val deposit : String
            if(mBean.deposit.isNullOrBlank() || mBean.deposit == "0"){
                adoptDetailDepositYuan.gone()
                deposit = "无"
            }else{
                adoptDetailDepositYuan.visible()
                deposit = mBean.deposit
            }
            adoptDetailDeposit.text = deposit
            adoptDetailClock.text = mBean.mark
        }
    }

    /**
     * The fraction is |offset| / totalScrollRange, for example |-150| / 300 = 0.5. With a range of
     * 0 and offset 0 the result is NaN, which fails the 0.52 test and keeps the expanded look.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val totalScrollRange = appBarLayout.totalScrollRange
        val currentScrollPercentage = abs(verticalOffset).toFloat() / totalScrollRange.toFloat()
        updateTitleAlpha(currentScrollPercentage)
    }

    /**
     * The map view receives the activity's resume, pause, save and destroy calls so it follows the
     * same lifecycle.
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
        super.onDestroy()
        binding.serveMap.serveDetailMap.onDestroy()
    }

    /**
     * Retry from the error page repeats both initial loads.
     */
    override fun loadErrorClick() {
        mViewModel.getAdoptDetail(fosterId)
        lifecycleScope.launch {
            loadCommentList(mViewModel, 1, 15, fosterId, MessageTypeOp.ADOPT.typeId, false)
        }
    }

    /**
     * After a login change both loads repeat, so the apply-button branch in bindDetail runs again
     * with the new login state.
     */
    override fun refreshLogin() {
        mViewModel.getAdoptDetail(fosterId)
        lifecycleScope.launch {
            loadCommentList(mViewModel, 1, 15, fosterId, MessageTypeOp.ADOPT.typeId, false)
        }
    }

    /**
     * The first block records the row and requests deletion, and commentRemoved later removes that
     * row. The second block opens the report screen for this comment id.
     */
    private fun showCommentOperate(entity: ArticleCommentBean, position: Int, view: View){
        DialogUtil.showCommentPop(this, view, entity.commentUserId,
            {
                deletePosition = position
                lifecycleScope.launch {
                    mViewModel.removeComment(hashMapOf("commentId" to entity.commentId))
                }
            },
            {
                ARouter.getInstance().build("/common/report")
                    .withString("reportTargetId", entity.commentId)
                    .navigation()
            }
        )
    }

    /**
     * Returns false because initView configures the immersion bar itself.
     */
    override fun useImmersionBar(): Boolean {
        return false
    }

    override fun providerVMClass(): Class<AdoptViewModel> {
        return AdoptViewModel::class.java
    }

    /**
     * Callbacks for the share dialog. Editing and deleting are refused while auditResult is 0.
     * Edit opens the settle flow in edit mode and hides the reason unless auditResult is 1.
     */
    private var shareOperate = object : ShareOperate(){
        override fun report() {
            ARouter.getInstance().build("/common/report")
                .withString("reportTargetId", fosterId)
                .withString("reportTargetType", ReportTypeOp.ADOPT_DETAIL.typeId)
                .navigation()
        }

        override fun edit() {
            if(mBean.auditResult == 0){
                "审核期间无法编辑，请稍后再试".toast()
            }else{
                ARouter.getInstance().build("/serve/adoptSettleFirst")
                    .withBoolean("settleIsEdit", true)
                    .withBoolean("settleHideReason", mBean.auditResult != 1)
                    .withString("fosterPlaceId", fosterId)
                    .navigation()
            }
        }

        // Outside review, a confirm dialog runs removeAdopt; removeSuccess then closes the screen.
        override fun del() {
            if(mBean.auditResult == 0){
                "审核期间无法删除，请稍后再试".toast()
            }else{
                DialogUtil.showMessageDialog(
                    this@AdoptDetailActivity, "真的要删除吗?", "删除",
                    owner = this@AdoptDetailActivity,
                    posBlock = { mViewModel.removeAdopt(fosterId) }, negBlock = { }
                )
            }
        }

        // Builds poster text from mBean. The first image of the comma list is the cover. Age is
        // left out for the ZERO bracket, and gender is left out when blank or "3". The health and
        // condition strings join only the items that apply, each ending in "，". The condition
        // string always contains "领养打卡，", and the deposit item appears only when the deposit
        // converts to more than 0.
        override fun createPoster() {
            val entity = AdoptPosterBean()
            entity.logoString = "领养代替购买"
            entity.webUrl = mBean.webUrl
            entity.imageUrls = mBean.images
            entity.imageUrl = mBean.images.split(",")[0]
            val ageString = if (mBean.petBirthday.changeInt() == PetAgeOp.ZERO.ageId) ""
                else " · ${PetAgeOp.typeOf(mBean.petBirthday.changeInt()).des}"
            val genderString = if (mBean.petGender.isNotBlank() && mBean.petGender != "3") " · ${dealPetGender(mBean.petGender)}"
                else ""
            entity.petInfo = "${mBean.petBreedName}${ageString}${genderString}"
            entity.petHeath = "${if(mBean.petExpelIn == ExpelInOp.EXPEL_IN_ED.expelInId) "内驱虫，" else ""}" +
                    "${if(mBean.petExpelOut == ExpelOutOp.EXPEL_OUT_ED.expelOutId) "外驱虫，" else ""}" +
                    "${if(mBean.petImmune == ImmuneOp.IMMUNE_ED.immuneId) "免疫，" else ""}" +
                    "${if(mBean.petSterilization == SterilizationOp.STERILIZATION_ED.sterilizationId) "绝育，" else ""}"
            entity.petCondition = "${if(mBean.sameCity == "1") "仅限同城，" else ""}" +
                    "${if(mBean.returnVisit == "1") "接受回访，" else ""}领养打卡，" +
                    "${if(mBean.window == "1") "有防护窗，" else ""}" +
                    "${if(mBean.environment == "1") "室内散养，" else ""}" +
                    "${if(mBean.balcony == "1") "封闭阳台，" else ""}" +
                    "${if(mBean.deposit.changeInt() > 0) "领养押金，" else ""}" +
                    "${if(mBean.dogLicense == "1") "办理狗证，" else ""}" +
                    "${if(mBean.leash == "1") "出门牵绳，" else ""}"
            ARouter.getInstance().build("/common/shareAdoptPosterChoose")
                .withSerializable("adoptPosterEntity", entity)
                .navigation()
        }

        // In each share, the show-loading hook closes the share dialog and the dismiss hook closes
        // the loading dialog.
        override fun shareWb() {
            ShareUtil.shareImage(
                this@AdoptDetailActivity,
                SHARE_MEDIA.SINA,
                dealShareImg(mBean.images),
                DealSinaContentUtil.shareAdopt(mBean.webUrl),
                showLoadingBlock = { shareDialog?.dismiss() },
                dismissLoadingBlock = { dismissLoadingDialog() }
            )
        }

        // The WeChat share passes the adopt-detail app path and fosterId along with the web URL.
        override fun shareWX() {
            ShareUtil.shareMini(
                this@AdoptDetailActivity,
                SHARE_MEDIA.WEIXIN,
                mBean.webUrl,
                mBean.title,
                mBean.explain,
                dealShareImg(mBean.images),
                H5ToAppPathOp.ADOPT_DETAIL,
                fosterId,
                showLoadingBlock = { shareDialog?.dismiss() },
                dismissLoadingBlock = { dismissLoadingDialog() }
            )
        }

        override fun shareQzone() {
            ShareUtil.shareUrl(
                this@AdoptDetailActivity,
                SHARE_MEDIA.QZONE,
                mBean.webUrl,
                mBean.title,
                mBean.explain,
                dealShareImg(mBean.images),
                showLoadingBlock = { shareDialog?.dismiss() },
                dismissLoadingBlock = { dismissLoadingDialog() }
            )
        }

        override fun shareQQ() {
            ShareUtil.shareUrl(
                this@AdoptDetailActivity,
                SHARE_MEDIA.QQ,
                mBean.webUrl,
                mBean.title,
                mBean.explain,
                dealShareImg(mBean.images),
                showLoadingBlock = { shareDialog?.dismiss() },
                dismissLoadingBlock = { dismissLoadingDialog() }
            )
        }

        // The link is copied, with a toast, only when webUrl is non-blank.
        override fun shareLink() {
            if (!mBean.webUrl.isNullOrBlank()) {
                ClipboardUtil.copyText(this@AdoptDetailActivity, mBean.webUrl)
                getString(R.string.line_copy_suc).toast()
            }
        }

        // Shares to WeChat Moments with the same title, text and cover image as the other URL
        // shares.
        override fun shareFriendCircle() {
            ShareUtil.shareUrl(
                this@AdoptDetailActivity,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                mBean.webUrl,
                mBean.title,
                mBean.explain,
                dealShareImg(mBean.images),
                showLoadingBlock = { shareDialog?.dismiss() },
                dismissLoadingBlock = { dismissLoadingDialog() }
            )
        }
    }
}
