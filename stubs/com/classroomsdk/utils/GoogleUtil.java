// Stand-in for the classroom SDK's store-flavour flag (proprietary, not served): set when the
// build is the Google Play flavour; this build is not.
package com.classroomsdk.utils;

public class GoogleUtil {
    public static boolean isGooglePacket;
}
