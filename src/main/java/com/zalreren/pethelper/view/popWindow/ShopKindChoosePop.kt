/*
 * Shows a centred popup for picking cat or dog as the pet kind. It reads the stored kind from
 * SPHelper into isDog and the two option views, toggles only that local state on taps, and writes
 * it back only when OK is tapped. Closing the popup leaves the stored kind unchanged.
 */
package com.zalreren.pethelper.view.popWindow

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.zalreren.base.R
import com.zalreren.base.databinding.DialogShopKindChooseBinding
import com.zalreren.pethelper.op.DefaultKindOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.visible

class ShopKindChoosePop(
    context: Context,
    private val chooseBlock: () -> Unit
) : CenterPopupView(context) {

    /**
     * Holds the pending choice, which is not saved until OK is tapped.
     */
    private var isDog = false

    override fun getImplLayoutId(): Int = R.layout.dialog_shop_kind_choose

    override fun onCreate() {
        super.onCreate()
        val bind = DialogShopKindChooseBinding.bind(popupImplView)
        // Any stored value other than DOG's kindType, including an unset one, is treated as cat.
        isDog = SPHelper.catOrDog == DefaultKindOp.DOG.kindType
        if (isDog) {
            bind.kindChooseCat.isSelected = false
            bind.kindChooseCatSel.gone()
            bind.kindChooseDog.isSelected = true
            bind.kindChooseDogSel.visible()
        } else {
            bind.kindChooseCat.isSelected = true
            bind.kindChooseCatSel.visible()
            bind.kindChooseDog.isSelected = false
            bind.kindChooseDogSel.gone()
        }
        bind.apply {
            // smartDismiss closes without writing SPHelper or calling chooseBlock.
            bind.kindChooseClose.invoke {
                smartDismiss()
            }

            kindChooseCat.invoke {
                // This guard makes a tap on the option that is already selected do nothing.
                if (isDog) {
                    bind.kindChooseCat.isSelected = true
                    bind.kindChooseCatSel.visible()
                    bind.kindChooseDog.isSelected = false
                    bind.kindChooseDogSel.gone()
                    isDog = false
                }
            }

            kindChooseDog.invoke {
                if (!isDog) {
                    bind.kindChooseCat.isSelected = false
                    bind.kindChooseCatSel.gone()
                    bind.kindChooseDog.isSelected = true
                    bind.kindChooseDogSel.visible()
                    isDog = true
                }
            }

            // The value is saved before chooseBlock runs, so the block already reads the new kind
            // from SPHelper.
            bind.kindChooseOk.invoke {
                if (isDog) {
                    SPHelper.catOrDog = DefaultKindOp.DOG.kindType
                } else {
                    SPHelper.catOrDog = DefaultKindOp.CAT.kindType
                }
                chooseBlock()
                dismiss()
            }
        }
    }


}
