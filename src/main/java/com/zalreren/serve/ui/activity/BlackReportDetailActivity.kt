/*
 * Shows one adoption-blacklist report: a header with the report's text and images, followed by a
 * pull-to-refresh, paged list of proof entries. The requests are chained. initData asks for the
 * report detail, the detail observer fills the header and then requests a proof page, and the
 * proof-page observer passes the records to proofRecords. pageNum and hasMore are shared by the
 * refresh, load-more and error paths. After each handled response, pageNum holds the next page to
 * request.
 */
package com.zalreren.serve.ui.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.H5ToAppPathOp
import com.zalreren.pethelper.op.ShareDefaultImgOp
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.ShareDialogUtil
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.serve.databinding.ActivityBlackReportDetailBinding
import com.zalreren.serve.databinding.FootProofBinding
import com.zalreren.serve.databinding.HeadProofBinding
import com.zalreren.serve.entity.BlackReportDetailListBean
import com.zalreren.serve.ui.adapter.ProofAdapter
import com.zalreren.serve.vm.AdoptBlackViewModel

/**
 * Opened through this router path; the two fields below take the extras named blacklistId and
 * blackReportId.
 */
@Route(path = "/serve/adoptBlackReportDetail")
class BlackReportDetailActivity : BaseActivity<ActivityBlackReportDetailBinding, AdoptBlackViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    @Autowired(name = "blacklistId")
    @JvmField                       // 黑名单Id
    var blacklistId: String = ""


    @Autowired(name = "blackReportId")
    @JvmField                       // 黑名单举报Id
    var blackReportId: String = ""

    /**
     * Filled by the detail observer and passed to the share dialog.
     */
    private var webUrl = ""         // H5网页路径

    /**
     * Page to request next; reset to 1 on refresh and advanced only in proofRecords.
     */
    private var pageNum = 1
    /**
     * Set from each proof response; decides whether onLoadMore requests another page or ends
     * load-more.
     */
    private var hasMore = false

    /**
     * Inflated against the list's parent without attaching it, and only on first use, which comes
     * after binding exists.
     */
    private val headBinding: HeadProofBinding by lazy {
        val parent = binding.proofRecyclerView.parent as ViewGroup
        val anInflater = LayoutInflater.from(parent.context)
        HeadProofBinding.inflate(anInflater, parent, false)
    }

    private val footBinding: FootProofBinding by lazy {
        val parent = binding.proofRecyclerView.parent as ViewGroup
        val anInflater = LayoutInflater.from(parent.context)
        FootProofBinding.inflate(anInflater, parent, false)
    }

    private val proofAdapter: ProofAdapter by lazy {
        ProofAdapter()
    }

    override fun providerVMClass(): Class<AdoptBlackViewModel> =
        AdoptBlackViewModel::class.java

    /**
     * Only the detail is requested here; the first proof page follows from the detail observer.
     */
    override fun initData() {

        mViewModel.getBlackReportDetail(
            hashMapOf(
                "blacklistId" to blacklistId,
                "reportId" to blackReportId
            )
        )

    }

    override fun initView() {

        binding.proofText.invoke {

            loginOperate {

                ARouter.getInstance().build("/common/publishProof")
                    .withString("blackReportId", blackReportId)
                    .navigation()

            }

        }

        binding.titleBar.rightView.invoke {

            ShareDialogUtil.h5Share(
                this,
                webUrl,
                "领养黑名单",
                type = H5ToAppPathOp.BLACK_LIST_DETAIL,
                pathId = blackReportId,
                pathSecondaryId = blacklistId,
                shareType = ShareDefaultImgOp.BLACK.type,
                showLoadingBlock = {
                    this.showLoadingDialog()
                },
                dismissLoadingBlock = {
                    this.dismissLoadingDialog()
                })

        }

        binding.proofRefreshLayout.setOnRefreshListener(this)

        proofAdapter.run {
            // Keeps the header shown even when the adapter shows its empty view, so the report
            // stays visible when there are no proofs.
            headerWithEmptyEnable = true
            addHeaderView(headBinding.root)
        }

        binding.proofRecyclerView.run {
            linearLayoutVertical()
                .bindAdapter(adapter = proofAdapter)
                .addOnLoadMoreListener(onOnLoadMoreListener = this@BlackReportDetailActivity)
        }

        this.initLoadSir(binding.proofRefreshLayout)
    }

    override fun startObserve() {
        super.startObserve()

        // Each detail response rewrites the header and then requests proof page pageNum.
        mViewModel.blackReportDetail.observe(this) {

            headBinding.run {

                userNameTv.text = it.userName

                createTimeTv.text = it.createTime

                reportDescriptionTv.text = it.reportDescription

                blacklistRemarkTv.text = it.blacklistRemark

                blacklistPunishmentTv.text = it.blacklistPunishment

                webUrl = it.webUrl

                // reportImage holds comma-separated entries; each is decoded, and the same list
                // backs the preview so the tapped index i points at the same image.
                val images = it.reportImage.split(",").map { img ->
                    img.decodeImgUrl()
                }

                proofImagesView.bindData(pictures = images)

                proofImagesView.setOnImageClickListener { rv, i ->
                    PreviewUtil.postPreview(rv, images.toMutableList(), i)
                }

            }

            mViewModel.getProofList(
                getListMap(
                    page = pageNum,
                    pairs = *arrayOf("proofReportId" to blackReportId)
                )
            )
        }

        mViewModel.blackReportDetailError.observe(this) {
            this.showApiError()
        }

        // page.pages is compared with the page just requested. With pages = 3, requesting page 1
        // or 2 gives hasMore true, and page 3 gives false.
        mViewModel.proofListPage.observe(this) { page ->

            hasMore = pageNum < page.pages
            proofRecords(page.records)

        }

        mViewModel.proofListError.observe(this) {
            // Stops the refresh indicator whichever way the failure is handled.
            binding.proofRefreshLayout.finishRefresh(200)
            // If a later page was requested and more pages were expected, the failure is treated
            // as a failed load-more page. Otherwise the whole screen shows the error state.
            if (hasMore && pageNum > 1) {
                proofAdapter.loadMoreFail()
            } else {
                this.showApiError()
            }
        }

    }

    /**
     * Restarts from the detail request, because the proof list is only requested after a detail
     * response.
     */
    override fun loadErrorClick() {

        mViewModel.getBlackReportDetail(
            hashMapOf(
                "blacklistId" to blacklistId,
                "reportId" to blackReportId
            )
        )

    }

    override fun onLoadMore() {

        // pageNum was already advanced by proofRecords, so this asks for the following page.
        if (hasMore)
            mViewModel.getProofList(
                getListMap(
                    page = pageNum,
                    pairs = *arrayOf("proofReportId" to blackReportId)
                )
            )
        else
            proofAdapter.loadMoreEnd(true)

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {

        // Resetting before the request makes proofRecords treat the response as a first page and
        // replace the list.
        pageNum = 1
        mViewModel.getProofList(
            getListMap(
                page = pageNum,
                pairs = *arrayOf("proofReportId" to blackReportId)
            )
        )

    }

    /**
     * Applies one page of proofs while pageNum still equals the page they belong to. An empty
     * later page leaves the list unchanged.
     */
    private fun proofRecords(list: List<BlackReportDetailListBean>) {
        binding.proofRefreshLayout.finishRefresh(200)
        if (list.isEmpty()) {
            // An empty first page shows the tip in the header and clears the list.
            if (pageNum == 1) {
                headBinding.tipsTv.visible()
                proofAdapter.setList(list)
                this.showApiSuccess()
            }

        } else {
            if (pageNum == 1) {
                headBinding.tipsTv.gone()
                proofAdapter.run {
                    // Removing before adding keeps a single footer when page 1 is loaded again by
                    // refresh.
                    removeFooterView(footBinding.root)
                    addFooterView(footBinding.root)
                    setList(list)
                }
                this.showApiSuccess()
            } else {
                proofAdapter.addData(list)
            }
        }
        // Advance only when more pages exist. With pages = 2, pageNum stays 2 after page 2 loads,
        // and the next onLoadMore calls loadMoreEnd instead of requesting page 3.
        if (hasMore)
            ++pageNum


        // Runs after every page, including empty and last ones.
        proofAdapter.loadMoreComplete()

    }


}
