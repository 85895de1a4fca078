package com.zalreren.common.entity

/**
 * 描述　: 对比详情实体类
 */
data class CompareDetailEntity(
    // 头布局数据
    var infoBean: CompareInfoEntity = CompareInfoEntity(),
    // 成分数据综述
    var synthesisBeans: MutableList<CompareSynthesisEntity> = mutableListOf(),
    // 成分数据 List<CompareIngredientEntity>
    var ingredientBeans: MutableList<CompareIngredientEntity> = mutableListOf(),
    // 成分数据 List<CompareMaterialEntity>
    var materialBeans: MutableList<CompareMaterialEntity> = mutableListOf(),
    //评论数据
    var commentBean: CompareCommentEntity = CompareCommentEntity(),

    // 对比详情类型
    var compareDetailType: Int = 0
)
