/*
 * Shows a bottom-sheet share menu with two horizontal rows. The top row holds five share targets.
 * The second row holds a copy-link entry plus, when isFood is set, a correction entry. Callers
 * create it with newInstance, then chain setShare and setFood before showing it, because
 * onCreateView reads isFood once while filling the rows. Each tap calls the matching IShareOperate
 * method, if one was set, and then dismisses the sheet.
 */
package com.zalreren.pethelper.view.popWindow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalreren.base.R
import com.zalreren.base.databinding.DialogShareBinding
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.getDraw
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.view.popWindow.adapter.ShareAdapter
import com.zalreren.pethelper.view.popWindow.entity.ShareEntity

class H5ShareDialog : BaseBottomSheetDialogFragment() {

    private val horizontalAdapter by lazy { ShareAdapter() }
    private val otherAdapter by lazy { ShareAdapter() }

    private var share: IShareOperate? = null
    /**
     * Decides both which entries the second row gets and how its tap positions are mapped, so set
     * it through setFood before the view is created.
     */
    private var isFood =false


    /**
     * The order of entries here is what the click handlers rely on. An entry's index is the
     * position tested in their when blocks; for example, the fourth entry (position 3) leads to
     * shareQQ.
     */
    private fun initData() {
        horizontalAdapter.setList(
            mutableListOf(
                ShareEntity(context?.getDraw(R.mipmap.ic_share_friends), "朋友圈"),
                ShareEntity(context?.getDraw(R.mipmap.ic_share_weixin), "微信好友"),
                ShareEntity(context?.getDraw(R.mipmap.ic_share_weibo), "微博"),
                ShareEntity(context?.getDraw(R.mipmap.ic_share_qq), "QQ好友"),
                ShareEntity(context?.getDraw(R.mipmap.ic_share_qqkj), "QQ空间"),
            )
        )
        if (isFood){
            otherAdapter.setList(
                mutableListOf(
                    ShareEntity(context?.getDraw(R.mipmap.ic_share_link), getString(R.string.copy_link)),
                    ShareEntity(context?.getDraw(R.mipmap.ic_share_correction), "纠错"),
                )
            )
        }else{
            otherAdapter.setList(
                mutableListOf(
                    ShareEntity(context?.getDraw(R.mipmap.ic_share_link), getString(R.string.copy_link)),
                )
            )
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogShareBinding.inflate(inflater, container, false)
        binding.shareFirstLl.visibility = View.VISIBLE
        binding.dismissTv.invoke {
            dismiss()
        }
        // Positions 0 to 4 follow the five entries set in initData, so reordering that list means
        // reordering these branches too.
        binding.horizontalRcv
            .linearLayoutHorizontal()
            .bindAdapter(horizontalAdapter)
            .addOnItemClickListener { _, _, position ->
                when (position) {
                    0 -> share?.shareFriendCircle()
                    1 -> share?.shareWX()
                    2 -> share?.shareWb()
                    3 -> share?.shareQQ()
                    4 -> share?.shareQzone()
                }
                dismiss()
            }
        // With isFood the row has two entries, so position 1 triggers correction. Otherwise only
        // position 0, copy link, exists.
        binding.otherRcv
            .linearLayoutHorizontal()
            .bindAdapter(otherAdapter)
            .addOnItemClickListener { _, _, position ->
                if (isFood){
                    when (position) {
                        0 -> share?.shareLink()
                        1 -> share?.correction()
                    }
                }else{
                    when (position) {
                        0 -> share?.shareLink()
                    }
                }

                // The sheet closes after every tap, even when no IShareOperate was set and the
                // call is skipped.
                dismiss()
            }
        initData()
        return binding.root
    }

    fun setShare(share: IShareOperate) = apply {
        this.share = share
    }

    fun setFood(food: Boolean) = apply {
        this.isFood = food
    }

    companion object {

        const val H5ShareDialogTAG = "H5ShareDialog"
        fun newInstance() = H5ShareDialog()
    }


}
