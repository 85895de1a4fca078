/*
 * Lists cancel reasons picked by two flags, lets one be chosen through the adapter, and on confirm
 * passes its text to the save block while leaving the sheet open. The flags and block are plain
 * fields read when the view is built, so showUser, adopt and setSaveBlock go before the sheet is
 * shown.
 */
package com.zalreren.pethelper.view.popWindow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalreren.base.databinding.DialogAutoCancelOrderBinding
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.toast

/**
 * 取消订单弹窗：列出取消原因（下单人 showUser / 接单人，领养 adopt / 寄养、配对），选中一条后保存时
 * 交给 saveBlock；弹窗由调用方在取消成功后关闭。
 */
class AutoCancelOrderDialog : BaseBottomSheetDialogFragment() {

    private var user: Boolean = false
    private var adopt: Boolean = false
    private var saveBlock: (String) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogAutoCancelOrderBinding.inflate(inflater, container, false)
        binding.titleView.text = "取消原因"
        binding.cancelView.text = "取消"
        binding.saveView.text = "确定"
        val reasonAdapter = ReasonDesAdapter()
        binding.recyclerView.linearLayoutVertical().bindAdapter(reasonAdapter)
        // Each reason becomes a fresh entity; selection is then kept by the adapter, each tap
        // handed to its change method.
        reasonAdapter.setList(reasons().map { ReasonDesEntity(it) })
        reasonAdapter.setOnItemClickListener { _, _, position -> reasonAdapter.change(position) }
        binding.cancelView.invoke {
            dismiss()
        }
        binding.saveView.invoke {
            // The first selected entry wins; with none selected the user gets a prompt and the
            // block is not called.
            val reason = reasonAdapter.data.firstOrNull { it.isSelected }
            if (reason == null) {
                "请选择取消原因".toast()
            } else {
                saveBlock(reason.des)
            }
        }
        return binding.root
    }

    private fun reasons(): List<String> = when {
        // Both flags true gives the four-item list; branch order matters, since user alone or
        // adopt alone falls to the next branches.
        user && adopt -> listOf("不想领养了", "与送养人沟通不一致", "信息填写错误", "其他原因")
        user -> listOf("计划有变", "信息填写错误", "其他原因")
        adopt -> listOf("领养人条件不符", "宠物已被领养", "其他原因")
        else -> listOf("时间安排不上", "无法满足要求", "其他原因")
    }

    fun showUser(user: Boolean) = apply {
        this.user = user
    }

    fun adopt(adopt: Boolean) = apply {
        this.adopt = adopt
    }

    fun setSaveBlock(saveBlock: (String) -> Unit) = apply {
        this.saveBlock = saveBlock
    }

    companion object {
        fun newInstance() = AutoCancelOrderDialog()
    }
}
