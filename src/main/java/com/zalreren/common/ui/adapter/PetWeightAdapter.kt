/*
 * Shows a pet's weight history, with year headers, a day and month badge, and up to four photos
 * per record. The headers depend on the order in which rows are bound. The first record bound for
 * each year records its year and date, and only rows matching that year and date show the header.
 * clear must be called whenever the data is replaced, or old years keep their headers. A photo tap
 * hands the image to the listener set through setListener.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemPetWeightBinding
import com.zalreren.common.entity.PetWeightBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.autoGrid.adapter.SimpleAutoGridAdapter

/**
 * 宠物体重
 */
class PetWeightAdapter :
    BaseQuickAdapter<PetWeightBean, BaseViewHolder>(R.layout.item_pet_weight),
    LoadMoreModule {

    // 年的集合
    private val yearList: MutableList<String> = mutableListOf()

    // 每年首条记录的 "年-日期" -> 年份标签
    private val yearLabels = hashMapOf<String, String>()

    // 图片点击回调
    private var listener: ((String) -> Unit)? = null

    /**
     * Without a listener, photo taps do nothing.
     */
    fun setListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    /**
     * 清除缓存数据
     */
    fun clear() {
        // Resets the year header bookkeeping so the next bind pass picks the first record of each
        // year again.
        yearList.clear()
        yearLabels.clear()
    }

    override fun convert(holder: BaseViewHolder, item: PetWeightBean) {
        with(holder.getBinding(ItemPetWeightBinding::bind)){
            val year = "${item.year}年"
            // For example, year 2023 and date 2023-05-01 give the key "2023-2023-05-01". Any later
            // record with the same year and date also shows the header.
            val yearLabel = "${item.year}-${item.date}"
            if (!yearList.contains(year)) {
                yearList.add(year)
                yearLabels[yearLabel] = year
            }
            // The check is repeated on every bind, so a header row that scrolls back into view
            // shows its label again.
            if (yearLabels.containsKey(yearLabel)) {
                petMsgYear.visible()
                petMsgYear.text = yearLabels[yearLabel]
            } else {
                petMsgYear.gone()
            }
            petWeightTitle.text = "${item.weight}kg"
            if (item.remark.isNotBlank()) {
                petWeightRemark.visible()
                petWeightRemark.text = item.remark
            } else {
                petWeightRemark.gone()
            }
            // Formatting with "MM-dd" and splitting gives, for example, ["05", "01"]. The month
            // part goes through changeInt before "月" is added, and the day is shown as given.
            val list = TimeUtil.simpleDateFormat("MM-dd", TimeUtil.string2Date(item.date)).split("-")
            if (list.isNotEmpty()){
                if (list[0].isNotEmpty()){
                    petWeightMonth.text = "${changeInt(list[0])}月"
                }else{
                    petWeightMonth.text = "1月"
                }
                if (list[1].isNotEmpty()){
                    petWeightDay.text = list[1]
                }else{
                    petWeightDay.text = "01"
                }
            }else{
                petWeightMonth.text = "1月"
                petWeightDay.text = "01"
            }
            var images = item.images.split(",")
            // The check uses the raw string because splitting an empty string still gives one
            // empty element.
            if (item.images.isEmpty()) {
                petWeightImageRoot.gone()
                petWeightImages.gone()
                petWeightSingle.gone()
            } else {
                petWeightImageRoot.visible()
                // A single photo gets its own view, loaded with rounded corners.
                if (images.size == 1) {
                    petWeightImages.gone()
                    petWeightSingle.visible()
                    ImageLoader.loadCorner(context,images[0],petWeightSingle)
                    petWeightSingle.invoke{ listener?.invoke(images[0]) }
                } else{
                    petWeightImages.visible()
                    petWeightSingle.gone()
                    // Only the first four photos reach the grid.
                    images = if (images.size > 4) images.subList(0,4) else images
                    val adapter = SimpleAutoGridAdapter(images)
                    adapter.setImageLoader { position, _, iv ->
                        ImageLoader.load(context,images[position],iv,true)
                    }
                    // Whatever the grid passes on a click is turned into text before it reaches
                    // the listener.
                    adapter.setImageClick {
                        listener?.invoke(it.toString())
                    }
                    petWeightImages.adapter = adapter
                }
            }
        }
    }

}
