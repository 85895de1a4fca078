/*
 * Shows a user's home page: profile header, follow and chat actions, badges, one approved foster
 * place, one open adoption post, pets, and tabs of published content. initData starts the
 * requests, and startObserve binds each result as it arrives, in any order. Loading the user info
 * also triggers the pet request, and the pet result or pet error ends the loading state.
 * LiveEventBus listeners update the header when profile fields change elsewhere. The activity's
 * own fields hold the follow state, avatar and banner URLs and the ranking level, so later events
 * and clicks reuse the last loaded values.
 */
package com.zalreren.information.mine.ui.activity

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.entity.AttentionRefreshEntity
import com.zalreren.common.entity.PetBean
import com.zalreren.common.entity.UserInfoBean
import com.zalreren.common.ui.adapter.SubjectAdapter
import com.zalreren.common.util.ImagePickerUtil
import com.zalreren.common.view.UploadImgAsyncTask
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.getTimSign
import com.zalreren.common.vm.badgeListRequest
import com.zalreren.common.vm.changeFollow
import com.zalreren.common.vm.changeUserBanner
import com.zalreren.common.vm.getUserAdoptListRequest
import com.zalreren.common.vm.getUserFosterPlaceList
import com.zalreren.common.vm.getUserInfo
import com.zalreren.information.mine.vm.loadPetPage
import com.zalreren.information.R
import com.zalreren.information.databinding.ActivityPersonBinding
import com.zalreren.information.mine.ui.adapter.PetAdapter
import com.zalreren.information.mine.ui.fragment.MineFlowFragment
import com.zalreren.information.mine.ui.fragment.MineNormalFragment
import com.zalreren.information.mine.ui.fragment.MineStaggerFragment
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.op.ChangeUserInfoOp
import com.zalreren.pethelper.op.PersonServeOp
import com.zalreren.pethelper.op.PetAgeOp
import com.zalreren.pethelper.op.PicOssTypeOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.op.UserGenderOp
import com.zalreren.pethelper.util.*
import com.zalreren.pethelper.util.ext.*
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration

/**
 * 用户主页
 */
@Route(path = "/information/person")
class PersonActivity : BaseActivity<ActivityPersonBinding, CommonViewModel>() {

    /**
     * Hands the base class the view model type it creates as mViewModel.
     */
    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    /**
     * The base class's immersion bar stays off because initView sets it up itself, with personBar
     * as the title bar.
     */
    override fun useImmersionBar(): Boolean = false

    /**
     * Created on first use in initPetRecycler and filled by bindPets.
     */
    private val petAdapter by lazy { PetAdapter() }

    /**
     * Filled from subjectCerts and shown in the horizontal approveRv list.
     */
    private val subjectAdapter by lazy { SubjectAdapter() }

    /**
     * Null until the first bindUserInfo, so the share button does nothing before the profile
     * loads.
     */
    private var userInfo: UserInfoBean? = null

    /**
     * 段位等级
     */
    private var rankingLevel = 0

    @JvmField
    @Autowired(name = "userId")
    var userId: String = ""

    /**
     * Shown as the title and nickname before user info arrives, and passed to the chat login.
     */
    @JvmField
    @Autowired(name = "userNickname")
    var userNickname: String = ""

    /**
     * True shows the follow button and pronoun-based titles. False lets a banner tap open the
     * image picker, and shows "我的" titles when logged in.
     */
    @JvmField
    @Autowired(name = "isPerson")
    var personMode = true

    /**
     * Set from entity.isFollow in bindUserInfo, then flipped between 0 and 1 locally on each
     * changeSuccess, without reloading.
     */
    private var followStatus = 0 // 0 未关注

    /**
     * Raw values from user info or change events; decodeImgUrl is applied where they are
     * previewed.
     */
    private var avatarUrl = ""
    /**
     * Written by bindUserInfo, the changeUserBanner event and bannerUrlState. A bannerUrlState
     * value is stored already decoded.
     */
    private var bannerUrl = ""

    /**
     * 标题栏是否已显示
     */
    private var titleBarShown = false

