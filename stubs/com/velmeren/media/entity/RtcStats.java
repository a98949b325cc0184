// Stand-in for the RTC SDK's media bean RtcStats (proprietary, not served). The stand-in engine sends no
// media, so it carries nothing.
package com.velmeren.media.entity;

public class RtcStats {
}
