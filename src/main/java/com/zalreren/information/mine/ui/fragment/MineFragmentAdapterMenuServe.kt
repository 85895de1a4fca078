/*
 * Holds one file-private MineMenuAdapter, separate from any other file's adapter instance.
 */
package com.zalreren.information.mine.ui.fragment

import com.zalreren.information.mine.ui.adapter.MineMenuAdapter

/**
 * 服务菜单的适配器
 */
private val menuServeAdapter: MineMenuAdapter by lazy {
    MineMenuAdapter()
}
