package com.zalnotra.utils;

import com.velmeren.room.entity.RoomUser;
import com.zalnotra.entity.RandomGroupingDetailsBean;
import com.zalnotra.room.RoomSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * State of the grouping: whether the groups are discussing, and the random split of the students.
 */
public class StartGroupingDataUtil {
    public static boolean isDiscussioning;

    /**
     * Deals the students who can take part, shuffled, into groupNums groups ("1".."n"), one at a
     * time, so that group sizes differ by one at most; the students who cannot join come first as
     * the "unGrouped" group. A count that is not a number gives the fewest groups.
     */
    public static List<RandomGroupingDetailsBean> getGroupList(String groupNums) {
        int count;
        try {
            count = Integer.parseInt(groupNums.trim());
        } catch (NumberFormatException e) {
            count = GroupingNumsUtil.getMinGroupNums();
        }
        List<RoomUser> students = new ArrayList<>();
        for (RoomUser user : RoomSession.memberList) {
            if (user.getRole() == 2 && GroupingNumsUtil.canJoinGroup(user)) {
                students.add(user);
            }
        }
        Collections.shuffle(students);
        List<RandomGroupingDetailsBean> groups = new ArrayList<>();
        List<RoomUser> lowVersion = GroupingNumsUtil.getLowVersionList();
        if (!lowVersion.isEmpty()) {
            RandomGroupingDetailsBean unGrouped = new RandomGroupingDetailsBean("unGrouped");
            for (RoomUser user : lowVersion) {
                unGrouped.getStudentData().add(new RandomGroupingDetailsBean.StudentDataBean(user.getPeerId(), user.getNickName()));
            }
            groups.add(unGrouped);
        }
        int first = groups.size();
        for (int i = 1; i <= count; i++) {
            groups.add(new RandomGroupingDetailsBean(String.valueOf(i)));
        }
        for (int i = 0; i < students.size(); i++) {
            RoomUser user = students.get(i);
            groups.get(first + i % count).getStudentData().add(new RandomGroupingDetailsBean.StudentDataBean(user.getPeerId(), user.getNickName()));
        }
        return groups;
    }
}
