/*
 * Shows one badge's detail screen. initData asks BadgeViewModel for the badge page using badgeId
 * and userId from the intent, and startObserve sends the results to onBadgeLoaded, onLoadError,
 * onUnlockResult or a toast. onBadgeLoaded builds a carousel of BannerEntity pages, and a
 * page-change callback copies the selected page's name, description, privilege and unlock date
 * into the text views. The string fields userBadgeStatus and userBadgeIsWear are shared state: the
 * action button's click uses them to choose GET, WARE or UNLOAD, and refreshActionUi and
 * onUnlockResult keep its label in step with them.
 */
package com.zalreren.information.mine.ui.activity

import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.entity.BadgePageBean
import com.zalreren.common.vm.loadMineInfo
import com.zalreren.information.R
import com.zalreren.information.databinding.ActivityBadgeDetailBinding
import com.zalreren.information.mine.vm.BadgeViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.BadgeTypeOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.splitStr
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.banner.BannerEntity
import com.zalreren.pethelper.view.banner.BannerNetAdapter
import com.zhpan.bannerview.BannerViewPager

/**
 * 勋章详情
 */
@Route(path = "/information/badgeDetail")
class BadgeDetailActivity : BaseActivity<ActivityBadgeDetailBinding, BadgeViewModel>() {

    /**
     * Read once, on first use; becomes an empty string when the intent or the extra is missing.
     */
    private val userIdLazy: Lazy<String> = lazy {
        intent?.getStringExtra("userId") ?: ""
    }

    private val badgeIdLazy: Lazy<String> = lazy {
        intent?.getStringExtra("badgeId") ?: ""
    }

    private val bannerViewLazy: Lazy<BannerViewPager<BannerEntity>?> = lazy {
        findViewById(R.id.bannerView)
    }

    private val userId by userIdLazy

    private val badgeId by badgeIdLazy

    private val bannerView by bannerViewLazy

    /**
     * "0" means not yet received and "1" means received; it is set from the loaded bean and
     * changed locally by onUnlockResult.
     */
    private var userBadgeStatus = "0"

    /**
     * "0" means not worn; the click handler and the label treat any other value as worn.
     */
    private var userBadgeIsWear = "0"

    override fun startObserve() {
        mViewModel.badgePage.observe(this) { onBadgeLoaded(it) }
        mViewModel.detailError.observe(this) { onLoadError(it.orEmpty()) }
        mViewModel.setSuccess.observe(this) { onUnlockResult(it) }
        mViewModel.setError.observe(this) { showToast(it.orEmpty()) }
    }

    override fun initData() {
        mViewModel.getBadgeDetail(badgeId, userId)
    }

    override fun initView() {
        initLoadSir(binding.csl)
        binding.actionTv.invoke {
            when {
                // The order matters: a badge that has not been received is always claimed first,
                // whatever its wear flag, and only after that does the wear flag choose wear or
                // take off.
                userBadgeStatus == "0" -> mViewModel.setBadge(badgeId, BadgeTypeOp.GET)
                userBadgeIsWear == "0" -> mViewModel.setBadge(badgeId, BadgeTypeOp.WARE)
                else -> mViewModel.setBadge(badgeId, BadgeTypeOp.UNLOAD)
            }
        }
    }

    override fun loadErrorClick() {
        mViewModel.getBadgeDetail(badgeId, userId)
    }

