/*
 * Turns pasted goods text into a goods card with buy and coupon actions. The convert button shows
 * a loading dialog and sends the text to the view model. A `goodsBean` result fills the card,
 * stores the source and both links, and dismisses the dialog; an error hides the card, dismisses
 * the dialog and shows a toast. The coupon and buy buttons pass a stored link, with the stored
 * source, to `UnionFactory` to jump out, then clear the clipboard.
 */
package com.zalreren.common.ui.fragment

import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.databinding.FragmentUnionLinkBinding
import com.zalreren.common.vm.UnionGoodsViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.op.UnionSourceOp
import com.zalreren.pethelper.util.ClipboardUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.changeMoney
import com.zalreren.pethelper.util.ext.clear
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.transform
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.union.IUnionOperatorInterface
import com.zalreren.pethelper.util.union.UnionFactory
import com.zalreren.pethelper.util.ext.transformUnion

/**
 * @Description 联盟转链
 */
class UnionLinkFragment: BaseFragment<FragmentUnionLinkBinding, UnionGoodsViewModel>() {

    /**
     * These three stay empty until `setGoodsData` runs, and `goUnion` does nothing while the
     * source or the chosen link is blank.
     */
    private var goodsSource  = ""
    private var goodsLink = ""
    private var couponLink = ""

    override fun providerVMClass(): Class<UnionGoodsViewModel> = UnionGoodsViewModel::class.java

    override fun initView() {}

    override fun startObserve() {
        mViewModel.goodsBean.observe(this, Observer {
            setGoodsData(it)
        })
        mViewModel.goodsBeanError.observe(this, Observer {
            binding.unionLinkGoodsRoot.gone()
            dismissLoadingDialog()
            toast(it)
        })
    }

    override fun onClick() {
        // 清空输入
        binding.unionLinkClear.invoke {
            binding.unionLinkEt.clear()
        }
        // 转链
        binding.unionLinkConvert.invoke {
            // Blank or whitespace-only input is ignored, and no loading dialog is shown for it.
            if(binding.unionLinkEt.obtainText().isNotBlank()){
                showLoadingDialog()
                mViewModel.getUnionLink(binding.unionLinkEt.obtainText())
            }
        }
        // 领券
        binding.unionLinkGoodsCouponRoot.invoke {
            // The coupon row is only visible when the result has coupon text, but this still
            // guards against a blank `couponLink`.
            goUnion(couponLink)
        }
        // 购买
        binding.unionLinkGoodsBuy.invoke {
            goUnion(goodsLink)
        }
        // 如何转链
        binding.unionLinkHowTo.invoke {
            ARouter.getInstance().build("/common/web")
                .withString("title", "如何转链")
                .withString("protocolUrl", SPHelper.getTip(TipsConstants.UNION_LINK_HOW))
                .navigation()
        }
    }

    private fun goUnion(link: String){
        if(goodsSource.isNotBlank() && link.isNotBlank()){
            // The callbacks let the jump helper drive this fragment's loading dialog and toasts.
            // `createIUnion` may return `null`; the `?.` then skips the jump, but the clipboard is
            // still cleared below.
            val middleView = UnionFactory.createIUnion(
                goodsSource,
                object: IUnionOperatorInterface{
                    override fun dismiss() {
                        dismissLoadingDialog()
                    }
                    override fun showDialog() {
                        showLoadingDialog()
                    }
                    override fun showMsg(msg: String) {
                        toast(msg)
                    }
                }
            )
            middleView?.jump(link, rootActivity)
            // Runs after every jump attempt that passed the blank checks, whether or not a helper
            // was created.
            ClipboardUtil.clearPrimaryClip(rootActivity)
        }
    }

    private fun setGoodsData(bean: UnionGoodsBean){
        // The stored source and links feed the later button taps, so they are set before any view
        // is touched.
        goodsSource = bean.goodsSource
        goodsLink = bean.goodsBuyLink
        couponLink = bean.goodsCouponLink
        binding.unionLinkGoodsRoot.visible()
        ImageLoader.loadCorner(rootActivity, bean.goodsCover, binding.unionLinkGoodsImg)
        binding.unionLinkGoodsName.text = bean.goodsName
        // The currency symbol and the converted coupon price are passed separately, along with the
        // sizes 10 and 16, to `transformUnion`.
        binding.unionLinkGoodsPrice.text = transformUnion("¥", bean.goodsCouponPrice.changeMoney(), 10,16)
        binding.unionLinkGoodsSource.text = UnionSourceOp.nameOf(bean.goodsSource)
        // The coupon row and the rebate row each show only when their text is non-blank. The
        // rebate label reads "约" + the converted amount + "元".
        binding.unionLinkGoodsCouponRoot.setVisible(bean.goodsCouponText.isNotBlank())
        binding.unionLinkGoodsCoupon.text = bean.goodsCouponText
        binding.unionLinkGoodsRebateRoot.setVisible(bean.goodsRebate.isNotBlank())
        binding.unionLinkGoodsRebate.text = "约" + bean.goodsRebate.changeMoney() + "元"
        // Ends the loading dialog that the convert click opened.
        dismissLoadingDialog()
    }
}
