/*
 * Shows a bottom sheet with two horizontal rows of share actions, forwards each tap to an
 * IShareOperate callback, then closes itself. Callers configure it through chained setters, which
 * must run before the view is created because initData reads the flags once, in onCreateView. The
 * first row always has the same six entries. The second row depends on isSelf, adopted and
 * auditResult, and the click handlers repeat the same branching so that each position maps to the
 * action shown there.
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

class AdoptShareDialog :BaseBottomSheetDialogFragment(){

    companion object{
        const val AdoptShareDialogTag = "AdoptShareDialog"
        fun newInstance() : AdoptShareDialog{
            return AdoptShareDialog()
        }
    }

    private val horizontalAdapter by lazy {
        ShareAdapter()
    }

    private val otherAdapter by lazy {
        ShareAdapter()
    }

    /**
     * Receiver of every action. It stays null until setShare is called, and then taps only dismiss
     * the dialog.
     */
    private var share: IShareOperate? = null

    /**
     * Picks between the owner's row (copy link, edit, delete) and the visitor's row (report, copy
     * link).
     */
    private var isSelf: Boolean = false

    private var adopted : Boolean = false

    /**
     * Only the value 2 is checked, and only together with adopted; any other value keeps the edit
     * entry.
     */
    private var auditResult : Int = 0

    /**
     * The order of entries here is what the position switches in onCreateView rely on, so
     * reordering one list without the matching switch calls the wrong action.
     */
    private fun initData() {
        horizontalAdapter.setList(arrayOf(
            ShareEntity(context?.getDraw(R.mipmap.ic_share_haibao),"生成海报"),
            ShareEntity(context?.getDraw(R.mipmap.ic_share_friends), "朋友圈"),
            ShareEntity(context?.getDraw(R.mipmap.ic_share_weixin), "微信好友"),
            ShareEntity(context?.getDraw(R.mipmap.ic_share_weibo), "微博"),
            ShareEntity(context?.getDraw(R.mipmap.ic_share_qq), "QQ好友"),
            ShareEntity(context?.getDraw(R.mipmap.ic_share_qqkj), "QQ空间")
        ).toMutableList())

        if (isSelf){
            // With auditResult 2 and adopted true, the edit entry is dropped and two items remain,
            // so position 1 means delete rather than edit.
            if (auditResult == 2 && adopted){
                otherAdapter.setList(arrayOf(
                    ShareEntity(context?.getDraw(R.mipmap.ic_share_link), getString(R.string.copy_link)),
                    ShareEntity(context?.getDraw(R.mipmap.ic_share_del), "删除"),
                ).toMutableList())
            } else {
                otherAdapter.setList(arrayOf(
                    ShareEntity(context?.getDraw(R.mipmap.ic_share_link), getString(R.string.copy_link)),
                    ShareEntity(context?.getDraw(R.mipmap.ic_share_edit), "编辑"),
                    ShareEntity(context?.getDraw(R.mipmap.ic_share_del), "删除"),
                ).toMutableList())
            }
        } else {
            // Visitors see report first, so position 0 is report here but copy link in both owner
            // rows.
            otherAdapter.setList(arrayOf(
                ShareEntity(context?.getDraw(R.mipmap.ic_share_report), "举报"),
                ShareEntity(context?.getDraw(R.mipmap.ic_share_link), getString(R.string.copy_link)),
            ).toMutableList())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogShareBinding.inflate(inflater, container, false)
        binding.shareFirstLl.visibility = View.VISIBLE
        binding.dismissTv.invoke {
            dismiss()
        }
        // Positions 0 to 5 match the six entries of the first list in initData, and dismiss runs
        // after any tap, even when share is null.
        binding.horizontalRcv.linearLayoutHorizontal().bindAdapter(horizontalAdapter).addOnItemClickListener { adapter, view, position ->
            when(position){
                0 -> share?.createPoster()
                1 -> share?.shareFriendCircle()
                2 -> share?.shareWX()
                3 -> share?.shareWb()
                4 -> share?.shareQQ()
                5 -> share?.shareQzone()
            }
            dismiss()
        }
        // The flags are read again at tap time, so the mapping matches the built list only if the
        // setters are not called again once the view exists.
        binding.otherRcv.linearLayoutHorizontal().bindAdapter(otherAdapter).addOnItemClickListener { adapter, view, position ->
            if (isSelf){
                if (auditResult == 2 && adopted){
                    when(position){
                        0 -> share?.shareLink()
                        1 -> share?.del()
                    }
                }else {
                    when(position){
                        0 -> share?.shareLink()
                        1 -> share?.edit()
                        2 -> share?.del()
                    }
                }
            }else {
                when(position){
                    0 -> share?.report()
                    1 -> share?.shareLink()
                }
            }
            dismiss()
        }

        // Runs after the listeners are attached and builds the lists from the flag values current
        // at this moment.
        initData()

        return binding.root
    }

    /**
     * Each setter returns this so calls can be chained after newInstance.
     */
    fun setShare(share: IShareOperate): AdoptShareDialog {
        this.share = share
        return this
    }

    fun setSelf(isSelf: Boolean): AdoptShareDialog {
        this.isSelf = isSelf
        return this
    }
    fun setAdopted(adopted: Boolean): AdoptShareDialog {
        this.adopted = adopted
        return this
    }

    fun setAuditResult(auditResult : Int): AdoptShareDialog {
        this.auditResult = auditResult
        return this
    }


}
