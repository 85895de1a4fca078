/*
 * Shows a six-column grid of spend kinds for one account type and keeps its selection in sync
 * through the LiveEventBus key "accountType". A click does not select directly. It posts the
 * kind's typeId on that key, and the observer registered in initView then calls selectSpendType.
 * Any other poster on the same key therefore also moves this grid's selection. The initial list
 * and its preselected entry come from the two Int arguments set by newInstance.
 */
package com.zalreren.information.pet.ui.fragment

import androidx.core.os.bundleOf
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.entity.AccountKindEntity
import com.zalreren.common.ui.adapter.AccountKindAdapter
import com.zalreren.information.databinding.FragmentAccountKindBinding
import com.zalreren.pethelper.base.BaseNormalFragment
import com.zalreren.pethelper.op.AccountKindTypeOp
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration

/**
 * 选择类型Fragment
 */
class AccountKindFragment : BaseNormalFragment<FragmentAccountKindBinding>() {

    /**
     * Falls back to 1 when the arguments or the key are missing.
     */
    private val typeId by lazy { arguments?.getInt(TYPE_ID,1)?:1 }
    private val defaultTypeId by lazy { arguments?.getInt(DEFAULT_TYPE_ID,1)?:1 }
    private val accountKindAdapter by lazy { AccountKindAdapter() }

    companion object {
        private const val TYPE_ID = "AccountKindFragment_TypeId"
        private const val DEFAULT_TYPE_ID = "AccountKindFragment_DefaultTypeId"
        /**
         * Builds the fragment through arguments so the ids are read lazily in initView.
         */
        fun newInstance(typeId: Int,defaultTypeId: Int)
          = AccountKindFragment()
            .apply {
                arguments =  bundleOf(
                    TYPE_ID to typeId,
                    DEFAULT_TYPE_ID to defaultTypeId
                )
            }
    }

    override fun initView() {
        // The observer is bound to the fragment's lifecycle and registered before the list is
        // filled.
        LiveEventBus.get("accountType",Int::class.java)
            .observe(this){
                accountKindAdapter.selectSpendType(it)
            }
        binding.accountKindRv.apply {
            gridLayoutManager(6)
                .bindItemDecoration(GridSpaceItemDecoration(12.dp2pxToInt))
                .bindAdapter(accountKindAdapter)
                .addOnItemClickListener { _, _, position ->
                    LiveEventBus.get("accountType",Int::class.java)
                        .post(accountKindAdapter.data[position].spendType.typeId)
                }
        }
        accountKindAdapter.setList(
            AccountKindTypeOp.typeOf(typeId).spendTypeOps.map {
                // Only kinds whose typeId equals defaultTypeId start selected. For example, with
                // defaultTypeId 1, the kind with typeId 1 is flagged and none are flagged if no
                // kind matches.
                AccountKindEntity(it,it.typeId == defaultTypeId)
            }
        )
    }
}
