/*
 * Holds mine info, a pet count starting at zero and a fresh PageBean of pets.
 */
package com.zalreren.common.entity

import com.zalreren.pethelper.entity.MineInfoBean

class LoginMineEntity {
    var mineInfo = MineInfoBean()
    var petsCount = 0
    var petBeans: PageBean<PetBean> = PageBean()
}
