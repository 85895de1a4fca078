package com.zalreren.pethelper.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule

/**
 * 首页菜单拖动排序用的拖拽模块（BaseQuickAdapter 的默认拖拽实现）
 */
class SweetDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>) : BaseDraggableModule(baseQuickAdapter)
