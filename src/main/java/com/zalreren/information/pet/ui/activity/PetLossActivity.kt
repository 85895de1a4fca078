/*
 * Shows a pet's header details and the paged list of scans of its anti-loss card; tapping a scan
 * opens the map at the place it was made. initData starts two independent requests: pet info
 * through loadPetInfo and the first page of scans through getPetLoss. Their results arrive through
 * separate observers. Only the pet info result calls showApiSuccess, so the screen leaves its
 * loading state when the header is ready, while the scan pages only fill the list. Paging follows
 * the shared page/hasMore rule: reset to 1 on refresh or retry, advanced after a page when more
 * remain.
 */
package com.zalreren.information.pet.ui.activity

import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.model.LatLng
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PetBean
import com.zalreren.common.vm.loadPetInfo
import com.zalreren.information.databinding.ActivityPetLossBinding
import com.zalreren.information.pet.entity.PetLossBean
import com.zalreren.information.pet.ui.adapter.PetLossAdapter
import com.zalreren.information.pet.vm.PetViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.dealBirthday
import com.zalreren.pethelper.util.ext.dealPetGender
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setNoDataView

/**
 * @Description 宠物防丢卡扫码记录
 */
@Route(path = "/information/petLoss")
class PetLossActivity : BaseActivity<ActivityPetLossBinding, PetViewModel>(), OnRefreshListener,
    OnLoadMoreListener {

    /**
     * Injected by ARouter from the "petId" extra; it is used both as the pet to load and as the
     * antiLostCardPetId filter.
     */
    @Autowired(name = "petId")
    @JvmField
    var petId: String = ""

    /**
     * The next scan page to request; it is reset to 1 by refresh and retry, and advanced in
     * showLossPage.
     */
    private var page = 1

    /**
     * Set from page < pages on each result; it decides whether onLoadMore requests or ends.
     */
    private var hasMore = false

    private val lossAdapter: PetLossAdapter by lazy { PetLossAdapter() }

    override fun providerVMClass(): Class<PetViewModel> = PetViewModel::class.java

    override fun initView() {
        initLoadSir(binding.refreshLayout)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.recycler.linearLayoutVertical()
            .bindAdapter(lossAdapter)
            .addOnItemClickListener { _, _, position ->
                lossAdapter.data[position].run {
                    // The record at the tapped position supplies the address and its lat/lng pair,
                    // passed as a LatLng parcelable to the map page.
                    ARouter.getInstance().build("/common/map")
                        .withString("address", this.address)
                        .withParcelable("latLng", LatLng(this.lat, this.lng))
                        .withString("title", "位置信息")
                        .navigation()
                }
            }.addOnLoadMoreListener(this)
    }

    override fun initData() {
        // The pet info load and the scan page request are started one after the other without
        // waiting, so either result can arrive first.
        mViewModel.launch { mViewModel.loadPetInfo(petId) }
        loadLossPage()
    }

    override fun loadErrorClick() {
        page = 1
        // Retrying reruns both requests, because an error in either one can put the screen into
        // its error state.
        initData()
    }

    private fun loadLossPage() {
        // The scan list is filtered by the antiLostCardPetId pair added to getListMap's paging
        // parameters for the current page.
        mViewModel.getPetLoss(getListMap(page, pairs = *arrayOf(Pair("antiLostCardPetId", petId))))
    }

    @SuppressLint("SetTextI18n")
    private fun showPetInfo(petInfo: PetBean) {
        with(petInfo) {
            ImageLoader.loadAvatar(this@PetLossActivity, petAvatar, binding.avatar, AvatarTypeOp.PET.avatarType)
            binding.nameText.text = petNickname
            // Breed, gender text and birthday text are joined by single spaces into one line.
            binding.infoText.text = "${breedName} ${dealPetGender(petGender)} ${dealBirthday(petBirthday, "")}"
        }
        showApiSuccess()
    }

    @SuppressLint("SetTextI18n")
    private fun showLossPage(lossPage: PageBean<PetLossBean>) {
        binding.refreshLayout.finishRefresh(200)
        hasMore = page < lossPage.pages
        // The count comes from the page's total across all pages, not from the number of rows
        // loaded so far.
        binding.recordText.text = "共${lossPage.total}条扫码记录"
        when {
            // An empty first page only sets the no-data view; setList is not called in this
            // branch.
            lossPage.records.isEmpty() && page == 1 -> lossAdapter.setNoDataView()
            page == 1 -> lossAdapter.setList(lossPage.records)
            else -> lossAdapter.addData(lossPage.records)
        }
        // Worked example with pages = 2: page 1 gives 1 < 2, so page becomes 2; page 2 gives 2 <
        // 2, which is false, and the next onLoadMore calls loadMoreEnd.
        if (hasMore) page++
        lossAdapter.loadMoreComplete()
    }

    override fun startObserve() {
        with(mViewModel) {
            petInfo.observe(this@PetLossActivity) {
                showPetInfo(it)
            }
            petInfoError.observe(this@PetLossActivity) {
                // A pet info failure is checked for a network cause to choose the no-network or
                // generic error state.
                if (isNoNetwork(it)) showNoNetwork() else showApiError()
            }
            petLossPage.observe(this@PetLossActivity) {
                showLossPage(it)
            }
            petLossError.observe(this@PetLossActivity) {
                binding.refreshLayout.finishRefresh(200)
                // Only a load-more failure keeps the list and marks the adapter; any first-page
                // failure, including a pull-to-refresh, switches the whole screen to the error
                // state.
                if (hasMore && page > 1) lossAdapter.loadMoreFail() else showApiError()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadLossPage()
    }

    override fun onLoadMore() {
        // Without further pages no request is sent and the adapter shows the end of the list.
        if (hasMore) loadLossPage() else lossAdapter.loadMoreEnd()
    }
}
