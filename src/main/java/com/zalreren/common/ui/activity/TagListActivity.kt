/*
 * Shows a two-pane tag browser, with tag types on one side and the tags of the selected type on
 * the other. initData loads the type list. startObserve sends the results to handlers:
 * onTypesLoaded marks the remembered type as selected and asks requestTagSecond for its tags, and
 * tagPage or tagPageError then fills the tag list or sets its state view. Tapping a tag's child
 * view sends a subscribe request. pendingFollowPosition holds the tapped row until changeSuccess
 * or userError comes back.
 */
package com.zalreren.common.ui.activity

import com.zalreren.common.vm.requestTagSecond
import com.zalreren.common.vm.TagTypeLoader
import com.zalreren.common.vm.changeFollow
import com.zalreren.pethelper.constant.CommonConstants
import com.zalreren.pethelper.constant.TagSearchFromConstants
import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.databinding.ActivityTagListBinding
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.TagBean
import com.zalreren.common.entity.TagTypeBean
import com.zalreren.common.ui.adapter.TagAdapter
import com.zalreren.common.ui.adapter.TagTypeAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setLoadingView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView

@Route(path = "/common/tagList")
class TagListActivity : BaseActivity<ActivityTagListBinding, CommonViewModel>() {

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    /**
     * Index of the highlighted type in the type adapter's data. It starts at 0, so the first load
     * selects the first type, and it is not reset when loadErrorClick reloads the types.
     */
    private var selectedTypePosition = 0
    private val adapterType: TagTypeAdapter by lazy {
        TagTypeAdapter()
    }
    // -1 while no subscribe request is in progress
    private var pendingFollowPosition: Int = -1
    private val adapterTag: TagAdapter by lazy {
        TagAdapter()
    }
    /**
     * Group id of the selected type. The retry listener reuses it to reload the same group. It
     * stays empty until a type list arrives.
     */
    private var currentTagGroupId: String = ""

    override fun initData() {
        // The result comes back through tagTypes or tagMessage, which are observed in
        // startObserve.
        mViewModel.launch(TagTypeLoader(CommonConstants.REQUEST_NETWORK, "", mViewModel))
    }

    override fun initView() {
        // listRoot carries the page-level states (empty, error, no network) used for type-list
        // results. Tag-list results use the adapter's own state views instead.
        initLoadSir(binding.listRoot)
        initRecyclerViews()
    }

    override fun onClick() {
        binding.searchLayout.invoke {
            // Opens search with FROM_TAG as the source value.
            ARouter.getInstance().build("/common/tagSearch")
                .withInt("tagSearchFrom", TagSearchFromConstants.FROM_TAG)
                .navigation()
        }
    }

