/*
 * Shows one channel: ARouter fills channelId, initData asks ChannelViewModel for the channel, and
 * handleChannel turns the result into the bar title, a pager of ChannelPostFragment pages and a
 * matching tag menu. The pager tabs and the tag menu list the same entries in the same order (全部,
 * 推荐, then each tag group), so one index, kept in tabPosition, selects both. The list or waterfall
 * mode is read through SPHelper in initView, toggled by the bar's right icon and broadcast on
 * "channel_exchange_ui", and is written back only in onDestroy.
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
import com.zalreren.common.entity.ChannelEntity
import com.zalreren.common.ui.adapter.CommonTagAdapter
import com.zalreren.common.ui.fragment.ChannelPostFragment
import com.zalreren.common.vm.ChannelViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.flowLayoutManager
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.initClipTabAndVp2
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.visible

/**
 * 频道 (channelId, from a banner or link "/channel?channelId=..."): the channel's name, its posts
 * under 全部 and 推荐 and under each of its tags, as a list or a waterfall.
 **/
@Route(path = "/common/channel")
class ChannelActivity : BaseActivity<ActivityChannelBinding, ChannelViewModel>() {


    /**
     * ARouter injection fills this from the route's "channelId" parameter, and it stays empty when
     * the caller passes none. Every request and every page is built with it.
     */
    @JvmField
    @Autowired(name = "channelId")
    var channelId = ""

    // Tab菜单是否显示
    private var tagPanelVisible = false
    // 是否为普通Type类型的UI. false -> 瀑布流
    private var normalTypeUi = false
    // 访问所在位置的Position
    private var tabPosition = 1

    private val adapterTag: CommonTagAdapter by lazy {
        CommonTagAdapter()
    }

    override fun getExtraParameter(): MutableMap<String, String> {
        return mutableMapOf("id" to channelId)
    }

    /**
     * The mode is saved only here, so a toggle made on this screen is stored under "isNormalUi"
     * when the screen closes, and the next ChannelActivity opens in that mode.
     */
    override fun onDestroy() {
        SPHelper.putSp("isNormalUi", normalTypeUi)
        super.onDestroy()
    }

    override fun initData() {
        mViewModel.requestChannel(channelId)
    }

    override fun loadErrorClick() {
        mViewModel.requestChannel(channelId)
    }

    override fun initView() {
        // This is read before updateRightIcon so the bar icon shows the saved mode, with false
        // (waterfall) passed as the default. The stored value must be a Boolean for the cast to
        // succeed.
        normalTypeUi = SPHelper.getSp("isNormalUi", false) as Boolean
        initLoadSir(binding.channelRoot)
        updateRightIcon()
        initTagRecycler()
    }

    private fun updateRightIcon() {
        if (normalTypeUi) {
            binding.channelBar.setRightIcon(R.mipmap.ic_channel_list)
        } else {
            binding.channelBar.setRightIcon(R.mipmap.ic_channel_stagger)
        }
    }

    override fun onClick() {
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
            // This flips the mode, swaps the icon and posts the new value on
            // "channel_exchange_ui". Nothing is stored until onDestroy.
            normalTypeUi = !normalTypeUi
            updateRightIcon()
            LiveEventBus.get("channel_exchange_ui", Boolean::class.java).post(normalTypeUi)
        }
    }


    private fun initTagRecycler() {
        val tagRecycler = binding.channelTagRv
        tagRecycler
            .flowLayoutManager()
            .bindAdapter(adapterTag)
            .addOnItemClickListener { _, _, position ->
                if (tabPosition == position) {
                    return@addOnItemClickListener
                }
                // A menu position is the same as a pager page. With tag groups A and B, both lists
                // are 0 全部, 1 推荐, 2 A, 3 B, so picking B moves the highlight from tabPosition to 3
                // and shows page 3. Picking the already selected tag returns early and leaves the
                // panel open.
                adapterTag.selectItem(tabPosition, position)
                binding.channelVp.currentItem = position
                tabPosition = position
                binding.tagRoot.gone()
                tagPanelVisible = false
            }
    }

    override fun startObserve() {
        mViewModel.run {
            channelLiveData.observe(this@ChannelActivity) {
                handleChannel(it)
            }
        }
    }

    /**
     * Both requests behind channelLiveData fall back to empty values, so a channel that did not
     * load comes back without an id.
     */
    private fun handleChannel(data: ChannelEntity) {
        if (data.channelDetailBean.channelId.isBlank()) {
            showApiError()
            return
        }
        binding.channelBar.setTitle(data.channelDetailBean.channelName)
        val tagList = data.channelTagList.toMutableList()
        setupTabs(tagList)
        setupTagMenu(tagList)
        showApiSuccess()
    }

    private fun setupTabs(tags: MutableList<ChannelTagBean>) {
        val mFragments = ArrayList<Fragment>()
        val mTitles = mutableListOf("全部", "推荐")
        // Page 0 has no sort or tag filter, page 1 (推荐) passes sortType "1", and each later page
        // filters by its tag group's tagGroupId.
        mFragments.add(ChannelPostFragment.newInstance(channelId = channelId))
        mFragments.add(ChannelPostFragment.newInstance(sortType = "1", channelId = channelId))
        tags.forEach {
            mFragments.add(ChannelPostFragment.newInstance(tagGroupId = it.tagGroupId, channelId = channelId))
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
            // This keeps the menu highlight in step when the page changes from the tabs or a
            // swipe. An unchanged page returns early.
            if (tabPosition == it) {
                return@initClipTabAndVp2
            }
            adapterTag.selectItem(tabPosition, it)
            tabPosition = it
        }
    }

    private fun setupTagMenu(tags: MutableList<ChannelTagBean>){
        // 推荐 starts selected, which matches tabPosition's starting value of 1.
        val list = mutableListOf(CommonTagEntity("全部"), CommonTagEntity("推荐", true))
        tags.forEach {
            list.add(CommonTagEntity(it.tagGroupName))
        }
        // The menu button appears only with eight or more entries. For example, five tag groups
        // give 7 entries and hide it, and six give 8 and show it.
        if (list.size < 8) {
            binding.channelMenuShadow.gone()
            binding.channelMenu.gone()
        } else {
            binding.channelMenuShadow.visible()
            binding.channelMenu.visible()
        }
        adapterTag.setList(list)
    }

    override fun providerVMClass(): Class<ChannelViewModel> = ChannelViewModel::class.java

}
