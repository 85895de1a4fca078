/*
 * Holds one file-private MineMenuAdapter, created on first read, then reused.
 */
package com.zalreren.information.mine.ui.fragment

import com.zalreren.information.mine.ui.adapter.MineMenuAdapter

/**
 * 功能菜单的适配器
 */
private val menuFeatureAdapter: MineMenuAdapter by lazy {
    MineMenuAdapter()
}
