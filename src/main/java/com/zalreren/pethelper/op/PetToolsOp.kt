/*
 * Lists the pet tools, each with a string id, a display name, an icon and a configuration route
 * taken from RouteMapperOp. It also turns a tool id into navigation. confRouteOf maps a
 * configuration route back to a tool, while nameOf and imgOf map an id to its label or icon.
 * goRoute switches on the id. It wraps the per-pet tools in loginOperate and opens either that
 * tool's page with the pet id or the pet-adding page.
 */
package com.zalreren.pethelper.op

import androidx.annotation.DrawableRes
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.base.R
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ext.loginOperate

/**
 * 宠物工具集
 */
enum class PetToolsOp(val toolsId: String, val toolsName: String, @DrawableRes val toolsRes: Int, val confRoute: String) {
    //宠物百科
    WIKI("3", "养宠百科", R.mipmap.ic_clu_wiki, RouteMapperOp.WIKI.confRoute),

    //疾病自查
    DISEASE("2", "疾病自查", R.mipmap.ic_clu_disease, RouteMapperOp.DISEASE_CHECK.confRoute),

    //能不能吃
    EAT("7", "能不能吃", R.mipmap.ic_clu_eat, RouteMapperOp.EAT.confRoute),

    //电子病历
    MEDICAL("6", "电子病历", R.mipmap.ic_clu_medical, RouteMapperOp.MEDICAL.confRoute),

    //计划
    RECORD("1", "宠物计划", R.mipmap.ic_clu_record, RouteMapperOp.PLAN.confRoute),

    //记账
    ACCOUNT("4", "记账", R.mipmap.ic_clu_account, RouteMapperOp.ACCOUNT.confRoute),

    //宠物健康体测
    HEALTH("10", "健康体测", R.mipmap.ic_clu_health, RouteMapperOp.CHECK_UP.confRoute),

    //体重记录
    WEIGHT("5", "体重记录", R.mipmap.ic_clu_weight, RouteMapperOp.WEIGHT.confRoute),

    //身份卡
    IDENTITY("8", "身份卡", R.mipmap.ic_clu_identity, RouteMapperOp.IDENTITY.confRoute),

    //囤货
    STOCK("9", "囤货", R.mipmap.ic_clu_stock, RouteMapperOp.STOCK_UP.confRoute);

    companion object {
        /**
         * Returns the first constant whose confRoute matches, in declaration order. A route that
         * matches nothing yields WIKI. The filtered list is never null, so the check only catches
         * the empty case.
         */
        fun confRouteOf(confRoute: String): PetToolsOp {
            return values().filter {
                it.confRoute == confRoute
            }.run {
                if (isNullOrEmpty()) WIKI
                else this[0]
            }
        }

        /**
         * Paths are hard-coded here rather than read from confRoute. With the defaults, hasPet is
         * false, so every per-pet tool opens the pet-adding page. For example, goRoute("5", "42",
         * true) matches WEIGHT and opens /common/petWeight with petId "42".
         */
        fun goRoute(id: String, petId: String = "", hasPet: Boolean = false) {
            when (id) {
                RECORD.toolsId -> {
                    // The pet check runs inside the block handed to loginOperate. The same pattern
                    // repeats for each tool tied to one pet.
                    loginOperate {
                        if (hasPet) {
                            // The pet id travels as the "petId" string extra. hasPet comes from
                            // the caller and is not compared with petId here.
                            ARouter.getInstance().build("/information/petRecord")
                                .withString("petId", petId).navigation()
                        } else {
                            ARouterUtil.startActivity("/information/petAdd")
                        }
                    }
                }
                // The disease check, wiki and edible-food pages need no pet and are opened
                // directly, outside loginOperate.
                DISEASE.toolsId -> {
                    ARouterUtil.startActivity("/common/diseaseCheck")
                }
                WIKI.toolsId -> {
                    ARouterUtil.startActivity("/common/wikiAll")
                }
                ACCOUNT.toolsId -> {
                    loginOperate {
                        if (hasPet) {
                            ARouter.getInstance().build("/information/account")
                                .withString("petId", petId).navigation()
                        } else {
                            ARouterUtil.startActivity("/information/petAdd")
                        }
                    }
                }
                WEIGHT.toolsId -> {
                    loginOperate {
                        if (hasPet) {
                            ARouter.getInstance().build("/common/petWeight")
                                .withString("petId", petId).navigation()
                        } else {
                            ARouterUtil.startActivity("/information/petAdd")
                        }
                    }
                }
                MEDICAL.toolsId -> {
                    loginOperate {
                        if (hasPet) {
                            ARouter.getInstance().build("/common/medicalRecord")
                                .withString("petId", petId).navigation()
                        } else {
                            ARouterUtil.startActivity("/information/petAdd")
                        }
                    }
                }
                EAT.toolsId -> {
                    ARouterUtil.startActivity("/common/eat")
                }
                IDENTITY.toolsId -> {
                    loginOperate {
                        if (hasPet) {
                            ARouter.getInstance().build("/common/createCard")
                                .withString("petId", petId).navigation()
                        } else {
                            ARouterUtil.startActivity("/information/petAdd")
                        }
                    }
                }
                STOCK.toolsId -> {
                    loginOperate {
                        if (hasPet) {
                            ARouter.getInstance().build("/common/stackUp")
                                .withString("petId", petId).navigation()
                        } else {
                            ARouterUtil.startActivity("/information/petAdd")
                        }
                    }
                }
                // Ids are compared as whole strings, so "10" matches only HEALTH and never
                // RECORD's "1".
                HEALTH.toolsId -> {
                    loginOperate {
                        if (hasPet) {
                            ARouter.getInstance().build("/common/healthHistory")
                                .withString("petId", petId).navigation()
                        } else {
                            ARouterUtil.startActivity("/information/petAdd")
                        }
                    }
                }
                else -> {
                    // Any id matching no tool opens the full wiki list, the same page as WIKI.
                    ARouterUtil.startActivity("/common/wikiAll")
                }
            }
        }

        /**
         * Scans every constant without stopping, so a later match would overwrite an earlier one;
         * the ids are distinct, so at most one matches. An unknown id keeps the RECORD default, so
         * nameOf("99") returns "宠物计划".
         */
        fun nameOf(id: String): String {
            var name = RECORD.toolsName
            values().forEach {
                if (id == it.toolsId) {
                    name = it.toolsName
                }
            }
            return name
        }

        /**
         * Uses the same scan as nameOf but returns the icon, defaulting to RECORD's drawable.
         */
        fun imgOf(id: String): Int {
            var img = RECORD.toolsRes
            values().forEach {
                if (id == it.toolsId) {
                    img = it.toolsRes
                }
            }
            return img
        }
    }
}
