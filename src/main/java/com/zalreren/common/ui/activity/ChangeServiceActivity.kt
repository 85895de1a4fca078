/*
 * Lets the user choose the server base URL, either from the fixed HttpServiceOp list or by typing
 * one in. initServiceList builds the list and marks the entry whose URL equals
 * SPHelper.petBaseUrl. Tapping a row moves the highlight and updates serviceUrl. The title bar's
 * right view writes serviceUrl to Url.baseUrl and SPHelper.petBaseUrl, opens the one-key login
 * route and finishes. Confirming the edit dialog applies the typed text the same way without
 * touching the list.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.common.databinding.ActivityChangeServiceBinding
import com.zalreren.common.entity.HttpServiceEntity
import com.zalreren.common.ui.adapter.ChangeServiceAdapter
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.net.Url
import com.zalreren.pethelper.op.HttpServiceOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical

@Route(path = "/common/changeService")
class ChangeServiceActivity : BaseNormalActivity<ActivityChangeServiceBinding>() {

    private var selectedIndex = 0
    /**
     * Starts as the debug URL, so if no entry matches the saved URL, confirming commits the debug
     * URL while no row is highlighted.
     */
    private var serviceUrl: String = HttpServiceOp.DEBUG_URL.serviceUrl
    private val adapterService by lazy { ChangeServiceAdapter() }

    private fun initServiceList() {
        val serviceList = HttpServiceOp.values()
            .mapIndexed { index, httpServiceOp ->
                if (SPHelper.petBaseUrl == httpServiceOp.serviceUrl) {
                    // If several ops share the saved URL, the last match sets the index.
                    selectedIndex = index
                    serviceUrl = httpServiceOp.serviceUrl
                }
                HttpServiceEntity(
                    httpServiceOp.serviceName,
                    httpServiceOp.serviceUrl,
                    SPHelper.petBaseUrl == httpServiceOp.serviceUrl
                )
            }
        binding.changeServiceRv.linearLayoutVertical()
            .bindVerticalItemNormalDecoration()
            .bindAdapter(adapterService)
            .addOnItemClickListener { _, _, position ->
                if (selectedIndex != position) {
                    serviceUrl = adapterService.data[position].serviceUrl
                    // Called before selectedIndex is updated, since it needs the old index to
                    // clear.
                    adapterService.switchSelection(selectedIndex, position)
                    selectedIndex = position
                }
            }
        adapterService.setList(serviceList)
    }

    override fun initView() {
        initServiceList()
        binding.changeServiceBar.rightView.invoke {
            // The URL is written to Url.baseUrl and SPHelper before navigating, so the login
            // screen starts with the new base URL.
            Url.baseUrl = serviceUrl
            SPHelper.petBaseUrl = serviceUrl
            ARouterUtil.startActivity("/common/oneKeyLogin")
            finish()
        }
    }

    override fun onClick() {
        binding.changeServiceTv.invoke {
            DialogUtil.showEditDialog(
                context = this,
                hintText = "输入服务器地址",
                message = "",
                preFill = "",
                maxLength = 80,
                minLength = 5,
                restrictLimit = "5-80个字符",
                owner = this,
                negBlock = {},
                posBlock = {
                    Url.baseUrl = it
                    SPHelper.petBaseUrl = it
                    ARouterUtil.startActivity("/common/oneKeyLogin")
                    finish()
                }
            )
        }
    }
}
