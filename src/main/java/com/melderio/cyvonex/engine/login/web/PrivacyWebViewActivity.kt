/*
 * Opens a page in the shared web view screen. The page address, title and screen orientation are
 * read from intent extras, and the orientation is portrait when none is given.
 */
package com.melderio.cyvonex.engine.login.web

import android.content.pm.ActivityInfo
import android.os.Bundle
import com.melderio.cyvonex.engine.web.commonweb.CommonWebViewActivity

class PrivacyWebViewActivity : CommonWebViewActivity() {

    companion object {
        const val INTENT_ACTION = "com.melderio.cyvonex.engine.login.PROTOCOL_WEB"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        url = intent.getStringExtra("url")
        title = intent.getStringExtra("name")
        setRequestedOrientation(
            intent.getIntExtra(
                "orientation",
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            )
        )
        // The url and title are assigned before the parent's onCreate runs, so they are already
        // set while it runs.
        super.onCreate(savedInstanceState)
    }

}
