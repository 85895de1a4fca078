/*
 * Shows a discover screen with a horizontal list of hot groups, a tab strip over a pager holding
 * one GroupFragment per pet kind, and a collapsible flow menu listing the same kinds. initData
 * shows a skeleton placeholder and asks the view model for groups. startObserve then fills the hot
 * list from groupPage, builds the tabs and the menu from petKindPage, and turns kindError into a
 * no-network or error state. The menu and the tab strip share selectedIndex, so picking a kind in
 * either keeps the other's highlight in step, while tagMenuExpanded records whether the menu panel
 * is open.
 */
package com.zalreren.discover.ui.activity

import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.zalreren.common.entity.CommonTagEntity
import com.zalreren.common.entity.PetKindBean
import com.zalreren.common.ui.adapter.CommonTagAdapter
import com.zalreren.common.vm.GroupViewModel
import com.zalreren.discover.R
import com.zalreren.discover.databinding.ActivityGroupBinding
import com.zalreren.discover.ui.adapter.GroupHotAdapter
import com.zalreren.discover.ui.fragment.GroupFragment
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.flowLayoutManager
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.initClipTabAndVp2
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration

@Route(path = "/discover/group")
class GroupActivity : BaseActivity<ActivityGroupBinding, GroupViewModel>() {

    /**
     * The builder chain ends in show(), so the first access in initData both builds the
     * placeholder over groupRoot and displays it; both the success and the error observers hide
     * it.
     */
    private val skeleton: ViewSkeletonScreen by lazy {
        Skeleton.bind(binding.groupRoot)
            .duration(2000)
            .load(R.layout.activity_group_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }

    private val hotAdapter: GroupHotAdapter by lazy {
        GroupHotAdapter()
    }

    private val tagAdapter: CommonTagAdapter by lazy {
        CommonTagAdapter()
    }

    /**
     * Index of the highlighted kind, shared by the tag menu and the tab pager; it starts at 0, so
     * the first kind is marked on first load.
     */
    private var selectedIndex: Int = 0

    /**
     * Mirrors whether groupTagRoot is visible; every branch that shows or hides the panel also
     * sets this flag and swaps the arrow icon to match.
     */
    private var tagMenuExpanded = false

    override fun providerVMClass(): Class<GroupViewModel> = GroupViewModel::class.java


    @SuppressLint("CheckResult")
    override fun initView() {
        initLoadSir(
            binding.groupRoot
        )
        initHotRv()
        initTagRv()
    }

    override fun initData() {
        skeleton.show()
        mViewModel.requestGroup()
    }

    override fun onClick() {
        with(binding) {
            // 社区搜索
            groupSearch.invoke {
                ARouterUtil.startActivity("/discover/groupSearch")
            }
            // 社区下拉菜单
            groupMenu.invoke(false) {
                // Toggles the panel, pointing the arrow up while open and down while closed.
                if (!tagMenuExpanded) {
                    groupTagRoot.visible()
                    groupMenuImg.setImageResource(R.mipmap.ic_arrow_up)
                    tagMenuExpanded = true
                } else {
                    groupTagRoot.gone()
                    groupMenuImg.setImageResource(R.mipmap.ic_arrow_down)
                    tagMenuExpanded = false
                }
            }
            // 社区标签根布局（分类布局）
            groupTagRoot.invoke(false) {
                // Tapping the open panel's own background closes it; while it is closed, the tap
                // does nothing.
                if (tagMenuExpanded) {
                    groupTagRoot.gone()
                    groupMenuImg.setImageResource(R.mipmap.ic_arrow_down)
                    tagMenuExpanded = false
                }
            }
        }
    }

    override fun loadErrorClick() {
        // Retry after an error simply resends the same request as initData.
        mViewModel.requestGroup()
    }

    override fun startObserve() {
        with(mViewModel) {
            groupPage.observe(this@GroupActivity) {
                // An empty page leaves the hot list as it was.
                if (it.records.isNotEmpty()) hotAdapter.setList(it.records)
            }

            // Only the kind page decides whether the screen shows content or the empty state; hot
            // groups alone never change it.
            petKindPage.observe(this@GroupActivity) {
                skeleton.hide()
                if (it.records.isNotEmpty()) {
                    initTabs(it.records)
                    initTagList(it.records)
                    showApiSuccess()
                } else {
                    showApiEmpty()
                }
            }

            kindError.observe(this@GroupActivity) {
                skeleton.hide()
                if (isNoNetwork(it)) {
                    showNoNetwork()
                } else {
                    showApiError()
                }
            }
        }
    }

    /**
     * 初始化热门圈子RecyclerView
     */
    private fun initHotRv() {
        // The click handler reads hotAdapter.data at the clicked position, so the adapter data
        // must match the rows on screen.
        binding.groupHotRv.linearLayoutHorizontal()
            .bindItemDecoration(
                HorizontalSpaceItemDecoration(8F)
            ).bindAdapter(hotAdapter).addOnItemClickListener { _, _, position ->
                ARouter.getInstance()
                    .build("/discover/groupDetail")
                    .withString(
                        "groupId",
                        hotAdapter.data[position].groupId
                    )
                    .navigation()
            }
    }

    /**
     * 初始化菜单（标签）RecyclerView
     */
    private fun initTagRv() {
        with(binding) {
            tagDetailTagRv.flowLayoutManager()
                .bindAdapter(tagAdapter)
                .addOnItemClickListener { _, _, position ->
                    if (selectedIndex != position) {
                        tagAdapter.selectItem(selectedIndex, position)
                        groupVp.currentItem = position
                        selectedIndex = position
                        groupTagRoot.gone()
                        groupMenuImg.setImageResource(R.mipmap.ic_arrow_down)
                        tagMenuExpanded = false
                    }
                }
        }
    }

    /**
     * 初始化标签（Tab选项卡）数据
     */
    private fun initTabs(tags: List<PetKindBean>) {
        with(binding) {
            // The menu button appears only with 8 or more kinds, so 7 kinds hide it and 8 show it.
            if (tags.size < 8) {
                groupMenuShadow.gone()
                groupMenu.gone()
            } else {
                groupMenuShadow.visible()
                groupMenu.visible()
            }
            // Fragments and tab names follow the order of tags, so tab i, page i and menu entry i
            // all refer to tags[i].
            val fragments: MutableList<GroupFragment> = mutableListOf()
            tags.forEach {
                fragments.add(GroupFragment.newInstance(it.kindId))
            }
            val tabNames: MutableList<String> = ArrayList(tags.size)
            tags.forEach {
                tabNames.add(it.kindName)
            }
            initClipTabAndVp2(
                this@GroupActivity,
                fragments,
                tabNames,
                groupHotTab,
                groupVp,
                false
            ) {
                // Runs when the tab changes and moves the menu highlight to match, so swiping or
                // tapping a tab updates the menu the same way a menu tap would.
                if (selectedIndex != it) {
                    tagAdapter.selectItem(selectedIndex, it)
                    selectedIndex = it
                }
            }
        }
    }

    /**
     * 初始化标签菜单条目数据
     */
    private fun initTagList(tags: List<PetKindBean>) {
        with(binding) {
            val list = tags.mapTo(ArrayList()) {
                CommonTagEntity(it.kindName)
            }.toMutableList()
            // Marks the kind at selectedIndex, so the menu opens with the same highlight as the
            // pager.
            list[selectedIndex].isSelected = true
            tagAdapter.setList(list)
        }
    }
}
