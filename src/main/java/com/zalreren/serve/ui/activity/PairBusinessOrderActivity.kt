/*
 * Shows the current user's pair orders when any exist, and otherwise a prompt to publish a pair.
 * initData asks the view model for the pair list, and pairPage or pageError in startObserve
 * decides which layout shows. The publish button goes through login and then a real-name
 * authentication request. Its result either opens the settle page or a dialog that leads to the
 * authentication page.
 */
package com.zalreren.serve.ui.activity

import com.zalreren.common.vm.requestUserAuthentication
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.PairOrderTypeOp
import com.zalreren.pethelper.op.ServeOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.getPairUserList
import com.zalreren.pethelper.util.ext.initClipTabAndVp2
import com.zalreren.pethelper.util.ext.invisible
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.serve.databinding.ActivityPairBusinessOrderBinding
import com.zalreren.serve.ui.fragment.PairOrderFragment
import com.zalreren.serve.vm.PairShopViewModel

@Route(path = "/serve/pairBusinessOrder")
class PairBusinessOrderActivity : BaseActivity<ActivityPairBusinessOrderBinding, PairShopViewModel>(){
    override fun providerVMClass(): Class<PairShopViewModel> = PairShopViewModel::class.java


    /**
     * Starts the first load. Its result only reaches the screen through the pairPage or pageError
     * observers.
     */
    override fun initData() {
        mViewModel.getUserPairList(getPairUserList(1,0,SPHelper.userId))
    }

    override fun initView() {
        // Loading, error and no-network states are drawn over the publish layout, so that layout
        // must be visible for them to show.
        initLoadSir(binding.requestPairAddLl.root)
        binding.requestPairAddLl.button.text = "立即发布"
        // Runs only after loginOperate allows it. The loading dialog shown here is closed by the
        // userAuthentication or errorMessage observer.
        binding.requestPairAddLl.button.invoke {
            loginOperate { showLoadingDialog();mViewModel.requestUserAuthentication() }
        }
    }

    /**
     * Retry sends exactly the same request as initData.
     */
    override fun loadErrorClick() {
        mViewModel.getUserPairList(getPairUserList(1,0,SPHelper.userId))
    }

    /**
     * 配对排序（按 sortId 降序）
     */
    internal class SortIdComparator : Comparator<PairOrderTypeOp> {
        /**
         * Arguments are swapped to sort in descending order: sortIds 1 and 3 give compareValues(3,
         * 1) > 0, so 3 comes first.
         */
        override fun compare(first: PairOrderTypeOp, second: PairOrderTypeOp): Int {
            return compareValues(second.sortId, first.sortId)
        }
    }

    override fun startObserve() {
        mViewModel.run {
            pairPage.observe(this@PairBusinessOrderActivity) { data ->
                updateUI(data.total > 0)
                showApiSuccess()
            }
            pageError.observe(this@PairBusinessOrderActivity) {
                // Re-shows the publish layout, which hosts the error views, even if an earlier
                // load had hidden it.
                binding.requestPairAddLl.root.visible()
                if (isNoNetwork(it)) showNoNetwork() else showApiError()
            }
            userAuthentication.observe(this@PairBusinessOrderActivity){
                dismissLoadingDialog()
               // Only "0" and "2" go on to the settle page; every other value, null included,
               // falls to the dialog.
               when(it.userAuthenticationIdResult){
                   "0","2" ->{
                       ARouter.getInstance().build("/serve/pairSettleFirst")
                           .withBoolean("settleIsEdit",false)
                           .withBoolean("settleHideReason",false)
                           .navigation()
                   }
                   else ->{
                       // Confirming opens authentication for the PAIR serve type. Cancelling does
                       // nothing, so the user stays here.
                       DialogUtil.showMessageDialog(
                           this@PairBusinessOrderActivity,
                           "完成实名认证才能发帖哦",
                       owner = this@PairBusinessOrderActivity,
                       posBlock = {
                           ARouter.getInstance().build("/serve/authMessage")
                               .withBoolean("authenticationFrom",false)
                               .withString("authenticationServeType",ServeOp.PAIR.serveType)
                               .navigation()
                       }, negBlock = {}
                       )
                   }
               }
            }
            // Also closes the loading dialog the publish button opened, so it does not stay up
            // after a failed request.
            errorMessage.observe(this@PairBusinessOrderActivity){
                dismissLoadingDialog()
                toast(it)   }
        }
    }

    private fun updateUI(isCertification: Boolean) {
        // The flag is just total > 0 from pairPage, not a separate certification check.
        if (isCertification) {
            binding.pairOrderLl.visible()
            binding.orderBar.setTitle("配对订单")
            binding.orderBar.rightView.visible()
            binding.orderBar.setRightTitle("我的配对")
            binding.requestPairAddLl.root.gone()

            // Opens the pair shop filtered to the logged-in user's id.
            binding.orderBar.rightView.invoke {
                ARouter.getInstance().build("/serve/pairShop")
                    .withString("userId",SPHelper.userId).navigation()
            }

            // Fragments are added inside map, so fragments and titles keep the same order index by
            // index.
            val fragments = mutableListOf<PairOrderFragment>()
            val titles =
                PairOrderTypeOp.values().toList().filter { it != PairOrderTypeOp.CLOSE }
                    .sortedWith(SortIdComparator()).map {
                        fragments.add(
                            PairOrderFragment.newInstance(
                                it
                            )
                        )
                        it.desc
                    }.toMutableList()
            initClipTabAndVp2(
                this@PairBusinessOrderActivity,
                fragments,
                titles,
                binding.orderTab,
                binding.orderVp,
                false
            )
        } else {
            binding.pairOrderLl.gone()
            binding.orderBar.setTitle("发布配对")
            // invisible rather than gone keeps the right view's space in the bar.
            binding.orderBar.rightView.invisible()
            binding.requestPairAddLl.root.visible()
        }
    }
}
