/*
 * Loads a list of themed features by one list id and shows them as a collapsing header, a tab
 * strip over a ViewPager2 with one fragment per feature, and a drop-down tag panel. initData asks
 * the view model for the records, and startObserve binds the first record into the header, builds
 * the pager and fills the tags, or switches to empty, no-network or error states. selectedIndex is
 * the shared position across records, tabs, pager pages and tags: tag clicks move the pager, while
 * the header and share fields are rebound only from the observer and the page callback. App bar
 * offset changes switch the toolbar between an expanded look with white icons and a collapsed look
 * with dark icons and a visible title.
 */
package com.zalreren.home.ui.activity

import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.zalreren.common.entity.CommonTagEntity
import com.zalreren.common.ui.adapter.CommonTagAdapter
import com.zalreren.home.R
import com.zalreren.home.databinding.ActivityCommonSelectionBinding
import com.zalreren.home.entity.ThematicBean
import com.zalreren.home.ui.fragment.CommonSelectionFragment
import com.zalreren.home.vm.ThematicViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.H5ToAppPathOp
import com.zalreren.pethelper.op.RouteMapperOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ShareDialogUtil
import com.zalreren.pethelper.util.ViewUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.flowLayoutManager
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.initClipTabAndVp2
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.getListMap
import kotlin.math.abs

@Route(path = "/home/selectionAndThematic")
class CommonSelectionActivity : BaseActivity<ActivityCommonSelectionBinding, ThematicViewModel>(), AppBarLayout.OnOffsetChangedListener {

    /**
     * Remembers which toolbar look is showing, so icons and alpha animations switch once per
     * threshold crossing instead of on every offset callback.
     */
    private var collapsed = false

    /**
     * Read once from the intent on first use; a missing extra falls back to an empty string.
     */
    private val featureListId: String by lazy {
        intent.getStringExtra("thematicListId") ?: ""
    }

    /**
     * Filled by bindFeatureInfo; the share button does nothing while it is blank, such as before
     * the first record arrives.
     */
    private var webUrl = ""

    private var featureIdTxt = ""

    private var coverImageUrl = ""

    private val adapterTag: CommonTagAdapter by lazy {
        CommonTagAdapter()
    }

    /**
     * Must stay in step with the arrow image, which is why all three places that show or hide the
     * tag panel set both.
     */
    private var tagMenuHaveOpen = false

    /**
     * Index of the current record in the records, pager pages, tab titles and tags; it starts at 0
     * to match the first record bound in startObserve.
     */
    private var selectedIndex = 0

    /**
     * The status bar is set up in initView through ImmersionBar with binding.comSelectBar as the title bar.
     */
    override fun useImmersionBar(): Boolean {
        return false
    }

    override fun onClick() {
        // The menu button toggles the tag panel and flips the arrow between up and down.
        binding.comSelectMenu.invoke(false) {
            if (!tagMenuHaveOpen) {
                binding.comSelectTagRoot.visible()
                binding.comSelectMenuImg.setImageResource(R.mipmap.ic_arrow_up)
                tagMenuHaveOpen = true
            } else {
                binding.comSelectTagRoot.gone()
                binding.comSelectMenuImg.setImageResource(R.mipmap.ic_arrow_down)
                tagMenuHaveOpen = false
            }
        }
        // A click on the panel root only closes it, and only when it is open.
        binding.comSelectTagRoot.invoke(false) {
            if (tagMenuHaveOpen) {
                binding.comSelectTagRoot.gone()
                binding.comSelectMenuImg.setImageResource(R.mipmap.ic_arrow_down)
                tagMenuHaveOpen = false
            }
        }
        binding.comSelectBack.invoke {
            onBackPressed()
        }
        binding.comSelectShare.invoke {
            if (webUrl.isNotBlank()) {
                // The share type is chosen by whether the page url contains the thematic detail
                // route; loading-dialog callbacks cover the share request.
                ShareDialogUtil.h5Share(
                    activity = this,
                    url = webUrl,
                    title = binding.comSelectTitle.obtainText(),
                    description = binding.comSelectContent.obtainText(),
                    thumbUrl = coverImageUrl,
                    type = if (webUrl.contains(RouteMapperOp.THEMATIC_DETAIL.confRoute)) H5ToAppPathOp.FEATURE_DETAIL else H5ToAppPathOp.SELECTION_DETAIL,
                    pathId = featureIdTxt,
                    showLoadingBlock = {
                        showLoadingDialog()
                    },
                    dismissLoadingBlock = {
                        dismissLoadingDialog()
                    }
                )
            }
        }
    }

