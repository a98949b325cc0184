/*
 * Shows a list of ChatItem entries as rows of one layout that holds a left bubble and a right
 * bubble, with only one of them visible per row. onBindViewHolder chooses by item type: teacher
 * items go left with the label "Teacher", student items go right, and every other type, including
 * a null type, goes left with the "Fireman" label, a local icon and yellow text. The view holder
 * looks up its views once when created. All three bind methods reset visibility, text and color
 * each time because rows are recycled.
 */
package com.cyvonex.playback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.cyvonex.middleware.playbackcontrol.module.ChatItem;
import com.cyvonex.playback.R;
import com.cyvonex.playback.utils.ui.GlideCircleTransform;

import java.util.List;

import com.bumptech.glide.Glide;

@Instrumented
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {
    private Context context;
    private List<ChatItem> chatMsgs;

    /**
     * The list is held by reference, not copied, so changes the caller makes to it show on the
     * next count or bind.
     */
    public ChatAdapter(Context context, List<ChatItem> chatMsgs) {
        this.context = context;
        this.chatMsgs = chatMsgs;
    }

    @Override
    public int getItemCount() {
        // Throws if the list is null, so the constructor and setData need a non-null list.
        return chatMsgs.size();
    }

    /**
     * Only swaps the reference that getItemCount and onBindViewHolder read.
     */
    public void setData(List<ChatItem> chatMsgs){
        this.chatMsgs = chatMsgs;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChatItem chatItem = chatMsgs.get(position);
        if(chatItem.type == ChatItem.Type.TEACHER){
            holder.setLeftMsg(chatItem.avatar,"Teacher",chatItem.content);
        }else if(chatItem.type == ChatItem.Type.STUDENT){
            holder.setRightMsg(chatItem.avatar,chatItem.content);
        }else{
            holder.fireManMsg("Fireman",chatItem.content);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. Inflation
        // goes through the monitoring wrapper rather than calling LayoutInflater.inflate directly.
        View view = XMLParseInstrumentation.inflate(LayoutInflater.from(context),R.layout.vk_major_pb_chat_item,parent,false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private View view;
        private LinearLayout layout_left,layout_right;
        private ImageView iv_avatar_left,iv_avatar_right;
        private TextView tv_name_left,tv_msg_left,tv_msg_right;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            initView();
        }

        private void initView(){
            layout_left = view.findViewById(R.id.layout_left);
            layout_right = view.findViewById(R.id.layout_right);

            iv_avatar_left = view.findViewById(R.id.iv_avatar_left);
            tv_name_left = view.findViewById(R.id.tv_name_left);
            tv_msg_left = view.findViewById(R.id.tv_msg_left);

            tv_msg_right = view.findViewById(R.id.tv_msg_right);
            iv_avatar_right = view.findViewById(R.id.iv_avatar_right);
        }

        public void fireManMsg(String name,String content){
            layout_left.setVisibility(View.VISIBLE);
            layout_right.setVisibility(View.GONE);
            // A recycled row may still have a Glide load pending from a teacher binding; clearing
            // it first stops that load from later overwriting the fireman icon.
            Glide.with(context).clear(iv_avatar_left);
            iv_avatar_left.setImageResource(R.mipmap.vk_mpb_chat_fireman_default);
            tv_name_left.setText(name);
            tv_msg_left.setText(content);
            // Colors are set on every bind because a recycled row keeps the color of its previous
            // binding; setLeftMsg sets them back to white.
            tv_name_left.setTextColor(context.getResources().getColor(R.color.vk_major_color_yellow));
            tv_msg_left.setTextColor(context.getResources().getColor(R.color.vk_major_color_yellow));
        }

        public void setLeftMsg(String url,String name,String content){
            layout_left.setVisibility(View.VISIBLE);
            layout_right.setVisibility(View.GONE);

            // A failed load, including a null url, shows the teacher default icon. thumbnail(0.1f)
            // first shows a copy at 10% of the full size while the full image loads.
            Glide.with(context).load(url).error(R.mipmap.vk_mpb_chat_teacher_default).transform(new GlideCircleTransform()).thumbnail(0.1f).into(iv_avatar_left);
            tv_name_left.setText(name);
            tv_msg_left.setText(content);
            tv_name_left.setTextColor(context.getResources().getColor(R.color.vk_major_color_FFFFFF));
            tv_msg_left.setTextColor(context.getResources().getColor(R.color.vk_major_color_FFFFFF));
        }

        public void setRightMsg(String url,String content){
            layout_left.setVisibility(View.GONE);
            layout_right.setVisibility(View.VISIBLE);
            // Right rows have no name view, so only the avatar and the message are set.
            Glide.with(context).load(url).error(R.mipmap.vk_mpb_chat_student_deafult).transform(new GlideCircleTransform()).thumbnail(0.1f).into(iv_avatar_right);
            tv_msg_right.setText(content);
            tv_msg_right.setTextColor(context.getResources().getColor(R.color.vk_major_color_FFFFFF));
        }
    }


}
