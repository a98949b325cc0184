/*
 * Share content kinds keyed by wire code. parseType maps "image" to Img and any unknown code, such
 * as "gif", to Link.
 */
package com.melderio.cyvonex.engine.share.model

enum class ShareType(val value: String) {
	Link("link"),                     // 链接分享
	Img("image"),                     // 图片分享
	Audio("audio"),                   // 音频分享
	Video("video"),                   // 视频分享
	MiniProgram("miniProgram"),       // 小程序分享
	;

	companion object {

		fun parseType(typeCode: String): ShareType = values().find { it.value == typeCode } ?: Link
	}
}
