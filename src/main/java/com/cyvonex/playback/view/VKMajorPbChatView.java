/*
 * Shows chat items in a vertical RecyclerView that the user cannot scroll by touch. The
 * constructors inflate the layout and set up the list. Each updateChat call hides the
 * empty-message text, then creates the adapter on first use or replaces its data afterwards.
 * Finally it jumps the list to the last item.
 */
package com.cyvonex.playback.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melderio.cyvonex.engine.utils.VLog;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.cyvonex.middleware.playbackcontrol.module.ChatItem;
import com.cyvonex.playback.R;
import com.cyvonex.playback.adapter.ChatAdapter;
import com.cyvonex.playback.utils.ui.NoScrollLayoutManager;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class VKMajorPbChatView extends RelativeLayout {

    private Context context;
    private List<ChatItem> mItems = new ArrayList<>();

    private RecyclerView mRecyclerView;
    private TextView tv_no_msg;

    private CardView mChatLayout;
    private ChatAdapter chatAdapter;

    public VKMajorPbChatView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public VKMajorPbChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public VKMajorPbChatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        XMLParseInstrumentation.inflate(LayoutInflater.from(context), R.layout.vk_major_pb_chat_layout, this);
        initRecycleView();
    }


    private void initRecycleView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_chat);
        // Scrolling is turned off, so the list position changes only through updateChat's
        // scrollToPosition and not through touch.
        NoScrollLayoutManager lm = new NoScrollLayoutManager(context);
        lm.setOrientation(NoScrollLayoutManager.VERTICAL);
        lm.setScrollEnabled(false);
        mRecyclerView.setLayoutManager(lm);

        tv_no_msg = (TextView) findViewById(R.id.tv_no_msg);
    }

    public void updateChat(List<ChatItem> items) {
        // items must be non-null, because toString and size are called on it without a check.
        VLog.d("updateChat", items.toString());
        // The placeholder text is hidden on every call, even when items is empty.
        tv_no_msg.setVisibility(View.GONE);

        // The first call hands items to a new adapter. Later calls reuse that adapter through
        // setData and a full refresh rather than item-level notifications.
        if (chatAdapter == null) {
            chatAdapter = new ChatAdapter(context, items);
            mRecyclerView.setAdapter(chatAdapter);
        } else {
            chatAdapter.setData(items);
            chatAdapter.notifyDataSetChanged();
        }
        // Jumps to the last index; for example, 8 items scroll to position 7.
        mRecyclerView.scrollToPosition(items.size() - 1);
    }

}
