/*
 * A partial-shadow popup lists nine adoption conditions in a three-column grid and turns the
 * user's picks into an AdoptCondition. Tapping a cell toggles that entity's isSelected flag
 * through the adapter. Reset clears every flag. Confirm reads the flags back in list order, fills
 * one AdoptCondition field per position, passes the result to block and closes the popup. The list
 * order and the index mapping in the confirm handler must stay in step.
 */
package com.zalreren.serve.ui.serveMenu

import android.content.Context
import com.lxj.xpopup.impl.PartShadowPopupView
import com.zalreren.common.entity.CommonChooseEntity
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import com.zalreren.serve.R
import com.zalreren.serve.databinding.PopAdoptConditionBinding

/**收养条件
 *
 */
class ServeAdoptConditionMenu constructor(context: Context, private val block: (AdoptCondition) -> Unit) : PartShadowPopupView(context){

    /**
     * This single adapter is shared by the grid, the reset handler and the confirm handler, so all
     * three see the same selection flags.
     */
    private val adapterCond: ServeAdoptCondAdapter by lazy { ServeAdoptCondAdapter() }


    override fun getImplLayoutId(): Int {
        return R.layout.pop_adopt_condition
    }

    override fun onCreate() {
        super.onCreate()
        val binding = PopAdoptConditionBinding.bind(popupImplView)
        // Each position in this list decides which AdoptCondition field it fills on confirm. For
        // example, index 0 goes to sameCity and index 8 goes to leash. Reordering or inserting
        // entries shifts that mapping.
        val condList = mutableListOf<CommonChooseEntity>().apply {
            add(CommonChooseEntity("0","仅限同城"))
            add(CommonChooseEntity("1","接受回访"))
            add(CommonChooseEntity("2","领养打卡"))
            add(CommonChooseEntity("3","有防护窗"))
            add(CommonChooseEntity("4","室内散养"))
            add(CommonChooseEntity("5","封闭阳台"))
            add(CommonChooseEntity("6","领养押金"))
            add(CommonChooseEntity("7","办理狗证"))
            add(CommonChooseEntity("8","出门牵绳"))
        }

        // The grid uses three columns with 12 dp spacing. A click toggles only the tapped entity,
        // so several conditions can be selected at once.
        binding.adoptCondPopRv.gridLayoutManager(3).bindItemDecoration(GridSpaceItemDecoration(12.dp2pxToInt)).bindAdapter(adapterCond).addOnItemClickListener { _, _, position ->
            adapterCond.change(position)
        }

        // The data is loaded after the adapter is attached. Because each popup builds a fresh
        // list, earlier picks are not kept.
        adapterCond.setList(condList)

        binding.resetTv.invoke {
            adapterCond.clearSelection()
        }

        binding.confirmTv.invoke {
            val adoptCondition = AdoptCondition()
            // Every selected condition becomes "1" and every unselected one becomes an empty
            // string. For example, if only the first and third are picked, the result is
            // ["1","","1","","","","","",""].
            val valueString = adapterCond.data.withIndex().map {
                if (it.value.isSelected) "1" else ""
            }
            // Indexes 0 to 7 each set their own field. Index 8, and any later index, falls through
            // to leash.
            valueString.forEachIndexed { index, item ->
                when(index){
                    0->adoptCondition.sameCity = item
                    1->adoptCondition.returnVisit = item
                    2->adoptCondition.mark = item
                    3->adoptCondition.window = item
                    4->adoptCondition.environment = item
                    5->adoptCondition.balcony = item
                    6->adoptCondition.deposit = item
                    7->adoptCondition.dogLicense = item
                    else->adoptCondition.leash = item
                }
            }
            // The callback gets the result before the popup is dismissed.
            block.invoke(adoptCondition)
            dismiss()
        }
    }

}
