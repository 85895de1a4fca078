/*
 * Drives the pet-care home tab. It shows a circular carousel of the user's pets, the selected
 * pet's profile and life stage, reference values, up to four care-guide cards, a tool menu, a
 * banner and a row of content tabs. initLazy asks the view model for page data.
 * startObserveCultivate and startObserveBean then fill the carousel and pick a default pet by
 * calling the adapter's own click listener. That listener sets petBean, calls setPetInfo and
 * requests the second-level data, which startObserveSecond renders. petBean, petSelectPosition,
 * isFirst, isAddPet and petGuideType are shared by the observers, the LiveEventBus handlers and
 * the click handlers. initPetRv must install that click listener before pet data arrives, or no
 * pet gets selected.
 */
package com.zalreren.common.ui.fragment

import android.annotation.SuppressLint
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.leochuan.CenterSnapHelper
import com.leochuan.CircleScaleLayoutManager
import com.leochuan.ScrollHelper
import com.leochuan.ViewPagerLayoutManager
import com.zalreren.common.R
import com.zalreren.common.databinding.FragmentMainCultivateBinding
import com.zalreren.common.entity.ActEntity
import com.zalreren.common.entity.CluGuideEntity
import com.zalreren.common.entity.CultivateSecondEntity
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PetBean
import com.zalreren.common.ui.adapter.CluGuideAdapter
import com.zalreren.common.ui.adapter.CulPetAdapter
import com.zalreren.common.ui.adapter.PetToolsAdapter
import com.zalreren.common.vm.CultivateViewModel
import com.zalreren.common.vm.loadMyPets
import com.zalreren.common.vm.loadActAndFloat
import com.zalreren.pethelper.base.BaseLoadFragment
import com.zalreren.pethelper.constant.SomeConstants
import com.zalreren.pethelper.entity.CommonBannerBean
import com.zalreren.pethelper.entity.CulTabBean
import com.zalreren.pethelper.entity.PetToolsDiffCallback
import com.zalreren.pethelper.op.ActOp
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.op.BannerOp
import com.zalreren.pethelper.op.DefaultKindOp
import com.zalreren.pethelper.op.PetCycleOp
import com.zalreren.pethelper.op.PetToolsOp
import com.zalreren.pethelper.op.RouteMapperOp
import com.zalreren.pethelper.op.ScienceDimensionOp
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.RouteMapperUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.ViewUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.dealBirthday
import com.zalreren.pethelper.util.ext.dealPetAge
import com.zalreren.pethelper.util.ext.dealPetGender
import com.zalreren.pethelper.util.ext.dismissFloat
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.getPetToolsList
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.initClipTabAndVp2
import com.zalreren.pethelper.util.ext.invisible
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isLogin
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.safeSubList
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.showActDialog
import com.zalreren.pethelper.util.ext.showFloat
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.manager.ActFloatManager
import com.zalreren.pethelper.view.banner.BannerEntity
import com.zalreren.pethelper.view.banner.BannerNetAdapter
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import com.zalreren.pethelper.view.popWindow.PetToolsDialog
import com.zhpan.bannerview.BannerViewPager
import kotlinx.coroutines.runBlocking
import me.toptas.fancyshowcase.FancyShowCaseQueue
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape
import me.toptas.fancyshowcase.listener.OnCompleteListener
import me.toptas.fancyshowcase.listener.OnViewInflateListener
import kotlin.math.abs

/**
 * 主页-养成Fragment
 */
