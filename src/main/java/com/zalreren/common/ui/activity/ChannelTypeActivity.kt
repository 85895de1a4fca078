/*
 * Shows one tag type as a row of tabs over a pager of post lists, plus an optional tag panel that
 * mirrors those tabs. After initView, initData asks the view model for the second-level tags of
 * tagTypeId, and the tagPage observer builds both the pager tabs and the panel from the same list
 * so that their indexes line up. The shared tabPosition keeps the selection in sync whether the
 * user picks a tab or a panel entry. The normalTypeUi flag is read from SP in initView, toggled by
 * the bar's right icon and broadcast, and written back to SP in onDestroy.
 */
package com.zalreren.common.ui.activity

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityChannelBinding
import com.zalreren.common.entity.ChannelTagBean
import com.zalreren.common.entity.CommonTagEntity
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.TagBean
import com.zalreren.common.ui.adapter.CommonTagAdapter
import com.zalreren.common.ui.fragment.ChannelTypePostFragment
import com.zalreren.common.vm.ChannelViewModel
import com.zalreren.common.vm.requestTagSecond
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.flowLayoutManager
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.initClipTabAndVp2
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.constant.CommonConstants

/**
 * Describe: 标签Tab
 **/
@Route(path = "/common/channelType")
class ChannelTypeActivity : BaseActivity<ActivityChannelBinding, ChannelViewModel>() {


    /**
     * Passed unchanged to every post fragment built in setupTabs.
     */
    @JvmField
    @Autowired(name = "channelId")
    var channelId = ""

    /**
     * Used both as the tag group for the request and as tagGroupId for the "全部" and "推荐"
     * fragments.
     */
    @JvmField
    @Autowired(name = "tagTypeId")
    var tagTypeId = ""

    @JvmField
    @Autowired(name = "title")
    var title = ""

    // Tab菜单是否显示
    private var tagPanelVisible = false
    // 是否为普通Type类型的UI. false -> 瀑布流
    private var normalTypeUi = false
    // 访问所在位置的Position
    private var tabPosition = 1

    private val adapterTag: CommonTagAdapter by lazy {
        CommonTagAdapter()
    }

    /**
     * Hands the route's title and tag type id to the base class under the keys "title" and "id".
     */
    override fun getExtraParameter(): MutableMap<String, String> {
        return mutableMapOf("title" to title, "id" to tagTypeId)
    }

    override fun onDestroy() {
        // Saved before super.onDestroy so the next opening of this screen restores the same layout
        // choice in initView.
        SPHelper.putSp("isNormalTypeUi", normalTypeUi)
        super.onDestroy()
    }

    override fun initData() {
        mViewModel.launch { mViewModel.requestTagSecond(tagTypeId, CommonConstants.REQUEST_NETWORK) }
    }

    /**
     * Retries the same request as initData, so a failed load can be repeated from the error view.
     */
    override fun loadErrorClick() {
        mViewModel.launch { mViewModel.requestTagSecond(tagTypeId, CommonConstants.REQUEST_NETWORK) }
    }

    override fun initView() {
        // The cast assumes the stored value is a Boolean; the default false gives the waterfall
        // layout on first use.
        normalTypeUi = SPHelper.getSp("isNormalTypeUi", false) as Boolean
        initLoadSir(binding.channelRoot)
        updateRightIcon()
        initTagRecycler()
        binding.channelBar.setTitle(title)
    }

    private fun updateRightIcon() {
        if (normalTypeUi) {
            binding.channelBar.setRightIcon(R.mipmap.ic_channel_list)
        } else {
            binding.channelBar.setRightIcon(R.mipmap.ic_channel_stagger)
        }
    }

    override fun onClick() {
        // Each handler checks tagPanelVisible first, so repeated taps do not redo a show or hide
        // that already happened.
        binding.channelMenu.invoke(false) {
            if (!tagPanelVisible){
                binding.tagRoot.visible()
                tagPanelVisible = true
            }
        }
        binding.tagRoot.invoke {
            if (tagPanelVisible){
                binding.tagRoot.gone()
                tagPanelVisible = false
            }
        }

        binding.channelBar.rightView.invoke {
            // The new value is posted on "channel_type_exchange_ui" after the icon is updated.
            normalTypeUi = !normalTypeUi
            updateRightIcon()
            LiveEventBus.get("channel_type_exchange_ui", Boolean::class.java).post(normalTypeUi)
        }
    }


