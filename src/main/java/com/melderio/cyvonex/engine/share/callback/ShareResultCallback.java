/*
 * Receives the outcome of a share attempt together with its channel.
 */
package com.melderio.cyvonex.engine.share.callback;

import com.melderio.cyvonex.engine.share.model.ShareChannel;
import com.melderio.cyvonex.engine.share.model.ShareResult;

public interface ShareResultCallback {
    void onResult(ShareChannel channel, ShareResult result);
}