    /**
     * Runs the setup in order: status bar, event listeners, load state on personRoot, early title
     * text, lists, tabs, then scroll-dependent sizing.
     */
    @SuppressLint("CheckResult")
    override fun initView() = binding.run {
        ImmersionBar.with(this@PersonActivity, false)
            .titleBar(personBar)
            .statusBarDarkFont(true, 0.2f)
            .init()
        // Listeners are registered with this activity as owner, so they stop with its lifecycle.
        observeLiveEvents()

        initLoadSir(personRoot)

        personTitle.text = userNickname
        personNickname.text = userNickname

        approveRv.linearLayoutHorizontal().bindAdapter(subjectAdapter)

        initPetRecycler()
        initTabs()

        // 按 Tab 高度调整 ViewPager 高度
        binding.personTab.post {
            // Posted so it runs after layout; before that the tab height is still 0.
            binding.personVp.adjustHeight = binding.personTab.height
        }

        // Keeps the tab bar stuck just under the status bar and the 48dp title bar, overlapped by
        // 4dp. For example, at 3x density with a 72px status bar: 72 + 144 - 12 = 204px.
        binding.personScroll.stickyOffset = ImmersionBar.getStatusBarHeight(this@PersonActivity) + 48.dp2pxToInt - 4.dp2pxToInt

        // Fades the title bar in once scrolling passes half the banner height (300px for a 600px
        // banner) and out again below it. titleBarShown makes each fade start only once per
        // crossing.
        binding.personScroll.setOnVerticalScrollChangeListener { _, scrollY, _, _ ->
            if (scrollY >= binding.personBanner.height / 2) {
                if (!titleBarShown) {
                    ViewUtil.startAlphaAnimation(personBar, View.VISIBLE)
                    ViewUtil.startAlphaAnimation(binding.personTitleAvatar, View.VISIBLE)
                    ViewUtil.startAlphaAnimation(binding.personTitle, View.VISIBLE)
                    titleBarShown = true
                }
            } else {
                if (titleBarShown) {
                    ViewUtil.startAlphaAnimation(personBar, View.INVISIBLE)
                    ViewUtil.startAlphaAnimation(binding.personTitleAvatar, View.INVISIBLE)
                    ViewUtil.startAlphaAnimation(binding.personTitle, View.INVISIBLE)
                    titleBarShown = false
                }
            }
        }
    }

    /**
     * Retry requests only the user info. Badges, foster, adoption and subject data keep whatever
     * result they already had.
     */
    override fun loadErrorClick() {
        super.loadErrorClick()
        mViewModel.launch { mViewModel.getUserInfo(userId) }
    }

    /**
     * 监听事件
     */
    private fun observeLiveEvents() = binding.run {
        // 监听头像修改
        LiveEventBus.get("changeAvatar", String::class.java).observe(this@PersonActivity) { avatar ->
            avatarUrl = avatar
            // Uses the ranking level from the last loaded user info, so the avatar's level styling
            // stays unchanged.
            personAvatar.loadAvatar(avatarUrl, rankingLevel)
            personTitleAvatar.loadAvatar(avatarUrl, rankingLevel)
        }

        // 监听昵称修改
        LiveEventBus.get("changeNickname", String::class.java).observe(this@PersonActivity) { nickname ->
            personNickname.text = nickname
            // Both header and title bar are updated, because either can be visible depending on
            // scroll position.
            personTitle.text = nickname
        }

        // 监听用户名修改
        LiveEventBus.get("changeUsername", String::class.java).observe(this@PersonActivity) { username ->
            peronUsername.text = "甜宠号：$username"
        }

        // 监听性别修改
        LiveEventBus.get("changeUserGender", String::class.java).observe(this@PersonActivity) { gender ->
            updateGender(gender)
        }

        // 监听简介修改
        LiveEventBus.get("changeUserIntro", String::class.java).observe(this@PersonActivity) { intro ->
            peronIntro.setContent(intro)
        }

        // 监听背景图修改
        LiveEventBus.get("changeUserBanner", String::class.java).observe(this@PersonActivity) { bg ->
            bannerUrl = bg
            ImageLoader.load(this@PersonActivity, bg, personBanner)
        }

        // 监听城市修改
        LiveEventBus.get("changeUserCity", String::class.java).observe(this@PersonActivity) { address ->
            personCity.text = address
        }

        // 监听宠物信息刷新
        LiveEventBus.get("refreshPetInfo", PetBean::class.java).observe(this@PersonActivity) {
            // The event's PetBean is ignored; the whole first pet page is fetched again.
            mViewModel.loadPetPage(userId)
        }
    }

