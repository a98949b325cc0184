/*
 * Extends SmartRefreshLayout so that its spinner rebound can be run from outside, and so that
 * after the parent's rebound a footer left at exactly its full height is closed.
 */
package com.melderio.cyvonex.engine.commonui.view

import android.content.Context
import android.util.AttributeSet

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class VKSmartRefreshLayout(
    context: Context,
    attrs: AttributeSet
) : SmartRefreshLayout(context, attrs) {

    public override fun overSpinner() {
        super.overSpinner()
        if (mState == RefreshState.Loading || mEnableFooterFollowWhenNoMoreData && mFooterNoMoreData && mFooterNoMoreDataEffective && mSpinner < 0 && isEnableRefreshOrLoadMore(mEnableLoadMore)) {
            // This applies while loading, or while the footer stays shown for no more data. A
            // spinner of exactly minus the footer height, such as -120 with a 120 px footer,
            // animates back to 0.
            if (mSpinner == -mFooterHeight) {
                mKernel.animSpinner(0)
            }
        }
    }

    /**
     * Runs [overSpinner] on demand from outside the layout.
     */
    fun overSpinnerForce() {
        overSpinner()
    }

    companion object {
        const val TAG = "VKSmartRefreshLayout"
    }
}
