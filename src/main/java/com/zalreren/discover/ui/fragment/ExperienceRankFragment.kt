/*
 * Shows a user leaderboard whose first three entries fill a header and whose later entries fill a
 * paged list, with a day, week, month or all-time period choice, pull-to-refresh and follow
 * buttons. Every load calls mViewModel.getUserRank with the shared page, rankingType and
 * searchtype fields. Results come back through the userRankPage observer into setData, which
 * rebuilds the header and list on page 1 and appends on later pages. Follow taps record their
 * target in followPosition before calling changeFollow, and the changeSuccess observer reads it
 * back to update the right header slot or list row.
 */
package com.zalreren.discover.ui.fragment

import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import com.zalreren.common.vm.changeFollow
import com.zalreren.common.vm.getUserRank
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.cpiz.android.bubbleview.RelativePos
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.databinding.FragmentCommonListBinding
import com.zalreren.common.entity.UserRankBean
import com.zalreren.common.ui.adapter.RankAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.discover.R
import com.zalreren.discover.databinding.HeadRankBinding
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.op.RankingTypeOp
import com.zalreren.pethelper.op.SearchTypeOp
import com.zalreren.pethelper.op.TipOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalSpaceItemDecoration
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.invisible
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.CustomTextView
import com.zalreren.pethelper.view.popWindow.OperateRankDialog