    /**
     * The four launched requests run independently, three of them asking for page 1.
     * getSubjectInformation is called directly rather than inside launch.
     */
    override fun initData() {
        mViewModel.launch { mViewModel.getUserInfo(userId) }
        mViewModel.launch { mViewModel.badgeListRequest(1, userId) }
        mViewModel.launch { mViewModel.getUserFosterPlaceList(getUserFosterPlace(1, fosterPlaceUserId = userId)) }
        mViewModel.launch { mViewModel.getUserAdoptListRequest(getUserAdopt(1, fosterUserId = userId)) }
        mViewModel.getSubjectInformation(userId)
    }

    override fun startObserve() {
        mViewModel.apply {
            // bindUserInfo ends by requesting the pet page, so pets always load after the profile.
            userInfoResult.observe(this@PersonActivity) {
                bindUserInfo(it)
            }
            // Every emission ends in a no-network or API error state.
            userInfoError.observe(this@PersonActivity) {
                if (isNoNetwork(it)) {
                    showNoNetwork()
                } else {
                    showApiError()
                }
            }
            // bindPets marks the page as loaded, which ends the load state started by initLoadSir.
            petPage.observe(this@PersonActivity) {
                bindPets(it.records)
            }
            subjectCerts.observe(this@PersonActivity) {
                subjectAdapter.setList(it)
            }
            // A pet list failure still reports success, so the profile stays visible without the
            // pet section.
            petListError.observe(this@PersonActivity) {
                showApiSuccess()
            }
            // The answer to the personAttBtn request. Local state is flipped rather than re-read,
            // so it assumes followStatus matched the server before the click.
            changeSuccess.observe(this@PersonActivity) {
                dismissLoadingDialog()
                if (followStatus == 0) {
                    followStatus = 1
                    binding.personAttBtn.isSelected = true
                    binding.personAttBtn.text = "已关注"
                } else {
                    followStatus = 0
                    binding.personAttBtn.isSelected = false
                    binding.personAttBtn.text = "关注"
                }

                // Tells other screens listening on "refreshUserAtt" which user changed and the new
                // status (1 followed, 0 not).
                LiveEventBus.get<AttentionRefreshEntity>("refreshUserAtt").post(AttentionRefreshEntity(this@PersonActivity.userId, followStatus))

            }
            userError.observe(this@PersonActivity) {
                dismissLoadingDialog()
                toast(it)
            }
            // The signature is used to log into chat as the current user (from SPHelper) with this
            // page's user as the peer. On success the chat page opens; either way the loading
            // dialog closes.
            timSign.observe(this@PersonActivity) {
                loginTim(SPHelper.getUserId(), this@PersonActivity.userId, this@PersonActivity.userNickname, it, { chatInfo ->
                    dismissLoadingDialog()
                    ARouter.getInstance().build("/common/chat").withSerializable("timUserInfo", chatInfo).navigation()
                }, {
                    dismissLoadingDialog()
                })
            }
            timSignError.observe(this@PersonActivity) {
                dismissLoadingDialog()
                toast(it)
            }

            // The result of changeUserBanner after an upload; the decoded URL replaces bannerUrl
            // so a later preview shows the new image.
            bannerUrlState.observe(this@PersonActivity) {
                bannerUrl = it.decodeImgUrl()
                ImageLoader.load(this@PersonActivity, bannerUrl, binding.personBanner)
                dismissLoadingDialog()
            }

            profileImageError.observe(this@PersonActivity) {
                dismissLoadingDialog()
                toast(ChangeUserInfoOp.CHANGE_USER_BANNER.errMsg)
            }
            // Only badges with userBadgeStatus "1" count, and at most the first two are shown. For
            // example, three such badges fill both slots and set the label to "更多".
            badgeBean.observe(this@PersonActivity) {
                binding.run {
                    val myTabBadge = it.badgePage.records.filter {
                        it.userBadgeStatus == "1"
                    }.toList()
                    if (myTabBadge.isEmpty()) {
                        // With no badges, the area stays visible with a "我的徽章" entry only on the
                        // viewer's own page. On other pages it is made invisible and its label is
                        // empty.
                        personBadgeDetailRoot.setInvisible(!SPHelper.isSelf(this@PersonActivity.userId))
                        personBadgeTv.text = if (SPHelper.isSelf(this@PersonActivity.userId)) "我的徽章" else ""
                    } else {
                        personBadgeTv.text = "更多"
                        oneBadgeRoot.visible()
                        oneBadgeName.text = myTabBadge[0].badgeName
                        ImageLoader.load(this@PersonActivity, myTabBadge[0].badgeImage, oneBadgeIv)
                        if (myTabBadge.size > 1) {
                            twoBadgeRoot.visible()
                            twoBadgeName.text = myTabBadge[1].badgeName
                            ImageLoader.load(this@PersonActivity, myTabBadge[1].badgeImage, twoBadgeIv)
                        }
                    }

                }
            }

            // Only foster places with fosteragePlaceAuditResult "2" count, and the card shows the
            // first of them.
            fosterPlaces.observe(this@PersonActivity) {
                val fosterPlace = it.records.filter {
                    it.fosteragePlaceAuditResult == "2"
                }.toList()
                if (fosterPlace.isEmpty()) {
                    binding.personPromiseFosterSpace.gone()
                    binding.personPromiseFoster.gone()
                } else {
                    binding.personPromiseFosterSpace.gone()
                    binding.personPromiseFoster.gone()
                    if (fosterPlace.size > 1) {
                        binding.personFosterMore.gone()
                    } else {
                        binding.personFosterMore.gone()
                    }
                    // The image field holds a comma-separated list, so "a.jpg,b.jpg" shows
                    // "a.jpg".
                    val img = fosterPlace[0].fosteragePlaceImage.split(",")[0]
                    ImageLoader.loadCorner(this@PersonActivity, img, binding.fosterIv, 3.dp2pxToInt)
                    binding.fosterTitle.text = fosterPlace[0].fosteragePlaceName
                    binding.fosterScore.text = dealScore(fosterPlace[0].score)
                    // The card opens the detail page of the same place it displays.
                    binding.fosterLl.invoke {
                        ARouter.getInstance().build("/serve/fosterDetail").withString("fosterPlaceId", fosterPlace[0].fosteragePlaceId).navigation()
                    }
                }

            }
            // Keeps posts with fosterAuditResult "2" whose fosterAdoptStatus is not 1, then shows
            // the first.
            adoptPage.observe(this@PersonActivity) {
                val adopt = it.records.filter {
                    it.fosterAuditResult == "2" && it.fosterAdoptStatus != 1
                }
                if (adopt.isEmpty()) {
                    binding.personPromiseAdoptSpace.gone()
                    binding.personPromiseAdopt.gone()
                } else {
                    binding.personPromiseAdoptSpace.gone()
                    binding.personPromiseAdopt.gone()
                    if (adopt.size > 1) {
                        binding.personAdoptMore.gone()
                    } else {
                        binding.personAdoptMore.gone()
                    }
                    val img = adopt[0].fosterPetImage.split(",")[0]
                    ImageLoader.loadCorner(this@PersonActivity, img, binding.adoptIv, 3.dp2pxToInt)
                    binding.adoptTitle.text = adopt[0].fosterTitle
                    // Built as "breed gender age", separated by single spaces; an adoption post's
                    // birthday holds a PetAgeOp id, as the adoption lists read it.
                    val age = adopt[0].fosterPetBirthday.changeInt()
                    binding.adoptdes.text = adopt[0].breedName + " " + dealPetGender(adopt[0].fosterPetGender) + " " + if (age == 0) "" else PetAgeOp.typeOf(age).des
                    binding.adoptLl.invoke {
                        ARouter.getInstance().build("/serve/adoptDetail").withString("fosterId", adopt[0].fosterId).navigation()
                    }
                }

            }
        }
    }

