/*
 * Lets the user pick a pet's sex and sterilization state from a two-column grid and writes the
 * choice into an AddPetViewModel shared across the activity. Whenever the shared petNumber
 * changes, the option list is rebuilt for that species and the view model is reset to the first
 * option, so it never keeps a value from the other species. Taps then overwrite those two values,
 * and the bottom button sets petTypeId to 1.
 */
package com.zalreren.information.pet.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.zalreren.information.pet.entity.PetSexChooseEntity
import com.zalreren.information.pet.ui.adapter.PetSexChooseAdapter
import com.zalreren.information.pet.vm.AddPetViewModel
import com.zalreren.pethelper.base.BaseNormalFragment
import com.zalreren.pethelper.op.PetSexChooseOp
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import com.zalreren.information.databinding.FragmentPetAdd2Binding

class PetAdd2Fragment : BaseNormalFragment<FragmentPetAdd2Binding>() {

    companion object {
        /**
         * Stores the count under "petsExistCount"; petsCount reads it back and falls back to -1
         * when the arguments or the key are absent.
         */
        fun newInstance(petsExistCount: Int) =
            PetAdd2Fragment().apply {
                arguments = bundleOf("petsExistCount" to petsExistCount)
            }
    }

    private val petsCount by lazy { arguments?.getInt("petsExistCount", -1) ?: -1 }

    private val mViewModel by activityViewModels<AddPetViewModel>()

    override fun initView() {
        // LiveData delivers an already-set petNumber as soon as the fragment's lifecycle is
        // active, so the grid fills on first display.
        mViewModel.petNumber.observe(this) {
            // petNumber 1 shows the cat options, anything else the dog options
            adapter.setList(
                if (it != 1) {
                    arrayListOf(
                        PetSexChooseEntity(PetSexChooseOp.DOG_MM, true),
                        PetSexChooseEntity(PetSexChooseOp.DOG_DD),
                        PetSexChooseEntity(PetSexChooseOp.DOG_MM_STER),
                        PetSexChooseEntity(PetSexChooseOp.DOG_DD_STER)
                    )
                } else {
                    arrayListOf(
                        PetSexChooseEntity(PetSexChooseOp.CAT_MM, true),
                        PetSexChooseEntity(PetSexChooseOp.CAT_DD),
                        PetSexChooseEntity(PetSexChooseOp.CAT_MM_STER),
                        PetSexChooseEntity(PetSexChooseOp.CAT_DD_STER)
                    )
                }
            )
            // The new list replaces any earlier selection, so the defaults are reset here:
            // switching from cat to dog gives the gender and sterilization of DOG_MM, not the
            // previous cat pick.
            mViewModel.petGender.value = adapter.data[0].sexChooseOp.genderOp.genderId
            mViewModel.petSterilizationStatus.value =
                adapter.data[0].sexChooseOp.sterOp.sterilizationId
        }
        binding.sexChooseRv.gridLayoutManager(2).bindItemDecoration(GridSpaceItemDecoration(12.dp2pxToInt))
            .bindAdapter(adapter).addOnItemClickListener { _, _, position ->
                adapter.selectItem(position)
                // Position indexes the adapter's current list, so tapping position 3 in the dog
                // list writes the ids of DOG_DD_STER.
                mViewModel.petGender.value = adapter.data[position].sexChooseOp.genderOp.genderId
                mViewModel.petSterilizationStatus.value =
                    adapter.data[position].sexChooseOp.sterOp.sterilizationId
            }
        binding.addPet2Tv1.gone()
        binding.addPet2Tv2.gone()
    }

    override fun onClick() {
        binding.addPet2Btn.invoke {
            mViewModel.petTypeId.value = 1
        }
    }

    /**
     * Lazy, so the observer and the RecyclerView setup share one instance, whichever touches it
     * first.
     */
    private val adapter: PetSexChooseAdapter by lazy {
        PetSexChooseAdapter()
    }

}
