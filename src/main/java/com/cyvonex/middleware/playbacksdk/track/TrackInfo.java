/*
 * Event record built with create(event) and filled by chained put calls; the map exists only after
 * the first put.
 */
package com.cyvonex.middleware.playbacksdk.track;

import com.cyvonex.middleware.playbacksdk.proguard.IKeep;

import java.util.HashMap;
import java.util.Map;

public class TrackInfo implements IKeep{
    public int event;
    public Map<Object, Object> data;

    private TrackInfo() {
    }

    private TrackInfo(int event) {
        this.event = event;
    }

    public static TrackInfo create(int event) {
        return new TrackInfo(event);
    }

    public TrackInfo put(Object key, Object value) {
        // The map is created lazily, so toString prints data=null until a value is added. A
        // repeated key replaces its earlier value.
        if (data == null) {
            data = new HashMap<Object, Object>();
        }
        data.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return "TrackInfo{" +
                "event=" + event +
                ", data=" + data +
                '}';
    }
}
