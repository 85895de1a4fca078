/*
 * Pet profile page: the pet's header details, its reminder plans when the pet belongs to the
 * signed-in user, a like button and the pet's posts in a paged list. initData and onRefresh fire
 * the pet info and post requests side by side. The pet info result decides ownership and, only for
 * the owner, triggers the reminder request. Every result reaches the screen through the observers
 * in startObserve, which update the views or adapters. Posts page by the page/hasMore pair: reset
 * to 1 on refresh or retry, advanced after each page that is not the last. Tapping a reminder, a
 * post, a photo or a video each opens its own route.
 */
package com.zalreren.information.pet.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PetBean
import com.zalreren.common.vm.loadPetInfo
import com.zalreren.information.databinding.ActivityPetPostBinding
import com.zalreren.information.pet.ui.adapter.PetPostAdapter
import com.zalreren.information.pet.ui.adapter.PetPostRemindAdapter
import com.zalreren.information.pet.vm.PetViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.getPetPostMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.dealBirthday
import com.zalreren.pethelper.util.ext.dealPetGender
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setVisible

/**
 * @Description 宠物动态：宠物信息、计划提醒与该宠物的帖子
 */
@Route(path = "/information/petDynamic")
class PetPostActivity : BaseActivity<ActivityPetPostBinding, PetViewModel>(), OnRefreshListener,
    OnLoadMoreListener {

    /**
     * Injected by ARouter from the "petId" extra; it is reused for the pet info, reminder, like,
     * post and edit requests.
     */
    @Autowired(name = "petId")
    @JvmField
    var petId: String = ""

    /**
     * The next post page to request; it is reset to 1 by refresh and retry, and advanced in
     * showPostPage.
     */
    private var page = 1

    /**
     * True while the last post page was below the total page count; it gates onLoadMore and the
     * load-more error branch.
     */
    private var hasMore = false

    private val postAdapter: PetPostAdapter by lazy { PetPostAdapter() }

    private val remindAdapter: PetPostRemindAdapter by lazy { PetPostRemindAdapter() }

    override fun providerVMClass(): Class<PetViewModel> = PetViewModel::class.java

    override fun initView() {
        initLoadSir(binding.petPostRefresh)
        binding.petPostRefresh.setOnRefreshListener(this)
        // Every reminder item, whatever its position, opens the same pet record page for this pet.
        binding.petRemindRv.linearLayoutHorizontal()
            .bindAdapter(remindAdapter)
            .addOnItemClickListener { _, _, _ ->
                ARouter.getInstance().build("/information/petRecord")
                    .withString("petId", petId)
                    .navigation()
            }
        // The detail route depends on the post's type: PublishOp.typeOf maps postType to the page
        // that should open, which gets the postId.
        binding.petPostRv.linearLayoutVertical()
            .bindAdapter(postAdapter)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance()
                    .build(PublishOp.typeOf(postAdapter.data[position].postType).detailPath)
                    .withString("postId", postAdapter.data[position].postId)
                    .navigation()
            }.addOnLoadMoreListener(this)
        // A photo opens the preview; a video cover plays that post, as the post lists do.
        postAdapter.setContentClickListener { url -> PreviewUtil.articlePreview(this, mutableListOf(url), 0) {} }
        // The video page gets the player parameter and the whole post object at that position;
        // navigation is given this activity as its context.
        postAdapter.setVideoClickListener { _, position, param ->
            ARouter.getInstance().build("/common/videoPlay")
                .withParcelable("videoAnimal", param)
                .withSerializable("articleDetail", postAdapter.data[position])
                .navigation(this)
        }
    }

    override fun initData() {
        // Pet info and the first post page are requested together, with no ordering between their
        // results.
        mViewModel.launch { mViewModel.loadPetInfo(petId) }
        loadPostPage()
    }

    override fun loadErrorClick() {
        page = 1
        // Retry resets paging and reruns both requests, since a pet info failure is what puts the
        // screen into its error state.
        initData()
    }

    override fun onClick() {
        binding.petPostBack.invoke { finish() }
        binding.ruaBtn.invoke {
            // The animation plays at once on tap; the new like count arrives later through
            // ruaCount.
            binding.petPostRua.playAnimation()
            mViewModel.addRua(petId)
        }
        binding.editPetInfoLl.invoke {
            ARouter.getInstance().build("/information/petEdit")
                .withString("petId", petId)
                .navigation()
        }
    }

    private fun loadPostPage() {
        // Posts are filtered to this pet through getPetPostMap, using the current page.
        mViewModel.getPetPost(getPetPostMap(page, petId = petId))
    }

    private fun showPetInfo(pet: PetBean) {
        // Ownership is decided per result by comparing the pet's owner id with the signed-in user,
        // so each pet info load can change it.
        val isMine = SPHelper.isSelf(pet.petUserId)
        ImageLoader.loadAvatar(this, pet.petAvatar, binding.petPostAvatar, AvatarTypeOp.PET.avatarType)
        ImageLoader.loadAvatar(this, pet.userAvatar, binding.petUserAvatar, AvatarTypeOp.USER.avatarType)
        ImageLoader.load(this, pet.petProfileImage, binding.petPostBanner)
        binding.petPostName.text = pet.petNickname
        binding.petPostTitle.text = pet.petNickname
        binding.petBreedName.text = pet.breedName
        binding.petGender.text = dealPetGender(pet.petGender)
        binding.petBirthday.text = dealBirthday(pet.petBirthday, "")
        binding.petLikeNum.text = pet.likeValue.toString()
        // The badge is shown only when isBindingCard equals 2.
        binding.petPostBadge.setVisible(pet.isBindingCard == 2)
        binding.editPetInfoLl.setVisible(isMine)
        // For a pet that is not the user's own, the reminder section stays hidden and no reminder
        // request is sent.
        binding.petRemindRoot.setVisible(isMine)
        // The reminder result can hide the section again: remindList hides it when empty, and a
        // reminder error hides it.
        if (isMine) mViewModel.getPetMsgRemind(petId)
        // Only the pet info result leaves the loading state; post pages never call showApiSuccess.
        showApiSuccess()
    }

    private fun showPostPage(postPage: PageBean<PostDetailBean>) {
        binding.petPostRefresh.finishRefresh(200)
        hasMore = page < postPage.pages
        when {
            // An empty first page only shows the no-data view; setList is not called in this
            // branch.
            postPage.records.isEmpty() && page == 1 -> postAdapter.setNoDataView()
            page == 1 -> postAdapter.setList(postPage.records)
            else -> postAdapter.addData(postPage.records)
        }
        // Worked example with pages = 2: page 1 gives 1 < 2, so page becomes 2; page 2 gives 2 <
        // 2, which is false, so page stays 2 and the next onLoadMore ends paging.
        if (hasMore) page++
        postAdapter.loadMoreComplete()
    }

    override fun startObserve() {
        with(mViewModel) {
            petInfo.observe(this@PetPostActivity) {
                showPetInfo(it)
            }
            petInfoError.observe(this@PetPostActivity) {
                // A pet info failure is checked for a network cause to choose between the two
                // screen-wide error states.
                if (isNoNetwork(it)) showNoNetwork() else showApiError()
            }
            remindList.observe(this@PetPostActivity) {
                // The section is shown only when the list has items, so an empty result hides the
                // row that showPetInfo made visible.
                binding.petRemindRoot.setVisible(it.isNotEmpty())
                remindAdapter.setList(it)
            }
            petMsgRemindError.observe(this@PetPostActivity) {
                binding.petRemindRoot.setVisible(false)
            }
            postPages.observe(this@PetPostActivity) {
                showPostPage(it)
            }
            postError.observe(this@PetPostActivity) {
                binding.petPostRefresh.finishRefresh(200)
                // A first-page post failure shows the list's no-data view instead of an error
                // screen, so the pet header stays visible; only a failure past page 1 marks
                // load-more as failed.
                if (hasMore && page > 1) postAdapter.loadMoreFail() else postAdapter.setNoDataView()
            }
            ruaCount.observe(this@PetPostActivity) {
                // The count replaces the likeValue that showPetInfo set, until the next pet info
                // load.
                binding.petLikeNum.text = it.toString()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // Refresh also reloads pet info, so ownership, the header and, for the owner, the
        // reminders are fetched again along with the first post page.
        mViewModel.launch { mViewModel.loadPetInfo(petId) }
        loadPostPage()
    }

    override fun onLoadMore() {
        // With no further pages nothing is requested and the adapter shows the end of the list.
        if (hasMore) loadPostPage() else postAdapter.loadMoreEnd()
    }
}
