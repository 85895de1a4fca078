/*
 * Shows a full-screen badge or level-up dialog built from the BadgeEntity in its arguments, with a
 * spinning light behind the artwork. For type 1 it pages through badge images and stores the
 * selected badge's id, receive status and wear status in fields. The detail and wear buttons read
 * those fields when clicked. For type 2 it shows one level image and links to the experience
 * screen. The wear button calls request, which posts to the badge setting endpoint on a worker
 * thread and switches to the main thread for the loading popup and the result. Closing the dialog,
 * a successful wear, or a badge that is already worn each dismiss the dialog and then run the
 * close block.
 */
package com.zalreren.pethelper.view.popWindow

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.zalreren.base.R
import com.zalreren.base.databinding.DialogBadgeBinding
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.op.BadgeTypeOp
import com.zalreren.pethelper.op.LevelOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.getDp2px
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invisible
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.onPageSelected
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.popWindow.adapter.BadgeLightAdapter
import com.zalreren.pethelper.view.popWindow.entity.BadgeEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class BadgeDialog : DialogFragment() {

    /**
     * These three fields mirror the badge on the current page. They start from the first detail
     * and are overwritten on every page change, so the click handlers always act on the badge
     * being shown.
     */
    private var userBadgeIsWear = 0
    private var userBadgeReceiveStatus = 0
    private var badgeId: String = ""

    /**
     * The loading popup is built on first use from the fragment's context. Touching outside it or
     * pressing back does not close it, so only dismissLoadingDialog removes it.
     */
    private val loadingDialog by lazy {
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading()
    }

    /**
     * Defaults to a no-op, so dismissing without a caller-supplied block is harmless.
     */
    private var closeBlock: () -> Unit = {}

    /**
     * The cast is non-null, so the dialog must be created through newInstance. Otherwise the first
     * access in onCreateView throws.
     */
    private val badgeEntity by lazy {
        arguments?.getSerializable(BADGE_DIALOG_ENTITY) as BadgeEntity
    }

    /**
     * Returns this so the caller can chain it after newInstance.
     */
    fun setCloseBlock(closeBlock: () -> Unit): BadgeDialog {
        this.closeBlock = closeBlock
        return this
    }

    companion object {
        const val TAG = "BadgeDialog"
        private const val BADGE_DIALOG_ENTITY = "Badge_Dialog_Entity"
        fun newInstance(badgeEntity: BadgeEntity) = BadgeDialog().apply {
            arguments = bundleOf(BADGE_DIALOG_ENTITY to badgeEntity)
        }
    }

    private fun showLoadingDialog(): BasePopupView = loadingDialog.show()

    private fun dismissLoadingDialog() = loadingDialog.smartDismiss()

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogBadgeBinding.inflate(inflater, container, false)
        //沉浸式状态栏
        ImmersionBar.with(this).init()
        // Types other than 1 and 2 match no branch and only get the close button and the
        // animation.
        when (badgeEntity.type) {
            1 -> {
                // An empty or null detail list skips the whole branch, which is why the unchecked
                // first element below cannot fail on an empty list.
                if (!badgeEntity.badgeDetails.isNullOrEmpty()) {
                    val badgeLightAdapter = BadgeLightAdapter()
                    badgeLightAdapter.setList(badgeEntity.badgeDetails.map { it!!.badgeImage })
                    val badgeDetails = badgeEntity.badgeDetails[0]!!
                    badgeId = badgeDetails.badgeId
                    userBadgeReceiveStatus = badgeDetails.userBadgeReceiveStatus
                    userBadgeIsWear = badgeDetails.userBadgeIsWear
                    binding.twoTipsView.text = "获得 ${badgeDetails.badgeName} 称号"
                    binding.viewPager.adapter = badgeLightAdapter
                    // Swiping to position 2, for example, loads badgeDetails[2] into badgeId and
                    // both status fields and updates the title text.
                    binding.viewPager.onPageSelected { position ->
                        val item = badgeEntity.badgeDetails[position]!!
                        badgeId = item.badgeId
                        userBadgeReceiveStatus = item.userBadgeReceiveStatus
                        userBadgeIsWear = item.userBadgeIsWear
                        binding.twoTipsView.text = "获得 ${item.badgeName} 称号"
                    }
                    binding.indicatorView.apply {
                        setSliderGap(4.getDp2px().toFloat())
                        setupWithViewPager(binding.viewPager)
                    }
                    //徽章详情
                    binding.detailView.invoke {
                        ARouter.getInstance().build("/information/badgeDetail")
                            .withString("badgeId", badgeId)
                            .withString("userId", SPHelper.userId)
                            .navigation()
                    }
                    //徽章领取状态
                    binding.wearView.invoke {
                        // A receive status of 0 needs both posts, receiving and then wearing. A
                        // received but unworn badge needs only the wear post. An already-worn
                        // badge just shows the success text and closes without any request.
                        if (userBadgeReceiveStatus == 0) {
                            request(true)
                        } else {
                            if (userBadgeIsWear == 0) {
                                request(false)
                            } else {
                                toast("佩戴成功")
                                dismiss()
                                closeBlock()
                            }
                        }
                    }
                }
            }
            2 -> {
                val badgeLightAdapter = BadgeLightAdapter()
                // The adapter takes strings, so the level's max value is turned into a string to
                // make a single page. Hiding the indicator makes sense because there is nothing to
                // swipe.
                badgeLightAdapter.setList(arrayListOf(badgeEntity.levelDetail.levelOp.max.toString()))
                binding.viewPager.adapter = badgeLightAdapter
                binding.indicatorView.invisible()
                // At LV1 the first tip line is hidden and a fixed welcome text is shown. Higher
                // levels show the level description instead.
                if (badgeEntity.levelDetail.levelOp == LevelOp.LV1) {
                    binding.oneTipsView.invisible()
                    binding.twoTipsView.text = "初入甜宠，开启探索之旅~"
                } else {
                    binding.oneTipsView.visible()
                    binding.twoTipsView.text = "升级为${badgeEntity.levelDetail.levelOp.des}"
                }
                binding.wearView.gone()
                binding.detailView.invoke {
                    ARouterUtil.startActivity("/common/Experience")
                }
            }
        }

        // The rotation is cleared before dismissing, and the close block runs after it.
        binding.closeLayout.invoke {
            binding.lightView.clearAnimation()
            dismiss()
            closeBlock()
        }

        //旋转动画
        val rotate = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate)
            .apply {
                interpolator = LinearInterpolator()
            }
        binding.lightView.startAnimation(rotate)

        return binding.root
    }

    private fun request(isNeedGet: Boolean) {
        // runBlocking on a new thread runs the posts one after another, switching to Main only for
        // UI work.
        Thread {
            runBlocking {
                withContext(Dispatchers.Main) {
                    showLoadingDialog()
                }
                try {
                    // If the receive post throws, the wear post is never sent.
                    if (isNeedGet) {
                        RxHttp.postJson("v1/user_badge/setting")
                            .addAll(hashMapOf("badgeId" to badgeId, "type" to BadgeTypeOp.GET.type))
                            .toAwait<Any>(object : ResponseParser<Any>() {})
                            .await()
                    }
                    RxHttp.postJson("v1/user_badge/setting")
                        .addAll(hashMapOf("badgeId" to badgeId, "type" to BadgeTypeOp.WARE.type))
                        .toAwait<Any>(object : ResponseParser<Any>() {})
                        .await()
                    withContext(Dispatchers.Main) {
                        dismissLoadingDialog()
                        toast("佩戴成功")
                        dismiss()
                        closeBlock()
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        dismissLoadingDialog()
                        toast("佩戴失败")
                    }
                }
            }
        }.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is created, so the full-screen theme
        // applies.
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)
    }
}
