/*
 * Lists the supported share targets and converts between them and text. Names match
 * case-insensitively. A comma-separated string becomes a list of channels, and empty input means
 * all of them.
 */
package com.melderio.cyvonex.engine.share.model

import android.text.TextUtils

enum class ShareChannel {

	WeChat,           // 微信好友
	Moments,          // 朋友圈
	QQZone,           // QQ空间
	DouYin,           // 抖音
	Sina,             // 新浪微博
	WhatsApp,         // WhatsApp
	Snapchat,         // Snapchat
	Kakao,            // Kakao
	;

	companion object {

		/**
		 * 所有channel
		 */
		fun getShareAllChannels(): List<ShareChannel> {
			return values().toMutableList()
		}

		/**
		 * 逗号分割的ShareChannel字符串列表
		 * @return 属于ShareChannel的列表
		 */
		fun handleChannel(channel: String): List<ShareChannel> {
			if (TextUtils.isEmpty(channel)) {
				return getShareAllChannels()
			}
			// Only trailing empty pieces are dropped, so "wechat,moments," gives [WeChat,
			// Moments]. An empty or space-padded piece elsewhere reaches parseChannel unchanged.
			return channel.split(",".toRegex()).run {
				this.dropLastWhile { it.isEmpty() }.map {
					parseChannel(it)
				}
			}.toList()
		}

		// 不区分大小写匹配channel名称
		fun parseChannel(channelName: String): ShareChannel {
			// Throws NoSuchElementException when no constant matches, for example "sina " with a
			// trailing space.
			return values().first { channelName.lowercase() == it.name.lowercase() }
		}

		// 返回小写的channel名称
		fun parseChannel(channel: ShareChannel): String {
			return channel.name.lowercase()
		}
	}
}
