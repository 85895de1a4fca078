/*
 * Confirmation screen shown after a foster booking is placed, built entirely from the
 * PromiseFosterEntity passed as "promiseEntity". initView fills the pet list and the place, time
 * and status fields, then plays the animation. One button posts a "finishPromiseFoster" event and
 * goes back. The other opens the order detail for entity.orderId, which the booking screen sets
 * before navigating here, and then finishes.
 */
package com.zalreren.serve.ui.activity

import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.op.OrderTypeOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.dealScore
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ActivityPromiseFosterSuccessBinding
import com.zalreren.serve.entity.PromiseFosterEntity
import com.zalreren.serve.ui.adapter.PromiseEnterPetAdapter

@Route(path = "/serve/promiseFosterSuccess")
class PromiseFosterSuccessActivity : BaseNormalActivity<ActivityPromiseFosterSuccessBinding>() {

    /**
     * Read lazily; the cast throws if the extra is missing. Its orderId must already be set for
     * the detail button to open the right order.
     */
    private val entity by lazy { intent.getSerializableExtra("promiseEntity") as PromiseFosterEntity }

    private val adapterPet by lazy { PromiseEnterPetAdapter() }

    override fun initView() {
        //宠物列表
        initPetList()
        //填充数据
        bindDetails()
        //播放动画
        binding.promiseFosterSucAv.playAnimation()
    }

    override fun onClick() {
        with(binding){
            promiseFosterSucFinish.invoke {
                // Posts a String on the "finishPromiseFoster" key, then leaves with onBackPressed
                // rather than finish.
                LiveEventBus.get("finishPromiseFoster", String::class.java).post("关闭寄养预约第一页")
                onBackPressed()
            }

            promiseFosterSucToDetail.invoke {
                ARouter.getInstance().build("/serve/userOrderDetail")
                        .withString("fosterOrderId", entity.orderId).navigation()
                finish()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindDetails() {
        with(binding) {
            //图标
            if(entity.placeImages.isNotEmpty()){
                val imgs = entity.placeImages.split(",")
                ImageLoader.loadAvatar(this@PromiseFosterSuccessActivity, imgs[0], promisePlaceAvatar)
            }else{
                promisePlaceAvatar.setImageResource(R.mipmap.ic_logo)
            }
            //名字
            promisePlaceName.text = entity.placeName
            //分数
            promisePlaceScore.text = dealScore(entity.placeScore)
            //详情
            promisePlaceInfo.text = "${entity.placeArea}m² | ${entity.placeRoom} | ${entity.placeFloor}楼"
            //地址
            promisePlaceAddress.text = entity.placeAddress
            //时间
            promiseFosterSucTime.text = "${entity.startDate} 至 ${entity.endDate} | 共${entity.days}天"
            //宠物
            adapterPet.setList(entity.pets)
            //宠物数量
            promiseFosterSucPetNum.text = "${adapterPet.data.size}只"
            //状态
            promiseFosterSucStatus.text = OrderTypeOp.CONFIRMING.desc
            // The status always shows the CONFIRMING text and colour, whatever the entity holds.
            promiseFosterSucStatus.setTextColor(getCol(OrderTypeOp.CONFIRMING.colorRes))

        }
    }

    /**
     * 宠物列表
     */
    private fun initPetList() {
        // Attaches the adapter that bindDetails then fills with entity.pets.
        binding.promiseFosterSucPetRv.linearLayoutVertical().bindAdapter(adapterPet)
    }


}