    private fun onBadgeLoaded(bean: BadgePageBean) {
        // The button appears only on the user's own page and only when a status came back.
        binding.actionTv.setVisible(
            SPHelper.isSelf(userId) && !bean.userBadgeStatus.isNullOrBlank()
        )
        // Both fields are assigned before refreshActionUi reads them.
        userBadgeStatus = bean.userBadgeStatus
        userBadgeIsWear = bean.userBadgeIsWear
        refreshActionUi()
        if (bean.badgeImageList.isEmpty()) {
            showApiEmpty()
            return
        }
        // The level is 1-based, so level "3" with five images gives index 2; level "0", or one
        // beyond the list, falls back to 0.
        val index = if (bean.userBadgeLevel.changeInt() - 1 in bean.badgeImageList.indices) {
            bean.userBadgeLevel.changeInt() - 1
        } else 0
        val mList = mutableListOf<BannerEntity>()
        // The user sees one page for every level, each with the i-th comma-separated name and the
        // i-th "@"-separated rule and privilege; other users see only the page for their level.
        // Every page gets the same receive time.
        if (SPHelper.isSelf(userId)) {
            bean.badgeImageList.forEachIndexed { i, string ->
                mList.add(
                    BannerEntity(
                        string,
                        "",
                        splitStr(bean.badgeName, ",", i),
                        splitStr(bean.badgeRuleDescription, "@", i),
                        bean.userBadgeReceiveTime,
                        splitStr(bean.badgePrivilege, "@", i)
                    )
                )
            }
        } else {
            mList.add(
                BannerEntity(
                    bean.badgeImageList[index],
                    "",
                    splitStr(bean.badgeName, ",", index),
                    splitStr(bean.badgeRuleDescription, "@", index),
                    bean.userBadgeReceiveTime,
                    splitStr(bean.badgePrivilege, "@", index)
                )
            )
        }
        bannerView?.setIndicatorSlideMode(4)!!
			?.setPageMargin(resources.getDimensionPixelOffset(R.dimen.space_xxxh))!!
			?.setRevealWidth(resources.getDimensionPixelOffset(R.dimen.dp_80))!!
			?.setPageStyle(8)!!
			?.setLifecycleRegistry(lifecycle)!!
			?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    binding.badgeName.text = bannerView?.data!![position]?.title
                    binding.badgeDes.text = bannerView?.data!![position]?.des
                    binding.badgePrivilege.text = bannerView?.data!![position]?.privilege
                    // Keeps only the text before the first space of the time, which drops the
                    // time-of-day part.
                    binding.unLockTv.text = "解锁时间：" + (bannerView?.data!![position]?.time?.split(" ")!![0])
                }
            })!!
			?.setOnPageClickListener { _, position ->
				if (position != bannerView!!.currentItem) {
					// Tapping a side page scrolls to it with animation; tapping the centred page
					// does nothing.
					bannerView!!.setCurrentItem(position, true)
				}
			}
            ?.setAdapter(BannerNetAdapter())?.create(mList)
        if (SPHelper.isSelf(userId)) {
            // The user starts on the page for their current level; other users have a single page,
            // and the unlock line is hidden for them.
            bannerView?.setCurrentItem(index, true)
        } else {
            bannerView?.setCurrentItem(0, true)
            binding.unLockTv.gone()
        }

        // The success state is shown only after the carousel has been built.
        showApiSuccess()
    }

    private fun refreshActionUi() {
        binding.actionTv.text = when {
            userBadgeStatus == "0" -> "领取"
            userBadgeIsWear == "0" -> "佩戴"
            else -> "卸下"
        }
        // The unlock-time line is visible only once the badge has been received.
        binding.unLockTv.setVisible(userBadgeStatus == "1")
    }

    /**
     * res is not read: any emission is taken as success of the action the current fields imply,
     * and the fields are updated locally without reloading.
     */
    private fun onUnlockResult(res: Boolean) {
        if (userBadgeStatus == "0") {
            userBadgeStatus = "1"
            // Shows today's date as the unlock time, then posts badgeId on "refreshCommentList"
            // and reloads the mine info.
            binding.unLockTv.text = "解锁时间：" + TimeUtil.getCurTimeString().split(" ")[0]
            LiveEventBus.get("refreshCommentList", String::class.java).post(badgeId)
            mViewModel.loadMineInfo()
        } else {
            // Toggles between worn and not worn, matching the WARE or UNLOAD call that was just
            // made.
            userBadgeIsWear = if (userBadgeIsWear == "0") "1" else "0"
        }
        refreshActionUi()
    }

    private fun showToast(msg: String) {
        toast(msg)
    }

    private fun onLoadError(msg: String) {
        // The message decides between the no-network page and the generic error page;
        // loadErrorClick retries with the same ids.
        if (isNoNetwork(msg)) showNoNetwork() else showApiError()
    }

    override fun providerVMClass(): Class<BadgeViewModel> = BadgeViewModel::class.java

    override fun getFlag(): String {
        return "41"
    }

    override fun getExtraParameter(): MutableMap<String, String> {
        // Supplies the badge id under the key "id", alongside the flag above.
        return mutableMapOf("id" to badgeId)
    }
}
