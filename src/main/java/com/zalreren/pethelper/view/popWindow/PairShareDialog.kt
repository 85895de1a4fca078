/*
 * Presents a bottom sheet of share targets in two horizontal lists: six share channels above, and
 * report and copy-link below. onCreateView binds both lists and their item listeners, then fills
 * the adapters through initData. A tap is routed by its list position to a method of the
 * IShareOperate set through setShare, and then the sheet closes. The position numbers in the
 * listeners and the item order in initData must stay in step, since nothing else links an entry to
 * its action.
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

class PairShareDialog : BaseBottomSheetDialogFragment() {

    companion object {
        fun newInstance(): PairShareDialog = PairShareDialog()
        const val PairShareDialogTag = "PairShareDialogTag"
    }

    /**
     * Optional. When it is unset, the safe call skips every action and a tap only dismisses the
     * sheet.
     */
    private var share: IShareOperate? = null
    /**
     * Lazy, so each dialog instance keeps one adapter per list across view recreations, and
     * initData replaces their contents each time.
     */
    private val horizontalAdapter by lazy { ShareAdapter() }
    private val otherAdapter by lazy { ShareAdapter() }

    fun setShare(share: IShareOperate): PairShareDialog {
        this.share = share
        return this
    }

    private fun initData() {

        // The order here defines positions 0 to 5 used by the first listener. For example, the
        // third entry is position 2 and calls shareWX. A missing context gives an entry a null
        // icon instead of failing.
        horizontalAdapter.setList(
            mutableListOf(
                ShareEntity(
                    context?.getDraw(R.mipmap.ic_share_haibao),
                    "生成海报"
                ),
                ShareEntity(
                    context?.getDraw(R.mipmap.ic_share_friends),
                    "朋友圈"
                ),
                ShareEntity(
                    context?.getDraw(R.mipmap.ic_share_weixin),
                    "微信好友"
                ),
                ShareEntity(
                    context?.getDraw(R.mipmap.ic_share_weibo),
                    "微博"
                ),
                ShareEntity(
                    context?.getDraw(R.mipmap.ic_share_qq),
                    "QQ好友"
                ),
                ShareEntity(
                    context?.getDraw(R.mipmap.ic_share_qqkj),
                    "QQ空间"
                )
            )
        )

        // Positions 0 and 1 here match report and shareLink in the second listener. getString,
        // unlike the context?. calls, needs the fragment to be attached.
        otherAdapter.setList(
            mutableListOf(
                ShareEntity(
                    context?.getDraw(R.mipmap.ic_share_report),
                    "举报"
                ),
                ShareEntity(
                    context?.getDraw(R.mipmap.ic_share_link),
                    getString(R.string.copy_link)
                )
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogShareBinding.inflate(inflater, container, false)

        binding.run {
            dismissTv.invoke {
                dismiss()
            }

            horizontalRcv.linearLayoutHorizontal().bindAdapter(horizontalAdapter)
                .addOnItemClickListener { _, _, position ->
                    when (position) {
                        /**生成海报*/
                        0 -> {
                            share?.createPoster()
                        }

                        /**朋友圈*/
                        1 -> {
                            share?.shareFriendCircle()
                        }

                        /**微信*/
                        2 -> {
                            share?.shareWX()
                        }

                        /**微博*/
                        3 -> {
                            share?.shareWb()
                        }

                        /**QQ*/
                        4 -> {
                            share?.shareQQ()
                        }

                        /**QQ空间*/
                        5 -> {
                            share?.shareQzone()
                        }
                    }

                    dismiss()
                }

            otherRcv.linearLayoutHorizontal().bindAdapter(otherAdapter)
                .addOnItemClickListener { _, _, position ->
                    when (position) {
                    /**举报*/
                        0 -> {
                            share?.report()
                        }

                        /**复制链接*/
                        1 -> {
                            share?.shareLink()
                        }
                    }
                    dismiss()
                }

            // Runs after the listeners and adapters are bound, so setList fills lists that are
            // already attached.
            initData()
        }

        return binding.root
    }
}
