/*
 * Shows invite categories for a post, named by postId and postType, and a paged list of users who
 * can be invited to it. Loading the categories selects one and requests its first user page. Later
 * requests reuse typeId, currentPage and isNextPage, which the page observer and handleUsers
 * advance. Tapping another category resets paging and fetches again. A row's child view sends an
 * invite, and invitePos allows only one invite at a time until the success or error observer
 * clears it.
 */
package com.zalreren.discover.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.zalreren.common.entity.UserInfoBean
import com.zalreren.common.ui.adapter.InviteChooseTypeAdapter
import com.zalreren.common.ui.adapter.InviteUserAdapter
import com.zalreren.discover.databinding.ActivityInviteChooseBinding
import com.zalreren.discover.vm.InviteViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.addInviteMap
import com.zalreren.pethelper.util.getInviteUserMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setLoadingView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.isNoNetwork

@Route(path = "/discover/inviteChooseUser")
class InviteChooseActivity: BaseActivity<ActivityInviteChooseBinding, InviteViewModel>(),
    OnLoadMoreListener {

    /**
     * postType and postId are filled from the route extras with these names and passed unchanged
     * into every user-list and invite request, as well as to the search screen; they stay empty
     * when the caller omits them.
     */
    @Autowired(name = "postType")
    @JvmField
    var postType = ""
    @Autowired(name = "postId")
    @JvmField
    var postId = ""
    private val typeAdapter by lazy {
        InviteChooseTypeAdapter()
    }

    private val userAdapter by lazy {
        InviteUserAdapter()
    }
    /**
     * Index into typeAdapter.data of the highlighted category; starting at 0 makes the first
     * category the default once the list arrives.
     */
    private var selectedPos = 0
    /**
     * Page number for the next user request: set back to 1 on a category change, a retry or a
     * category reload, and raised in handleUsers only when more pages remain.
     */
    private var currentPage = 1
    private var isNextPage = false
    private var typeId = ""
    // Position of the user whose invite request is pending, -1 when none
    private var invitePos = -1
    override fun initView() {
        initLoadSir(binding.inviteChooseRvRoot)
        initRv()
        binding.inviteChooseBack.invoke {
            onBackPressed()
        }
        binding.inviteChooseSearch.invoke {
            ARouter.getInstance().build("/discover/inviteSearchUser")
                .withString("postType", postType)
                .withString("postId", postId)
                .navigation()
        }
    }

    private fun initRv() {
        binding.inviteChooseTypeRv.linearLayoutVertical().bindAdapter(typeAdapter).addOnItemClickListener { adapter, view, position ->
            if (selectedPos != position) {
                // Clearing the rows and showing the loading view first keeps the previous
                // category's users off screen while the new request is in flight.
                typeAdapter.moveSelection(selectedPos, position)
                userAdapter.setList(emptyList())
                userAdapter.setLoadingView()
                currentPage = 1
                isNextPage = false
                typeId = typeAdapter.data[position].kindId
                mViewModel.getInviteUserList(
                    getInviteUserMap(
                        typeId,
                        postId,
                        postType,
                        currentPage
                    )
                )
                // Assigned only after moveSelection, which needs the old index to unmark the
                // previous category.
                selectedPos = position
            }
        }
        binding.inviteChooseRv.linearLayoutVertical().bindAdapter(userAdapter)
            .addOnItemClickListener { adapter, view, position ->
                ARouterUtil.goToPerson(
                    userAdapter.data[position].userId,
                    userAdapter.data[position].userNickname
                )
            }
            .addOnItemChildClickListener { adapter, view, position ->
                if (invitePos == -1 && userAdapter.data[position].isInvite == 0) {
                    // Reached only when no invite is pending and the row's isInvite is 0, so a tap
                    // on an already invited user or during a pending request sends nothing.
                    showLoadingDialog()
                    invitePos = position
                    mViewModel.addInvite(
                        addInviteMap(
                            postId,
                            postType,
                            userAdapter.data[position].userId
                        )
                    )
                }
            }.addOnLoadMoreListener(this).addOnRetryListener {
                // Retry restarts the current category at page 1 with the same typeId.
                userAdapter.setLoadingView()
                currentPage = 1
                mViewModel.getInviteUserList(
                    getInviteUserMap(
                        typeId,
                        postId,
                        postType,
                        currentPage
                    )
                )
            }
    }

    override fun providerVMClass(): Class<InviteViewModel> {
        return InviteViewModel::class.java
    }

    override fun startObserve() {
        mViewModel.run {
            getInviteTypes().observe(this@InviteChooseActivity){ types ->
                if (types.isEmpty()) {
                    showApiEmpty()
                } else {
                    showApiSuccess()
                    typeAdapter.setList(types)
                    // selectedPos keeps its value across a reload, so the same index is marked
                    // again and its kindId is requested.
                    typeAdapter.data[selectedPos].isSelected = true
                    currentPage = 1
                    typeId = typeAdapter.data[selectedPos].kindId
                    userAdapter.setLoadingView()
                    mViewModel.getInviteUserList(
                        getInviteUserMap(
                            typeId,
                            postId,
                            postType,
                            currentPage
                        )
                    )
                }
            }

            getInviteTypeError().observe(this@InviteChooseActivity){
                if (isNoNetwork(it)) {
                    showNoNetwork()
                } else {
                    showApiError()
                }
            }

            getUserPage().observe(this@InviteChooseActivity){ page ->
                isNextPage = currentPage < page.pages
                page.records.handleUsers()
            }

            getSearchError().observe(this@InviteChooseActivity){
                // When more pages were expected, the failure counts as a load-more failure and the
                // rows already shown stay; otherwise the list is replaced by a no-network or error
                // view.
                if (isNextPage) {
                    userAdapter.loadMoreFail()
                } else {
                    if (isNoNetwork(it)) {
                        userAdapter.setNoNetworkView()
                    } else {
                        userAdapter.setErrorView()
                    }
                }
            }

            getAddInviteSuccess().observe(this@InviteChooseActivity){
                dismissLoadingDialog()
                // Marks the row that was saved when the invite was sent, then frees the slot for
                // the next invite.
                userAdapter.invite(invitePos)
                invitePos = -1
            }

            getAddInviteError().observe(this@InviteChooseActivity){
                dismissLoadingDialog()
                // Failure only frees the slot, so the same user can be tapped again.
                invitePos = -1
            }
        }
    }

    private fun List<UserInfoBean>.handleUsers() {
        // An empty records list shows the no-data view on any page, not only on the first.
        if(isNullOrEmpty()) {
            userAdapter.setNoDataView()
        } else if(currentPage == 1) {
            userAdapter.setList(this)
        } else {
            userAdapter.addData(this)
        }
        // Raised after the rows are applied, so the next onLoadMore asks for the following page.
        if(isNextPage) currentPage++
        userAdapter.loadMoreComplete()
    }

    override fun initData() {
        mViewModel.getInviteTypeList()
    }

    override fun loadErrorClick() {
        // Reloads the categories; their observer then restarts the user list at page 1.
        mViewModel.getInviteTypeList()
    }

    override fun onLoadMore() {
        // Requests the page handleUsers already advanced to; with no further pages it tells the
        // adapter the end is reached instead.
        if(isNextPage) mViewModel.getInviteUserList(
            getInviteUserMap(
                typeId,
                postId,
                postType,
                currentPage
            )
        )
        else
            userAdapter.loadMoreEnd()
    }
}