    @SuppressLint("CheckResult")
    private fun initRecyclerViews() {
        binding.typeRecyclerView.linearLayoutVertical()
            .bindAdapter(getTagTypeAdapter())
            .addOnItemClickListener { _, _, position: Int ->
                if (selectedTypePosition != position) {
                    // Gets the previous position, which is only replaced by the new one at the end
                    // of this block.
                    getTagTypeAdapter().selectItem(selectedTypePosition, position)
                    // Clears the old type's tags so they don't show while the new group's page
                    // loads.
                    getTagAdapter().setList(emptyList())
                    getTagAdapter().setLoadingView()
                    // Stored before the request so that a later retry asks for this same group.
                    currentTagGroupId = getTagTypeAdapter().data[position].tagGroupId
                    mViewModel.launch { mViewModel.requestTagSecond(currentTagGroupId, CommonConstants.REQUEST_NETWORK) }
                    selectedTypePosition = position
                }
            }

        binding.listRecyclerView.linearLayoutVertical()
            .bindVerticalItemNormalDecoration()
            .bindAdapter(getTagAdapter())
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/common/tagDetail")
                    .withString("tagId", getTagAdapter().data[position].tagId)
                    .navigation()
            }
            .addOnItemChildClickListener { _, _, position: Int ->
                subscribeTag(position)
            }
            .addOnRetryListener {
                // Retry reloads only the tags of currentTagGroupId. Reloading the type list goes
                // through loadErrorClick.
                getTagAdapter().setLoadingView()
                mViewModel.launch { mViewModel.requestTagSecond(currentTagGroupId, CommonConstants.REQUEST_NETWORK) }
            }
    }

    override fun startObserve() {
        // Three pairs of LiveData: types with tagMessage, tags with tagPageError, and follow
        // results with userError.
        mViewModel.tagTypes.observe(this) {
            onTypesLoaded(it)
        }
        mViewModel.tagMessage.observe(this) {
            onTypesError(it)
        }
        mViewModel.tagPage.observe(this) {
            onTagsLoaded(it)
        }
        mViewModel.tagPageError.observe(this) {
            onTagsError(it)
        }
        mViewModel.changeSuccess.observe(this) {
            onFollowResult(it)
        }
        mViewModel.userError.observe(this) {
            onFollowError(it)
        }
    }

    private fun onTypesLoaded(page: PageBean<TagTypeBean>) {
        // An empty type list shows the page-level empty state, and no tag request is made.
        if (page.records.isEmpty()) {
            showApiEmpty()
        } else {
            showApiSuccess()
            getTagTypeAdapter().setList(page.records)
            // Sets the flag on the data item directly, because selectItem only runs on taps. For
            // example, on the first load index 0 is marked.
            getTagTypeAdapter().data[selectedTypePosition].isSelected = true
            currentTagGroupId = getTagTypeAdapter().data[selectedTypePosition].tagGroupId
            mViewModel.launch { mViewModel.requestTagSecond(currentTagGroupId, CommonConstants.REQUEST_NETWORK) }
        }
    }

    private fun onTypesError(it: String) {
        if (isNoNetwork(it)) {
            showNoNetwork()
        } else {
            showApiError()
        }
    }

    private fun onTagsLoaded(page: PageBean<TagBean>) {
        // An empty page shows the adapter's no-data view inside the tag list and leaves the type
        // list usable.
        if (page.records.isEmpty()) {
            getTagAdapter().setNoDataView()
        } else {
            getTagAdapter().setList(page.records)
        }
    }

    private fun onTagsError(message: String) {
        // A no-network message gets its own view, and any other message gets the generic error
        // view. Both stay inside the tag list.
        if (isNoNetwork(message)) {
            getTagAdapter().setNoNetworkView()
        } else {
            getTagAdapter().setErrorView()
        }
    }

    /**
     * Reloads the whole type list from the page error state. Each new list is read at
     * selectedTypePosition.
     */
    override fun loadErrorClick() {
        mViewModel.launch(TagTypeLoader(CommonConstants.REQUEST_NETWORK, "", mViewModel))
    }

    private fun onFollowResult(it: Boolean) {
        dismissLoadingDialog()
        // Flips the row saved by subscribeTag. This runs on every changeSuccess emission, whatever
        // its Boolean value.
        getTagAdapter().toggleFollow(pendingFollowPosition)
        pendingFollowPosition = -1
    }

    private fun onFollowError(it: String) {
        dismissLoadingDialog()
        // On failure the row is left unchanged. Resetting to -1 lets the user tap again.
        pendingFollowPosition = -1
    }

    private fun getTagAdapter(): TagAdapter {
        return adapterTag
    }

    private fun getTagTypeAdapter(): TagTypeAdapter {
        return adapterType
    }

    private fun subscribeTag(position: Int) {
        // Allows only one follow request at a time. Taps made while one is pending are ignored,
        // because the saved position is needed when the result arrives.
        if (pendingFollowPosition != -1) return
        showLoadingDialog()
        pendingFollowPosition = position
        // Builds the request from the row's tagId with the SUBSCRIBE target type. The answer
        // arrives through changeSuccess or userError.
        mViewModel.changeFollow(getFollowChangeMap(getTagAdapter().data[position].tagId, FollowTargetTypeOp.SUBSCRIBE))
    }

}
