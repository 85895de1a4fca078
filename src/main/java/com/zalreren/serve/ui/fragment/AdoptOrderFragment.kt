/*
 * Shows adoption orders of one type id as a paged list, with a skeleton placeholder,
 * pull-to-refresh, load-more and retry. Every request goes through the view model, and results
 * return on two LiveData streams. Page results reach setTopicData, which replaces or appends rows
 * and advances page. Errors become either a load-more failure footer or a full-list error or
 * no-network view. The shared fields page and hasNext link the response handlers to the next
 * request, and bus messages patch the status of a row already shown.
 */
package com.zalreren.serve.ui.fragment

import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.databinding.FragmentCommonListBinding
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.AdoptOrderTypeOp
import com.zalreren.pethelper.util.getBusinessOrder
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.serve.R
import com.zalreren.serve.entity.AdoptOrderBean
import com.zalreren.serve.ui.adapter.AdoptOrderAdapter
import com.zalreren.serve.vm.AdoptOrderViewModel

/**
 * 宠物领养
 */
class AdoptOrderFragment :
        BaseFragment<FragmentCommonListBinding, AdoptOrderViewModel>(),
        OnRefreshListener,
        OnLoadMoreListener {

    //类型所在该key值
    companion object {
        private const val TYPE_ID = "AdoptOrderFragment_Type"

        fun newInstance(adoptOrderTypeOp: AdoptOrderTypeOp) =
                AdoptOrderFragment().apply {
                    // The type id is kept in the fragment arguments, so it is available again when
                    // the system recreates the fragment.
                    arguments = bundleOf(Pair(TYPE_ID, adoptOrderTypeOp.typeId))
                }
    }

    /**
     * If the argument is missing, the requests use an empty type id.
     */
    private val typeId: String by lazy { arguments?.getString(TYPE_ID, "") ?: "" }

    /**
     * Holds the page number that the next request will use. It starts at 1 and is advanced only
     * after a page arrives and more pages remain.
     */
    private var page: Int = 1

    private val adoptOrderAdapter: AdoptOrderAdapter by lazy {
        AdoptOrderAdapter()
    }

    //是否还有下一页数据
    private var hasNext = false

    /**
     * The first access binds the skeleton to the RecyclerView and shows it, so this must not be
     * read before the binding exists.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.commonRv)
                .adapter(adoptOrderAdapter)
                .duration(2000)
                .load(R.layout.item_message_common_skeleton)
                .color(R.color.skeleton_bg)
                .show()
    }


    override fun providerVMClass() = AdoptOrderViewModel::class.java

    /**
     * The first load shows the skeleton over the list and requests page 1.
     */
    override fun initLazy() {
        skeleton.show()
        page = 1
        mViewModel.getAdoptBusinessOrder(getBusinessOrder(page, 0, typeId))
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        // The observer is tied to the fragment's lifecycle, so status updates stop when the
        // fragment is destroyed.
        LiveEventBus
            .get("refreshAdoptBusinessOrderList", String::class.java)
            .observe(this, { result ->
                updateOrderStatus(result)
            })
    
        binding.commonRefresh.setOnRefreshListener(this)
        binding.commonRv.linearLayoutVertical().bindAdapter(adoptOrderAdapter)
        //设置item点击事件
        adoptOrderAdapter.addOnItemClickListener { _, _, position ->
            ARouter.getInstance()
                .build("/serve/adoptBusinessOrderDetail")
                .withString(
                    "adoptOrderId",
                    adoptOrderAdapter.data[position].adoptOrderId
                )
                .navigation()
        }
        //设置上拉加载监听
        adoptOrderAdapter.addOnLoadMoreListener(this)
        //设置出错点击重试事件
        adoptOrderAdapter.addOnRetryListener {
            // A retry restarts from page 1 with the skeleton, because the error views replace the
            // list.
            page = 1
            skeleton.show()
            mViewModel.getAdoptBusinessOrder(getBusinessOrder(page, 0, typeId))
        }
    }

    override fun startObserve() {
        mViewModel.apply {
            getAdoptOrderPage().observe(this@AdoptOrderFragment, {
                // This is computed before setTopicData advances page. For example, page 1 with 3
                // pages gives true and page becomes 2; page 3 with 3 pages gives false and page
                // stays 3.
                hasNext = page < it.pages
                setTopicData(it.records)
            })
            getAdoptOrderPageError().observe(this@AdoptOrderFragment, { error ->
                binding.commonRefresh.finishRefresh(200)
                binding.commonRefresh.setEnableRefresh(true)
                skeleton.hide()
                // hasNext comes from the last successful response. When a later page was requested
                // as well, rows are already shown and only the load-more footer reports the failure.
                if (hasNext && page > 1) {
                    //显示上拉加载更多失败UI
                    adoptOrderAdapter.loadMoreFail()
                } else {
                    if (isNoNetwork(error)) {
                        adoptOrderAdapter.setNoNetworkView()
                    } else {
                        //显示第一页加载失败UI
                        adoptOrderAdapter.setErrorView()
                    }
                }
            })
        }
    }


    /**
     * Refresh is disabled while more rows load, so a refresh cannot reset page mid-request. The
     * request reuses page, which was already advanced by the last response.
     */
    override fun onLoadMore() {
        binding.commonRefresh.setEnableRefresh(false)
        if (hasNext) {
            //加载更多
            mViewModel.getAdoptBusinessOrder(getBusinessOrder(page, 0, typeId))
        } else {
            // No request is sent here, so refresh is enabled again at once.
            adoptOrderAdapter.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }

    /**
     * A refresh reloads page 1 without the skeleton; the existing rows stay until setList replaces
     * them.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        mViewModel.getAdoptBusinessOrder(getBusinessOrder(page, 0, typeId))
    }


    private fun setTopicData(list: MutableList<AdoptOrderBean>) {
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)
        if (list.isEmpty()) {
            if (page == 1) {
                skeleton.hide()
            }
            adoptOrderAdapter.setNoDataView()
        } else {
            // Page 1 replaces every row, so a refresh drops older pages instead of appending to
            // them.
            if (page == 1) {
                adoptOrderAdapter.setList(list)
                skeleton.hide()
            } else {
                adoptOrderAdapter.addData(list)
            }
        }
        // Incrementing after rendering keeps the page == 1 checks above tied to the page that was
        // just loaded.
        if (hasNext) {
            page++
        }
        adoptOrderAdapter.loadMoreComplete()
    }

    //消息格式为 订单id:订单状态
    private fun updateOrderStatus(result: String) {
        // For example, "42:2" splits into id "42" and status "2".
        val resultList = result.split(":")
        val list = adoptOrderAdapter.data.filter {
            it.adoptOrderId == resultList[0]
        }
        // Only the first row with a matching id is updated; ids not on screen are ignored.
        if (list.isNotEmpty()) {
            list[0].adoptOrderStatus = resultList[1]
            adoptOrderAdapter.notifyDataSetChanged()
        }
    }
}
