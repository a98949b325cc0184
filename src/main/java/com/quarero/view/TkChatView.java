/*
 * Inflates a chat panel into this RelativeLayout and shows the messages from the
 * ChatMessageManager singleton in a vertical RecyclerView. Every constructor chains to the
 * three-argument one, which calls init.
 */
package com.quarero.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.R;
import com.quarero.adapter.TkChatAdapter;

import chatdata.ChatMessageManager;

public class TkChatView extends RelativeLayout {
    public TkChatAdapter adapter;
    public Context context;
    public RecyclerView recyclerView;

    public TkChatView(Context context) {
        // Chaining keeps init in one constructor, so it runs exactly once.
        this(context,null);
    }

    public TkChatView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TkChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public final void initAdapter() {
        adapter = new TkChatAdapter(context, ChatMessageManager.getInstance().getMessages(),R.layout.tk_chat_item_view);
        recyclerView.setAdapter(adapter);
    }

    public final void initLayoutManager() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    public final void init(Context context) {
        // Stored first because initLayoutManager and initAdapter read the field, not the
        // parameter.
        this.context = context;
        // Inflation must come before findViewById, or recyclerView is null and both setup calls
        // throw.
        View.inflate(context,R.layout.tk_view_chat,this);
        recyclerView = findViewById(R.id.tk_rv_chat);
        // The layout manager is set before the adapter, so the list can lay out as soon as it has
        // data.
        initLayoutManager();
        initAdapter();

    }

}