class ExperienceRankFragment : BaseFragment<FragmentCommonListBinding, CommonViewModel>(),
    OnRefreshListener, OnLoadMoreListener {
	/**
	 * The three header slot codes are negative and differ from -1, so followPosition can hold a
	 * header slot or a non-negative list position without ambiguity.
	 */
	companion object {
		private const val RANKING_TYPE = "rankingType"
		private const val FIRST_POSITION = -2
		private const val SECOND_POSITION = -3
		private const val THIRD_POSITION = -4
		/**
		 * Stores the ranking type's string code and the tab name in the arguments, which
		 * rankingType and tab read back lazily on first use.
		 */
		fun newInstance(tab:String,rankingTypeOp: RankingTypeOp) = ExperienceRankFragment().apply {
			arguments = bundleOf(
				RANKING_TYPE to rankingTypeOp.type,
				"tabName" to tab)
		}

	}

	override fun getFlag(): String = "36"
	private val tab by lazy { arguments?.getString("tabName","")?:""}

	/**
	 * Set from each loaded page as page < pages. onLoadMore reads it to decide whether to fetch,
	 * setData to decide whether to advance page, and the error observer to choose the footer or a
	 * full error view.
	 */
	private var hasNext: Boolean = false
	/**
	 * Holds page 1 only. The header slots and the header follow taps index it at 0, 1 and 2, and
	 * later pages are never added to it.
	 */
	private var userRankBeans: MutableList<UserRankBean> = mutableListOf()
	private val rankingType by lazy {
		// A missing argument falls back to the PRAISE code before the lookup, so typeOf always
		// receives a string.
		arguments?.getString(RANKING_TYPE, RankingTypeOp.PRAISE.type).run {
			RankingTypeOp.typeOf(this ?: RankingTypeOp.PRAISE.type)
		}
	}
	/**
	 * Current period. It starts at DAY, only the period dialog changes it, and every request and
	 * changeSelectTv read it.
	 */
	private var searchtype: SearchTypeOp = SearchTypeOp.DAY

	private val rankAdapter by lazy {
		RankAdapter(rankingType)
	}
	// -1: no follow request pending; -2/-3/-4: the first/second/third header entry; otherwise a list position
	private var followPosition = -1
	/**
	 * Inflated against the list's parent without attaching, so it gets matching layout params.
	 * initRv later adds it as the adapter's header.
	 */
	private val headBinding by lazy {
		HeadRankBinding.inflate(
			LayoutInflater.from(activity),
			binding.commonRv.parent as ViewGroup,
			false
		)
	}

	/**
	 * Next page to request. Every full reload resets it to 1, and setData advances it only while
	 * hasNext holds.
	 */
	private var page = 1
	/**
	 * The first access both binds and shows the placeholder. It is hidden when a page 1 result or
	 * an error arrives.
	 */
	private val skeleton: SkeletonScreen by lazy {
		Skeleton.bind(binding.commonRefresh).duration(1000 * 2).load(R.layout.fragment_experience_rank_skeleton)
			.color(R.color.skeleton_bg).show()
	}

	override fun getExtraParameter(): MutableMap<String, String> {

		return mutableMapOf("tabName" to tab)
	}

	/**
	 * Initial load: the selector is drawn for the current period, the placeholder is shown, and
	 * page 1 is requested.
	 */
	override fun initLazy() {
		changeSelectTv()
		skeleton.show()
		page = 1

		lifecycleScope.launch { mViewModel.getUserRank(page, rankingType, searchtype) }
	}

	/**
	 * Each branch passes the labels before the current period, the labels after it, and the
	 * current label with the primary colour. Both callbacks re-click selectTv, so they open the
	 * same period dialog as a tap on it. Only the branch matching searchtype runs.
	 */
	internal fun changeSelectTv() {
		if (searchtype == SearchTypeOp.DAY) {
			CustomTextView(rootActivity,headBinding.selectTv, "",
				"日榜/周榜/月榜/总榜",
				"日榜", R.color.colorPrimary, {
					headBinding.selectTv.performClick()
				}, {
					headBinding.selectTv.performClick()
				}).transform()
		}
		if (searchtype == SearchTypeOp.WEEK) {
			CustomTextView(rootActivity,headBinding.selectTv, "日榜/",
				"周榜/月榜/总榜",
				"周榜", R.color.colorPrimary, {
					headBinding.selectTv.performClick()
				}, {
					headBinding.selectTv.performClick()
				}).transform()
		}
		if (searchtype == SearchTypeOp.MONTH) {
			CustomTextView(rootActivity,headBinding.selectTv, "日榜/周榜/",
				"月榜/总榜",
				"月榜", R.color.colorPrimary, {
					headBinding.selectTv.performClick()
				}, {
					headBinding.selectTv.performClick()
				}).transform()
		}
		if (searchtype == SearchTypeOp.ALL) {
			CustomTextView(rootActivity,headBinding.selectTv, "日榜/周榜/月榜/",
				"总榜",
				"总榜", R.color.colorPrimary, {
					headBinding.selectTv.performClick()
				}, {
					headBinding.selectTv.performClick()
				}).transform()
		}
	}

	override fun initView() {
		headBinding.run {
			// The description text and icon show only for the INTEGRAL ranking.
			desTv.setVisible(rankingType == RankingTypeOp.INTEGRAL)
			desIv.setVisible(rankingType == RankingTypeOp.INTEGRAL)
		}

		initRv()
	}

	override fun onClick() {
		headBinding.run {
			desTv.invoke {
				// Opens the web page titled with the description's own text, loading the address
				// stored for the experience tip.
				ARouter.getInstance().build("/common/web")
					.withString("title", desTv.text.toString())
					.withString(
						"protocolUrl", SPHelper.getTip(TipsConstants.EXPERIENCE_TIP)
					).navigation()
			}
			selectTv.invoke {
				// Each period choice stores the new searchtype, redraws the selector and reloads
				// from page 1 without showing the placeholder. setData then replaces the header
				// and the list.
				OperateRankDialog.newInstance()
					.setDayBlock {
						searchtype = SearchTypeOp.DAY
						changeSelectTv()
						page = 1
						lifecycleScope.launch { mViewModel.getUserRank(page, rankingType, searchtype) }
					}
					.setWeekBlock {
						searchtype = SearchTypeOp.WEEK
						changeSelectTv()
						page = 1
						lifecycleScope.launch { mViewModel.getUserRank(page, rankingType, searchtype) }
					}
					.setMouthBlock {
						searchtype = SearchTypeOp.MONTH
						changeSelectTv()
						page = 1
						lifecycleScope.launch { mViewModel.getUserRank(page, rankingType, searchtype) }
					}
					.setAllBlock {
						searchtype = SearchTypeOp.ALL
						changeSelectTv()
						page = 1
						lifecycleScope.launch { mViewModel.getUserRank(page, rankingType, searchtype) }
					}
					.show(parentFragmentManager, "OperateRankDialog"
				)
			}
			// Avatar and follow taps in the header index userRankBeans directly, so each only acts
			// when the cached first page holds an entry for its slot.
			firAvatarIv.invoke {
				if (userRankBeans.size > 0) ARouterUtil.goToPerson(
					userRankBeans[0].userId,
					userRankBeans[0].userNickname
				)
			}
			secAvatarIv.invoke {
				if (userRankBeans.size > 1) ARouterUtil.goToPerson(
					userRankBeans[1].userId,
					userRankBeans[1].userNickname
				)
			}
			trdAvatarIv.invoke {
				if (userRankBeans.size > 2) ARouterUtil.goToPerson(
					userRankBeans[2].userId,
					userRankBeans[2].userNickname
				)
			}
			firAtt.invoke {
				loginOperate {
					// Acts only when followPosition is -1, so one follow request is in flight at a
					// time. Taps made while one is pending are dropped, not queued.
					if (followPosition == -1 && userRankBeans.size > 0) {
						showLoadingDialog()
						followPosition = FIRST_POSITION
						mViewModel.changeFollow(
							getFollowChangeMap(
								userRankBeans[0].userId
							)
						)
					}
				}
			}
			secAtt.invoke {
				loginOperate {
					if (followPosition == -1 && userRankBeans.size > 1) {
						showLoadingDialog()
						followPosition = SECOND_POSITION
						mViewModel.changeFollow(
							getFollowChangeMap(
								userRankBeans[1].userId
							)
						)
					}
				}
			}
			trdAtt.invoke {
				loginOperate {
					if (followPosition == -1 && userRankBeans.size > 2) {
						showLoadingDialog()
						followPosition = THIRD_POSITION
						mViewModel.changeFollow(
							getFollowChangeMap(
								userRankBeans[2].userId
							)
						)
					}
				}
			}
		}
	}

	override fun onLoadMore() {
		// Pull-to-refresh is turned off until the next page arrives or fails, so a refresh and a
		// load-more do not run together.
		binding.commonRefresh.setEnableRefresh(false)
		// page was already advanced in setData, so this requests the next unloaded page. With no
		// more pages the footer shows its end state, and refresh is re-enabled here because no
		// result will arrive to do it.
		if (hasNext) lifecycleScope.launch { mViewModel.getUserRank(page, rankingType, searchtype) }
		else {
			rankAdapter.loadMoreEnd()
			binding.commonRefresh.setEnableRefresh(true)
		}
	}

	private fun initRv() {
		binding.commonRefresh.setOnRefreshListener(this)
		binding.commonRv.run {
			// headerNoShowSize is 1 because the rank header is added as the adapter's single header
			// view.
			linearLayoutVertical().bindVerticalSpaceItemDecoration(headerNoShowSize = 1)
				.bindAdapter(rankAdapter)
				.addOnItemClickListener { _, _, position ->
				ARouterUtil.goToPerson(
					rankAdapter.data[position].userId,
					rankAdapter.data[position].userNickname
				)
			}.addOnItemChildClickListener { _, view, position ->
				when (view.id) {
					R.id.expertAtt -> {
						loginOperate {
							if (followPosition == -1) {
								showLoadingDialog()
								// A list row stores its adapter position, which is non-negative
								// and so never collides with -1 or the header codes. changeSuccess
								// later passes it to toggleFollow.
								followPosition = position
								mViewModel.changeFollow(getFollowChangeMap(rankAdapter.data[position].userId))
							}
						}
					}
				}
			}.addOnLoadMoreListener(this@ExperienceRankFragment)
				.addOnRetryListener {
					// Retry from an error view reloads page 1 with the placeholder shown, as on
					// the first load.
					skeleton.show()
					page = 1
					lifecycleScope.launch { mViewModel.getUserRank(page, rankingType, searchtype) }
				}

		}
		rankAdapter.addHeaderView(
			headBinding.root
		)
		// A board of three or fewer leaves the list empty; its header still shows above the
		// empty view.
		rankAdapter.headerWithEmptyEnable = true
	}

	override fun startObserve() {
		mViewModel.run {
			userRankPage.observe(this@ExperienceRankFragment) {
				// Computed while page still holds the page just loaded. Page 1 of 3 gives true,
				// and setData moves page to 2. Page 3 of 3 gives false, page stays 3, and the next
				// onLoadMore ends the list.
				hasNext = page < it.pages
				setData(it.records)
			}

			userRankError.observe(this@ExperienceRankFragment) {
				// Stops the refresh indicator and re-enables the refresh that onLoadMore turned
				// off.
				binding.commonRefresh.finishRefresh(200)
				binding.commonRefresh.setEnableRefresh(true)
				skeleton.hide()
				// While more pages exist, a failed later page is shown on the load-more footer.
				// Otherwise (or for a failed page 1) the whole list is replaced by a no-network or
				// error view.
				if (hasNext && page > 1) rankAdapter.loadMoreFail()
				else {
					// isNoNetwork decides from the error value which full-list view replaces the
					// content.
					if (isNoNetwork(it)) {
						rankAdapter.setNoNetworkView()
					} else {
						rankAdapter.setErrorView()
					}
				}
			}
			// followPosition says what the response belongs to. A header code flips that cached
			// page 1 entry and redraws its button. Any other value goes to the adapter as a row
			// position.
			changeSuccess.observe(this@ExperienceRankFragment) {
				dismissLoadingDialog()
				when (followPosition) {
					FIRST_POSITION -> {
						// 0 becomes 1 and any other value becomes 0. For example, 0 becomes 1, so
						// the button shows the followed label and is selected.
						userRankBeans[0].isFollow = if (userRankBeans[0].isFollow == 0) {
							1
						} else {
							0
						}
						headBinding.firAtt.text = if (userRankBeans[0].isFollow == 1) {
							"已关注"
						} else {
							"关注"
						}
						headBinding.firAtt.isSelected =
							userRankBeans[0].isFollow == 1
					}
					SECOND_POSITION -> {
						userRankBeans[1].isFollow = if (userRankBeans[1].isFollow == 0) {
							1
						} else {
							0
						}
						headBinding.secAtt.text = if (userRankBeans[1].isFollow == 1) {
							"已关注"
						} else {
							"关注"
						}
						headBinding.secAtt.isSelected =
							userRankBeans[1].isFollow == 1
					}
					THIRD_POSITION -> {
						userRankBeans[2].isFollow = if (userRankBeans[2].isFollow == 0) {
							1
						} else {
							0
						}
						headBinding.trdAtt.text = if (userRankBeans[2].isFollow == 1) {
							"已关注"
						} else {
							"关注"
						}
						headBinding.trdAtt.isSelected =
							userRankBeans[2].isFollow == 1
					}
					else -> {
						rankAdapter.toggleFollow(followPosition)
					}
				}
				// Cleared after every success so the next follow tap is accepted.
				followPosition = -1
			}
			userError.observe(this@ExperienceRankFragment){
				dismissLoadingDialog()
				// A failed request also clears the pending marker, and the cached entry and its
				// button are left unchanged.
				followPosition = -1
			}
		}

	}
	/**
	 * Called only from the userRankPage observer, after hasNext has been set for the page just
	 * loaded.
	 */
	private fun setData(data: List<UserRankBean>) {
		// Refresh is re-enabled for first and later pages alike, undoing onLoadMore's disable.
		binding.commonRefresh.finishRefresh(200)
		binding.commonRefresh.setEnableRefresh(true)
		if (page == 1) {
			skeleton.hide()
			// Page 1 replaces the cache, so the header slots always describe the latest first
			// page.
			userRankBeans.clear()
			userRankBeans.addAll(data)
			// The header is rewritten from whatever arrived. A slot with no entry shows blank texts,
			// the default avatar and no follow button.
			headBinding.run {
				ImageLoader.loadAvatar(rootActivity,
					userRankBeans.getOrNull(0)?.userAvatar ?: "",
					firAvatarIv
				)
				firNameTv.text = userRankBeans.getOrNull(0)?.userNickname
				// The score shows growthValue for the INTEGRAL ranking and approvalCount
				// otherwise, formatted by dealNum. An empty slot gets null text.
				firScoreTv.text = userRankBeans.getOrNull(0)?.let {
					(if (rankingType == RankingTypeOp.INTEGRAL) it.growthValue else it.approvalCount).dealNum()//分數顯示
				}
				// The slot icon depends only on rankingType, not on the entry.
				firIv.setImageResource(
					if (rankingType == RankingTypeOp.INTEGRAL) {
						R.mipmap.ic_rank_gold_medal_white
					} else {
						R.mipmap.ic_rank_hot_white
					}
				)
				// The follow button is hidden, but still takes up space, when the slot is empty or
				// the entry is the current user.
				if (userRankBeans.size < 1 || SPHelper.isSelf(userRankBeans[0].userId)) {
					firAtt.invisible()
				} else {
					firAtt.visible()
					firAtt.text = if (userRankBeans[0].isFollow == 1) {
						"已关注"
					} else {
						"关注"
					}
					firAtt.isSelected =
						userRankBeans[0].isFollow == 1
				}
				// The second and third slots repeat the first slot's steps with indices 1 and 2
				// and size limits 2 and 3.
				ImageLoader.loadAvatar(rootActivity,
					userRankBeans.getOrNull(1)?.userAvatar ?: "",
					secAvatarIv
				)
				secNameTv.text = userRankBeans.getOrNull(1)?.userNickname
				secScoreTv.text = userRankBeans.getOrNull(1)?.let {
					(if (rankingType == RankingTypeOp.INTEGRAL) it.growthValue else it.approvalCount).dealNum()//分數顯示
				}
				secIv.setImageResource(
					if (rankingType == RankingTypeOp.INTEGRAL) {
						R.mipmap.ic_rank_gold_medal_white
					} else {
						R.mipmap.ic_rank_hot_white
					}
				)
				if (userRankBeans.size < 2 || SPHelper.isSelf(userRankBeans[1].userId)) {
					secAtt.invisible()
				} else {
					secAtt.visible()
					secAtt.text = if (userRankBeans[1].isFollow == 1) {
					 "已关注"
					} else {
						"关注"
					}
					secAtt.isSelected =
						userRankBeans[1].isFollow == 1
				}
				ImageLoader.loadAvatar(rootActivity,
					userRankBeans.getOrNull(2)?.userAvatar ?: "",
					trdAvatarIv
				)
				trdNameTv.text = userRankBeans.getOrNull(2)?.userNickname
				trdScoreTv.text = userRankBeans.getOrNull(2)?.let {
					(if (rankingType == RankingTypeOp.INTEGRAL) it.growthValue else it.approvalCount).dealNum()//分數顯示
				}
				trdIv.setImageResource(
					if (rankingType == RankingTypeOp.INTEGRAL) {
						R.mipmap.ic_rank_gold_medal_white
					} else {
						R.mipmap.ic_rank_hot_white
					}
				)
				if (userRankBeans.size < 3 || SPHelper.isSelf(userRankBeans[2].userId)) {
					trdAtt.invisible()
				} else {
					trdAtt.visible()
					trdAtt.text = if (userRankBeans[2].isFollow == 1) {
						"已关注"
					} else {
						"关注"
					}
					trdAtt.isSelected =
						userRankBeans[2].isFollow == 1
				}
			}
			// Header takes entries 0 to 2 and the list shows entries 3 to 14 at most. With 20
			// records the list gets indices 3 to 14, which is 12 rows. With three records or
			// fewer the list is empty.
			rankAdapter.setList(
				userRankBeans.subList(
					minOf(3, userRankBeans.size),
					if (userRankBeans.size < 15) userRankBeans.size else 15
				)
			)
			// Shows the rank tip bubble at the selector 300 ms after each page 1 load. It is
			// skipped if the activity is finishing by then.
			Handler().postDelayed({
				if (!rootActivity.isFinishing) {
					DialogUtil.showBubbleTip(
						rootActivity,
						TipOp.RANK,
						headBinding.selectTv,
						RelativePos(2, 0),
						5.getDp2pxToInt()
					)
				}
			}, 300)
		} else {
			// Later pages are appended to the adapter only. userRankBeans and the header keep page
			// 1.
			rankAdapter.addData(data)
		}
		if (hasNext) {
			// Advanced only when more pages exist. On the last page it stays put, and onLoadMore
			// stops fetching.
			page = page.inc()
		}
		// Completes the load-more footer after page 1 as well as after later pages.
		rankAdapter.loadMoreComplete()

	}

	/**
	 * Pull-to-refresh reloads page 1 for the current period without the placeholder. setData or
	 * the error observer stops the indicator.
	 */
	override fun onRefresh(refreshLayout: RefreshLayout) {
		changeSelectTv()
		page = 1
		lifecycleScope.launch { mViewModel.getUserRank(page, rankingType, searchtype) }
	}

	override fun providerVMClass() = CommonViewModel::class.java
}
