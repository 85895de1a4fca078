package com.zalreren.common.ui.fragment

import com.zalreren.common.db.SweetDatabase
import com.zalreren.pethelper.util.MoshiUtil
import com.zalreren.pethelper.view.popWindow.BadgeDialog
import com.zalreren.pethelper.view.popWindow.entity.BadgeDetailEntity
import com.zalreren.pethelper.view.popWindow.entity.BadgeEntity

internal class BadgeDialogTask(
    private val fragment: MainCultivateFragment
) {
    operator fun invoke() {
        // Shows the pending cultivation badges once, then clears them from the database.
        val dbList = SweetDatabase.getInstance().badgeDao.queryCulData()
        val list: MutableList<BadgeDetailEntity?> = ArrayList()
        val badgeJsons = ArrayList<String?>()
        for (db in dbList) {
            badgeJsons.add(db.json)
        }
        for (s in badgeJsons) {
            // fromJson may return null; such rows are dropped when the dialog's list is built.
            val entity: BadgeDetailEntity? = MoshiUtil.moshiBuild.adapter(BadgeDetailEntity::class.java).fromJson(s)
            list.add(entity)
        }
        BadgeDialog.newInstance(BadgeEntity(1, list.filterNotNull())).setCloseBlock(fragment.culGuide())
            .show(fragment.childFragmentManager, "BadgeDialog")
        // Runs right after show is called, so rows are cleared whether or not the dialog is ever
        // closed.
        SweetDatabase.getInstance().badgeDao.deleteCulData()
    }
}
