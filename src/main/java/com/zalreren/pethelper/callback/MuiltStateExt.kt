/*
 * Extension functions on MultiStateContainer that each switch the container to one page state by
 * passing that state's class and true to show, then run an optional caller block on that state.
 * Each block defaults to doing nothing. The empty, delete and error variants first set a required
 * message on the state. Their block runs after that, so the block's own changes come last.
 */
package com.zalreren.pethelper.callback

import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.state.SuccessState

/**
 * 成功状态，显示内容页
 */
fun MultiStateContainer.showSuccess(sucBlock : SuccessState.() -> Unit = {}){
    // show hands the callback the state instance of the class passed in, so the block runs on that
    // same type.
    show(SuccessState::class.java,true){
        it.sucBlock()
    }
}


/**
 * 加载中状态
 *
 * @param loadingBlock 加载中部分 + 外部定义
 */
fun MultiStateContainer.showLoading(loadingBlock : LoadingState.() -> Unit = {}){
    // Unlike SuccessState, LoadingState and the other state classes below have no import, so they
    // resolve from this same package.
    show(LoadingState::class.java,true){
        it.loadingBlock()
    }
}

/**
 * 空网络状态
 */
fun MultiStateContainer.showNoNetwork(noNetworkBlock : NoNetworkState.() -> Unit = {}){
    show(NoNetworkState::class.java, true){
        it.noNetworkBlock()
    }
}

/**
 * 透明状态
 */
fun MultiStateContainer.showTransparent(transBlock : TransparentState.() -> Unit = {}){
    show(TransparentState::class.java, true){
        it.transBlock()
    }
}

/**
 * 空状态显示页
 *
 */
fun MultiStateContainer.showEmpty(emptyMsg : String , emptyBlock : EmptyState.() -> Unit = {} ){
    show(EmptyState::class.java,true){
        // run makes the state the receiver, so both the setter and emptyBlock act on the same
        // instance.
        it.run {
            this.setEmptyMsg(emptyMsg)
            this.emptyBlock()
        }
    }
}


/**
 * 商品下架
 */
fun MultiStateContainer.showGoodsOut( backBlock: GoodsOutState.() -> Unit = {} ){
    show(GoodsOutState::class.java,true){
        it.backBlock()
    }
}

/**
 * 违规返回
 */
fun MultiStateContainer.showViolation( violationBlock : ViolationState.() -> Unit = {} ){
    show(ViolationState::class.java, true){
        it.violationBlock()
    }
}

/**
 * 删除
 */
fun MultiStateContainer.showDel(delMsg : String , delBlock : DelState.() -> Unit = {}){
    show(DelState::class.java,true){
        it.run {
            this.setDelMsg(delMsg)
            this.delBlock()
        }
    }
}

/**
 * 失败 所有数据 失败回调的数据展示
 */
fun MultiStateContainer.showError( errMsg : String , errBlock : ErrorState.() -> Unit = {} ){
    show(ErrorState::class.java,true){
        // The message is set before errBlock runs, so an error page never shows without its text.
        it.run {
            this.setErrMsg(errMsg)
            this.errBlock()
        }
    }
}
