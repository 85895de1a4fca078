/*
 * Runs a prize-wheel screen that loads its settings through LuckyViewModel, fills the cost,
 * draw-count and marquee views, and builds the wheel once every prize icon has been loaded off the
 * main thread. A draw goes around in a loop: tapping the wheel triggers rotateBefore, which asks
 * the view model for a draw. The prizeData observer then matches the won prize to a wheel slot and
 * starts the spin. rotateEnd refreshes the counts and shows the reward dialog. prizeList and
 * selectedPrize carry state between these callbacks, so the wheel slots must stay in prizeList
 * order.
 */
package com.zalreren.common.ui.activity

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Paint
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityLuckyPanBinding
import com.zalreren.common.entity.LuckyBean
import com.zalreren.common.ui.adapter.PanMarqueeAdapter
import com.zalreren.common.vm.LuckyViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.entity.ErrorEntity
import com.zalreren.pethelper.entity.PrizeBean
import com.zalreren.pethelper.op.LuckyOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.dealGifCoverUrl
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isLogin
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.log
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.pan.RotateListener
import com.zalreren.pethelper.view.pan.WheelSurfView
import com.zalreren.pethelper.view.popWindow.PlayRewardDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Description: 幸运大转盘
 */
@Route(path = "/common/luckyPan")
class LuckyPanActivity :
    BaseActivity<ActivityLuckyPanBinding, LuckyViewModel>() {
    /**
     * Slot order of the wheel: index i here is slot i, so it is cleared and refilled only in
     * applyLuckyData, together with a wheel rebuild.
     */
    private var prizeList: MutableList<PrizeBean> = mutableListOf()
    /**
     * Written by the prizeData observer and read by rotateEnd; until the first draw it is an empty
     * PrizeBean.
     */
    private var selectedPrize: PrizeBean = PrizeBean()
    private val marqueeAdapter: PanMarqueeAdapter by lazy { PanMarqueeAdapter() }
    /**
     * Not tied to the lifecycle, so onDestroy cancels it by hand.
     */
    private val uiScope = MainScope()
    /**
     * Icon-loading job of the latest applyLuckyData call, kept so that a newer call can cancel it.
     */
    private var iconJob: Job? = null

    /**
     * The rule link opens without a login check, while the record and score links run only through
     * loginOperate.
     */
    override fun onClick() {
        binding.panRule.invoke {
            ARouter.getInstance()
                .build("/common/web")
                .withString("title", "幸运大转盘规则")
                .withString("protocolUrl", SPHelper.getTip(TipsConstants.PAN))
                .navigation()
        }
        binding.panMinePrize.invoke {
            loginOperate {
                ARouter.getInstance()
                    .build("/common/luckyRecord")
                    .withString("luckyType", LuckyOp.PAN.type)
                    .navigation()
            }
        }
        binding.panGetScore.invoke {
            loginOperate {
                ARouter.getInstance()
                    .build("/common/sign")
                    .navigation()
            }
        }
    }

    override fun getFlag(): String {
        return "51"
    }

    override fun providerVMClass(): Class<LuckyViewModel> {
        return LuckyViewModel::class.java
    }

    override fun startObserve() {
        mViewModel.luckyData.observe(this) {
            // Null data or an empty prize list counts as a failure, because a wheel with no slots
            // cannot be built.
            if (it != null && it.prizes.isNotEmpty()) {
                applyLuckyData(it)
            } else {
                showApiError()
            }
        }
        mViewModel.luckyErrorMsg.observe(this) {
            // A null message becomes an empty string before the network check, and anything that
            // is not a network error shows the general error state.
            if (isNoNetwork(it.orEmpty())) {
                showNoNetwork()
            } else {
                showApiError()
            }
        }
        mViewModel.prizeData.observe(this) { prizeBean ->
            var position = -1
            // Keeps the last index whose prizeId matches, so with duplicate ids the later slot
            // wins; selectedPrize takes the server's bean, not the list entry.
            prizeList.forEachIndexed { index, bean ->
                if (bean.prizeId == prizeBean.prizeId) {
                    selectedPrize = prizeBean
                    position = index
                }
            }
            // Runs whether or not a slot matched, so an unknown prizeId closes the loading dialog
            // without spinning.
            dismissLoadingDialog()
            if (position != -1) {
                // The argument falls as the index rises: with 8 prizes, index 0 gives 9 and index
                // 7 gives 2.
                binding.panLuckyPan.startRotate(prizeList.size - position + 1)
            }

        }
        mViewModel.drawError.observe(this) {
            dismissLoadingDialog()
            // Codes 1000 and 1002 each open a dedicated dialog, and any other code just toasts its
            // message.
            when (it.errCode) {
                "1000" -> {
                    DialogUtil.showNotEnoughDialog(this)
                }
                "1002" -> {
                    DialogUtil.showFreezeDialog(this)
                }
                else -> {
                    toast(it.errMsg)
                }
            }
        }
    }

    override fun initData() {
        // The retry in loadErrorClick makes the same request, so both paths end in the luckyData
        // or luckyErrorMsg observers.
        mViewModel.getLucky(LuckyOp.PAN.type)
    }

    override fun initView() {
        initLoadSir(binding.panRoot)
        // Assigning the flags replaces every existing paint flag with the underline alone, which
        // is why anti-aliasing is switched back on right after.
        binding.panRule.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.panRule.paint.isAntiAlias = true
        binding.panMarquee.setAdapter(marqueeAdapter)
    }

    override fun loadErrorClick() {
        mViewModel.getLucky(LuckyOp.PAN.type)
    }

    @SuppressLint("SetTextI18n")
    private fun applyLuckyData(it: LuckyBean) {
        with(binding) {
            panEvery.text = "${it.eventPointsCost}甜豆/次"
            marqueeAdapter.setData(it.winningList)
            // Stopping before starting restarts the flipping, so the new winner list is used.
            panMarquee.stopFlipping()
            panMarquee.startFlipping()
            if (isLogin()) {
                panTimesRoot.visible()
                // Free draws take precedence: the points-based count shows only when freeTimes is
                // 0 or less.
                if (it.freeTimes > 0) {
                    panNum.text = "免费抽奖次数：${it.freeTimes}次"
                } else {
                    panNum.text = "可抽奖次数：${it.userPointsTimes}次"
                }
                panMineScore.text = it.userPoints.toString()
            } else {
                panTimesRoot.gone()
            }

            prizeList.clear()
            prizeList.addAll(it.prizes)
            // Even indexes get pan_2 and odd ones pan_1, so neighbouring slots alternate (0→pan_2,
            // 1→pan_1, 2→pan_2).
            prizeList.forEachIndexed { index, prizeBean ->
                prizeBean.luckyColor = if (index % 2 == 0) {
                    R.color.pan_2
                } else {
                    R.color.pan_1
                }
            }
            val colors = arrayListOf<Int>()
            val tets = arrayListOf<String>()
            val bitmaps = arrayListOf<Bitmap>()
            // 异步加载奖品图标后再构建转盘
            val prizes = prizeList.toList()
            // Cancels an earlier load so that two wheel builds from back-to-back data do not
            // overlap.
            iconJob?.cancel()
            iconJob = uiScope.launch {
                withContext(Dispatchers.IO) {
                    // Each prize has its own try: a failed load gets a blank icon, so the three
                    // lists always match the prize count.
                    prizes.forEach { bean ->
                        val icon = try {
                            val submit = Glide.with(this@LuckyPanActivity)
                                .asBitmap()
                                .load(dealGifCoverUrl(bean.prizeImg))
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .submit(getDp2pxToInt(25), getDp2pxToInt(25))
                            val get = submit.get()
                            // Copies the bitmap before clear releases Glide's own, so the wheel
                            // keeps a bitmap Glide no longer owns. If copy returns null, the
                            // loaded bitmap is used as is.
                            val copy = get.copy(Bitmap.Config.ARGB_8888, false) ?: get
                            Glide.with(this@LuckyPanActivity).clear(submit)
                            copy
                        } catch (e: Exception) {
                            log("LuckyPanActivity Glide load fail")
                            // The blank fallback has the same 25dp size as a loaded icon.
                            Bitmap.createBitmap(getDp2pxToInt(25), getDp2pxToInt(25), Bitmap.Config.ARGB_8888)
                        }
                        bitmaps.add(icon)
                        // Colour and label are added with every icon, so
                        // bitmaps, colors and tets keep the same length and order.
                        colors.add(getCol(bean.luckyColor))
                        tets.add(bean.prizeAbbreviation)
                    }
                }
                // Runs back on the main thread after withContext returns, so the view calls below
                // happen on the UI thread.
                val rotateBitmaps = WheelSurfView.rotateBitmaps(bitmaps)
                val build = WheelSurfView.Builder()
                    .setmColors(colors.toTypedArray())
                    .setmDeses(tets.toTypedArray())
                    .setmIcons(rotateBitmaps)
                    .setmType(1)
                    .setmTypeNum(prizes.size)
                    .setmTextColor(getCol(R.color.pan_text_color))
                    .build()

                panLuckyPan.setConfig(build)

                // The listener is attached only after the icons are loaded, so taps before the
                // first build start no draw.
                panLuckyPan.setRotateListener(object : RotateListener {
                    override fun rotateBefore(goImg: ImageView) {
                        // Without a login no draw is requested and no loading dialog appears; the
                        // spin itself only starts from the prizeData observer.
                        loginOperate {
                            showLoadingDialog()
                            mViewModel.startDraw(LuckyOp.PAN.type)
                        }
                    }

                    override fun rotating(valueAnimator: ValueAnimator) {

                    }

                    // Ignores position and des and reads selectedPrize, which the prizeData
                    // observer set before it started the spin.
                    override fun rotateEnd(position: Int, des: String) {
                        if (isLogin()) {
                            panTimesRoot.visible()
                            if (selectedPrize.freeTimes > 0) {
                                panNum.text = "免费抽奖次数：${selectedPrize.freeTimes}次"
                            } else {
                                panNum.text = "可抽奖次数：${selectedPrize.userPointsTimes}次"
                            }
                            panMineScore.text = selectedPrize.userPoints.toString()
                        } else {
                            panTimesRoot.gone()
                        }
                        PlayRewardDialog.newInstance(selectedPrize, LuckyOp.PAN.type)
                            .show(supportFragmentManager, "PlayRewardDialog")
                    }
                })
                // Marks the load as finished only after the wheel is configured, not when the data
                // arrives.
                showApiSuccess()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Together with onStop, this keeps the marquee flipping only while the activity is
        // visible.
        binding.panMarquee.startFlipping()
    }

    override fun onStop() {
        super.onStop()
        binding.panMarquee.stopFlipping()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also cancels any icon load still running, so no wheel setup reaches views after
        // destruction.
        uiScope.cancel()
    }
}
