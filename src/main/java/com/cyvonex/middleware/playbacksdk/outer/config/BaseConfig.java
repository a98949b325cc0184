/*
 * A configuration base whose tracker field takes its type from each subclass's generic argument.
 */
package com.cyvonex.middleware.playbacksdk.outer.config;

import com.cyvonex.middleware.playbacksdk.proguard.IKeep;
import com.cyvonex.middleware.playbacksdk.track.IBaseTracker;

public class BaseConfig<T extends IBaseTracker> implements IKeep {

    /**
     * 数据上报埋点
     */
    public T tracker;
}
