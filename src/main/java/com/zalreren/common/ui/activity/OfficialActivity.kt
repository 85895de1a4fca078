/*
 * Lists the messages one official sender has pushed. initData requests page 1 for officialId. The
 * page LiveData then either fills the adapter and titles the bar with the first record's
 * senderName, or shows the empty view. Errors are only toasted. page never changes and setList
 * replaces the data, so just the first page is shown.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.common.databinding.ActivityOfficialBinding
import com.zalreren.common.ui.adapter.OfficialAdapter
import com.zalreren.common.vm.OfficialViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.toast

/**
 * The messages of one official sender. Entered with "officialId", the sender's messagePushSenderId.
 */
@Route(path = "/common/official")
class OfficialActivity : BaseActivity<ActivityOfficialBinding, OfficialViewModel>() {

    private val officialId: String by lazy { intent.getStringExtra("officialId") ?: "" }

    private val officialAdapter by lazy { OfficialAdapter() }

    private var page = 1

    override fun initView() {
        binding.officialRv.linearLayoutVertical().bindAdapter(officialAdapter)
    }

    override fun initData() {
        mViewModel.getOfficial(page, officialId)
    }

    override fun startObserve() {
        mViewModel.getPageLiveData().observe(this) {
            if (it.records.isEmpty()) {
                officialAdapter.setNoDataView()
            } else {
                // The title comes from the first record, so an empty page leaves the bar's title
                // as it was.
                binding.officialBar.title = it.records[0].senderName
                officialAdapter.setList(it.records)
            }
        }
        mViewModel.getErrorLiveData().observe(this) { toast(it) }
    }

    override fun providerVMClass() = OfficialViewModel::class.java
}
