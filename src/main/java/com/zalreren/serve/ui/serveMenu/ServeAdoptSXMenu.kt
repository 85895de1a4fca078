/*
 * A partial-shadow popup offers three filters (sterilization, gender and origin), each made of two
 * mutually exclusive toggles. Each tap flips its own view, deselects its partner and stores the
 * matching id, or an empty string, in the field for that filter. Reset clears all six views and
 * all three ids. Confirm packs the three ids into a FosterPetInfo, hands it to block and dismisses
 * the popup.
 */
package com.zalreren.serve.ui.serveMenu

import android.content.Context
import com.lxj.xpopup.impl.PartShadowPopupView
import com.zalreren.pethelper.op.PetGenderOp
import com.zalreren.pethelper.op.PetOriginOp
import com.zalreren.pethelper.op.SterilizationOp
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.serve.R
import com.zalreren.serve.databinding.PopAdoptSxBinding

class ServeAdoptSXMenu constructor(context: Context, private var block: (FosterPetInfo) -> Unit) : PartShadowPopupView(context){

    /**
     * Together with genderId and originId, this field holds the current pick for its filter. An
     * empty string means neither option in the pair is selected.
     */
    internal var sterilizationId = ""//绝育

    internal var genderId = ""//性别

    internal var originId = ""//来源

    override fun getImplLayoutId(): Int {
        return R.layout.pop_adopt_sx
    }

    override fun onCreate() {
        super.onCreate()
        val binding = PopAdoptSxBinding.bind(popupImplView)

        // The id is read from the view's new selected state. For example, tapping sterTv once
        // stores the sterilized id, and tapping it again deselects it and stores an empty string.
        // Tapping noSterTv instead switches the id to the unsterilized one.
        binding.sterTv.invoke {//绝育
            binding.sterTv.isSelected = !binding.sterTv.isSelected
            binding.noSterTv.isSelected = false
            sterilizationId = if (binding.sterTv.isSelected) SterilizationOp.STERILIZATION_ED.sterilizationId else ""
        }

        binding.noSterTv.invoke {
            binding.noSterTv.isSelected = !binding.noSterTv.isSelected
            binding.sterTv.isSelected = false
            sterilizationId = if (binding.noSterTv.isSelected) SterilizationOp.UN_STERILIZATION.sterilizationId else ""
        }

        binding.ggTv.invoke {
            binding.ggTv.isSelected = !binding.ggTv.isSelected
            binding.mmTv.isSelected = false
            genderId = if (binding.ggTv.isSelected) PetGenderOp.GG.genderId else ""
        }

        binding.mmTv.invoke {
            binding.mmTv.isSelected = !binding.mmTv.isSelected
            binding.ggTv.isSelected = false
            genderId = if (binding.mmTv.isSelected) PetGenderOp.MM.genderId else ""
        }

        binding.domesticTv.invoke {//来源 家养

            binding.domesticTv.isSelected = !binding.domesticTv.isSelected
            binding.strayTv.isSelected = false
            originId = if (binding.domesticTv.isSelected) PetOriginOp.HOME.originId else ""
        }

        binding.strayTv.invoke {//来源 流浪

            binding.strayTv.isSelected = !binding.strayTv.isSelected
            binding.domesticTv.isSelected = false
            originId = if (binding.strayTv.isSelected) PetOriginOp.STRAY.originId else ""
        }
        //重置
        binding.resetTv.invoke {
            // The views and the ids are cleared together. Clearing only the views would let
            // confirm send stale ids.
            binding.sterTv.isSelected = false
            binding.noSterTv.isSelected = false
            binding.ggTv.isSelected = false
            binding.mmTv.isSelected = false
            binding.domesticTv.isSelected = false
            binding.strayTv.isSelected = false

            sterilizationId = ""
            genderId = ""
            originId = ""
        }

        //确认
        binding.confirmTv.invoke {
            // The arguments are positional, so their order must follow the FosterPetInfo
            // constructor: sterilization, then gender, then origin.
            val elseInfo = FosterPetInfo(sterilizationId,genderId,originId)
            block.invoke(elseInfo)
            dismiss()
        }
    }

}
