/*
 * Runs a disease-check home screen with a two-column grid of disease and symptom entries and a
 * vertical list of wiki posts. initData asks the view model for the home data, and startObserve
 * fills both adapters from homeEntity. Bus events for post likes and deletions keep the post list
 * in step with other screens. App bar offsets become a collapse fraction that swaps the back icon
 * and fades the title and divider, with isDiseaseTitle remembering the current state.
 */
package com.zalreren.common.ui.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent
import com.zalreren.common.R
import com.zalreren.common.entity.DelRefreshEntity
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.ui.adapter.CommonPostAdapter
import com.zalreren.common.ui.adapter.DiseaseCheckAdapter
import com.zalreren.common.vm.DiseaseViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ViewUtil
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import com.zalreren.common.databinding.ActivityDiseaseCheckBinding
import kotlin.math.abs

@Route(path = "/common/diseaseCheck")
class DiseaseCheckActivity :
    BaseActivity<ActivityDiseaseCheckBinding, DiseaseViewModel>(),
    AppBarLayout.OnOffsetChangedListener {
    /**
     * True while the collapsed-state title is showing, so the icon swap and fade animations run
     * only when the collapse fraction crosses the threshold, not on every offset callback.
     */
    private var isDiseaseTitle = false
    override fun getFlag(): String = "11"


    /**
     * The adapters are created on first use, and the same instances are shared by the bus
     * observers, the recycler setup and startObserve.
     */
    private val diseaseAdapter: DiseaseCheckAdapter by lazy {
        DiseaseCheckAdapter()
    }
    private val postAdapter: CommonPostAdapter by lazy {
        CommonPostAdapter()
    }

    override fun initData() {
        mViewModel.requestDiseaseHome()
    }

    override fun initView() {
        binding.run {
            //沉浸式状态栏
            ImmersionBar.with(this@DiseaseCheckActivity, false)
                .titleBar(diseaseBar)
                .statusBarDarkFont(true, 0.2f)
                .init()
            // Both observers pass the activity as lifecycle owner, so they are tied to this
            // screen's lifecycle.
            observeLiveEvents()
            //loadsir
            initLoadSir(diseaseRoot)
            setSupportActionBar(diseaseBar)
            // Every change in the app bar's vertical offset is delivered to onOffsetChanged.
            diseaseAppBar.addOnOffsetChangedListener(this@DiseaseCheckActivity)

            initRecyclerViews()

            MobclickAgent.onEvent(this@DiseaseCheckActivity, "pet_tools_disease")
        }
    }

    private fun observeLiveEvents() {
        // 监听动态点赞状态改变
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java).observe(this) { event ->
            event?.let {
                // Every post whose postId equals the event's targetId is updated, so duplicate
                // entries all get the new like status.
                postAdapter.data.forEachIndexed { index, bean ->
                    if (event.targetId == bean.postId) {
                        postAdapter.updateLikeStatus(index, event.likeStatus)
                    }
                }
            }
        }


        // 监听动态删除
        LiveEventBus.get("refreshPostDel", DelRefreshEntity::class.java).observe(this) { event ->
            event?.let {
                // This loops over a copy because remove changes the adapter data during the loop.
                // A post must match on both id and type, and the toast appears once for each
                // removed match.
                postAdapter.data.toList().forEach { bean ->
                    if (event.postId == bean.postId && event.postType == bean.postType) {
                        postAdapter.remove(bean)
                        toast("删除成功")
                    }
                }
            }
        }
    }


    private fun initRecyclerViews() {
        binding.run {
            diseaseCheckRv.gridLayoutManager(2)
                .bindItemDecoration(GridSpaceItemDecoration(12.dp2pxToInt))
                .bindAdapter(diseaseAdapter)
                .addOnItemClickListener { _, _, position ->
                    val bean = diseaseAdapter.data[position]
                    // An entryType of 1 opens the symptom detail route, and any other value opens
                    // disease detail. Both routes get entryId under the same "diseaseDetailId"
                    // key.
                    val path = if (bean.entryType == 1) {
                        "/common/symptomDetail"
                    } else {
                        "/common/diseaseDetail"
                    }
                    ARouter.getInstance().build(path).withString("diseaseDetailId", bean.entryId).navigation()
                }
            diseaseWikiRv.linearLayoutVertical()
                .bindAdapter(postAdapter)
                .addOnItemClickListener { _, _, position ->
                    val postBean = postAdapter.data[position]
                    // The detail route comes from the post type, so different kinds of post open
                    // different screens with the same "postId" extra.
                    ARouter.getInstance().build(PublishOp.typeOf(postBean.postType).detailPath)
                        .withString("postId", postAdapter.data[position].postId)
                        .navigation()
                }
        }
    }

    override fun onClick() {
        binding.run {
            diseaseBack.invoke { onBackPressed() }
            diseaseSearchRoot.invoke {
                ARouterUtil.startActivity("/common/diseaseSearch")
                // The tracking call uses the same "11" value that getFlag returns.
                TrackManager.getInstance().clickEvent("11", "11_3")
            }
            diseaseCheckRoot.invoke{ ARouterUtil.startActivity("/common/disease") }
            diseaseWikiRoot.invoke{ ARouterUtil.startActivity("/common/wiki") }
        }

    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        binding.run {
            val scrollRange = appBarLayout.totalScrollRange
            // verticalOffset is zero when the bar is fully expanded and grows negative as it
            // collapses, so abs turns it into a fraction of the scroll range. For example, an
            // offset of -260 with a range of 500 gives 0.52, which shows the title.
            val percentage = abs(verticalOffset).toFloat() / scrollRange

            updateTitleVisibility(percentage)
        }
    }


    override fun startObserve() {
        mViewModel.homeEntity.observe(this) {
            // The empty state is shown only when both lists are empty. If just one list has items,
            // the screen counts as a success.
            if (it.diseaseList.isEmpty() && it.wikiList.isEmpty()) {
                showApiEmpty()
            } else {
                showApiSuccess()
            }
            // Empty lists are never passed to setList, so an adapter keeps its earlier items when
            // a new entity has an empty list.
            if (it.diseaseList.isNotEmpty()) {
                diseaseAdapter.setList(it.diseaseList)
            }

            if (it.wikiList.isNotEmpty()) {
                postAdapter.setList(it.wikiList)
            }
        }
    }

    /**
     * 更新标题可见性和透明度
     */
    private fun ActivityDiseaseCheckBinding.updateTitleVisibility(percentage: Float) {
        // At 0.52 or more the bar counts as collapsed: the back icon switches to black and the
        // title and divider fade in. Below that the steps are reversed.
        if (percentage >= 0.52f) {
            if (!isDiseaseTitle) {
                diseaseBack.setImageResource(R.mipmap.ic_arrow_back_black)
                ViewUtil.startAlphaAnimation(diseaseTitle, View.VISIBLE)
                ViewUtil.startAlphaAnimation(diseaseLine.root, View.VISIBLE)
                isDiseaseTitle = true
            }
        } else {
            if (isDiseaseTitle) {
                diseaseBack.setImageResource(R.mipmap.ic_arrow_back_white)
                ViewUtil.startAlphaAnimation(diseaseTitle, View.INVISIBLE)
                ViewUtil.startAlphaAnimation(diseaseLine.root, View.INVISIBLE)
                isDiseaseTitle = false
            }
        }
    }

    override fun providerVMClass(): Class<DiseaseViewModel> =
        DiseaseViewModel::class.java

    // 沉浸式状态栏由 initView 中自行初始化
    override fun useImmersionBar(): Boolean {
        return false
    }
}
