/*
 * Shows one science dimension for a pet kind and growth cycle: a collapsing header with intro text
 * and a background image, above a paged list of guide articles that ends in a feedback footer.
 * initData sends one combined request whose result fills both the header and the first page. Later
 * pages and retries use the separate guide request and arrive on cluGuideLiveData. pageIndex and
 * hasMore are shared by the observers, showGuideList and onLoadMore. Together they decide whether
 * a result replaces or extends the list, and whether an error shows as a failed page load or as a
 * full error view.
 */
package com.zalreren.common.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityScienceDimensionBinding
import com.zalreren.common.databinding.FootScienceDimensionBinding
import com.zalreren.common.entity.CluGuideBean
import com.zalreren.common.entity.ScienceIntroBean
import com.zalreren.common.ui.adapter.ScienceGuideDimAdapter
import com.zalreren.common.vm.CultivateViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.ScienceDimensionOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ViewUtil
import com.zalreren.pethelper.util.getScienceGuideMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import kotlin.math.abs

@Route(path = "/common/scienceDimension")
class ScienceDimensionActivity :
    BaseActivity<ActivityScienceDimensionBinding, CultivateViewModel>(), OnLoadMoreListener, AppBarLayout.OnOffsetChangedListener {

    /**
     * These three route extras are filled by ARouter field injection under the same names, and the
     * defaults shown stay when nothing is injected.
     */
    @Autowired(name = "petKindId")
    @JvmField
    var petKindId = ""

    @Autowired(name = "petCycleType")
    @JvmField
    var petCycleType = 1

    @Autowired(name = "scienceDimension")
    @JvmField
    var scienceDimension = 1

    private val guideAdapter by lazy { ScienceGuideDimAdapter() }

    /**
     * Inflated against the list's parent with attachToRoot false, so it gets layout params without
     * being added there; initRecycler hands it to the adapter as a footer.
     */
    private val footBinding by lazy {
        FootScienceDimensionBinding.inflate(
            LayoutInflater.from((binding.scienceDimRv.parent as ViewGroup).context),
            binding.scienceDimRv.parent as ViewGroup,
            false
        )
    }

    /**
     * Page the next guide request asks for; it moves forward only after a page that reported more
     * pages after it has been shown.
     */
    private var pageIndex = 1

    /**
     * Besides gating onLoadMore, this decides how an error message is shown.
     */
    private var hasMore = false

    /**
     * Tracks whether the collapsed-state title and divider are showing, so the fade animations run
     * only when the threshold is crossed, not on every offset change.
     */
    private var isVisible = false

    override fun initView() {
        ImmersionBar.with(this, false)
            .titleBar(binding.scienceDimAppBar)
            .statusBarDarkFont(true, 0.2f)
            .init()
        initLoadSir(binding.scienceDimRoot)
        setSupportActionBar(binding.scienceDimBar)
        binding.scienceDimAppBar.addOnOffsetChangedListener(this)
        initRecycler()
    }

    override fun initData() {
        mViewModel.requestScienceDimension(petKindId, petCycleType, scienceDimension)
    }

    override fun startObserve() {
        mViewModel.scienceDimLiveData.observe(this) { entity ->
            hasMore = pageIndex < entity.scienceGuideBean.pages
            showIntro(entity.scienceIntroBean)
            showGuideList(entity.scienceGuideBean.records)
            showApiSuccess()
        }
        mViewModel.cluGuideLiveData.observe(this) { bean ->
            hasMore = pageIndex < bean.pages
            showGuideList(bean.records)
        }
        mViewModel.messageLiveData.observe(this) { message ->
            if (hasMore) {
                guideAdapter.loadMoreFail()
            } else {
                if (isNoNetwork(message)) {
                    guideAdapter.setNoNetworkView()
                } else {
                    guideAdapter.setErrorView()
                }
            }
        }
    }

    private fun initRecycler() {
        binding.scienceDimRv.linearLayoutVertical()
            .bindAdapter(guideAdapter)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance()
                    .build("/common/scienceDetail")
                    .withString("scienceId", guideAdapter.data[position].knowledgeId)
                    .navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // A retry starts over from the first page through the guide request only, so the
                // header is not reloaded; pageIndex 1 makes showGuideList replace the list.
                pageIndex = 1
                mViewModel.getPetGuide(getScienceGuideMap(petKindId, petCycleType, scienceDimension, pageIndex))
            }
        guideAdapter.addFooterView(footBinding.root)
        footBinding.scienceDimFeedback.invoke {
            loginOperate { ARouterUtil.startActivity("/common/feedback") }
        }
    }

    private fun showIntro(bean: ScienceIntroBean) {
        // Both the collapsed toolbar title and the header name use the guide name mapped from
        // scienceDimension, not a value from the response.
        binding.scienceDimTitle.text = ScienceDimensionOp.typeOf(scienceDimension).guideName
        binding.scienceDimName.text = ScienceDimensionOp.typeOf(scienceDimension).guideName
        binding.scienceDimDes.text = bean.des
        ImageLoader.load(this, bean.backgroundImage, binding.scienceDimBg)
    }

    private fun showGuideList(data: MutableList<CluGuideBean>) {
        // An empty result shows the no-data view, whichever page it was.
        if (data.isEmpty()) {
            guideAdapter.setNoDataView()
        } else {
            // This check runs before pageIndex is advanced below, so the first response replaces
            // the list and later ones append to it.
            if (pageIndex == 1) {
                guideAdapter.setList(data)
            } else {
                guideAdapter.addData(data)
            }
        }
        // Example with 3 pages: the first result gives 1 < 3, so it is shown and pageIndex moves
        // to 2; page 2 moves it to 3; page 3 gives 3 < 3 false, so pageIndex stays and the next
        // onLoadMore ends loading.
        if (hasMore) {
            pageIndex += 1
        }
        guideAdapter.loadMoreComplete()
    }

    override fun loadErrorClick() {
        // A full reload after the page-level error, including the header.
        mViewModel.requestScienceDimension(petKindId, petCycleType, scienceDimension)
    }

    override fun onClick() {
        binding.scienceDimBack.invoke { onBackPressed() }
    }

    override fun onLoadMore() {
        // Requests pageIndex, which showGuideList has already moved past the last page shown.
        if (hasMore) {
            mViewModel.getPetGuide(getScienceGuideMap(petKindId, petCycleType, scienceDimension, pageIndex))
        } else {
            guideAdapter.loadMoreEnd()
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val totalScrollRange = appBarLayout.totalScrollRange
        // Fraction of the header that is collapsed: 0 when expanded, 1 when fully collapsed. For
        // example, a range of 400 and an offset of -220 give 0.55, which is past the 0.52
        // threshold.
        val percentage = abs(verticalOffset).toFloat() / totalScrollRange
        // Past the threshold the dark back arrow, the title and the divider are shown; below it
        // the white arrow returns and both fade out.
        if (percentage >= 0.52f) {
            if (!isVisible) {
                binding.scienceDimBack.setImageResource(R.mipmap.ic_arrow_back_black)
                ViewUtil.startAlphaAnimation(binding.scienceDimTitle, View.VISIBLE)
                ViewUtil.startAlphaAnimation(binding.scienceDimLine.root, View.VISIBLE)
                isVisible = true
            }
        } else {
            if (isVisible) {
                binding.scienceDimBack.setImageResource(R.mipmap.ic_arrow_back_white)
                ViewUtil.startAlphaAnimation(binding.scienceDimTitle, View.INVISIBLE)
                ViewUtil.startAlphaAnimation(binding.scienceDimLine.root, View.INVISIBLE)
                isVisible = false
            }
        }
    }

    override fun getFlag() = "66"

    override fun getExtraParameter(): MutableMap<String, String> = mutableMapOf(
        Pair("title", ScienceDimensionOp.typeOf(scienceDimension).guideName),
        Pair("id", petCycleType.toString())
    )

    override fun providerVMClass() = CultivateViewModel::class.java

    /**
     * False because initView configures ImmersionBar itself, with the app bar as the title bar.
     */
    override fun useImmersionBar() = false
}
