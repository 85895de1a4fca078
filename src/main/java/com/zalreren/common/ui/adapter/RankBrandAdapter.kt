/*
 * Binds brand ranking rows: each row shows a medal or rank number, the brand logo, name, optional
 * intro and upvote count, plus up to two shop buttons. convert collects the shops the item has
 * into a list and fills the two shop slots from it. Tapping a slot calls jumpToGoods, which has
 * UnionFactory create a handler for that shop's source and open the link. While the handler works,
 * it drives the shared loading dialog and toasts through callbacks.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemBrandBinding
import com.zalreren.common.entity.BrandShopEntity
import com.zalreren.common.entity.UnionGoodsBrandBean
import com.zalreren.pethelper.op.GoodsSourceOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.union.IUnionOperatorInterface
import com.zalreren.pethelper.util.union.UnionFactory

class RankBrandAdapter : BaseQuickAdapter<UnionGoodsBrandBean, BaseViewHolder>(R.layout.item_brand),
    LoadMoreModule {

    /**
     * Built lazily on first use and then reused for every row. It cannot be closed by touching
     * outside or pressing back, so only the handler's dismiss callback hides it.
     */
    private val loadingDialog by lazy { XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false).asLoading() }

    init {
        // Registers both shop slots as child-click ids with the base adapter, in addition to the
        // click handlers set on them in convert.
        addChildClickViewIds(R.id.brandShop1, R.id.brandShop2)
    }

    private fun hideLoadingDialog() {
        loadingDialog.smartDismiss()
    }

    private fun showLoadingDialog(): BasePopupView {
        return loadingDialog.show()
    }

    private fun jumpToGoods(goodsSource: String, link: String) {
        // Does nothing when either the source or the link is blank. If createIUnion returns null,
        // the safe call skips the jump.
        if (goodsSource.isNotBlank() && link.isNotBlank()) {
            UnionFactory.createIUnion(goodsSource, object : IUnionOperatorInterface {
                override fun showDialog() {
                    showLoadingDialog()
                }

                override fun dismiss() {
                    hideLoadingDialog()
                }

                override fun showMsg(msg: String) {
                    toast(msg)
                }

            })?.jump(link, context)
        }
    }

    override fun convert(holder: BaseViewHolder, item: UnionGoodsBrandBean) {
        // Rows are recycled, so every branch below sets the visibility of both views it toggles;
        // otherwise a reused row could keep the previous item's state.
        val mViewBind = holder.getBinding { ItemBrandBinding.bind(it) }
        // The first three positions show a medal image, the others their rank number
        when (holder.absoluteAdapterPosition) {
            1 -> {
                mViewBind.brandSort.gone()
                mViewBind.brandTop.visible()
                mViewBind.brandTop.setImageResource(R.mipmap.ic_brand_top1)
            }
            2 -> {
                mViewBind.brandSort.gone()
                mViewBind.brandTop.visible()
                mViewBind.brandTop.setImageResource(R.mipmap.ic_brand_top2)
            }
            3 -> {
                mViewBind.brandSort.gone()
                mViewBind.brandTop.visible()
                mViewBind.brandTop.setImageResource(R.mipmap.ic_brand_top3)
            }
            else -> {
                mViewBind.brandSort.visible()
                mViewBind.brandTop.gone()
                // The label is the adapter position itself. For example, the row at position 4
                // shows "4".
                mViewBind.brandSort.text = "${holder.absoluteAdapterPosition}"
            }
        }

        ImageLoader.loadCorner(
            context,
            item.goodsBrandImage,
            mViewBind.brandLogo,
            5.getDp2pxToInt()
        )

        mViewBind.brandName.text = item.goodsBrandAlias

        // A blank description hides the intro line rather than leaving an empty gap.
        if (item.goodsBrandDescription.isNotBlank()) {
            mViewBind.brandIntro.visible()
            mViewBind.brandIntro.text = item.goodsBrandDescription
        } else {
            mViewBind.brandIntro.gone()
        }

        // Counts of zero or less hide the line. Otherwise the count is formatted by dealNum and
        // followed by the fixed text meaning "pet friends find it useful".
        if (item.goodsUpvoteCount > 0) {
            mViewBind.brandNum.visible()
            mViewBind.brandNum.text = "${item.goodsUpvoteCount.dealNum()}宠友觉得好用"
        } else {
            mViewBind.brandNum.gone()
        }

        // Shops are added in a fixed order: Taobao, JD, PDD. Each is added only when both its link
        // and its name are non-blank. For example, if the Taobao fields are blank but JD and PDD
        // are filled, slot 1 gets JD and slot 2 gets PDD. When all three are filled, PDD is never
        // shown.
        val data = mutableListOf<BrandShopEntity>()

        if (item.brandShopTb.isNotBlank() && item.brandShopTbName.isNotBlank()) {
            data.add(
                BrandShopEntity(
                    GoodsSourceOp.TAOBAO.sourceId,
                    item.brandShopTbName,
                    item.brandShopTb
                )
            )
        }
        if (item.brandShopJd.isNotBlank() && item.brandShopJdName.isNotBlank()) {
            data.add(
                BrandShopEntity(
                    GoodsSourceOp.JD.sourceId,
                    item.brandShopJdName,
                    item.brandShopJd
                )
            )
        }
        if (item.brandShopPdd.isNotBlank() && item.brandShopPddName.isNotBlank()) {
            data.add(
                BrandShopEntity(
                    GoodsSourceOp.PDD.sourceId,
                    item.brandShopPddName,
                    item.brandShopPdd
                )
            )
        }

        if (data.isNotEmpty()) {
            mViewBind.brandShopRoot.visible()
            // With one shop, the second slot is hidden. Every other non-empty case fills both
            // slots from the first two entries.
            if (data.size == 1) {
                mViewBind.brandShop1.visible()
                mViewBind.brandShop2.gone()
                mViewBind.brandShopLogo1.setImageResource(
                    GoodsSourceOp.typeOf(data[0].shopSource).sourceImg
                )
                mViewBind.brandShopName1.text = data[0].shopName
            } else {
                mViewBind.brandShop1.visible()
                mViewBind.brandShop2.visible()
                mViewBind.brandShopLogo1.setImageResource(
                    GoodsSourceOp.typeOf(data[0].shopSource).sourceImg
                )
                mViewBind.brandShopName1.text = data[0].shopName
                mViewBind.brandShopLogo2.setImageResource(
                    GoodsSourceOp.typeOf(data[1].shopSource).sourceImg
                )
                mViewBind.brandShopName2.text = data[1].shopName
            }
            // Listeners are set again on every bind, so each one captures this item's list.
            // brandShop2's listener reads data[1], which exists only when at least two shops were
            // collected; in the one-shop case that slot is gone and cannot be tapped.
            mViewBind.brandShop1.invoke {
                jumpToGoods(data[0].shopSource, data[0].shopUrl)
            }
            mViewBind.brandShop2.invoke {
                jumpToGoods(data[1].shopSource, data[1].shopUrl)
            }
        } else {
            // Hides the whole shop area when the brand has no complete shop entry.
            mViewBind.brandShopRoot.gone()
            mViewBind.brandShop1.gone()
            mViewBind.brandShop2.gone()
        }
    }

}
