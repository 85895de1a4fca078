/*
 * Shows one announcement by its id. initData asks CommonViewModel for the notice, and startObserve
 * waits for the answer. The announcement LiveData fills the title, date and content views.
 * announcementMessage is toasted instead. The screen takes no input of its own.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.common.databinding.ActivityMessageNoticeDetailBinding
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.announcementDetailRequest
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.ext.toast

/**
 * 公告详情. Entered with "noticeId", the announcement's id.
 */
@Route(path = "/common/announcement")
class MessageNoticeDetailActivity : BaseActivity<ActivityMessageNoticeDetailBinding, CommonViewModel>() {

    /**
     * A missing extra becomes an empty id, and that empty id is still sent to the request.
     */
    private val noticeId: String by lazy { intent.getStringExtra("noticeId") ?: "" }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    override fun initView() {
    }

    override fun initData() {
        // The request runs inside the view model's launch block. Its outcome reaches the screen
        // only through the two LiveData streams observed in startObserve.
        mViewModel.launch { mViewModel.announcementDetailRequest(noticeId) }
    }

    override fun startObserve() {
        mViewModel.announcement.observe(this) {
            binding.titleTv.text = it.announcementTitle
            binding.dateTv.text = it.createTime
            binding.contentTv.text = it.announcementContent
        }
        mViewModel.announcementMessage.observe(this) { toast(it) }
    }
}
