/*
 * Shows the result after a pairing appointment is submitted, using the PromisePairEntity forwarded
 * by the enter screen. It fills in the target pet's first image, title, breed and address, the
 * appointment time and the user's own pet, then sets the status to CONFIRMING and plays the
 * animation. Close posts a "finishPromisePair" event before going back. The detail button opens
 * the order page with the orderId the enter screen stored before navigating here.
 */
package com.zalreren.serve.ui.activity

import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.op.OrderTypeOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ViewUtil
import com.zalreren.pethelper.util.ext.dealBirthday
import com.zalreren.pethelper.util.ext.dealPetGender
import com.zalreren.pethelper.util.ext.getDp2px
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.serve.databinding.ActivityPromisePairSuccessBinding
import com.zalreren.serve.entity.PromisePairEntity

/**
 * 申请成功详情页，走动画
 */
@Route(path = "/serve/promisePairSuccess")
class PromisePairSuccessActivity : BaseNormalActivity<ActivityPromisePairSuccessBinding>() {

    /**
     * Throws on first access if the intent lacks a PromisePairEntity under "pairEnterEntity".
     */
    private val pairEntity by lazy {
        intent.getSerializableExtra("pairEnterEntity") as PromisePairEntity
    }

    override fun onClick(): Unit = binding.run {
        closeView.invoke {
            // Subscribers listening on "finishPromisePair" receive this event; the string payload
            // is only a label.
            LiveEventBus.get("finishPromisePair", String::class.java).post("关闭配对预约第一页")
            onBackPressed()
        }
        detailView.invoke {
            ARouter.getInstance().build("/serve/pairUserOrderDetail")
                .withString("pairOrderId", pairEntity.orderId)
                .navigation()
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() = binding.run {
        val bean = pairEntity.pairDetailBean
        val petEntity = pairEntity.pairPetEntity
        ViewUtil.setViewRound(binding.promisePairSucPetAvatar, getDp2px(3))
        // split always returns at least one element, so index 0 exists; only the first picture is
        // used as the avatar.
        val pic = bean.images.split(",")[0]
        ImageLoader.load(this@PromisePairSuccessActivity, pic, promisePairSucPetAvatar)

        titleText.text = bean.title
        breedText.text =
            "${bean.petBreedName} ${dealPetGender(bean.petGender)} ${dealBirthday(bean.petBirthday, "")}"
        addressText.text = bean.address

        promiseTimeText.text = pairEntity.promiseTime
        promisePetInfoText.text =
            "${petEntity.petNickname} ${petEntity.breedName} ${dealPetGender(petEntity.petGender)} " +
                    dealBirthday(petEntity.petBirthday, "")

        // The status is fixed to CONFIRMING here rather than read from the created order.
        statusText.text = OrderTypeOp.CONFIRMING.desc
        statusText.setTextColor(getCol(OrderTypeOp.CONFIRMING.colorRes))
        animationView.playAnimation()
        // Makes the block yield Unit to match initView's return type.
        return@run
    }

}