    /**
     * Wires every click on the page once; the handlers read userId and the latest fields when
     * tapped.
     */
    override fun onClick(): Unit = binding.run{
        personBack.invoke {
            onBackPressed()
        }

        personBarBack.invoke {
            onBackPressed()
        }

        personBannerClick.invoke {
            showPreview()
        }

        // 甜宠号复制
        peronUsernameLl.invoke {
            // Copies the username label's current text to the clipboard and confirms with a toast.
            ClipboardUtil.copyText(this@PersonActivity, peronUsername.obtainText())
            toast("甜宠号已复制")
        }

        // 用户头像查看
        personAvatar.invoke {
            // With no avatar loaded yet the tap does nothing; otherwise the decoded URL is shown
            // in a single-image preview.
            if (avatarUrl.isNotBlank()) {
                with(PreviewUtil) { binding.personAvatar.singlePreview(avatarUrl.decodeImgUrl()) }
            }
        }

        // 点击用户信息
        personInfoGoLl.invoke {
            // The detail page gets isPerson from whether userId is the logged-in user, not from
            // this page's personMode.
            ARouter.getInstance().build("/information/personDetail").withString("userId", userId).withBoolean("isPerson", !SPHelper.isSelf(userId)).navigation()
        }

        // 点击徽章详情
        personBadgeDetailRoot.invoke {
            ARouter.getInstance().build("/information/badgeList").withString("userId", userId).navigation()
        }

        // 关注用户
        personAttBtn.invoke {
            // The result arrives through changeSuccess, which flips the button, or userError,
            // which shows a toast.
            mViewModel.changeFollow(getFollowChangeMap(userId))
        }

        // 关注列表
        personAttRoot.invoke {
            ARouter.getInstance().build("/common/follow").withString("userId", userId).withBoolean("isFollow", true).navigation()
        }

        // 粉丝列表
        personFansRoot.invoke {
            ARouter.getInstance().build("/common/follow").withString("userId", userId).withBoolean("isFollow", false).navigation()
        }

        // 评论列表
        personCommentRoot.invoke {
            // After the login check, only the viewer's own page opens the comment messages; on
            // other pages the tap does nothing after login.
            loginOperate {
                if(SPHelper.isSelf(userId)) {
                    ARouterUtil.startActivity("/common/messageComment")
                }
            }
        }

        // 获赞列表
        personPraiseRoot.invoke {
            loginOperate {
                if(SPHelper.isSelf(userId)) {
                    ARouterUtil.startActivity("/common/messagePraise")
                }
            }
        }

        // 更多寄养
        personFosterMore.invoke {
            // Opens the full foster list for this user at the path kept in PersonServeOp.
            ARouter.getInstance().build(PersonServeOp.FOSTER.path).withString("userId", userId).navigation()
        }

        // 更多送养
        personAdoptMore.invoke {
            ARouter.getInstance().build(PersonServeOp.ADOPT.path).withString("userId", userId).navigation()
        }

        personShare.invoke {
            // Passes the whole loaded UserInfoBean to the poster page, which needs it to be
            // Serializable.
            userInfo?.apply {
                ARouter.getInstance().build("/common/sharePersonPoster").withSerializable("userInfoEntity", this).navigation()
            }
        }

        personBarShare.invoke {
            // The title bar buttons reuse the header buttons' handlers through performClick, so
            // each action has one implementation.
            personShare.performClick()
        }

        personMsg.invoke {
            // Fetching the chat signature shows a loading dialog, which the timSign callbacks or
            // timSignError close.
            checkTimLogin(true, userId, userNickname) {
                showLoadingDialog()
                mViewModel.getTimSign()
            }
        }

        personBarMsg.invoke {
            personMsg.performClick()
        }
    }

