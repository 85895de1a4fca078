package com.zalreren.information.mine.ui.fragment

import com.zalreren.information.mine.ui.adapter.PetAdapter

/**
 * 宠物列表的适配器
 */
private val petAdapter: PetAdapter by lazy { PetAdapter() }
