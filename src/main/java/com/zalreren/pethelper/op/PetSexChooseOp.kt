/*
 * Lists the combined sex choices offered for each pet kind. Each entry pairs an unselected icon
 * and a selected icon with a label and the gender, kind and sterilization values it stands for, so
 * picking one entry yields all three values at once.
 */
package com.zalreren.pethelper.op

import com.zalreren.base.R

/**
 * genderOp is a var on an enum singleton, so any assignment changes it for every user of that
 * constant in the process.
 */
enum class PetSexChooseOp(val icon: Int, val selectIcon: Int, val des: String, var genderOp: PetGenderOp, val kindOp: DefaultKindOp, val sterOp: SterilizationOp) {
    /**
     * selectIcon depends only on gender, so the cat, dog and sterilized entries of the same gender
     * share it.
     */
    CAT_MM(R.mipmap.ic_sex_wm_cat, R.mipmap.ic_sex_wm, "妹妹", PetGenderOp.MM, DefaultKindOp.CAT, SterilizationOp.UN_STERILIZATION),
    CAT_DD(R.mipmap.ic_sex_m_cat, R.mipmap.ic_sex_m, "弟弟", PetGenderOp.GG, DefaultKindOp.CAT, SterilizationOp.UN_STERILIZATION),

    CAT_MM_STER(R.mipmap.ic_sex_wm_cat_ster, R.mipmap.ic_sex_wm, "绝育妹妹", PetGenderOp.MM, DefaultKindOp.CAT, SterilizationOp.STERILIZATION_ED),
    CAT_DD_STER(R.mipmap.ic_sex_m_cat_ster, R.mipmap.ic_sex_m, "绝育弟弟", PetGenderOp.GG, DefaultKindOp.CAT, SterilizationOp.STERILIZATION_ED),

    DOG_MM(R.mipmap.ic_sex_wm_dog, R.mipmap.ic_sex_wm, "妹妹", PetGenderOp.MM, DefaultKindOp.DOG, SterilizationOp.UN_STERILIZATION),
    DOG_DD(R.mipmap.ic_sex_m_dog, R.mipmap.ic_sex_m, "弟弟", PetGenderOp.GG, DefaultKindOp.DOG, SterilizationOp.UN_STERILIZATION),

    DOG_MM_STER(R.mipmap.ic_sex_wm_dog_ster, R.mipmap.ic_sex_wm, "绝育妹妹", PetGenderOp.MM, DefaultKindOp.DOG, SterilizationOp.STERILIZATION_ED),
    DOG_DD_STER(R.mipmap.ic_sex_m_dog_ster, R.mipmap.ic_sex_m, "绝育弟弟", PetGenderOp.GG, DefaultKindOp.DOG, SterilizationOp.STERILIZATION_ED)
}
