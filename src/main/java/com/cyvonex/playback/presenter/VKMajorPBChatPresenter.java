/*
 * Takes the full chat list from playback, stamps the student and teacher avatars onto its items,
 * and passes the list to the chat view. It redraws only when the list size changes, and keeps the
 * last size in currentCount.
 */
package com.cyvonex.playback.presenter;

import android.content.Context;

import com.cyvonex.middleware.playbackcontrol.interfaces.BasePresenter;
import com.cyvonex.middleware.playbackcontrol.module.ChatItem;
import com.cyvonex.playback.view.VKMajorPbChatView;

import java.util.ArrayList;
import java.util.List;

public class VKMajorPBChatPresenter implements BasePresenter {
    private VKMajorPbChatView mChatView;
    private Context context;
    private int currentCount;
    private List<ChatItem> mItems = new ArrayList<>();
    private String avatarT;
    private String avatarS;

    public VKMajorPBChatPresenter(Context context, VKMajorPbChatView mChatView) {
        this.context = context;
        this.mChatView = mChatView;
    }

    public void updateChat(List<ChatItem> data) {
        if ((data == null) || data.size() == 0) {
            return;
        }
        // Size is the only change test. A list with the same count but different items is skipped,
        // and an empty or null list never clears the view.
        if (data.size() == currentCount) {
            return;
        }
        currentCount = data.size();
        // mItems is reused and handed to the view, so the view receives this same list instance on
        // every update.
        mItems.clear();
        for (ChatItem chatItem : data) {
            if (chatItem.type == ChatItem.Type.STUDENT) {
                // Avatars are written onto the caller's ChatItem objects, and items of other types
                // keep theirs. Before setAvatarInfo is called, null is written.
                chatItem.avatar = avatarS;
            } else if (chatItem.type == ChatItem.Type.TEACHER) {
                chatItem.avatar = avatarT;
            }
            mItems.add(chatItem);
        }
        mChatView.updateChat(mItems);
    }

    public void setAvatarInfo(String avatarT, String avatarS) {
        this.avatarT = avatarT;
        this.avatarS = avatarS;
    }
}
