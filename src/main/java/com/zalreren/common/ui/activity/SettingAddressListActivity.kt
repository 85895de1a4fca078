/*
 * Shows a paged list of the user's shipping addresses and lets the user pick, edit, delete or mark
 * one as default. Page requests go to the view model with pageNum, and the observers in
 * startObserve pass results to showAddressList, which replaces or appends rows and advances
 * pageNum. Row actions that wait on the server store their row in currentPosition so the success
 * observer can update that row. Launch extras choose what a row tap does: return the address to
 * the caller, or submit it for a prize record and open the prize detail screen. The edit and add
 * screens report back through onActivityResult, which patches the local list without reloading it.
 */
package com.zalreren.common.ui.activity

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivitySettingAddressListBinding
import com.zalreren.common.entity.AddressBean
import com.zalreren.common.ui.adapter.AddressAdapter
import com.zalreren.common.vm.AddressOrderViewModel
import com.zalreren.common.vm.updatePrizeAddress
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.ParameterConstants
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.util.updatePrizeAddressMap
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
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.toast
import java.io.Serializable

/**
 * @des 收货地址列表
 **/
@Route(path = "/common/settingAddressList")
class SettingAddressListActivity : BaseActivity<ActivitySettingAddressListBinding, AddressOrderViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * 带值启动 是否从确认订单进入，是则点击地址后返回选中结果
     */
    private val fromConfirmOrder by lazy { intent.getBooleanExtra("fromConfirm", false) }

    /**
     * 带值启动 如果有值则代表是福利社提交更新收货地址，更新成功之后需要跳转奖品详情页面
     */
    private val luckyRecordId by lazy { intent.getStringExtra("luckyRecordId") ?: "" }

    /**
     * Built lazily on first use, and handed the fromConfirmOrder flag read from the launch extras.
     */
    private val addressAdapter by lazy { AddressAdapter(fromConfirmOrder) }

    /**
     * The builder chain ends in show(), so the first access both binds the placeholder to
     * addressRv and displays it. Later show() and hide() calls only toggle that same instance.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.addressRv)
            .adapter(addressAdapter)
            .duration(2000)
            .load(R.layout.item_address_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }

    /**
     * 默认状态 无操作
     */
    private var currentPosition: Int = -1

    /**
     * 当前页码 默认第一页
     */
    private var pageNum = 1

    /**
     * 是否有更多数据 默认没有
     */
    private var hasMore = false

    override fun providerVMClass(): Class<AddressOrderViewModel> = AddressOrderViewModel::class.java

    /**
     * pageNum is still 1 here, so this loads the first page, and showAddressList will replace the
     * rows.
     */
    override fun initData() {
        skeleton.show()
        mViewModel.getAddressList(getListMap(pageNum))
    }

    override fun initView() {
        initRv()
        // Opens the add screen with REQUEST_ADD_ADDRESS. The new address comes back through
        // onActivityResult and is appended locally.
        binding.addressBot.invoke {
            ARouter.getInstance().build("/common/settingAddress").navigation(this@SettingAddressListActivity, ParameterConstants.REQUEST_ADD_ADDRESS)
        }
    }

    private fun initRv() {
        binding.srf.setOnRefreshListener(this)
        // fromConfirmOrder is checked first, so it wins over luckyRecordId. When neither is set,
        // tapping a row does nothing.
        binding.addressRv.linearLayoutVertical().bindAdapter(addressAdapter).addOnItemClickListener { _, _, position ->
            // 如果是从预览订单进入，点击返回即可
            if (fromConfirmOrder) {
                // The address is put on this activity's own launch intent, which is then returned
                // as the result, so the caller reads it under "addressMy".
                intent.putExtra("addressMy", addressAdapter.data[position] as Serializable)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            // 福利社提交领取信息，更新收货地址
            else if (luckyRecordId.isNotBlank()) {
                showLoadingDialog()
                val bean = addressAdapter.data[position]
                // The reply arrives in the prizeDetail or prizeDetailError observer, and both
                // dismiss the loading dialog shown above.
                mViewModel.launch { mViewModel.updatePrizeAddress(updatePrizeAddressMap(luckyRecordId,bean.addressUsername,bean.addressUserPhone,bean.addressDelivery)) }
            }
        }.addOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.defaultTv, R.id.checkbox -> {
                    // Only one pending row is tracked at a time. A second delete or default action
                    // sent before the first answers replaces this index.
                    currentPosition = position
                    // 设置默认地址
                    mViewModel.setDefaultAddress(addressAdapter.data[position].addressId)
                }
                // Request code 1 is what onActivityResult matches to treat the result as an edit.
                R.id.editLl -> {
                    // 编辑地址
                    ARouter.getInstance().build("/common/settingAddress")
                        .withSerializable("addressMy", addressAdapter.data[position] as Serializable)
                        .navigation(this@SettingAddressListActivity, 1)
                }
                // currentPosition is set only inside posBlock, so cancelling the dialog leaves it
                // unchanged.
                R.id.delTv -> {
                    // 删除地址
                    DialogUtil.showMessageDialog(this@SettingAddressListActivity,
                        "是否删除当前收货地址?", "删除",
                        owner = this@SettingAddressListActivity,
                        posBlock = {
                            currentPosition = position
                            mViewModel.removeAddress(addressAdapter.data[position].addressId)
                        }, negBlock = {})
                }
            }

        }.addOnLoadMoreListener(this).addOnRetryListener {
            // Retry restarts from page 1 with the placeholder showing, the same as
            // pull-to-refresh.
            pageNum = 1
            skeleton.show()
            mViewModel.getAddressList(getListMap(pageNum))
        }
    }

    /**
     * 展示地址列表 及 相关界面切换
     */
    private fun showAddressList(list: List<AddressBean>) {
        // Ends any pull-to-refresh animation after a 200 ms delay. This runs on every result,
        // including load-more pages.
        binding.srf.finishRefresh(200)
        // An empty result sets the no-data view on any page, but hides the placeholder only on
        // page 1. A non-empty page 1 replaces the rows, and later pages append.
        when {
            list.isEmpty() -> {
                if (pageNum == 1) skeleton.hide()
                addressAdapter.setNoDataView()
            }
            pageNum == 1 -> {
                addressAdapter.setList(list)
                skeleton.hide()
            }
            else -> {
                addressAdapter.addData(list)
            }
        }
        // hasMore was set just before this call. For example, with 3 pages and pageNum 1, hasMore
        // is true and pageNum becomes 2. On page 3, 3 < 3 is false and pageNum stays 3.
        if (hasMore) pageNum++
        addressAdapter.loadMoreComplete()
        // Re-enables pull-to-refresh, which onLoadMore switched off.
        binding.srf.setEnableRefresh(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both branches below need RESULT_OK and an AddressBean under "addressMy". Anything else
        // is ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val serializable = data.getSerializableExtra("addressMy")
            if (serializable is AddressBean) {
                // 编辑地址完成
                if (requestCode == 1) {
                    // Copies the name, phone and delivery fields into each row with the same
                    // addressId and posts the bean on "update_address" for each match.
                    addressAdapter.data.forEach {
                        if (it.addressId == serializable.addressId) {
                            it.addressUsername = serializable.addressUsername
                            it.addressUserPhone = serializable.addressUserPhone
                            it.addressDelivery = serializable.addressDelivery
                            // 通知其他界面地址已更新
                            LiveEventBus.get("update_address", Serializable::class.java).post(serializable)
                        }
                    }
                    addressAdapter.notifyDataSetChanged()
                }
                // 添加地址完成
                if (requestCode == ParameterConstants.REQUEST_ADD_ADDRESS) {
                    // Appends the new address to the end. If no row then has addressDefault 1, row
                    // 0 is marked default. For example, on an empty list the new address becomes
                    // index 0 and the default. data[0] always exists here because a row was just
                    // added.
                    addressAdapter.data.add(serializable)
                    if (addressAdapter.data.filter { it.addressDefault == 1 }.isEmpty()) {
                        addressAdapter.data[0].addressDefault = 1
                    }
                    // The rows were changed directly, so the adapter has to be told to redraw.
                    addressAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onLoadMore() {
        // Pull-to-refresh is switched off during the load-more request and back on once it settles.
        binding.srf.setEnableRefresh(false)
        if (hasMore) {
            //执行加载逻辑
            mViewModel.getAddressList(getListMap(pageNum))
        } else {
            //没有更多数据了
            addressAdapter.loadMoreEnd(false)
            // With no pages left, the load-more request never runs, so refresh is switched back on
            // here instead of in showAddressList.
            binding.srf.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes showAddressList replace the rows and makes hasMore count again from
        // the first page.
        pageNum = 1

        //加载骨架屏
        skeleton.show()
        mViewModel.getAddressList(getListMap(pageNum))
    }

    override fun startObserve() {
        mViewModel.addressPage.observe(this) {
            // Worked out from the page that was requested, before showAddressList decides whether
            // to advance pageNum.
            hasMore = pageNum < it.pages
            showAddressList(it.records)
        }
        mViewModel.addressListError.observe(this) {
            // Every error path ends the refresh animation, re-enables refresh and hides the
            // placeholder before choosing which view to show.
            binding.srf.finishRefresh(200)
            binding.srf.setEnableRefresh(true)
            skeleton.hide()
            when {
                // While more pages remain and a later page was requested, the failure goes on the
                // load-more footer so rows already shown stay on screen. Otherwise the whole list
                // is swapped for a no-network or error view.
                hasMore && pageNum > 1 -> {
                    addressAdapter.loadMoreFail()
                }
                isNoNetwork(it) -> {
                    addressAdapter.setNoNetworkView()
                }
                else -> {
                    addressAdapter.setErrorView()
                }
            }
        }
        mViewModel.removeAddressSuccess.observe(this) {
            // Uses the index stored when the delete was confirmed, then clears it back to -1.
            addressAdapter.removeAt(currentPosition)
            currentPosition = -1
        }
        mViewModel.removeAddressError.observe(this) { toast(it) }
        mViewModel.setDefaultAddressSuccess.observe(this) {
            // The adapter moves the default mark to the stored row, and the index is then cleared.
            addressAdapter.setDefaultAddress(currentPosition)
            currentPosition = -1
        }
        mViewModel.setDefaultAddressError.observe(this) { toast(it) }
        mViewModel.prizeDetail.observe(this){
            dismissLoadingDialog()
            // 更新领取奖品信息成功，跳转奖品详情界面
            ARouter.getInstance().build("/common/prizeDetail").withString("luckyRecordId",luckyRecordId).navigation()
            finish()
        }
        mViewModel.prizeDetailError.observe(this){
            dismissLoadingDialog()
            toast(it)
        }
    }
}
