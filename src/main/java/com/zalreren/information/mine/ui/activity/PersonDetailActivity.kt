/*
 * Shows one user's profile. initData registers LiveEventBus listeners and then requests
 * getUserInfo. Its result comes back on userInfoResult and is bound by toBindUserInfo, which also
 * requests getFavoriteBreed. The petBreeds reply fills the pet list and switches to the success
 * page. Errors pick the no-network or API error page, and loadErrorClick retries. Change events
 * sent from elsewhere update single views in place, and only the favourite-pet event triggers a
 * new request.
 */
package com.zalreren.information.mine.ui.activity

import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.entity.UserInfoBean
import com.zalreren.common.vm.getUserInfo
import com.zalreren.common.vm.getFavoriteBreed
import com.zalreren.information.R
import com.zalreren.information.databinding.ActivityPersonDetailBinding
import com.zalreren.information.mine.ui.adapter.PersonDetailPetAdapter
import com.zalreren.information.mine.vm.MineViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.UserGenderOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.dealCity
import com.zalreren.pethelper.util.ext.dealExperience
import com.zalreren.pethelper.util.ext.dealIntro
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.visible

/**
 * 用户基本信息
 */
@Route(path = "/information/personDetail")
class PersonDetailActivity :
    BaseActivity<ActivityPersonDetailBinding, MineViewModel>() {

    /** 排名等级 */
    private var rankingLevel = 0

    /**
     * 用户 id
     */
    @Autowired(name = "userId")
    @JvmField
    var userId = ""

    /**
     * 为 true 时不显示编辑入口
     */
    @Autowired(name = "isPerson")
    @JvmField
    var isPerson = true

    /**
     * The same instance is bound to petRecycler in initView and refilled on every petBreeds
     * update.
     */
    private val adapterPetLazy by lazy { PersonDetailPetAdapter() }
    private val adapterPet: PersonDetailPetAdapter get() = adapterPetLazy

    /**
     * Holds the last known avatar, set from user info or from the changeAvatar event. While it is
     * blank, tapping the avatar does nothing.
     */
    private var avatarUrl = ""


    @SuppressLint("CheckResult")
    override fun initView() {
        binding.apply {
            initLoadSir(scrollRoot)

            // isPerson defaults to true, which hides the edit entry. When it is false, the entry
            // reads "编辑" and opens /information/info.
            if (isPerson) {
                titleBar.rightView.gone()
            } else {
                titleBar.rightView.visible()
                titleBar.setRightTitle("编辑")
            }

            petRecycler.linearLayoutVertical().bindAdapter(adapterPet)


            // avatarUrl is read at tap time, so the preview always uses the latest URL from user
            // info or changeAvatar. The URL passes through decodeImgUrl before preview.
            avatar.invoke {
                avatarUrl.also { avatarUrl ->
                    if (avatarUrl.isNotBlank()) {
                        with(PreviewUtil) { avatar.singlePreview(avatarUrl.decodeImgUrl()) }
                    }
                }
            }

            titleBar.rightView.invoke {
                ARouterUtil.startActivity("/information/info")
            }

        }
    }

    /**
     * Retries with the same userId. A success then flows through userInfoResult and toBindUserInfo
     * again.
     */
    override fun loadErrorClick() {
        super.loadErrorClick()
        mViewModel.launch { mViewModel.getUserInfo(userId) }
    }

    @SuppressLint("SetTextI18n")
    override fun startObserve() {
        mViewModel.apply {
            userInfoResult.observe(this@PersonDetailActivity) { bean ->
                // 获取用户信息成功
                bean.toBindUserInfo()
            }

            // Failures arrive on userInfoError. A no-network error shows the offline page, and any
            // other error shows the API error page.
            userInfoError.observe(this@PersonDetailActivity) { error ->
                // 获取用户信息失败
                if (isNoNetwork(error)) {
                    showNoNetwork()
                } else {
                    showApiError()
                }
            }

            // In this activity, only this handler calls showApiSuccess. The success page therefore
            // appears after the second request (getFavoriteBreed) answers, not after user info
            // alone.
            petBreeds.observe(this@PersonDetailActivity) { petBreeds ->
                showApiSuccess()
                binding.apply {
                    // An empty list hides the pet header, list and divider. A non-empty list shows
                    // them and replaces the adapter's data.
                    if (petBreeds.isEmpty()) {
                        petRoot.gone()
                        petRecycler.gone()
                        petLine.gone()
                    } else {
                        petRoot.visible()
                        petRecycler.visible()
                        petLine.visible()
                        adapterPet.setList(petBreeds)
                    }
                }
            }

        }
    }

    /**
     * Each event updates only its own view and does not refetch user info. The observers use this
     * activity as their lifecycle owner.
     */
    private fun addObserve() {

        LiveEventBus.get("changeAvatar", String::class.java)
            .observe(this) { userAvatarUrl ->
                avatarUrl = userAvatarUrl
                // Uses the rankingLevel stored by the last toBindUserInfo call, which is still 0
                // if user info has not arrived yet.
                binding.avatar.loadAvatar(avatarUrl, rankingLevel)
            }

        LiveEventBus.get("changeNickname", String::class.java)
            .observe(this) { nickname ->
                binding.nicknameText.setText(nickname)
            }

        LiveEventBus.get("changeUserGender", String::class.java)
            .observe(this) { gender ->
                updateGender(gender)
            }

        // A blank age leaves the row unchanged, and this handler never hides it. Unlike
        // toBindUserInfo, an age of "0" is shown here as "0岁".
        LiveEventBus.get("changeUserAge", String::class.java)
            .observe(this) { age ->
                if (age.isNotBlank()) {
                    binding.apply {
                        ageRoot.visible()
                        ageLine.visible()
                        ageText.setText("${age}岁")
                    }
                }
            }

        // Same pattern as age: a blank value leaves the row as it was.
        LiveEventBus.get("changeUserPetTime", String::class.java)
            .observe(this) { petTime ->
                if (petTime.isNotBlank()) {
                    binding.apply {
                        petTimeRoot.visible()
                        petTimeLine.visible()
                        petTimeText.setText(dealExperience(petTime))
                    }
                }
            }

        LiveEventBus.get("changeUserCity", String::class.java)
            .observe(this) { city ->
                binding.cityText.setText(dealCity(city))
            }

        // Strips the "简介：" prefix from dealIntro's output, as toBindUserInfo does.
        LiveEventBus.get("changeUserIntro", String::class.java)
            .observe(this) { intro ->
                binding.intro.setContent(dealIntro(this@PersonDetailActivity, intro).replace("简介：", ""))
            }

        // The payload is ignored. This refetches breeds for userId, and the result arrives through
        // the petBreeds observer.
        LiveEventBus.get("changeUserFavoritePet", String::class.java)
            .observe(this) {
                mViewModel.launch { mViewModel.getFavoriteBreed(userId) }
            }

    }


    /**
     * Listeners are registered before the first request, so change events are handled from the
     * start.
     */
    override fun initData() {
        addObserve()
        // 获取用户信息
        mViewModel.launch { mViewModel.getUserInfo(userId) }
    }

    override fun providerVMClass(): Class<MineViewModel> = MineViewModel::class.java


    /**
     * GG's genderId shows the male icon and MM's shows the female one. Any other value, including
     * blank, hides the icon.
     */
    private fun updateGender(userGender: String) {
        binding.apply {
            gender.apply {
                when (userGender) {
                    UserGenderOp.GG.genderId -> {
                        visible()
                        setImageResource(R.mipmap.ic_gender_man)
                    }
                    UserGenderOp.MM.genderId -> {
                        visible()
                        setImageResource(R.mipmap.ic_gender_woman)
                    }
                    else -> {
                        gone()
                    }
                }
            }
        }
    }


    /**
     * Inside binding.apply, unqualified names that the binding does not define resolve to this
     * UserInfoBean. That is why the activity's own fields need the this@PersonDetailActivity
     * qualifier.
     */
    private fun UserInfoBean.toBindUserInfo() {
        binding.apply {

            // Stored so later changeAvatar events can redraw the avatar with the same ranking
            // level.
            this@PersonDetailActivity.rankingLevel = rankingLevel
            this@PersonDetailActivity.avatarUrl = userAvatar

            avatar.loadAvatar(userAvatar, rankingLevel)

            nicknameText.setText(userNickname)

            updateGender(userGender)

            // The age row is made visible only for a non-blank value other than "0". For example,
            // "0" leaves the row's visibility untouched.
            if (userAge.isNotBlank() && userAge != "0") {
                ageRoot.visible()
                ageLine.visible()
                ageText.setText("${userAge}岁")
            }

            cityText.setText(dealCity(userCity))

            // A blank pet time leaves the row's visibility untouched.
            if (userPetTime.isNotBlank()) {
                petTimeRoot.visible()
                petTimeLine.visible()
                petTimeText.setText(dealExperience(userPetTime))
            }

            intro.setContent(dealIntro(this@PersonDetailActivity, userProfile).replace("简介：", ""))

            // Chains the breed request, which in turn drives the pet section and showApiSuccess.
            mViewModel.launch { mViewModel.getFavoriteBreed(userId) }
        }
    }

}
