/*
 * Binds each pet reminder history record into a card row of a list that supports load-more. The
 * adapter is built with one service type id, and that id decides which extras every row shows:
 * photos for exam records, a photo grid on some immune rows, and medicine text for the two expel
 * types. Each bind also maps the record's status through PetHistoryStatusOp to the headline, tip,
 * colors, triangle and icon. The card click passes the record to the block callback, except when
 * the type is immune.
 */
package com.zalreren.information.pet.ui.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.entity.PetRecordHistoryBean
import com.zalreren.information.R
import com.zalreren.information.databinding.ItemPetHistoryBinding
import com.zalreren.pethelper.op.PetHistoryStatusOp
import com.zalreren.pethelper.op.RemindOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.getScreenWidth
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.autoGrid.adapter.SimpleAutoGridAdapter

/**
 * block receives the bound record when its card is tapped; it is never called while serveTypeId is
 * the immune type.
 */
class PetHistoryAdapter(
    private val serveTypeId: String,
    private val block: (PetRecordHistoryBean) -> Unit
) : BaseQuickAdapter<PetRecordHistoryBean, BaseViewHolder>(R.layout.item_pet_history), LoadMoreModule {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: PetRecordHistoryBean) {
        val binding = holder.getBinding(ItemPetHistoryBinding::bind)
        if (!item.remindPlanTime.isNullOrBlank()) {
            // Only a value with exactly three dash-separated parts is shown, as month and day, so
            // "a-b-c" becomes "b月c日"; any other shape, or a blank value, clears the text so a
            // recycled view keeps no old date.
            if (item.remindPlanTime.split("-").size == 3) {
                val ls = item.remindPlanTime.split("-")
                binding.time.text = "${ls[1]}月${ls[2]}日"
            } else {
                binding.time.text = ""
            }
        } else {
            binding.time.text = ""
        }

        binding.yearText.text = item.year

        if (serveTypeId == RemindOp.EXAM.remindType) {
            binding.description.gone()
            // remindPlanPhoto holds comma-joined URLs; one URL shows the single square image, and
            // two or more go into the auto grid.
            if (item.remindPlanPhoto.isNotEmpty()) {
                val urlList = item.remindPlanPhoto.split(",").toList()
                if (urlList.isNotEmpty()) {
                    if (urlList.size == 1) {
                        binding.singleImage.visible()
                        binding.imageLayout.gone()
                        // A third of the screen width left after removing 134dp is set as both
                        // width and height, which keeps the single image square.
                        val width = (getScreenWidth() - getDp2pxToInt(134)) / 3
                        binding.singleImage.layoutParams.width = width
                        binding.singleImage.layoutParams.height = width
                        ImageLoader.load(context, urlList[0], binding.singleImage, true)
                    } else {
                        binding.imageLayout.visible()
                        binding.singleImage.gone()
                        // A new grid adapter is built on each bind, and its loader reads from this
                        // row's urlList by index.
                        val gridAdapter = SimpleAutoGridAdapter(urlList).apply {
                            setImageLoader { index, _, imageView ->
                                ImageLoader.load(context, urlList[index], imageView, true)
                            }
                        }
                        binding.imageLayout.setAdapter(gridAdapter)
                    }
                } else {
                    binding.imageLayout.gone()
                    binding.singleImage.gone()
                }
            } else {
                binding.imageLayout.gone()
                binding.singleImage.gone()
            }
        } else if (serveTypeId == RemindOp.IMMUNE.remindType) {
            binding.description.gone()
            // Only rows whose absolute position leaves 1 when divided by 3 (positions 1, 4, 7 and
            // so on) can show the immune photo grid; all other immune rows hide it.
            if (holder.absoluteAdapterPosition % 3 == 1) {
                if (item.remindPlanPhoto.isNotEmpty()) {
                    val urlList = item.remindPlanPhoto.split(",").toList()
                    if (urlList.isNotEmpty()) {
                        binding.imageLayout.visible()
                        val gridAdapter = SimpleAutoGridAdapter(urlList).apply {
                            setImageLoader { index, _, imageView ->
                                ImageLoader.load(context, urlList[index], imageView, true)
                            }
                        }
                        binding.imageLayout.setAdapter(gridAdapter)
                    } else {
                        binding.imageLayout.gone()
                    }
                } else {
                    binding.imageLayout.gone()
                }
            } else {
                binding.imageLayout.gone()
            }
        } else {
            // Types other than exam and immune show no grid; the description shows
            // remindPlanMedicine only for the two expel types, and only when it is not empty.
            binding.imageLayout.gone()
            if (serveTypeId == RemindOp.EXPEL_IN.remindType || serveTypeId == RemindOp.EXPEL_OUT.remindType) {
                if (item.remindPlanMedicine.isEmpty()) {
                    binding.description.gone()
                } else {
                    binding.description.visible()
                    binding.description.text = item.remindPlanMedicine
                }
            } else {
                binding.description.gone()
            }
        }

        // status drives the text, colors and drawables below; remindType is the type's display
        // name used in the headline.
        val status = PetHistoryStatusOp.typeOf(item.remindPlanStatus)

        val remindType = RemindOp.nameOf(serveTypeId)

        when(status) {
            PetHistoryStatusOp.ING -> {
                // For ING records, a positive difference shows the days left and a tip to edit the
                // plan; zero or negative means it is due today, and the tip asks the user to mark
                // it done.
                if (item.difference > 0) {
                    binding.name.text = "距离下次${remindType}还有${item.difference}天"
                    binding.tip.text = "点击，修改计划"
                } else {
                    binding.name.text = "今天要${remindType}了"
                    binding.tip.text = "点击，标记已完成"
                }
                binding.tip.visible()
            }
            // CONFIRM, UNCOMPLETE and any other status all show just the type name, with the tip
            // cleared and hidden.
            PetHistoryStatusOp.CONFIRM  -> {
                binding.name.text = remindType
                binding.tip.text = ""
                binding.tip.gone()
            }
            PetHistoryStatusOp.UNCOMPLETE -> {
                binding.name.text = remindType
                binding.tip.text = ""
                binding.tip.gone()
            }
            else -> {
                binding.name.text = remindType
                binding.tip.text = ""
                binding.tip.gone()
            }
        }

        // Runs after the when, so immune rows keep the tip hidden even when the ING branch made it
        // visible.
        if (serveTypeId == RemindOp.IMMUNE.remindType) {
            binding.tip.gone()
        }
        binding.description.setTextColor(getCol(context, status.textColor))
        binding.name.setTextColor(getCol(context, status.textColor))
        binding.status.text = status.des
        binding.status.setTextColor(getCol(context, status.textColor))

        // The listener is set again on every bind, so block always gets the item currently bound
        // to this holder.
        binding.parentCard.invoke {
            // 接种不可点击
            if (serveTypeId != RemindOp.IMMUNE.remindType) {
                block(item)
            }
        }


        // Background color, triangle and icon all come from the same status entry as the text
        // colors.
        binding.parentCard.setCardBackgroundColor(getCol(context, status.color))
        binding.parentImage.setBackgroundResource(status.triangle)
        binding.circleImage.setBackgroundResource(status.icon)
    }
}