    /**
     * 宠物列表添加点击监听
     */
    private fun initPetRecycler() {
        // Horizontal pet list with 12 spacing between items.
        binding.personPetRv
            .linearLayoutHorizontal()
            .bindItemDecoration(HorizontalSpaceItemDecoration(12f))
            .bindAdapter(petAdapter)
            .addOnItemClickListener { _, _, position ->
                // 点击宠物跳转到记录动态页
                val item = petAdapter.data[position]
                // Only items of type 0 open the pet's dynamic page; taps on other items are
                // ignored.
                if (item.type == 0) {
                    ARouter.getInstance().build("/information/petDynamic").withString("petId", petAdapter.data[position].petId).navigation()
                }
            }
    }


    /**
     * 动态tab布局
     */
    private fun initTabs() {
        //找到ViewPage2和MagicIndicator
        val tabLayout = binding.personTab
        // Fragments reach the pager through initClipTabAndVp2 together with the tab titles.
        val viewPager = binding.personVp.viewPager2
        // Tab titles and fragments are appended together so index i always pairs a title with its
        // page. The first pair is "动态" with MineFlowFragment, then one pair per PublishOp value in
        // declaration order; NOTE gets a staggered-grid fragment, the rest a normal list.
        val mValues = PublishOp.values().toMutableList()
        val fragments = arrayListOf<Fragment>()
        val tabList = mutableListOf("动态")
        fragments.add(MineFlowFragment().newInstance(userId))
        for (i in 0 until mValues.size) {
            tabList.add(mValues[i].publishName)
            if (mValues[i].publishType == PublishOp.NOTE.publishType) {
                fragments.add(MineStaggerFragment.newInstance(mValues[i].publishType, userId))
            } else {
                fragments.add(MineNormalFragment.create(mValues[i].publishType, userId))
            }
        }
        initClipTabAndVp2(this, fragments, tabList, tabLayout, viewPager, true)
    }

