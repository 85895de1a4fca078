/*
 * Binds each lucky-draw record to a row. The row shows the prize name, the event type looked up
 * through LuckyOp from eventId, and a status label whose text and colour follow sendStatus.
 * sendStatus, prizeType and the tracking number together decide whether the one action button is
 * shown and what it says. The button's handler then branches on sendStatus again to open a web
 * page, contact customer service or open the address list.
 */
package com.zalreren.common.ui.adapter

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemLuckyRecordBinding
import com.zalreren.common.entity.LuckyRecordBean
import com.zalreren.pethelper.op.LuckyOp
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.visible

class LuckyRecordAdapter : BaseQuickAdapter<LuckyRecordBean, BaseViewHolder>(R.layout.item_lucky_record), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: LuckyRecordBean) {
        holder.getBinding(ItemLuckyRecordBinding::bind).run {
            luckyRecordName.text = item.prizeName
            luckyRecordType.text = LuckyOp.typeOf(item.eventId).luckyName
            // Every branch sets the status colour, the status text and the button visibility,
            // because recycled rows would otherwise keep the previous record's state. Statuses
            // other than 1, 2 and 3 fall to else, which shows the same text as status 2 but never
            // shows a button.
            when (item.sendStatus) {
                1 -> {
                    luckyRecordStatus.setTextColor(context.getCol(R.color.primary_text))
                    luckyRecordStatus.text = "已发放"
                    // With status 1 the button appears only for prize type 1 with a non-blank
                    // tracking number. For example, type 1 with an empty tracking number hides it,
                    // so the logistics branch below is never reached without a number.
                    if (item.prizeType == 1) {
                        if (item.eventRecordTrackingNumber.isNotBlank()) {
                            luckyRecordBtn.visible()
                            luckyRecordBtn.text = "查看物流"
                        } else {
                            luckyRecordBtn.gone()
                        }
                    } else luckyRecordBtn.gone()
                }
                2 -> {
                    luckyRecordStatus.setTextColor(context.getCol(R.color.colorPrimary))
                    luckyRecordStatus.text = "未发放"
                    if (item.prizeType == 1) {
                        luckyRecordBtn.visible()
                        luckyRecordBtn.text = "提醒发货"
                    } else luckyRecordBtn.gone()
                }
                3 -> {
                    luckyRecordStatus.setTextColor(context.getCol(R.color.colorPrimary))
                    luckyRecordStatus.text = "待确定地址"
                    if (item.prizeType == 1) {
                        luckyRecordBtn.visible()
                        luckyRecordBtn.text = "确认收货地址"
                    } else luckyRecordBtn.gone()
                }
                else -> {
                    luckyRecordStatus.setTextColor(context.getCol(R.color.colorPrimary))
                    luckyRecordStatus.text = "未发放"
                    luckyRecordBtn.gone()
                }
            }

            // The handler is reattached on every bind, so it always reads the current item. Its
            // else branch is reached for status 3, since the other unmatched statuses hide the
            // button.
            luckyRecordBtn.invoke {
                when (item.sendStatus) {
                    1 -> { //已发放
                        // Builds a search URL from the tracking number and passes it to the
                        // /common/web route as protocolUrl.
                        ARouter.getInstance().build("/common/web")
                            .withString("title", "物流信息")
                            .withString("protocolUrl", "https://m.baidu.com/s?word=${item.eventRecordTrackingNumber}")
                            .navigation()
                    }
                    2 -> {
                        ShareUtil.contactCustomerService(context)
                    }
                    else -> {//待确定地址
                        ARouter.getInstance().build("/common/settingAddressList")
                            .withString("luckyRecordId",item.recordId)
                            .navigation()
                    }
                }
            }
        }
    }
}
