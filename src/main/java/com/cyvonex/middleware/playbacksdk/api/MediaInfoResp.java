/*
 * Response envelope whose data payload arrives as a plain string.
 */
package com.cyvonex.middleware.playbacksdk.api;

public class MediaInfoResp extends BaseResp<String> {
}