    /**
     * GG shows the male icon and MM the female icon. Any other value, including empty, makes the
     * icon invisible while keeping its space.
     */
    private fun updateGender(userGender: String) {
        if (userGender == UserGenderOp.GG.genderId) {
            binding.personGender.visible()
            binding.personGender.setImageResource(R.mipmap.ic_gender_man)
        } else if (userGender == UserGenderOp.MM.genderId) {
            binding.personGender.visible()
            binding.personGender.setImageResource(R.mipmap.ic_gender_woman)
        } else {
            binding.personGender.invisible()
        }
    }

    /**
     * Saves the entity and caches avatar, banner and ranking level for later event and click
     * handlers, then fills the header.
     */
    @SuppressLint("SetTextI18n", "CheckResult")
    private fun bindUserInfo(entity: UserInfoBean) = binding.run{
        userInfo = entity
        rankingLevel = entity.rankingLevel

        bannerUrl = entity.userProfileImage
        avatarUrl = entity.userAvatar

        // The creator row appears only when isCreator has text, and that text becomes its label.
        creatorLl.setVisible(entity.isCreator.isNullOrBlank().not())
        creatorTv.text = entity.isCreator
        ImageLoader.load(this@PersonActivity, bannerUrl, binding.personBanner)
        binding.personAvatar.loadAvatar(avatarUrl, rankingLevel)
        binding.personTitleAvatar.loadAvatar(avatarUrl, rankingLevel)

        personNickname.text = entity.userNickname
        peronUsername.text = "甜宠号：${entity.userName}"
        personLv.text = getLevel(entity.growthValue)
        peronIntro.setContent(dealIntro(this@PersonActivity, entity.userProfile))
        if (entity.userCity.isNotBlank()) {
            binding.personCity.visible()
            binding.personCity.text = entity.userCity
        } else {
            binding.personCity.gone()
        }
        updateGender(entity.userGender)
        // A blank count shows "--"; otherwise the string is turned into a Long and formatted by
        // dealNum.
        personAttCount.text = if (entity.followCount.isBlank()) "--" else entity.followCount.changeLong().dealNum()
        personFansCount.text = if (entity.fansCount.isBlank()) "--" else entity.fansCount.changeLong().dealNum()
        personCommentCount.text = if (entity.commentCount.isBlank()) "--" else entity.commentCount.changeLong().dealNum()
        personPraiseCount.text = if (entity.approvalCount.isBlank()) "--" else entity.approvalCount.changeLong().dealNum()
        followStatus = entity.isFollow
        // Other users' pages get the follow button and titles built from the gender-based word
        // from UserGenderOp.holderOf. On your own page the follow button is hidden.
        if (personMode) {
            personAttLl.visible()
            if (entity.isFollow == 0) {
                personAttBtn.isSelected = false
                personAttBtn.text = "关注"
            } else {
                personAttBtn.isSelected = true
                personAttBtn.text = "已关注"
            }
            personFosterTitle.text = "${UserGenderOp.holderOf(entity.userGender)}的寄养"
            personAdoptTitle.text = "${UserGenderOp.holderOf(entity.userGender)}的送养"
            personPetTitle.text = "${UserGenderOp.holderOf(entity.userGender)}的爱宠"
            personNoPetTip.text = "${UserGenderOp.holderOf(entity.userGender)}还没有添加宠物哦~"
        } else {
            personAttLl.gone()
            if (isLogin()) {
                personFosterTitle.text = "我的寄养"
                personAdoptTitle.text = "我的送养"
                personPetTitle.text = "我的爱宠"
            } else {
                personFosterTitle.text = "${UserGenderOp.holderOf(entity.userGender)}的寄养"
                personAdoptTitle.text = "${UserGenderOp.holderOf(entity.userGender)}的送养"
                personPetTitle.text = "${UserGenderOp.holderOf(entity.userGender)}的爱宠"
            }
            personNoPetTip.text = "快去添加一只宠物吧~"
        }
        // The pet request waits until here so that the pet titles and tip are set before bindPets
        // shows them.
        mViewModel.loadPetPage(userId)
    }

