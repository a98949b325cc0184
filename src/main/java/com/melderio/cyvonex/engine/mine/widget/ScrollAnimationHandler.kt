/*
 * Scroll listener that fades a left and a right arrow view whenever the list comes to rest. The
 * left arrow hides at the first item, and the right arrow hides at the last. bindViewAnimator must
 * run before any idle state arrives, because it initialises the lateinit views and the four
 * animators that onScrollStateChanged starts.
 */
package com.melderio.cyvonex.engine.mine.widget

import android.animation.ObjectAnimator
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// 左右渐隐效果handler
class ScrollAnimationHandler(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    private lateinit var arrowLeft: View
    private lateinit var arrowRight: View
    private lateinit var hideLeftAnimation: ObjectAnimator
    private lateinit var hideRightAnimation: ObjectAnimator
    private lateinit var showLeftAnimation: ObjectAnimator
    private lateinit var showRightAnimation: ObjectAnimator

    /**
     * Each single-value animator runs alpha from the view's current value to 0 or 1 over duration
     * milliseconds. Calling this again replaces both views and all four animators.
     */
    fun bindViewAnimator(leftView: View, rightView: View, duration: Long = 1000) {
        arrowLeft = leftView
        arrowRight = rightView

        hideLeftAnimation = ObjectAnimator.ofFloat(leftView, "alpha", 0f)
        hideLeftAnimation.duration = duration
        hideRightAnimation = ObjectAnimator.ofFloat(rightView, "alpha", 0f)
        hideRightAnimation.duration = duration
        showLeftAnimation = ObjectAnimator.ofFloat(leftView, "alpha", 1f)
        showLeftAnimation.duration = duration
        showRightAnimation = ObjectAnimator.ofFloat(rightView, "alpha", 1f)
        showRightAnimation.duration = duration
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Arrows are updated once per drag or fling, when scrolling stops, rather than on every
        // scrolled frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val itemCount = layoutManager.itemCount
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

            // 左渐变
            if (firstVisibleItemPosition == 0) {
                // Skips starting an animator when the arrow already rests at its target alpha, for
                // example a left arrow already at 0 while the list stays at item 0.
                if (arrowLeft.alpha != 0.toFloat()) {
                    hideLeftAnimation.start()
                }
            } else {
                if (arrowLeft.alpha != 1.toFloat()) {
                    showLeftAnimation.start()
                }
            }

            // 右渐变
            if (lastVisibleItemPosition == itemCount - 1) {
                if (arrowRight.alpha != 0.toFloat()) {
                    hideRightAnimation.start()
                }
            } else {
                if (arrowRight.alpha != 1.toFloat()) {
                    showRightAnimation.start()
                }
            }
        }

    }

}
