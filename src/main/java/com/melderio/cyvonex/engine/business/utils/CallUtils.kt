/*
 * Extension helpers for a caller-owned list of RxJava Subscriptions. addRxCall appends a
 * subscription and, once the list holds five or more, first drops the ones already unsubscribed.
 * clearRxRequest unsubscribes every entry and empties the list.
 */
package com.melderio.cyvonex.engine.business.utils

import rx.Subscription

/**
 * 将请求加入集合中，集合已有5个及以上时先移除已取消的请求
 */
fun Subscription.addRxCall(callList: ArrayList<Subscription>) {
    //去掉已取消的
    val removeList = ArrayList<Subscription>()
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
fun ArrayList<Subscription>.clearRxRequest() {
    this.forEach {
        it.unsubscribe()
    }
    this.clear()
}
