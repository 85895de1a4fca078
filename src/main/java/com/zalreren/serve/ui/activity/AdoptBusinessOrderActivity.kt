/*
 * Shows the signed-in user's adoption-giving orders, or a panel for publishing one when there are
 * none. initData and loadErrorClick request page 1 of the adopt list for the stored user id, and
 * the adoptPage and adoptListError observers in startObserve handle the answer. When the page has
 * records, updateUI builds one tab and fragment per order type; otherwise it shows the publish
 * panel. The publish button passes a login check and then requests the user's authentication
 * state, whose observers either open the settle form or a dialog.
 */
package com.zalreren.serve.ui.activity

import androidx.lifecycle.lifecycleScope
import com.zalreren.common.vm.requestUserAuthentication
import com.zalreren.common.vm.getUserAdoptListRequest
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.AdoptOrderTypeOp
import com.zalreren.pethelper.op.ServeOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.adoptOperate
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.initClipTabAndVp2
import com.zalreren.pethelper.util.ext.invisible
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.getUserAdopt
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ActivityAdoptBusinessOrderBinding
import com.zalreren.serve.ui.fragment.AdoptOrderFragment
import kotlin.comparisons.compareValues

@Route(path = "/serve/adoptBusinessOrder")
class AdoptBusinessOrderActivity : BaseActivity<ActivityAdoptBusinessOrderBinding, CommonViewModel>() {

	/**
	 * The result is not returned here; it arrives through the adoptPage or adoptListError
	 * observer.
	 */
	override fun initData() {
		lifecycleScope.launch { mViewModel.getUserAdoptListRequest(getUserAdopt(1, fosterUserId = SPHelper.userId)) }
	}

	/**
	 * The flag comes from the adoptPage observer as total greater than zero, so a user with zero
	 * orders sees the publish panel instead of tabs.
	 */
	private fun updateUI(isCertification: Boolean){
		binding.apply {
			if (isCertification) {
				adoptOrderLl.visible()
				adoptOrderBar.setTitle("我的送养")
				adoptOrderBar.rightView.visible()
				adoptOrderBar.setRightTitle("历史送养")
				requestAdoptAddLl.root.gone()
				// The history action opens the shop page for the stored user id.
				adoptOrderBar.rightView.invoke{
					ARouter.getInstance()
						.build("/serve/adoptShop")
						.withString("userId", SPHelper.userId)
						.navigation()
				}

				// Fragments and titles are filled in the same pass, so tab i always matches
				// fragment i.
				val fragmentList=ArrayList<AdoptOrderFragment>()
				// every order type except CLOSE, highest sortId first
				val adoptOrderItems = AdoptOrderTypeOp.values().filter { it != AdoptOrderTypeOp.CLOSE }
					.sortedWith(SortIdComparator())
				// map adds each fragment as a side effect and keeps only the type's desc as the
				// tab title.
				val titles = adoptOrderItems.map { d ->
					fragmentList.add(AdoptOrderFragment.newInstance(d))
					d.desc
				}.toMutableList()

				initClipTabAndVp2(this@AdoptBusinessOrderActivity, fragmentList, titles, adoptOrderTab, adoptOrderVp, false)
			}else{
				adoptOrderLl.gone()
				adoptOrderBar.setTitle("发布送养")
				adoptOrderBar.rightView.invisible()
				requestAdoptAddLl.root.visible()
			}
		}
	}

	private class SortIdComparator: java.util.Comparator<AdoptOrderTypeOp> {
		override fun compare(first: AdoptOrderTypeOp, second: AdoptOrderTypeOp): Int {
			// The arguments are swapped to reverse natural order: for sortIds 3 and 1, compare
			// gives compareValues(1, 3), a negative value, so 3 sorts first.
			return compareValues(second.sortId, first.sortId)
		}
	}

	override fun initView() {
		binding.apply {
			initLoadSir(requestAdoptAddLl.root)
			requestAdoptAddLl.button.text="立即发布"
			requestAdoptAddLl.button.invoke{
				loginOperate {
					// This loading dialog is closed by the userAuthentication or userAuthenticationError observer,
					// whichever one fires.
					showLoadingDialog()
					mViewModel.requestUserAuthentication()
				}
			}
		}
	}

	override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

	override fun startObserve() {
		mViewModel.adoptPage.observe(this){
			// updateUI runs before showApiSuccess, so the right layout is in place when the
			// success state appears.
			updateUI(it.total>0)
			showApiSuccess()
		}
		mViewModel.adoptListError.observe(this){
			// On a failed load the publish panel is made visible before the no-network or general
			// error state is chosen.
			binding.requestAdoptAddLl.root.visible()
			if (isNoNetwork(it)){showNoNetwork()}else{showApiError()}
		}
		mViewModel.userAuthentication.observe(this){
			dismissLoadingDialog()
			// Only results "0" and "2" go on to the settle form. Any other value shows a dialog
			// whose confirm action opens the authentication page.
			if (it.userAuthenticationIdResult == "0" || it.userAuthenticationIdResult == "2") {
				adoptOperate {
					ARouter.getInstance()
						.build("/serve/adoptSettleFirst")
						.withBoolean("settleIsEdit", false)
						.withBoolean("settleHideReason", false)
						.navigation()
				}

			}else{
				// The trailing empty lambda gives the dialog's other button no extra action.
				DialogUtil.showMessageDialog(this,getString(R.string.send_adopt),posBlock = {
					ARouter.getInstance()
						.build("/serve/authMessage")
						.withBoolean("authenticationFrom", false)
						.withString("authenticationServeType", ServeOp.ADOPT.serveType)
						.navigation()
				}){ }
			}
		}
		mViewModel.userAuthenticationError.observe(this){
			dismissLoadingDialog()
			// The error value is shown as a toast after the loading dialog from the publish button
			// closes.
			toast(it)
		}
	}

	override fun loadErrorClick() {
		// The retry repeats the exact first-page request from initData.
		lifecycleScope.launch { mViewModel.getUserAdoptListRequest(getUserAdopt(1, fosterUserId = SPHelper.userId)) }
	}
}