    private fun initTagRecycler() {
        val tagRecycler = binding.channelTagRv
        tagRecycler
            .flowLayoutManager()
            .bindAdapter(adapterTag)
            .addOnItemClickListener { _, _, position ->
                if (tabPosition == position) {
                    // A tap on the entry that is already selected changes nothing and leaves the
                    // panel open.
                    return@addOnItemClickListener
                }
                // Old and new indexes both go to the adapter; panel index equals pager index
                // because both lists start with "全部" and "推荐" followed by the tags in the same
                // order.
                adapterTag.selectItem(tabPosition, position)
                binding.channelVp.currentItem = position
                tabPosition = position
                binding.tagRoot.gone()
                tagPanelVisible = false
            }
    }

    override fun startObserve() {
        mViewModel.run {
            tagPage.observe(this@ChannelTypeActivity, {
                handleTagPage(it)
            })
            tagPageError.observe(this@ChannelTypeActivity, {
                handleTagError(it)
            })
        }
    }

    private fun handleTagError(message: String) {
        if (isNoNetwork(message)) {
            showNoNetwork()
        } else {
            showApiError()
        }
    }

    private fun handleTagPage(data: PageBean<TagBean>) {
        when {
           // With no records, no tabs or panel are built and only the empty state is shown.
           data.records.isNotEmpty() -> {
               val tagList = data.records.map { ChannelTagBean(it.tagId,it.tagName) }.toMutableList()
               setupTabs(tagList)
               setupTagMenu(tagList)
               showApiSuccess()
           }
            else -> {
                showApiEmpty()
            }
        }
    }

    private fun setupTabs(tags: MutableList<ChannelTagBean>) {
        val mFragments = ArrayList<Fragment>()
        // The two fixed tabs take indexes 0 and 1, so tag k of the response sits at index k + 2.
        val mTitles = mutableListOf("全部", "推荐")
        mFragments.add(ChannelTypePostFragment.newInstance(tagGroupId = tagTypeId, channelId = channelId))
        mFragments.add(ChannelTypePostFragment.newInstance(sortType = "1", tagGroupId = tagTypeId, channelId = channelId))
        tags.forEach {
            // The tag's own id goes in as tagId, unlike the two fixed tabs, which pass tagGroupId.
            mFragments.add(ChannelTypePostFragment.newInstance(tagId = it.tagGroupId, channelId = channelId))
            mTitles.add(it.tagGroupName)
        }
        initClipTabAndVp2(
            this,
            mFragments,
            mTitles,
            binding.channelTab,
            binding.channelVp,
            false,
            1
        ){
            // Keeps the panel selection in step when the pager changes page, skipping the case
            // where a panel tap already set tabPosition.
            if (tabPosition == it) {
                return@initClipTabAndVp2
            }
            adapterTag.selectItem(tabPosition, it)
            tabPosition = it
        }
    }

    private fun setupTagMenu(tags: MutableList<ChannelTagBean>){
        // "推荐" is marked selected to match the starting tabPosition of 1.
        val list = mutableListOf(CommonTagEntity("全部"), CommonTagEntity("推荐", true))
        tags.forEach {
            list.add(CommonTagEntity(it.tagGroupName))
        }
        // The panel button shows only when there are at least 8 entries, i.e. 6 or more tags; with
        // 5 tags the list has 7 entries and the button and its shadow are hidden.
        if (list.size < 8) {
            binding.channelMenuShadow.gone()
            binding.channelMenu.gone()
        } else {
            binding.channelMenuShadow.visible()
            binding.channelMenu.visible()
        }
        adapterTag.setList(list)
    }

    override fun getFlag(): String = "70"

    override fun providerVMClass(): Class<ChannelViewModel> = ChannelViewModel::class.java

}
