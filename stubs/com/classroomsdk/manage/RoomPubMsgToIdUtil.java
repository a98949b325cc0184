// Stand-in for the classroom SDK's receiver-id helper (proprietary, not served): the receiver
// groups a room message can be sent to.
package com.classroomsdk.manage;

public class RoomPubMsgToIdUtil {
    private static final RoomPubMsgToIdUtil INSTANCE = new RoomPubMsgToIdUtil();

    public static RoomPubMsgToIdUtil getInstance() {
        return INSTANCE;
    }

    public String getToAll() {
        return "__all";
    }

    public String getToExauditor() {
        return "__allExceptAuditor";
    }

    public String getToExauditorAddSender() {
        return "__allExceptAuditorAndSender";
    }
}
