package com.cyvonex.playback.utils.ui;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Crops an avatar to a circle.
 */
public class GlideCircleTransform extends CircleCrop {
}
