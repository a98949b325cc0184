package com.zalnotra.utils;

import static org.junit.Assert.assertEquals;

import com.velmeren.room.entity.RoomUser;
import com.zalnotra.entity.RandomGroupingDetailsBean;
import com.zalnotra.room.RoomSession;

import org.junit.After;
import org.junit.Test;

import java.util.List;

public class StartGroupingDataUtilTest {

    private static void member(String id, int role, String version) {
        RoomUser user = new RoomUser();
        user.setPeerId(id);
        user.setRole(role);
        user.setVersion(version);
        RoomSession.memberList.add(user);
    }

    @After
    public void clear() {
        RoomSession.memberList.clear();
    }

    @Test
    public void studentsWhoCannotJoinComeFirstAndTheRestAreDealtEvenly() {
        member("teacher", 0, "20");
        member("old", 2, "8");
        for (int i = 0; i < 5; i++) {
            member("s" + i, 2, "12");
        }

        List<RandomGroupingDetailsBean> groups = StartGroupingDataUtil.getGroupList("2");

        assertEquals(3, groups.size());
        assertEquals("unGrouped", groups.get(0).getGroupId());
        assertEquals("old", groups.get(0).getStudentData().get(0).getPeerId());
        assertEquals(3, groups.get(1).getStudentData().size());
        assertEquals(2, groups.get(2).getStudentData().size());
    }
}
