package com.melderio.cyvonex.engine.share.model

/**
 * WeChat codes other than OK and user-cancel are reported as FAILED.
 */
enum class ShareResult {
	SUCCESS,            // 分享成功
	FAILED,             // 分享失败
	CANCEL,             // 取消分享
}
