package com.zalnotra.setting;

import java.util.Locale;

/**
 * The network status panel of the classroom: how its rows show a rate and a loss.
 */
public class NetworkStatusPopupWindow {
    /** A rate in bits per second as kilobits per second, e.g. "12.5kbps"; an unreadable rate is "0kbps". */
    public static String bit2kbps(String bitsPerSecond) {
        try {
            double kbps = Double.parseDouble(bitsPerSecond) / 1000d;
            return String.format(Locale.US, "%.1fkbps", kbps);
        } catch (NumberFormatException | NullPointerException e) {
            return "0kbps";
        }
    }

    /** The share of lost packets, e.g. "2.0%"; none sent is "0%". */
    public static String packetsLost(long totalPackets, long lostPackets) {
        if (totalPackets <= 0) {
            return "0%";
        }
        return String.format(Locale.US, "%.1f%%", lostPackets * 100d / totalPackets);
    }
}
