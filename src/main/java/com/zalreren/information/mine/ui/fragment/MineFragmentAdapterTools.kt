/*
 * Holds one file-private PetToolsDragAdapter, created lazily on first access, then reused.
 */
package com.zalreren.information.mine.ui.fragment

import com.zalreren.pethelper.view.popWindow.adapter.PetToolsDragAdapter

//工具列表的适配器
private val adapter : PetToolsDragAdapter by lazy {
    PetToolsDragAdapter()
}
