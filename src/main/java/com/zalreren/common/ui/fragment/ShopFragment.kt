/*
 * Runs a shop screen with a two-page tab pager, a cat/dog kind selector, a sign-in entry, and
 * activity dialogs plus a floating banner. initView registers the event listener, fills the kind
 * label and builds the pager. initLazy asks the view model for activities and floats, which
 * startObserve shows once they arrive. The first float is kept in floatBean so initResume can show
 * it again while the manager's shopBannerOpen flag stays true, and onPause dismisses it.
 */
package com.zalreren.common.ui.fragment

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.zalreren.common.R
import com.zalreren.common.databinding.FragmentShopBinding
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.loadActAndFloat
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.entity.CommonBannerBean
import com.zalreren.pethelper.op.ActOp
import com.zalreren.pethelper.op.DefaultKindOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.dismissFloat
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.initBoldTabAndVp2
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.showActDialog
import com.zalreren.pethelper.util.ext.showFloat
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.manager.ActFloatManager
import com.zalreren.pethelper.view.popWindow.ShopKindChoosePop

/*
    商城
*/
class ShopFragment : BaseFragment<FragmentShopBinding, CommonViewModel>() {
    /**
     * Stays null until startObserve gets a non-empty float list while the banner flag is open;
     * after that it holds the first float of that list.
     */
    private var floatBean: CommonBannerBean? = null
    private fun dataEvent() {
        // After a pet is added, the kind label is refreshed and the pager is rebuilt from new
        // fragment instances.
        LiveEventBus.get("addPetSuc", String::class.java).observe(this) {
            setPetKindData()
            initVp()
        }
    }

    private fun initVp() {
        // Page order matches titleList, so index 0 is "商城" and index 1 is "返现".
        val vpFragments = arrayListOf<Fragment>(
            YZWebFragment(),UnionHomeFragment.newInstance()
        )
        val titleList = mutableListOf<String>("商城", "返现")
        binding.shopViewPager.apply {
            // Swiping is turned off, so pages change only through the tab indicator.
            setUserInputEnabled(false)
            initBoldTabAndVp2(
                this@ShopFragment,
                vpFragments,
                titleList,
                binding.shopTabIndicator,
                this,
                true
            ) {
                // The kind selector applies only to the second page: selecting tab 1 shows
                // shopKindRootLayout, and returning to tab 0 hides it.
                if (it == 0) {
                    binding.shopKindRootLayout.gone()
                } else {
                    binding.shopKindRootLayout.visible()
                }
            }
        }
    }

    fun setPetKindData() {
        // Any stored value other than the dog kind type falls back to the cat image and label.
        if (SPHelper.getCatOrDog() == DefaultKindOp.DOG.kindType) {
            binding.shopKindImage.setImageResource(R.mipmap.ic_default_dog)
            binding.shopKindNameText.text = "汪星"
        } else {
            binding.shopKindImage.setImageResource(R.mipmap.ic_default_cat)
            binding.shopKindNameText.text = "喵星"
        }
    }

    override fun initLazy() {
        mViewModel.loadActAndFloat(ActOp.ACT_SHOP.actType)
    }

    override fun initResume() {
        ImmersionBar.with(this, false).run {
            fitsSystemWindows(true)
            statusBarColor(R.color.white)
            statusBarDarkFont(true, 0.2f)
            keyboardEnable(true)
            init()
        }
        // The cached float is shown again on each resume only while the flag is still true.
        // Closing the float sets the flag false, so it stays hidden on later resumes.
        floatBean?.let {
            if (ActFloatManager.getInstance().shopBannerOpen) {
                showFloat(rootActivity, it, ActOp.ACT_SHOP) {
                    ActFloatManager.getInstance().shopBannerOpen = false
                }
            }
        }
    }

    override fun initView() {
        dataEvent()
        setPetKindData()
        initVp()
    }

    override fun onClick() {
        binding.shopSignRootLayout.invoke {
            // Navigation to the sign route is wrapped in loginOperate.
            loginOperate {
                ARouter.getInstance().build("/common/sign")
                    .navigation()
            }
        }
        binding.shopKindRootLayout.invoke {
            XPopup.Builder(rootActivity)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .hasShadowBg(true)
                .asCustom(
                    ShopKindChoosePop(rootActivity) {
                        // The popup callback first refreshes the label here, then posts
                        // "chooseCatOrDog" with an empty payload for other listeners.
                        setPetKindData()
                        LiveEventBus.get("chooseCatOrDog", String::class.java).post("")
                    }
                )
                .show()
        }
    }

    override fun onPause() {
        super.onPause()
        // The float is dismissed on pause, and initResume may show it again.
        dismissFloat(ActOp.ACT_SHOP)
    }

    override fun startObserve() {
        mViewModel.act.observe(this) { aactFloat ->
            showActDialog(childFragmentManager, ActOp.ACT_SHOP, aactFloat.actList)
            // Only the first float is used.
            if (aactFloat.floatList.isNotEmpty() && ActFloatManager.getInstance().shopBannerOpen) {
                floatBean = aactFloat.floatList[0]
                showFloat(rootActivity, aactFloat.floatList[0], ActOp.ACT_SHOP) {
                    ActFloatManager.getInstance().shopBannerOpen = false
                }
            }
        }
    }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java
}