    /**
     * Example: totalScrollRange 400 and verticalOffset -220 give 220 / 400 = 0.55, which is past
     * 0.52, so the collapsed look is applied.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // 获取敲到边界距离
        val scrollRange = appBarLayout.totalScrollRange
        // 计算偏移比率
        // 当前偏移值除以敲到边界距离 从而获取偏移百分比
        val whichSpeed = abs(verticalOffset).toFloat() / scrollRange
        // 偏移比例超过一定范围时候 显示title 并更改返回键及分享图标颜色
        updateToolbarByScroll(whichSpeed)
    }

    /**
     * At 0.52 or above the title and divider fade in and the icons turn black; below it they fade
     * out and the icons turn white.
     */
    private fun updateToolbarByScroll(percentage: Float) {
        // 偏移比例超过一定范围
        if (percentage >= 0.52f) {
            // 没有执行则开始执行
            if (!collapsed) {
                //显示title
                ViewUtil.startAlphaAnimation(binding.comSelectTitle, View.VISIBLE)
                // 分割线出现
                ViewUtil.startAlphaAnimation(binding.comSelectLine.root, View.VISIBLE)
                // 左返回键变为黑
                binding.comSelectBack.setImageResource(R.mipmap.ic_arrow_back_black)
                //白色分享愿变为黑色
                binding.comSelectShare.setImageResource(R.mipmap.ic_black_person_share)
                collapsed = true
            }
        } else {
            // 没有执行则开始执行
            if (collapsed) {
                //隐藏title
                ViewUtil.startAlphaAnimation(binding.comSelectTitle, View.INVISIBLE)
                // 分割线隐藏
                ViewUtil.startAlphaAnimation(binding.comSelectLine.root, View.INVISIBLE)

                //左黑返回键变为白色
                binding.comSelectBack.setImageResource(R.mipmap.ic_arrow_back_white)
                //黑色分享愿变为白色
                binding.comSelectShare.setImageResource(R.mipmap.ic_white_person_share)

                collapsed = false
            }
        }
    }

    override fun providerVMClass() = ThematicViewModel::class.java

    override fun initData() {
        // The same request is sent again by loadErrorClick, so a retry reloads the same list.
        mViewModel.getFeatureList(getListMap(1, 100, "featureListId" to featureListId))
    }

    private fun initTagRv() {
        binding.comSelectTagRv.flowLayoutManager()
            .bindAdapter(adapterTag)
            .addOnItemClickListener { _, _, position ->
                if (selectedIndex != position) {
                    adapterTag.selectItem(selectedIndex, position)
                    binding.comSelectVp.currentItem = position
                    selectedIndex = position
                    binding.comSelectTagRoot.gone()
                    binding.comSelectMenuImg.setImageResource(R.mipmap.ic_arrow_down)
                    tagMenuHaveOpen = false
                }
            }
    }

    override fun initView() {
        // The status bar gets dark font, with comSelectBar as the title bar, which is why
        // useImmersionBar returns false.
        ImmersionBar.with(this, false).apply {
            titleBar(binding.comSelectBar)
            statusBarDarkFont(true, 0.2f)
            init()
        }
        initLoadSir(binding.comSelectRoot)
        setSupportActionBar(binding.comSelectBar)
        // Registers this activity so onOffsetChanged receives every scroll of the app bar.
        binding.comSelectAppBar.addOnOffsetChangedListener(this)
        initTagRv()
    }

    private fun bindTagList(records: List<ThematicBean>) {
        val tagList = mutableListOf<CommonTagEntity>().apply {
            this.addAll(records.map { CommonTagEntity(it.featureName) })
        }
        // The observer only calls this with a non-empty list, so on first load index 0 exists.
        tagList[selectedIndex].isSelected = true
        // With fewer than 5 tags the menu button and its shadow are hidden, e.g. 4 records hide it
        // and 5 show it.
        if (tagList.size < 5) {
            binding.comSelectMenuShadow.gone()
            binding.comSelectMenu.gone()
        } else {
            binding.comSelectMenuShadow.visible()
            binding.comSelectMenu.visible()
        }
        adapterTag.setList(tagList)
    }

    private fun initVp(records: List<ThematicBean>) {
        // Fragments and titles are added in record order, so page i, tab i, tag i and records[i]
        // all refer to the same feature.
        val fragments = ArrayList<Fragment>()
        val titles = ArrayList<String>()
        records.forEach {
            fragments.add(CommonSelectionFragment.newInstance(it.featureId))
            titles.add(it.featureName)
        }
        initClipTabAndVp2(
            this, fragments, titles,
            binding.comSelectTab, binding.comSelectVp, false
        ) {
            // The callback gets the newly selected page index; when it differs, the tag highlight,
            // selectedIndex and header all follow that page.
            if (selectedIndex != it) {
                adapterTag.selectItem(selectedIndex, it)
                selectedIndex = it
                bindFeatureInfo(records[it])
            }
        }
        // The success state is shown only once the pager and tabs have been built.
        showApiSuccess()
    }

    private fun bindFeatureInfo(featureInfo: ThematicBean) {
        setTitle(featureInfo.featureName)
        webUrl = featureInfo.webUrl
        featureIdTxt = featureInfo.featureId
        // The decoded url is kept as the share thumbnail, while ImageLoader receives the raw cover
        // value.
        coverImageUrl = featureInfo.featureCoverImage.decodeImgUrl()
        ImageLoader.loadCrossFade(this, featureInfo.featureCoverImage, binding.comSelectIv)
        binding.comSelectTitle.text = featureInfo.featureName
        binding.comSelectRealName.text = featureInfo.featureName
        binding.comSelectContent.text = featureInfo.featureDescription
    }

    override fun loadErrorClick() {
        mViewModel.getFeatureList(getListMap(1, 100, "featureListId" to featureListId))
    }

    override fun startObserve() {
        // 专题数据
        mViewModel.thematicList.observe(this) {
            // The header is bound from the first record before the pager and tags are built,
            // matching selectedIndex at 0.
            if (it.featurePage.records.isNotEmpty()) {
                bindFeatureInfo(it.featurePage.records[0])
                initVp(it.featurePage.records)
                bindTagList(it.featurePage.records)
            } else {
                showApiEmpty()
            }
        }
        mViewModel.featureListError.observe(this) {
            // A no-network error gets its own state; every other failure shows the generic error,
            // whose retry calls loadErrorClick.
            if (isNoNetwork(it)) {
                showNoNetwork()
            } else {
                showApiError()
            }
        }
    }
}
