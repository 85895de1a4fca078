/*
 * Loads the tag categories for publishType through requestTagList, and each load selects category
 * 0 and shows its tags. Picks are stored on the TagBean objects themselves (isSelected), so they
 * survive switching categories, and selectedTags gathers them across every category. In single
 * mode the first tap or search result ends the screen. Otherwise the 完成 button or a search result
 * returns the whole list. The tag search opened from here answers through onActivityResult under
 * REQUEST_SEARCH.
 */
package com.zalreren.common.ui.activity

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.databinding.ActivityTagChooseBinding
import com.zalreren.common.entity.TagBean
import com.zalreren.common.ui.adapter.TagChooseAdapter
import com.zalreren.common.ui.adapter.TagChooseTypeAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.requestTagList
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.CommonConstants
import com.zalreren.pethelper.constant.TagSearchFromConstants
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.toast

/**
 * 发布时选择标签：左侧标签分类（v1/tag/list/by_type，按发布类型），右侧该分类的标签。
 * 文章（publishType 0）点选一个即返回 "tagEntity"；其他发布类型最多选 3 个，点"完成"以 "tagList" 返回。
 */
@Route(path = "/common/tagChoose")
class TagChooseActivity : BaseActivity<ActivityTagChooseBinding, CommonViewModel>() {

    companion object {
        /**
         * The cap on picks in multi mode. Both toasts spell out the same number, so they must
         * change with it.
         */
        private const val MAX_TAGS = 3
        /**
         * Request code for the tag search. onActivityResult ignores every other code.
         */
        private const val REQUEST_SEARCH = 102
    }

    @JvmField
    @Autowired(name = "publishType")
    var publishType: String = ""

    /**
     * Evaluated on first use and fixed from then on, so publishType must already be set when
     * initView reads it.
     */
    private val single by lazy { publishType == PublishOp.ARTICLE.publishType }

    private val typeAdapter by lazy { TagChooseTypeAdapter() }
    private val tagAdapter by lazy { TagChooseAdapter() }

    /**
     * Index of the highlighted category, reset to 0 whenever categories arrive.
     */
    private var typeIndex = 0

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    override fun initView() {
        binding.titleBar.title = "选择标签"
        // Only multi mode shows 完成, and in single mode a click on the right view is ignored as
        // well.
        if (!single) binding.titleBar.rightTitle = "完成"
        initLoadSir(binding.chooseRoot)
        binding.typeRecyclerView.linearLayoutVertical().bindAdapter(typeAdapter).addOnItemClickListener { _, _, position ->
            if (typeIndex != position) {
                typeAdapter.selectItem(typeIndex, position)
                typeIndex = position
                tagAdapter.setList(typeAdapter.data[position].tags)
            }
        }
        binding.recyclerView.linearLayoutVertical().bindAdapter(tagAdapter).addOnItemClickListener { _, _, position ->
            val tag = tagAdapter.data[position]
            when {
                single -> chooseTag(tag)
                // Deselecting is always allowed. Selecting a fourth tag is refused once three are
                // picked across all categories.
                !tag.isSelected && selectedTags().size >= MAX_TAGS -> toast("最多选择3个标签")
                else -> {
                    tag.isSelected = !tag.isSelected
                    tagAdapter.notifyItemChanged(position)
                    // The badge counts only the picks in the shown category. For example, two
                    // picks here and one elsewhere show 2 on this category.
                    typeAdapter.updateNum(typeIndex, tagAdapter.data.count { it.isSelected })
                }
            }
        }
    }

    override fun initData() {
        loadCategories()
    }

    override fun loadErrorClick() {
        loadCategories()
    }

    private fun loadCategories() {
        // An optional extra: a missing value becomes an empty string and is passed along with
        // publishType.
        val noteTagFilter = intent.getStringExtra("noteTagFilter").orEmpty()
        mViewModel.launch { mViewModel.requestTagList(publishType, noteTagFilter, CommonConstants.REQUEST_NETWORK) }
    }

    override fun onClick() {
        binding.titleBar.rightView.invoke {
            if (!single) finishWith(selectedTags())
        }
        binding.searchLayout.invoke {
            ARouter.getInstance().build("/common/tagSearch")
                .withInt("tagSearchFrom", TagSearchFromConstants.FROM_TAG_CHOOSE)
                .navigation(this, REQUEST_SEARCH)
        }
    }

    /** The picked tags of every category, each tag once. */
    private fun selectedTags(): List<TagBean> =
        typeAdapter.data.flatMap { it.tags }.filter { it.isSelected }.distinctBy { it.tagId }

    private fun chooseTag(tag: TagBean) {
        setResult(Activity.RESULT_OK, Intent().putExtra("tagEntity", tag))
        finish()
    }

    private fun finishWith(tags: List<TagBean>) {
        // The picks are copied into an ArrayList so they can travel as a Serializable extra.
        setResult(Activity.RESULT_OK, Intent().putExtra("tagList", ArrayList(tags)))
        finish()
    }

    override fun startObserve() {
        mViewModel.tagCategories.observe(this) {
            if (it.isEmpty()) {
                showApiEmpty()
            } else {
                showApiSuccess()
                typeIndex = 0
                // Marks the first category as selected before the adapter receives the list.
                it[0].isSelected = true
                typeAdapter.setList(it)
                tagAdapter.setList(it[0].tags)
            }
        }
        mViewModel.categoryError.observe(this) {
            if (isNoNetwork(it)) showNoNetwork() else showApiError()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled searches, other request codes and missing data leave the screen unchanged.
        if (requestCode != REQUEST_SEARCH || resultCode != Activity.RESULT_OK || data == null) return
        // A missing extra, or one that is not a TagBean, is ignored.
        val tag = data.getSerializableExtra("tagEntity") as? TagBean ?: return
        when {
            single -> chooseTag(tag)
            // If the found tag is already picked, the current picks are returned unchanged,
            // without a duplicate.
            selectedTags().any { it.tagId == tag.tagId } -> finishWith(selectedTags())
            // With three picks already made, a new tag is refused and the screen stays open.
            selectedTags().size >= MAX_TAGS -> toast("最多选择3个标签")
            // A tag found by the search joins the picked ones.
            else -> finishWith(selectedTags() + tag)
        }
    }
}