class MainCultivateFragment :
    BaseLoadFragment<FragmentMainCultivateBinding, CultivateViewModel>(),
    AppBarLayout.OnOffsetChangedListener {

    /**
     * Looked up by id on the binding's root view instead of through a binding field. It is lazy,
     * so the lookup runs on first use, after the binding exists.
     */
    private val banner: BannerViewPager<BannerEntity> by lazy {
        binding.root.findViewById(R.id.culBanner)
    }


    /**
     * 当前页面展示的宠物Bean
     */
    private var petBean: PetBean? = null

    /**
     * 是否已有宠物
     */
    private var isAddPet: Boolean = false

    /**
     * Holds the pets shown in the circular carousel. When there are no pets, or the user is logged
     * out, it holds a single blank PetBean, so the carousel is never empty.
     */
    private val adapterCulPet: CulPetAdapter by lazy { CulPetAdapter() }

    /**
     * Holds at most four care-guide cards, built in startObserveSecond.
     */
    private val adapterGuide: CluGuideAdapter by lazy { CluGuideAdapter() }

    /**
     * Its items come from getPetToolsList(true). Updates go through setDiffNewData, which uses the
     * diff callback set in initMenuRv.
     */
    internal val adapterMenu: PetToolsAdapter by lazy { PetToolsAdapter() }

    /**
     * 记录Banner悬浮框
     */
    private var floatBean: CommonBannerBean? = null

    /**
     * 记录当前选择的宠物下标
     */
    private var petSelectPosition: Int = -1


    /**
     * Tracks whether the collapsed-toolbar title is showing. handleToolbarTitleVisibility animates
     * only when this state flips, not on every offset change.
     */
    private var mIsTheTitleVisible = false

    /**
     * 新手引导队列
     */
    internal var guideQueue: FancyShowCaseQueue? = null

    /**
     * Sends each view-model stream to its handler: page data, second-level data, the reloaded pet
     * list, pet-list errors (shown as a toast) and activity/float data.
     */
    override fun startObserve() {
        startObserveCultivate()
        mViewModel.cultivateSecondLiveData.observe(this) {
            startObserveSecond(it)
        }
        mViewModel.petPage.observe(this) {
            startObserveBean(it)
        }
        mViewModel.petListError.observe(this) {
            toast(it)
        }
        mViewModel.act.observe(this) {
            startObserveAct(it)
        }
    }

    /**
     * Page flag passed to TrackManager.clickEvent by the rank button and by the tab-selection
     * callback in initVp.
     */
    override fun getFlag(): String {
        return "3"
    }

    override fun providerVMClass(): Class<CultivateViewModel> {
        // Tells the base class which view model to create for mViewModel.
        return CultivateViewModel::class.java
    }

    /**
     * Chooses which first-use guide culGuide shows. It is 1 after a non-empty pet list and 2 after
     * an empty one; the initial 0 matches neither branch, so no guide is shown.
     */
    private var petGuideType: Int = 0

    /**
     * 是否首次选中宠物
     */
    private var isFirst: Boolean = true


    /**
     * 数据刷新
     */
    private fun dataEvent() {
        /*获取添加的宠物信息*/
        LiveEventBus.get("refreshPetInfo", PetBean::class.java).observe(this) {
            // Status 2 updates the current pet in place without reloading. Any other status
            // reloads the whole pet list through loadMyPets.
            if (it.optionStatus == 2) {
                petBean = it
                val petsList = adapterCulPet.data
                // Replaces the carousel entry only when petSelectPosition is a valid index. For
                // example, with 3 pets, position 2 is replaced, while -1 or 3 leaves the list
                // untouched.
                if (petsList.size > petSelectPosition && petSelectPosition != -1) {
                    adapterCulPet.data[petSelectPosition] = it
                }
                setPetInfo()
                // petBean was just set to the posted non-null bean, so the non-null assertions
                // here hold.
                mViewModel.requestCultivateSecond(
                    petBean!!.petId,
                    petBean!!.breedKindId,
                    petBean!!.breedId,
                    petBean!!.cycleType
                )
            } else {
                // Re-arming isFirst lets the click listener, invoked programmatically by
                // startObserveBean, select the default pet and request its data again.
                isFirst = true
                mViewModel.loadMyPets()
            }
        }
        // On logout, the carousel drops to one blank placeholder pet and scrolls to index 0. Pet
        // state is cleared, so the menu click branch that checks petBean == null sends the user to
        // log in.
        LiveEventBus.get("unLogin", String::class.java).observe(this) {
            binding.apply {
                unLoginLayout.visible()
                adapterCulPet.setList(mutableListOf(PetBean()))
                (petRv.layoutManager as ViewPagerLayoutManager).scrollToPosition(0)
                petBean = null
                noPetLayout.gone()
                petLayout.gone()
                avatar.gone()
                isAddPet = false
                name.text = "请登录后查看"
                petPhaseRoot.gone()
                guideTitleRoot.gone()
                guideRv.gone()
            }
        }
        // On login, the pet layouts are restored and the pet list is reloaded. The avatar is only
        // made invisible, so it keeps its space until the title animation shows it.
        LiveEventBus.get("login", String::class.java).observe(this) {
            binding.apply {
                unLoginLayout.gone()
                noPetLayout.visible()
                petLayout.visible()
                avatar.invisible()
                isAddPet = false
                isFirst = true
                mViewModel.loadMyPets()
            }
        }
        // runBlocking makes the observer wait until showBadge returns before it continues.
        LiveEventBus.get("CUL_BADGE", String::class.java).observe(this) {
            runBlocking {
                showBadge()
            }
        }
    }

    /**
     * 隐藏或显示ToolbarTitle
     *
     * @param percentage 百分比
     */
    private fun handleToolbarTitleVisibility(percentage: Float) {
        // The title switches once the app bar has scrolled at least 52% of its range. For example,
        // range 500 with offset -300 gives 0.6 and shows it, while -200 gives 0.4 and hides it.
        if (percentage >= 0.52f) {
            if (!mIsTheTitleVisible) {
                // 当标题不可见时，显示标题
                if (isLogin() && isAddPet) {
                    // The avatar fades only for a logged-in user with pets. Otherwise it stays in
                    // the gone or invisible state set by the login and pet handlers.
                    ViewUtil.startAlphaAnimation(binding.avatar, View.VISIBLE)
                    // The toolbar is disabled while collapsed and enabled again at 245 when the
                    // title hides.
                    binding.toolBar.isEnabled = false
                }
                ViewUtil.startAlphaAnimation(binding.name, View.VISIBLE)
                ViewUtil.startAlphaAnimation(binding.barTip, View.GONE)
                mIsTheTitleVisible = true
            }
        } else {
            if (mIsTheTitleVisible) {
                // 当标题可见时，隐藏标题
                if (isLogin() && isAddPet) {
                    ViewUtil.startAlphaAnimation(binding.avatar, View.GONE)
                    binding.toolBar.isEnabled = true
                }
                ViewUtil.startAlphaAnimation(binding.name, View.GONE)
                ViewUtil.startAlphaAnimation(binding.barTip, View.VISIBLE)
                mIsTheTitleVisible = false
            }
        }
    }

    /**
     * Creates the banner adapter once. Tying the banner to the fragment's lifecycle lets the
     * library follow the fragment's lifecycle events.
     */
    private fun initBanner() {
        banner.setAdapter(BannerNetAdapter())
        banner.setLifecycleRegistry(lifecycle)
    }

    private fun initGuideRv() {
        // A two-column grid with 12dp spacing. Tapping a card opens the science detail page with
        // that card's guideId.
        binding.guideRv.gridLayoutManager(2).bindItemDecoration(
            GridSpaceItemDecoration(12.dp2pxToInt)
        ).bindAdapter(adapterGuide).addOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/common/scienceDetail").withString(
                "scienceId", adapterGuide.data[position].guideId
            ).navigation()
        }
    }

    private fun initMenuRv() {
        // A four-column grid with 12dp spacing. Each tap resolves the tapped tool from
        // adapterMenu.data by position.
        binding.menuRv.gridLayoutManager(4, false).bindItemDecoration(
            GridSpaceItemDecoration(12.dp2pxToInt)
        ).bindAdapter(adapterMenu).addOnItemClickListener { _, _, position ->
            when {
                // With no selected pet (logged out or no pets), the tap goes through loginOperate
                // with an empty block.
                petBean == null -> loginOperate {
                }
                // Any tool id other than "-1" is routed directly. The third argument is true only
                // when the current pet has a non-blank id.
                adapterMenu.data[position].petToolsId != "-1" -> PetToolsOp.goRoute(
                    adapterMenu.data[position].petToolsId,
                    petBean!!.petId, !petBean!!.petId.isBlank()
                )
                else -> PetToolsDialog.newInstance(petBean!!.petId, petBean!!.petNickname)
                    .setOkBlock {
                        adapterMenu.setDiffNewData(getPetToolsList(true).toMutableList())
                    }.show(childFragmentManager, "petToolsDialog")
            }
        }
        // The diff callback is set before the first setDiffNewData, so this load and every later
        // reload are compared through PetToolsDiffCallback.
        adapterMenu.setDiffCallback(PetToolsDiffCallback())
        adapterMenu.setDiffNewData(getPetToolsList(true).toMutableList())
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initPetRv() {
        // Items sit on a 400dp-radius arc, 12 degrees apart. At most 6 are visible, and the
        // centred one is scaled to 1.2x.
        val layoutManager = CircleScaleLayoutManager(rootActivity).apply {
            setAngleInterval(12)
            setMaxVisibleItemCount(6)
            setRadius(400.dp2pxToInt)
            setCenterScale(1.2f)
            setMoveSpeed(0.05f)
        }

        binding.petRv.layoutManager = layoutManager
        layoutManager.setOnPageChangeListener(object :
            ViewPagerLayoutManager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            // Fires when a carousel page becomes centred. It selects that pet, refreshes the
            // header and requests the pet's reference data and guides.
            override fun onPageSelected(position: Int) {
                if (adapterCulPet.data.isNotEmpty()) {
                    petSelectPosition = position
                    petBean = adapterCulPet.data[position]
                    // setBirthday is hidden first because setPetInfo shows it again only when the
                    // new pet has no birthday.
                    binding.setBirthday.gone()
                    setPetInfo()
                    mViewModel.requestCultivateSecond(
                        petBean!!.petId,
                        petBean!!.breedKindId,
                        petBean!!.breedId,
                        petBean!!.cycleType
                    )
                } else {
                    // An empty adapter clears the selection. The bounds check in the
                    // refreshPetInfo handler then skips the in-place replace.
                    petSelectPosition = -1
                }
            }
        })
        // Snapping brings the nearest pet to the centre, which is what triggers onPageSelected.
        CenterSnapHelper().attachToRecyclerView(binding.petRv)

        // Scrolls the tapped pet to the centre and sets petBean at once. The full refresh runs
        // here only while isFirst is true; after that, the page change from the scroll handles
        // selection.
        binding.petRv.bindAdapter(adapterCulPet).addOnItemClickListener { _, view, position ->
            ScrollHelper.smoothScrollToTargetView(binding.petRv, view)
            petBean = adapterCulPet.data[position]
            // A pet with a blank breedId stops here. petBean is already replaced, but the header
            // and second-level data are left as they were.
            if (petBean!!.breedId.isNullOrBlank()) return@addOnItemClickListener
            if (isFirst) {
                petSelectPosition = position
                setPetInfo()
                mViewModel.requestCultivateSecond(
                    petBean!!.petId,
                    petBean!!.breedKindId,
                    petBean!!.breedId,
                    petBean!!.cycleType
                )
                // Cleared after the first full selection, so later taps rely on onPageSelected
                // instead of refreshing twice.
                isFirst = false
            }
        }
    }

    override fun initView() {
        // Registers the bus handlers and installs the carousel listener before any data arrives.
        // The list observers invoke that listener through getOnItemClickListener.
        dataEvent()
        initPetRv()
        initGuideRv()
        initMenuRv()
        initBanner()
        binding.apply {
            rootActivity.setSupportActionBar(toolBar)
            appBar.addOnOffsetChangedListener(this@MainCultivateFragment)
            // The logged-out branch mirrors the unLogin handler: it shows the login prompt, hides
            // the pet sections and fills the carousel with one placeholder.
            if (isLogin()) {
                unLoginLayout.gone()
                avatar.invisible()
            } else {
                name.text = "请登录后查看"
                avatar.gone()
                petPhaseRoot.gone()
                guideTitleRoot.gone()
                guideRv.gone()
                unLoginLayout.visible()
                adapterCulPet.setList(mutableListOf(PetBean()))
                petBean = null
            }
        }
    }

    override fun initLazy() {
        // Triggers the first page load. The result arrives in startObserveCultivate through
        // cultivateLiveData.
        mViewModel.requestCultivate()
    }

    override fun initResume() {
        // Applies status-bar styling on each resume, using the toolbar as the title bar and dark
        // status-bar text.
        ImmersionBar.with(this, false).apply {
            titleBar(binding.toolBar)
            statusBarDarkFont(true, 0.2f)
            init()
        }
        // Activity dialogs and floats are requested only when SPHelper.isShowCul() is true. Their
        // result comes back in startObserveAct.
        if (SPHelper.isShowCul()) {
            mViewModel.loadActAndFloat(ActOp.ACT_CUL.actType)
        }
        // onPause dismisses the float, so the float kept in floatBean from the last activity
        // response is shown again here while floats are still enabled.
        if (floatBean != null && ActFloatManager.getInstance().culBannerOpen) {
            showFloat(rootActivity, floatBean!!, ActOp.ACT_CUL, ResumeBannerReset)
        }
    }

    override fun onClick() {
        binding.apply {
            unLoginLayout.invoke {}
            noPetLayout.invoke {}
            // Opens the dynamic page of the selected pet. The non-null assertion needs petBean to
            // be set.
            petLayout.invoke {
                ARouter.getInstance().build("/information/petDynamic")
                    .withString("petId", petBean!!.petId).navigation()
            }
            barRank.invoke {
                ARouter.getInstance().build("/discover/rank")
                    .withBoolean("isPetRank", true).navigation()
                TrackManager.getInstance().clickEvent(getFlag(), "3_3")
            }
            guideAll.invoke {
                ARouter.getInstance().build("/common/scienceGuide")
                    .withSerializable("petEntity", petBean!!).navigation()
            }
            // With no birthday on file, the stage area opens the pet edit page so it can be filled
            // in. Otherwise it opens the science guide for the pet.
            petPhaseRoot.invoke {
                if (petBean!!.petBirthday.isBlank()) {
                    ARouter.getInstance().build("/information/petEdit")
                        .withString("petId", petBean!!.petId).navigation()
                } else {
                    ARouter.getInstance().build("/common/scienceGuide")
                        .withSerializable("petEntity", petBean!!).navigation()
                }
            }
            setBirthday.invoke {
                ARouter.getInstance().build("/information/petEdit")
                    .withString("petId", petBean!!.petId).navigation()
            }
        }
    }

    /**
     * Removes the activity float when leaving; initResume shows it again.
     */
    override fun onPause() {
        super.onPause()
        dismissFloat(ActOp.ACT_CUL)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val maxScroll = appBarLayout.totalScrollRange
        // Converts the negative collapse offset into a fraction of the scroll range. For example,
        // an offset of -150 with a range of 300 gives 0.5.
        val percentage = abs(verticalOffset).toFloat() / maxScroll.toFloat()
        handleToolbarTitleVisibility(percentage)
    }

    /**
     * 种养 Tab配置
     */
    private fun initVp(tabList: List<CulTabBean>) {
        // Builds the titles and fragments as parallel lists. A tab is added to both or to neither,
        // so tabTitles[position] in the tracking callback names the selected page.
        val tabTitles = mutableListOf<String>()
        val fragments = mutableListOf<Fragment>()
        tabList.forEach {
            when (RouteMapperOp.containOf(it.menuUrl)) {
                RouteMapperOp.CHANNEL -> {
                    // A channel URL needs at least two parts after splitting; the second part is
                    // passed to the fragment. Shorter URLs add no tab.
                    val list = RouteMapperOp.splitParam(it.menuUrl)
                    if (list.size > 1) {
                        tabTitles.add(it.menuName)
                        fragments.add(
                            SciencePostFragment.newInstance(it.menuName, list[1])
                        )
                    }
                }
                RouteMapperOp.WIKI -> {
                    tabTitles.add(it.menuName)
                    fragments.add(SciencePostFragment.newInstance(it.menuName))
                }
                RouteMapperOp.REBATE -> {
                    // A rebate URL must split on "/" into exactly four parts; parts 2 and 3 go to
                    // the goods fragment. For example, "a/b/c/d" gives "c" and "d".
                    val result = it.menuUrl.split("/")
                    if (result.size == 4) {
                        tabTitles.add(it.menuName)
                        fragments.add(
                            CulUnionGoodsFragment.newInstance(result[2], result[3])
                        )
                    }
                }
                RouteMapperOp.REVIEWS -> {
                    tabTitles.add(it.menuName)
                    fragments.add(
                        GoodsEvaluationFragment.newInstance(it.menuName)
                    )
                }
                else -> {
                }
            }
        }
        // The flag fragments.size > 1 is true only when more than one tab was built. The callback
        // reports the chosen tab's title to TrackManager.
        initClipTabAndVp2(
            this, fragments, tabTitles, binding.tab, binding.viewPager.viewPager2, fragments.size > 1
        ) { position ->
            TrackManager.getInstance().clickEvent(
                getFlag(), "3_4", mutableMapOf(
                    "tabName" to tabTitles[position]
                )
            )
        }
    }

    /**
     * 设置Banner数据
     */
    private fun setBannerData(bannerEntity: List<BannerEntity>) {
        // An empty list hides both the banner and its container. Otherwise the banner is created
        // from this list.
        if (bannerEntity.isNotEmpty()) {
            banner.visible()
            binding.bannerRoot.visible()
            banner.apply {
                // The click handler indexes the same list passed to create, so each page position
                // maps to its own url and title for routing and tracking.
                setOnPageClickListener { _, position ->
                    RouteMapperUtil.routeMapper(bannerEntity[position].url, bannerEntity[position].title)
                    TrackManager.getInstance()
                        .clickBanner(BannerOp.CUL, bannerEntity[position].title)

                }
            }.create(bannerEntity)
        } else {
            banner.gone()
            binding.bannerRoot.gone()
        }
    }

    /**
     * 未设置参考情况
     */
    private fun setNoReferenceData() {
        binding.apply {
            // "--" marks weight, heat and heartbeat references as not available.
            referenceWeight.text = "--"
            referenceHeat.text = "--"
            referenceBeat.text = "--"
        }
    }

    /**
     * Renders the header for petBean and does nothing while it is null. It also saves the pet id
     * and kind type to SPHelper, which the list observers read to restore this pet as the default.
     */
    private fun setPetInfo() {
        binding.apply {
            if (petBean != null) {
                SPHelper.setPetsId(petBean!!.petId)
                SPHelper.setPetsKindType(petBean!!.kindType)
                // Tells other screens that the current pet changed by posting an empty string on
                // this channel.
                LiveEventBus.get<String>("refreshCulRelationPost").post("")

                petName.text = petBean!!.petNickname
                name.text = petBean!!.petNickname
                ImageLoader.loadAvatar(
                    requireContext(),
                    petBean!!.petAvatar,
                    binding.avatar,
                    AvatarTypeOp.PET.avatarType
                )
                petInfo.text =
                    "${petBean!!.breedName} ${dealPetGender(petBean!!.petGender)} ${dealBirthday(petBean!!.petBirthday, "")}"
                // The companionship line shows only for a positive day count.
                petDay.setVisible(petBean!!.petDiffDate > 0)
                petDay.text = "${petBean!!.petNickname}已与你相伴 ${petBean!!.petDiffDate} 天"
                // The badge shows only when isBindingCard equals 2.
                petBadge.setVisible(petBean!!.isBindingCard == 2)
                // With a birthday, the stage name comes from cycleType. For cats and dogs the tip
                // adds an age: the birthday is parsed as yyyy-MM-dd and set to midnight, the days
                // from then to now are counted, and dealPetAge formats the count for this kind
                // type.
                if (petBean!!.petBirthday.isNotBlank()) {
                    petPhase.text = PetCycleOp.nameOf(petBean!!.cycleType)
                    petPhaseTip.setTextColor(getCol(R.color.primary_text))
                    petPhaseTip.text = when (petBean!!.kindType) {
                        DefaultKindOp.CAT.kindType, DefaultKindOp.DOG.kindType -> {
                            "您的爱宠年龄${
                                dealPetAge(petBean!!.kindType.toString(),
                                    TimeUtil.getIntervalByNow(
                                        TimeUtil.simpleDateFormat(
                                            "yyyy-MM-dd 00:00:00", TimeUtil.string2Date(
                                                "yyyy-MM-dd", petBean!!.petBirthday
                                            )
                                        ), SomeConstants.TimeUnit.DAY
                                    )
                                )
                            }"
                        }
                        else -> {
                            "您的爱宠当前处于"
                        }
                    }
                    binding.setBirthday.gone()
                    binding.phaseMore.visible()
                } else {
                    // Without a birthday, the stage reads "--". Both kind branches set the same
                    // prompt, setBirthday is shown and the reference values are reset.
                    petPhase.text = "--"
                    petPhaseTip.setTextColor(getCol(R.color.primary_text))
                    when (petBean!!.kindType) {
                        DefaultKindOp.CAT.kindType, DefaultKindOp.DOG.kindType -> {
                            petPhaseTip.text = "补全宠物信息，定制科养指南"
                        }
                        else -> {
                            petPhaseTip.text = "补全宠物信息，定制科养指南"
                        }
                    }
                    setBirthday.visible()
                    binding.phaseMore.gone()
                    setNoReferenceData()
                }
                // The whole stage area shows only for cats and dogs, whichever branch ran above.
                petPhaseRoot.setVisible(petBean!!.kindType == DefaultKindOp.CAT.kindType || petBean!!.kindType == DefaultKindOp.DOG.kindType)
            }
        }
    }

    /**
     * 新手引导
     */
    internal fun culGuide(): () -> Unit = {
        rootActivity.runOnUiThread {
            // Handler() with no argument uses the current thread's looper, which here is the UI
            // thread. The guide starts 300 ms after the call.
            Handler().postDelayed({
                // Type 1 shows the has-pet guide and type 2 the add-pet sequence; any other value
                // shows nothing.
                when (petGuideType) {
                    1 -> {
                        initHasPetGuide()
                    }
                    2 -> {
                        initNoPetGuide()
                    }
                }
            }, 300)
        }
    }

    private fun initHasPetGuide() {
        // Shown at most once: the SPHelper flag is set right after the queue starts.
        if (!SPHelper.isGuidePetPostOne()) {
            FancyShowCaseView.Builder(rootActivity).focusOn(binding.guideIv)
                .focusShape(FocusShape.ROUNDED_RECTANGLE).backgroundColor(getCol(R.color.transparent50))
                .closeOnTouch(true)
                .customView(
                    R.layout.layout_pet_post_cul_guide, null
                ).build().let {
                    val queue = FancyShowCaseQueue().add(it)
                    queue.show()
                    // When the one-step guide finishes, the user is sent to the selected pet's
                    // dynamic page, which needs petBean to be set.
                    queue.setCompleteListener(object : OnCompleteListener {
                        override fun onComplete() {
                            ARouter.getInstance().build("/information/petDynamic")
                                .withString("petId", petBean!!.petId).navigation()
                        }
                    })
                    SPHelper.setGuidePetPostOne(true)
                }
        }
    }

    private fun initNoPetGuide() {
        // Shown at most once, guarded by its own SPHelper flag, which is set after the queue
        // starts.
        if (!SPHelper.isGuideAddPet()) {
            // Step one focuses on the same guide image as the has-pet guide.
            val addPetGuide =
                FancyShowCaseView.Builder(rootActivity).focusOn(binding.guideIv)
                    .focusShape(FocusShape.ROUNDED_RECTANGLE)
                    .closeOnTouch(true)
                    .customView(
                        R.layout.layout_cul_add_pet_guide,
                        object : OnViewInflateListener {
                            override fun onViewInflated(view: View) {
                                with(view as RelativeLayout) {
                                    findViewById<ImageView>(R.id.addPetCulSkip).invoke {}
                                }
                            }
                        }).build()
            // Step two focuses on the tool menu grid and uses the same semi-transparent backdrop
            // as the has-pet guide.
            val toolsPetGuide = FancyShowCaseView.Builder(rootActivity).focusOn(binding.menuRv)
                .focusShape(FocusShape.ROUNDED_RECTANGLE).backgroundColor(getCol(R.color.transparent50))
                .closeOnTouch(true).customView(
                    R.layout.layout_cul_tools_pet_guide,
                    object : OnViewInflateListener {
                        override fun onViewInflated(view: View) {
                            with(view as RelativeLayout) {
                                findViewById<ImageView>(R.id.toolsPetCulSkip).invoke {

                                }
                            }
                        }
                    }).build()
            // Step three focuses on the rank button and gets its view listener from
            // rankGuideInflateListener.
            val rankGuide = FancyShowCaseView.Builder(rootActivity).focusOn(binding.barRank)
                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                .closeOnTouch(true)
                .customView(
                    R.layout.layout_cul_rank_pet_guide, rankGuideInflateListener()
                ).build()
            // The three steps play in order: add pet, tools, rank. The queue is kept in
            // guideQueue, where other code can reach it.
            guideQueue = FancyShowCaseQueue().add(addPetGuide)
                .add(toolsPetGuide).add(rankGuide)
            guideQueue?.show()
            SPHelper.setGuideAddPet(true)
        }
    }

    /**
     * The listener for the rank step's custom view. Its onViewInflated leaves the inflated view as
     * it is.
     */
    private fun rankGuideInflateListener() = object : OnViewInflateListener {
        override fun onViewInflated(view: View) {

        }
    }


    private fun startObserveCultivate() {
        // Handles the full page response. It branches on login and then on whether the pet list is
        // empty; the banner, tabs and success state are set on every path.
        mViewModel.cultivateLiveData.observe(this) {
            if (isLogin()) {
                if (it.petList.isNotEmpty()) {
                    isAddPet = true
                    petGuideType = 1
                    binding.apply {
                        petLayout.visible()
                        noPetLayout.gone()
                        avatar.invisible()
                        adapterCulPet.setList(it.petList)
                        //默认选中区域为上次选中的宠物
                        var postPosition = it.petList.indexOfFirst { petBean ->
                            petBean.petId == SPHelper.getPetsId()
                        }
                        // Falls back to the first pet when the last saved pet id is not in the
                        // list. For example, a saved id missing from three pets selects index 0.
                        postPosition = if (postPosition == -1) 0 else postPosition
                        // Calls the carousel's own click listener to select the pet. With isFirst
                        // still true, this runs setPetInfo and the second-level request.
                        adapterCulPet.getOnItemClickListener()?.onItemClick(adapterCulPet, petRv, postPosition)
                        (petRv.layoutManager as ViewPagerLayoutManager).scrollToPosition(postPosition)

                        // Cats and dogs get the stage and guide sections plus a direct
                        // second-level request. Other kinds hide them and mark the load as
                        // successful right away.
                        if (it.petList[postPosition].kindType == DefaultKindOp.CAT.kindType || it.petList[postPosition].kindType == DefaultKindOp.DOG.kindType) {
                            petPhaseRoot.visible()
                            guideTitleRoot.visible()
                            guideRv.visible()
                            mViewModel.requestCultivateSecond(
                                it.petList[postPosition].petId,
                                it.petList[postPosition].breedKindId,
                                it.petList[postPosition].breedId,
                                it.petList[postPosition].cycleType
                            )
                            setBannerData(it.bannerList)
                        } else {
                            petPhaseRoot.gone()
                            guideTitleRoot.gone()
                            guideRv.gone()
                            showApiSuccess()
                        }
                    }
                } else {
                    // No pets: a single blank placeholder keeps the carousel populated, and
                    // petBean is cleared so menu taps go through loginOperate.
                    isAddPet = false
                    petGuideType = 2
                    binding.apply {
                        name.text = "请先添加宠物"
                        adapterCulPet.setList(mutableListOf(PetBean()))
                        petBean = null
                        binding.avatar.gone()
                        petLayout.gone()
                        noPetLayout.visible()
                        petPhaseRoot.gone()
                        guideTitleRoot.gone()
                        guideRv.gone()
                    }
                }
                // Runs after either pet branch, so a logged-in user always gets the banner and
                // tabs.
                binding.apply {
                    unLoginLayout.gone()
                    setBannerData(it.bannerList)
                    initVp(it.tabList)
                    showApiSuccess()
                }
            } else {
                // Logged out: pet sections are hidden, but the banner and tabs still load from the
                // response.
                binding.apply {
                    name.text = "请登录后查看"
                    adapterCulPet.setList(mutableListOf(PetBean()))
                    petBean = null
                    binding.avatar.gone()
                    unLoginLayout.visible()
                    petPhaseRoot.gone()
                    guideTitleRoot.gone()
                    guideRv.gone()
                    setBannerData(it.bannerList)
                    initVp(it.tabList)
                    showApiSuccess()
                }
            }
        }
    }

    /**
     * 参考数据与养护指南
     */
    private fun startObserveSecond(entity: CultivateSecondEntity) {
        binding.apply {
            // Uses the pet selected when the request was made, so petBean must be non-null.
            // Reference values show only for a pet with a birthday; otherwise they are reset to
            // "--".
            if (petBean!!.petBirthday.isNotBlank()) {
                val reference = entity.cluReferenceBean
                // All three references blank resets the row. Otherwise each blank value falls back
                // to "--" on its own. For example, only the weight set shows the weight, "--",
                // "--".
                if (reference.weightReference.isNullOrBlank()
                    && reference.heatReference.isNullOrBlank()
                    && reference.heartbeatReference.isNullOrBlank()
                ) {
                    setNoReferenceData()
                } else {
                    referenceWeight.text =
                        if (reference.weightReference.isNotBlank()) reference.weightReference else "--"
                    referenceHeat.text =
                        if (reference.heatReference.isNotBlank()) reference.heatReference else "--"
                    referenceBeat.text =
                        if (reference.heartbeatReference.isNotBlank()) reference.heartbeatReference else "--"
                }
            } else {
                setNoReferenceData()
            }
            if (entity.cluGuideList.isNotEmpty()) {
                guideTitleRoot.visible()
                guideRv.visible()
                // Takes the range 0 to 4 from the guide list. Each entry's knowledgeLatitude is
                // looked up in ScienceDimensionOp to get the card's label, background and colour.
                adapterGuide.setList(entity.cluGuideList.safeSubList(0, 4).map { guide ->
                    CluGuideEntity(
                        guide.knowledgeId,
                        guide.knowledgeLatitude,
                        ScienceDimensionOp.typeOf(guide.knowledgeLatitude).guideName,
                        guide.knowledgeName,
                        ScienceDimensionOp.typeOf(guide.knowledgeLatitude).guideBg,
                        ScienceDimensionOp.typeOf(guide.knowledgeLatitude).guideColor
                    )
                })
            } else {
                guideTitleRoot.gone()
                guideRv.gone()
            }
            showApiSuccess()
        }
    }

    /**
     * 宠物列表
     */
    private fun startObserveBean(bean: PageBean<PetBean>) {
        binding.apply {
            // Handles the list reloaded after login or a pet change. It updates the carousel
            // without the banner or tabs.
            if (bean.records.isNotEmpty()) {
                isAddPet = true
                petGuideType = 1
                adapterCulPet.setList(bean.records)
                petLayout.visible()
                noPetLayout.gone()
                avatar.invisible()
                //默认选中区域为上次选中的宠物
                var postPosition = bean.records.indexOfFirst { pet ->
                    pet.petId == SPHelper.getPetsId()
                }
                postPosition = if (postPosition == -1) 0 else postPosition
                // Selection goes through the click listener, which sends the second-level request
                // only when isFirst was re-armed before the reload.
                adapterCulPet.getOnItemClickListener()?.onItemClick(adapterCulPet, petRv, postPosition)
                (petRv.layoutManager as ViewPagerLayoutManager).scrollToPosition(postPosition)

                // The stage and guide sections follow the default pet's kind, the same rule
                // startObserveCultivate uses.
                val selected = bean.records[postPosition]
                if (selected.kindType == DefaultKindOp.CAT.kindType || selected.kindType == DefaultKindOp.DOG.kindType) {
                    petPhaseRoot.visible()
                    guideTitleRoot.visible()
                    guideRv.visible()
                } else {
                    petPhaseRoot.gone()
                    guideTitleRoot.gone()
                    guideRv.gone()
                }
            } else {
                // An empty list sets the same no-pet placeholder state used by
                // startObserveCultivate.
                isAddPet = false
                petGuideType = 2
                name.text = "请先添加宠物"
                adapterCulPet.setList(mutableListOf(PetBean()))
                petBean = null
                avatar.gone()
                petLayout.gone()
                noPetLayout.visible()
                petPhaseRoot.gone()
                guideTitleRoot.gone()
                guideRv.gone()
            }
            // Any pet-list response means a logged-in user, so the login prompt is hidden in both
            // branches.
            unLoginLayout.gone()
        }
    }

    /**
     * 活动弹窗与悬浮框
     */
    private fun startObserveAct(entity: ActEntity) {
        // Runs only when isShow is true. After the activity dialog finishes, its callback starts
        // the first-use guide through culGuide.
        if (isShow) {
            showActDialog(childFragmentManager, ActOp.ACT_CUL, entity.actList) {
                culGuide()()
            }
            // Only the first float entry is used. It is kept in floatBean so initResume can show
            // it again after onPause dismissed it.
            if (entity.floatList.isNotEmpty() && ActFloatManager.getInstance().culBannerOpen) {
                floatBean = entity.floatList[0]
                showFloat(rootActivity, entity.floatList[0], ActOp.ACT_CUL, CulBannerCloseHandler)
            }
        }
    }

    /**
     * Runs block inside runBlocking, and only for a logged-in user.
     */
    fun showBadge(block: () -> Unit = {}) {
        if (isLogin()) {
            runBlocking {
                block()
            }
        }
    }
}
