package com.melderio.cyvonex.engine.business.utils

import request.RxCall

/**
 * 将请求加入集合中，集合已有5个及以上时先移除已取消的请求
 */
fun RxCall.addRxCall(callList: ArrayList<RxCall>) {
    //去掉已取消的
    val removeList = ArrayList<RxCall>()
    // Unsubscribed calls are pruned only once the list holds 5 or more. Smaller lists keep them.
    if (callList.size >= 5) {
        callList.forEach {
            if (it.isUnsubscribed) {
                removeList.add(it)
            }
        }
    }
    callList.removeAll(removeList)
    callList.add(this)
}

/**
 * 取消并清空请求集合
 */
fun ArrayList<RxCall>.clearRxRequest() {
    this.forEach {
        it.unsubscribe()
    }
    this.clear()
}