    /**
     * Any non-empty list shows the pet section and fills the adapter. An empty list hides the
     * whole section, including the no-pet tip; both cases end the loading state.
     */
    private fun bindPets(petList: List<PetBean>) = binding.run {
        personPetRv.visible()
        if (petList.isNotEmpty()) {
            personPetTitle.visible()
            personPetTitleSpace.visible()
            personPetFl.visible()
            personPetRv.visible()
            personNoPetRoot.gone()
            petAdapter.setList(petList)
        } else {
            personPetRv.gone()
            personNoPetRoot.gone()
            personPetFl.gone()
            personPetTitle.gone()
            personPetTitleSpace.gone()
        }
        showApiSuccess()
    }

    /**
     * Shows the decoded banner. The picker callback can start a new banner upload only when
     * personMode is false.
     */
    private fun showPreview() = binding.run{
        bannerUrl.decodeImgUrl().let {
            PreviewUtil.customPreview(binding.personBanner, it, personMode, false) {
                if (!personMode) {
                    ImagePickerUtil.openUserBannerPicker(this@PersonActivity) { result -> uploadImages(result) }
                }
            }
        }

    }

    /**
     * Compresses the picked images with a loading dialog, then uploads the compressed list as user
     * banner pictures.
     */
    private fun uploadImages(compressList: List<ImageEntity>) {
        LubanUtil.compressImagesWH(this@PersonActivity, compressList, {
            showLoadingDialog()
        }, {
            dismissLoadingDialog()
        }, {
            // The upload's start callback shows the loading dialog again, because the compression
            // step has already closed it.
            UploadImgAsyncTask(this@PersonActivity, PicOssTypeOp.USER_BANNER_PIC, 3, {
                showLoadingDialog()
            }, {}) { result ->
                if (result.isSuc) {
                    // A success with no URLs just closes the dialog. Otherwise the first URL is
                    // saved, and the dialog is closed by the bannerUrlState or
                    // profileImageError observer.
                    if (result.paths.isEmpty()) {
                        dismissLoadingDialog()
                    } else {
                        // 上传成功后更新背景图
                        mViewModel.launch { mViewModel.changeUserBanner(result.paths[0]) }
                    }
                } else {
                    // A failed upload closes the dialog without a message, and the banner is
                    // unchanged.
                    dismissLoadingDialog()
                }
            }.execute(*it.toTypedArray())
        })
    }
}
