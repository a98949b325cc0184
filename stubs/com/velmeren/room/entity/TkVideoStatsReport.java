// Stand-in for the RTC SDK's room bean TkVideoStatsReport (proprietary, not served); no caller reads a member.
package com.velmeren.room.entity;

public class TkVideoStatsReport {
}
