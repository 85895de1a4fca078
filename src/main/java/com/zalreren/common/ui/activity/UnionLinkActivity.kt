/*
 * Resolves text typed or pasted into the input field into goods details, shows them in a card, and
 * opens the buy or coupon link through an operator chosen by the goods source. The query click
 * shows the loading dialog and asks the view model; the goodsBean observer then fills the card and
 * stores the source and links in fields, while the error observer hides the card. Both observer
 * paths dismiss the dialog. The jump handlers read the stored fields, so they act only after a
 * successful result has been bound.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.databinding.ActivityUnionLinkBinding
import com.zalreren.common.vm.UnionGoodsViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.op.UnionSourceOp
import com.zalreren.pethelper.util.ClipboardUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.changeMoney
import com.zalreren.pethelper.util.ext.transformUnion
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

@Route(path = "/common/unionLink")
class UnionLinkActivity : BaseActivity<ActivityUnionLinkBinding, UnionGoodsViewModel>() {
    /**
     * The three fields are empty until bindGoods runs and are overwritten by each new result, so
     * jumps always use the most recent goods.
     */
    private var goodsSource: String = ""
    private var goodsBuyLink: String = ""
    private var goodsCouponLink: String = ""

    override fun providerVMClass(): Class<UnionGoodsViewModel> = UnionGoodsViewModel::class.java

    override fun onClick() {
        binding.run {
            unionLinkClear.invoke { unionLinkEt.clear() }
            unionLinkQuery.invoke {
                // Blank input is ignored and no loading dialog is shown, so neither observer path
                // needs to dismiss one.
                if (unionLinkEt.obtainText().isNotBlank()) {
                    showLoadingDialog()
                    mViewModel.getUnionLink(unionLinkEt.obtainText())
                }
            }
            // This handler is reachable only when the coupon row is visible, which bindGoods ties
            // to a non-blank coupon text.
            unionLinkGoodsCouponRoot.invoke { jumpToLink(goodsCouponLink) }
            unionLinkGoodsBuy.invoke { jumpToLink(goodsBuyLink) }
            unionLinkHow.invoke {
                ARouter.getInstance()
                    .build("/common/web")
                    .withString("title", "如何转链")
                    .withString("protocolUrl", SPHelper.getTip(TipsConstants.UNION_LINK_HOW))
                    .navigation()
            }
        }
    }

    private fun jumpToLink(link: String) {
        if (goodsSource.isNotBlank() && link.isNotBlank()) {
            // The operator's callbacks send loading and message events back to this activity; if
            // createIUnion returns null, no jump happens.
            UnionFactory.createIUnion(goodsSource, object : IUnionOperatorInterface {
                override fun dismiss() {
                    dismissLoadingDialog()
                }

                override fun showDialog() {
                    showLoadingDialog()
                }

                override fun showMsg(msg: String) {
                    toast(msg)
                }
            })?.jump(link, this)
            // The clipboard is cleared whenever both values are non-blank, even if no operator was
            // created.
            ClipboardUtil.clearPrimaryClip(this)
        }
    }

    override fun initView() {

    }

    override fun startObserve() {
        mViewModel.run {
            goodsBean.observe(this@UnionLinkActivity) { bindGoods(it) }
            goodsBeanError.observe(this@UnionLinkActivity) {
                binding.unionLinkGoodsRoot.gone()
                dismissLoadingDialog()
                toast(it)
            }
        }
    }

    /**
     * Stores the source and links before touching views, so the jump handlers and the shown card
     * describe the same result.
     */
    private fun bindGoods(entity: UnionGoodsBean) {
        binding.run {
            goodsSource = entity.goodsSource
            goodsBuyLink = entity.goodsBuyLink
            goodsCouponLink = entity.goodsCouponLink
            unionLinkGoodsRoot.visible()
            ImageLoader.loadCorner(this@UnionLinkActivity, entity.goodsCover, unionLinkGoodsImg)
            unionLinkGoodsName.text = entity.goodsName
            unionLinkGoodsPrice.text = transformUnion("¥", entity.goodsCouponPrice.changeMoney(), 10, 16)
            unionLinkGoodsSource.text = UnionSourceOp.nameOf(entity.goodsSource)
            unionLinkGoodsCouponRoot.setVisible(entity.goodsCouponText.isNotBlank())
            unionLinkGoodsCoupon.text = entity.goodsCouponText
            // Only visibility depends on a blank rebate; the text is still set, so a blank rebate
            // gives hidden text built from an empty amount.
            unionLinkGoodsRebateRoot.setVisible(entity.goodsRebate.isNotBlank())
            unionLinkGoodsRebate.text = ("约" + entity.goodsRebate.changeMoney() + "元")
        }
        // Ends the loading dialog opened by the query click on the success path.
        dismissLoadingDialog()
    }
}
