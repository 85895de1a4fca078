/*
 * Holds a foster pet's sterilization status, gender and origin as three required strings.
 */
package com.zalreren.serve.ui.serveMenu

/**
 *  desc   : 领养宠物信息
 */
data class FosterPetInfo(
    var fosterPetSterilizationStatus: String,//宠物绝育状态
    var fosterPetGender: String,//性别
    var fosterPetOrigin: String//宠物来源
) {
    /**
     * Output is labelled AdoptSX, not with the class name.
     */
    override fun toString(): String =
        "AdoptSX(fosterPetSterilizationStatus=$fosterPetSterilizationStatus, fosterPetGender=$fosterPetGender, fosterPetOrigin=$fosterPetOrigin)"
}
