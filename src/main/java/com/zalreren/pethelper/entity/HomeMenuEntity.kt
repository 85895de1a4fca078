package com.zalreren.pethelper.entity

//主页展现的 菜单列表
data class HomeMenuEntity(var userMenuList: List<MainMenuBean> = emptyList(), //用户的菜单
                          var allMenuList: List<MainMenuBean> = emptyList()) //后台管理的全部菜单列表
