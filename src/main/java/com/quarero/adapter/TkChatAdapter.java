/*
 * Binds each chat message to one row, showing the sender's nickname, a colon and a space, then the
 * message text.
 */
package com.quarero.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zalnotra.adapter.BaseRecyclerViewAdapter;

import java.util.List;

import chat.ChatMessage;

public class TkChatAdapter extends BaseRecyclerViewAdapter<ChatMessage>{

    public TkChatAdapter(Context context, List<ChatMessage> dataSource, int layoutId) {
        super(context, dataSource, layoutId);
    }

    /**
     * The cast assumes the row layout's root view is a TextView; any other root makes binding
     * throw ClassCastException.
     */
    @Override
    public void onBindData(BaseRecyclerViewAdapter<ChatMessage>.RecyclerViewHolder holder, ChatMessage data, int position) {
        ((TextView) holder.RootView).setText(data.nickName + ": " + data.text);

    }
}
