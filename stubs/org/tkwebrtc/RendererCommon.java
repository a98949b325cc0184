// Stand-in for the RTC SDK's renderer helper (org.tkwebrtc, proprietary, not served): only the
// scaling modes a video view can take.
package org.tkwebrtc;

public class RendererCommon {
    public enum ScalingType {
        SCALE_ASPECT_FIT,
        SCALE_ASPECT_FILL,
        SCALE_ASPECT_BALANCED
    }
}
