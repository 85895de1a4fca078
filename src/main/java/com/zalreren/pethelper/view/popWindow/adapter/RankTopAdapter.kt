/*
 * Shows ranking groups, with each row hosting a nested vertical list of ranked entries. Tapping an
 * entry opens a pet dynamic page or a person page. Tapping a child view asks the server to toggle
 * follow state, then flips the local flag and redraws that entry.
 */
package com.zalreren.pethelper.view.popWindow.adapter

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.base.R
import com.zalreren.base.databinding.ItemRankTopBinding
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.view.popWindow.entity.RankTopEntity

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class RankTopAdapter : BaseQuickAdapter<RankTopEntity, BaseViewHolder>(R.layout.item_rank_top) {

	override fun convert(holder: BaseViewHolder, item: RankTopEntity) {
		holder.getBinding(ItemRankTopBinding::bind).apply {
			// A fresh inner adapter and new listeners are built on every bind, so a recycled row
			// shows only the current item's rankList.
			val rankTopListAdapter = RankTopListAdapter()
			rankTopRv.linearLayoutVertical()
				.bindAdapter(rankTopListAdapter)
				.addOnItemClickListener { adapter, view, position ->
					val rankTopDetailEntity = rankTopListAdapter.data[position]
					// Pet pages get only the id, while person pages also get the nickname.
					if (rankTopDetailEntity.isPet) {
						ARouter.getInstance().build("/information/petDynamic")
							.withString("petId", rankTopDetailEntity.id)
							.navigation()
					}else {
						ARouterUtil.goToPerson(rankTopDetailEntity.id,rankTopDetailEntity.nickname)
					}
				}
				.addOnItemChildClickListener { adapter, view, position ->
					MainScope().launch {
						try {
							val rankTopDetailEntity = rankTopListAdapter.data[position]

							// 切换关注状态
							RxHttp.postJson("v1/follow/update")
								.addAll(getFollowChangeMap(rankTopDetailEntity.id))
								.toParser(object : ResponseParser<Any>() {})
								.await()

							// The flag flips only after the request succeeds. Any value other than
							// 1 becomes 1, and 1 becomes 0. A failure is caught and leaves the
							// state unchanged.
							rankTopDetailEntity.isFollow = if (rankTopDetailEntity.isFollow != 1) {
								1
							} else {
								0
							}

							rankTopListAdapter.notifyItemChanged(position)
						} catch (e: Exception) {
						}
					}
				}
				.setList(item.rankList)
		}

	}
}
