/*
 * A clickable span that opens the browser route with its URL and title and asks for a back button.
 * It draws the link without an underline while keeping the span's other default styling.
 */
package com.melderio.cyvonex.engine.login.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import router.RouteNavigator

class PrivacyClickSpan(private val url:String,private val title:String = ""): ClickableSpan() {
    override fun onClick(widget: View) {
        RouteNavigator.getInstance().build("/app/browser")
            .withString("url", url)
            .withString("title", title)
            .withBoolean("needBack", true)
            .navigation()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
