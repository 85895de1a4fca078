/*
 * Picks the IUnionInterface implementation for a source id by checking the JD, TAOBAO and PDD ids
 * of UnionSourceOp in turn; an unknown id returns null, which callers must handle.
 */
package com.zalreren.pethelper.util.union

import com.zalreren.pethelper.op.UnionSourceOp

/**
 * 联盟工厂类
 */
class UnionFactory {

    companion object{
        fun createIUnion(id:String,unionOperator: IUnionOperatorInterface) : IUnionInterface?{
           return  when{
                 id == UnionSourceOp.JD.sourceId -> JDUnion(unionOperator)
                   id == UnionSourceOp.TAOBAO.sourceId -> TBUnion(unionOperator)
                  // Unlike the other two branches, PDDUnion is built without the operator.
                  id == UnionSourceOp.PDD.sourceId -> PDDUnion()
                 else -> null
            }
        }
    }
}
