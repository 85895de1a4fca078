/*
 * Shows a prize draw result in a full-screen dialog built from a PrizeBean and an optional lucky
 * id given to newInstance. onCreateView fills in the prize name and image, then uses prizeType to
 * choose the tip image, button label and rotating light. The button click switches on prizeType
 * again to open the address list, close the dialog, or open the lucky record screen behind the
 * login check.
 */
package com.zalreren.pethelper.view.popWindow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.gyf.immersionbar.ImmersionBar
import com.zalreren.base.R
import com.zalreren.base.databinding.DialogRewardPlayBinding
import com.zalreren.pethelper.app.GlideApp
import com.zalreren.pethelper.entity.PrizeBean
import com.zalreren.pethelper.util.ext.dealGifCoverUrl
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.loginOperate

class PlayRewardDialog : DialogFragment() {

    /**
     * The non-null cast throws if the PRIZE argument is absent, so the dialog must be created
     * through newInstance.
     */
    private val prizeBean: PrizeBean by lazy {
        arguments?.getSerializable(PRIZE) as PrizeBean
    }
    private val luckyId: String by lazy {
        arguments?.getString(LUCKY_ID, "") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called in onCreate
        // rather than onCreateView.
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = DialogRewardPlayBinding.inflate(inflater, container, false)
        ImmersionBar.with(this)
            .init()

        //大奖奖品名称
        binding.rewardTipTv.text = prizeBean.prizeName
        //大奖奖品图标
        GlideApp.with(requireContext())
            .load(prizeBean.prizeImg.dealGifCoverUrl())
            .error(R.color.default_image_color)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.rewardIv)

        //加载旋转动画
        val animation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.rotate)
        animation.interpolator = LinearInterpolator()


        // Types 1 to 6 count as wins and start the rotating light; any other value, such as 0 or
        // 7, shows the fail image with no animation.
        when (prizeBean.prizeType) {
            1 -> {
                binding.rewardTipImg.setImageResource(R.mipmap.ic_play_reward_success)
                binding.rewardTv.text = "确认收货地址"
                binding.rewardLightIv.startAnimation(animation)
            }

            2, 3, 4, 5, 6 -> {
                binding.rewardTipImg.setImageResource(R.mipmap.ic_play_reward_success)
                binding.rewardTv.text = "查看奖品"
                binding.rewardLightIv.startAnimation(animation)
            }

            else -> {
                binding.rewardTipImg.setImageResource(R.mipmap.ic_play_reward_fail)
                binding.rewardTv.text = "再来一次"
            }

        }

        //监听关闭
        binding.closeLayout.invoke {
            // Stops the light rotation before the dialog goes away.
            binding.rewardLightIv.clearAnimation()
            dismiss()
        }

        binding.rewardTv.invoke {
            // This differs from the display switch: type 1 opens the address list for
            // eventRecordId, type 7 only closes, and all other types, 2 to 6 included, open the
            // lucky record screen through loginOperate.
            when (prizeBean.prizeType) {
                1 -> {
                    ARouter.getInstance()
                        .build("/common/settingAddressList")
                        .withString("luckyRecordId", prizeBean.eventRecordId)
                        .navigation()
                }
                7 -> {
                    dismiss()
                }
                else -> {
                    loginOperate {
                        ARouter.getInstance()
                            .build("/common/luckyRecord")
                            .withString("luckyType", luckyId)
                            .navigation()
                    }
                }
            }
        }

        return binding.root
    }


    companion object {
        const val TAG = "PlayRewardDialog"

        private const val PRIZE = "PlayRewardDialog_PrizeBean"
        private const val LUCKY_ID = "PlayRewardDialog_LuckyId"

        /**
         * Both values travel in the arguments bundle, so they are still there when the fragment is
         * recreated.
         */
        fun newInstance(prizeBean: PrizeBean, luckyId: String = "") =
            PlayRewardDialog().apply {
                arguments = bundleOf(
                    LUCKY_ID to luckyId,
                    PRIZE to prizeBean
                )
            }
    }

}
