/*
 * Shows a pull-to-refresh grid of certifications. Each section header is followed by its tiles:
 * two fixed tiles (phone and real-name) come first, then the server's categories. On resume,
 * refresh, error retry and login changes, a logged-in user triggers a real-name request whose
 * observer caches the record and then asks for categories; a logged-out user triggers only the
 * category request. bindRecyclerView reads those cached fields when the categories arrive, and the
 * click handler reads them too. Tapping a tile routes by its localCode and by the statuses to the
 * real-name screen, the publish screen or a toast. The app bar's scroll offset fades the toolbar
 * title and divider in and out.
 */
package com.zalreren.common.ui.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivitySweetCertificationBinding
import com.zalreren.common.entity.CertBean
import com.zalreren.common.entity.CertCategoryBean
import com.zalreren.common.entity.CertCategorySection
import com.zalreren.common.entity.UserAuthenticationBean
import com.zalreren.common.ui.adapter.CertificationAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.op.CertificationStatusOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ViewUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isLogin
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.common.vm.requestUserAuthentication
import com.zalreren.common.vm.getCategoryList

/**
 * The activity is its own app bar offset listener and its own pull-to-refresh listener; initView
 * and initRecyclerView register it as both.
 */
@Route(path = "/common/certification")
class SweetCertificationActivity : BaseActivity<ActivitySweetCertificationBinding, CommonViewModel>() ,
    AppBarLayout.OnOffsetChangedListener, OnRefreshListener {

    /**
     * authenticationId : 用户实名认证后台ID
     *
     * authenticationStatus : 用户实名认证状态（0=待审核，1=审核失败，2=审核通过）
     *
     * authenticationFailTip : 用户实名认证失败理由
     * authenticationPic : 用户实名认证图片
     * authenticationName : 用户实名姓名
     * authenticationCardID : 用户身份证号
     */
    private var authenticationId: String = ""
    /**
     * Raw real-name result string copied from the server record. bindRecyclerView maps "0", "1"
     * and "2" and treats any other value as not submitted, while the click handler parses it with
     * toIntOrNull and falls back to -1.
     */
    private var authenticationStatus: String = ""
    private var authenticationFailTip: String = ""
    private var authenticationPic: String = ""
    private var authenticationName: String = ""
    private var authenticationCardId: String = ""

    /**
     * Whether the title is currently faded in, so an alpha animation starts only when the scroll
     * fraction crosses the threshold, not on every offset callback.
     */
    private var isTitleShow = false

    override fun getFlag(): String = "33"

    /**
     * initView configures ImmersionBar directly, using the toolbar as the title bar and a dark
     * status bar font.
     */
    override fun useImmersionBar(): Boolean = false

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    /**
     * Created on first access, which is the bindAdapter call in initRecyclerView.
     */
    private val certAdapter: CertificationAdapter by lazy {
        CertificationAdapter()
    }

    override fun initData() {}

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            titleBar(binding.toolBar)
            statusBarDarkFont(true, 0.2f)
            init()
        }

        // The help image opens the web screen with a protocol URL read from SPHelper's stored
        // tips.
        binding.image.invoke {
            ARouter.getInstance().build("/common/web")
                .withString("title", "甜宠认证说明")
                .withString("protocolUrl", SPHelper.getTip(TipsConstants.CERTIFICATION))
                .navigation()
        }

        binding.backButton.invoke {
            finish()
        }

        initLoadSir(binding.refreshLayout)

        binding.appBar.addOnOffsetChangedListener(this)

        initRecyclerView()
    }

    /**
     * 点击错误页重新加载数据
     */
    override fun loadErrorClick() {
        // Same branching as onResume and onRefresh. When logged in, the categories are not
        // requested here because the real-name observer requests them after caching the record.
        if (isLogin()) {
            mViewModel.requestUserAuthentication()
        } else {
            mViewModel.getCategoryList()
        }
    }

    /**
     * 控制标题的显示
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        // Fraction of the app bar collapsed, for example range 200 and offset -110 give 0.55,
        // which is past 0.52, so the title fades in. With a range of 0 and offset 0 the division
        // yields NaN, which fails the >= test and keeps the title hidden.
        val percentage = Math.abs(verticalOffset) / range.toFloat()
        updateTitleAlpha(percentage)
    }

    /**
     * 加载数据
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (isLogin()) {
            mViewModel.requestUserAuthentication()
        } else {
            mViewModel.getCategoryList()
        }
    }

    /**
     * 更新数据
     */
    override fun onResume() {
        // Reloads every time the screen comes back, so status changes made on the auth or publish
        // screens appear in the tiles.
        super.onResume()
        if (isLogin()) {
            mViewModel.requestUserAuthentication()
        } else {
            mViewModel.getCategoryList()
        }
    }

    /**
     * 登陆后刷新数据
     */
    override fun refreshLogin() {
        // Only the real-name record is requested; its observer then asks for the categories.
        mViewModel.requestUserAuthentication()
    }

    /**
     * 退出登陆后刷新数据
     */
    override fun refreshUnLogin() {
        // After logout only the categories are reloaded; the cached real-name fields are not
        // touched here.
        mViewModel.getCategoryList()
    }

    override fun startObserve() {
        super.startObserve()
        // Category results rebuild the list, and either error LiveData switches to the error view.
        // A real-name result chains into a category request.
        mViewModel.certCategories.observe(this) { list ->
            handleCertList(list)
        }
        mViewModel.certCategoryError.observe(this) {
            onCertListError(it)
        }
        mViewModel.userAuthentication.observe(this) { entity ->
            applyUserAuthentication(entity)
        }
        mViewModel.userAuthenticationError.observe(this) { msg ->
            onAuthenticationError(msg)
        }
    }

    /**
     * ---------------------以下为内部实现--------------------
     */

    /**
     * 更新标题的显示
     */
    private fun updateTitleAlpha(value: Float) {
        // A single threshold of 0.52. The isTitleShow checks make each branch run only on a
        // transition, so repeated offsets on the same side start no new animation.
        if (value >= 0.52f) {
            if (!isTitleShow) {
                ViewUtil.startAlphaAnimation(binding.toolTitle, View.VISIBLE)
                ViewUtil.startAlphaAnimation(binding.dividerLine.root, View.VISIBLE)
                isTitleShow = true
            }
        } else {
            if (isTitleShow) {
                ViewUtil.startAlphaAnimation(binding.toolTitle, View.INVISIBLE)
                ViewUtil.startAlphaAnimation(binding.dividerLine.root, View.INVISIBLE)
                isTitleShow = false
            }
        }
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        binding.refreshLayout.setOnRefreshListener(this)

        // Grid with SPAN_COUNT columns; positions index certAdapter.data, which holds header and
        // tile sections in list order.
        binding.recyclerView.gridLayoutManager( SPAN_COUNT)
            .bindAdapter(certAdapter).addOnItemClickListener { adapter, view, position ->
                if (!certAdapter.data[position].isHeader) {  // Section中的header数据类型为true,数据类型为false
                    // Non-header sections are built in bindRecyclerView with a CertBean, so the
                    // cast matches what this screen puts in.
                    val certEntity = certAdapter.data[position].certEntity as CertBean
                    loginOperate {
                        // Status of the tapped tile itself, which differs from the cached
                        // real-name status consulted for gated categories.
                        val statusOp = CertificationStatusOp.typeOf(certEntity.status)
                        when (certEntity.localCode) {
                            // 手机认证不做处理
                            1 -> {
                            }
                            // The real-name tile opens the auth screen with every cached field
                            // unless its status is AUDIT, in which case the tap does nothing.
                            2 -> {
                                if (statusOp != CertificationStatusOp.AUDIT) {
                                    ARouter.getInstance().build("/serve/auth")
                                        .withString("authenticationId", authenticationId)
                                        .withString(
                                            "authenticationStatus",
                                            authenticationStatus
                                        )
                                        .withString(
                                            "authenticationFailTip",
                                            authenticationFailTip
                                        )
                                        .withString(
                                            "authenticationPic",
                                            authenticationPic
                                        )
                                        .withString(
                                            "authenticationName",
                                            authenticationName
                                        )
                                        .withString(
                                            "authenticationCardID",
                                            authenticationCardId
                                        )
                                        .withString("authenticationServeType", "")
                                        .withBoolean("authenticationFrom", false)
                                        .navigation()
                                }
                            }
                            else -> {
                                // 分类类型为1的认证需先通过实名认证
                                if (certEntity.categoryType == "1") {
                                    // The real-name status gates this certification. Its own
                                    // status is checked only once real-name has passed. A blank
                                    // status (never submitted) is not submitted, as in the row.
                                    val authenticationStatusOp =
                                        CertificationStatusOp.typeOf(authenticationStatus.toIntOrNull() ?: -1)
                                    // For example, a cached "2" gives AUDIT_SUC, so the tile's own
                                    // status picks a toast or the publish screen. Any result other
                                    // than AUDIT_SUC or AUDIT, including -1 from a blank status,
                                    // sends the user to the real-name screen first.
                                    when (authenticationStatusOp) {
                                        CertificationStatusOp.AUDIT_SUC -> {
                                            when (statusOp) {
                                                CertificationStatusOp.AUDIT_SUC -> {
                                                    toast("已认证" + certEntity.certName)
                                                }
                                                CertificationStatusOp.AUDIT -> {
                                                    toast(certEntity.certName + "认证待审核，请稍后再试")
                                                }
                                                else -> {
                                                    // The whole bean is passed, including the
                                                    // categoryType that bindRecyclerView stamped onto
                                                    // it.
                                                    ARouter.getInstance().build("/common/publishCertification")
                                                        .withSerializable("certificationEntity", certEntity)
                                                        .navigation()
                                                }
                                            }
                                        }
                                        CertificationStatusOp.AUDIT -> {
                                            toast("实名认证待审核，请稍后再试")
                                        }
                                        else -> {
                                            ARouter.getInstance().build("/serve/auth")
                                                .withString("authenticationId", authenticationId)
                                                .withString(
                                                    "authenticationStatus",
                                                    authenticationStatus
                                                )
                                                .withString(
                                                    "authenticationFailTip",
                                                    authenticationFailTip
                                                )
                                                .withString(
                                                    "authenticationPic",
                                                    authenticationPic
                                                )
                                                .withString(
                                                    "authenticationName",
                                                    authenticationName
                                                )
                                                .withString(
                                                    "authenticationCardID",
                                                    authenticationCardId
                                                )
                                                .withString("authenticationServeType", "")
                                                .withBoolean("authenticationFrom", false)
                                                .navigation()
                                        }
                                    }
                                } else {
                                    // Categories whose type is not "1" skip the real-name gate and
                                    // use only the tile's own status.
                                    when (statusOp) {
                                        CertificationStatusOp.AUDIT_SUC -> {
                                            toast("已认证" + certEntity.certName)
                                        }
                                        CertificationStatusOp.AUDIT -> {
                                            toast(certEntity.certName + "认证待审核，请稍后再试")
                                        }
                                        else -> {
                                            ARouter.getInstance().build("/common/publishCertification")
                                                .withSerializable("certificationEntity", certEntity)
                                                .navigation()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * ---------------------以下为数据监听实现--------------------
     */

    private fun handleCertList(list: List<CertCategoryBean>) {
        // The argument is a delay in milliseconds before the refresh header closes; the list is
        // rebuilt right away.
        binding.refreshLayout.finishRefresh(200)
        bindRecyclerView(list)
    }

    private fun onCertListError(s: String) {
        // The message is ignored; any category failure shows the error view, whose retry goes to
        // loadErrorClick.
        showApiError()
    }

    private fun applyUserAuthentication(entity: UserAuthenticationBean) {
        // The category request goes out before the fields are copied. bindRecyclerView reads these
        // fields when the categories are delivered through certCategories.
        mViewModel.getCategoryList()
        entity.apply {
            authenticationId = userAuthenticationId
            // A string such as "0", "1" or "2", later mapped in bindRecyclerView and parsed in the
            // click handler.
            authenticationStatus = userAuthenticationIdResult
            authenticationPic = userAuthenticationIdCardImage
            authenticationName = userAuthenticationRealname
            authenticationCardId = userAuthenticationIdCardNo
            authenticationFailTip = userAuthenticationFailReason
        }
    }

    private fun onAuthenticationError(s: String) {
        // Like a category failure, a real-name failure only switches to the error view.
        showApiError()
    }

    /**
     * 填充列表数据
     */
    private fun bindRecyclerView(categoryList: List<CertCategoryBean>) {
        // Clears the adapter before the full list is rebuilt and set again below.
        certAdapter.setList(emptyList())
        // Example: "1" gives AUDIT_FAIL. Anything outside "0" to "2", such as a value never set by
        // a real-name response, gives NOT_AUDIT.
        val authenticationStatusOp = when (authenticationStatus) {
            "0" -> CertificationStatusOp.AUDIT
            "1" -> CertificationStatusOp.AUDIT_FAIL
            "2" -> CertificationStatusOp.AUDIT_SUC
            else -> CertificationStatusOp.NOT_AUDIT
        }
        // Phone verification is inferred from the stored phone number: any non-blank value counts
        // as passed.
        val phoneAuthenticationStatusOp = if (SPHelper.getUserPhone().isBlank()) {
            CertificationStatusOp.NOT_AUDIT
        } else {
            CertificationStatusOp.AUDIT_SUC
        }
        // 先构建默认的类型实体
        val animalItems = mutableListOf<CertCategorySection>()
        // 构建基础的类型 实名分类
        animalItems.add(
            CertCategorySection(
                true,
                "实名认证"
            )
        )
        // localCode 1 marks the phone tile, which the click handler ignores; localCode 2 marks the
        // real-name tile, which has its own branch.
        animalItems.add(
            CertCategorySection(
                false, CertBean(
                    status = phoneAuthenticationStatusOp.status,
                    certName = "手机认证",
                    res = R.mipmap.ic_phone_ceritification,
                    localCode = 1
                )
            )
        )
        animalItems.add(
            CertCategorySection(
                false, CertBean(
                    status = authenticationStatusOp.status,
                    certName = "实名认证",
                    res = R.mipmap.ic_shenfen_ceritification,
                    localCode = 2
                )
            )
        )
        // Each server category adds one header followed by one tile per child bean, so a category
        // with three children adds four sections.
        categoryList.forEach { temp ->
            animalItems.add(
                CertCategorySection(
                    true,
                    temp.categoryName
                )
            )
            temp.categoryList.forEach {
                // Copies the parent's categoryType onto each child bean, changing the server
                // objects in place, so the click handler can tell which tiles need real-name
                // approval.
                it.run { categoryType = temp.categoryType }
                animalItems.add(CertCategorySection(false, it))
            }
        }
        certAdapter.setList(animalItems)
        // The error view is replaced only after the new list is in the adapter.
        showApiSuccess()
    }

    companion object {
        /**
         * Column count passed to gridLayoutManager in initRecyclerView.
         */
        const val SPAN_COUNT = 3
    }
}
