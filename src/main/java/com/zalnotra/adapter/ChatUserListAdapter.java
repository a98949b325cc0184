/*
 * Binds the chat recipient picker. The entry whose peer id equals the to-all id is shown as the
 * everyone option, and every other entry shows a nickname and role. A check mark appears on
 * whichever entry is ChatManager's current chat user. setListType stores the mode and search text
 * read while binding, and in search mode (type 2) the matching part of each name is colored.
 */
package com.zalnotra.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.classroomsdk.manage.RoomPubMsgToIdUtil;
import com.zalnotra.R;
import com.zalnotra.utils.ChatManager;
import com.velmeren.room.entity.RoomUser;

import java.util.List;

/**
 * @ModuleName chat 选择发送用户列表的适配器
 */
public class ChatUserListAdapter extends BaseRecyclerViewAdapter<RoomUser> {

    /**
     * With listType 2 this must be non-null, because setUserName calls contains on it.
     */
    private String filterString;
    private int listType;

    public ChatUserListAdapter(Context context, List<RoomUser> data, int layout) {
        super (context, data, layout);
    }

    public void setListType(int type, String sreachString) {
        this.listType = type;
        this.filterString = sreachString;
    }

    @Override
    public void onBindData(RecyclerViewHolder holder, RoomUser roomUser, int pos) {
        ImageView selectImg = holder.getImageView (R.id.iv_select);
        TextView userName = holder.getTextView (R.id.tv_touser);
        TextView userRole = holder.getTextView (R.id.tv_user_role);
        Group group_note = (Group) holder.getView (R.id.group_note);
        // The everyone entry uses the localized all label and hides both the role and the note
        // group.
        if (TextUtils.equals (RoomPubMsgToIdUtil.getInstance ().getToAll (), roomUser.getPeerId ())) {
            if (TextUtils.equals (ChatManager.getInstance ().getChatUser ().getPeerId (), roomUser.getPeerId ())) {
                selectImg.setVisibility (View.VISIBLE);
            } else {
                selectImg.setVisibility (View.INVISIBLE);
            }
            userName.setText (mContext.getResources ().getString (R.string.tk_all));
            userName.setSelected (true);
            userRole.setVisibility (View.GONE);
            group_note.setVisibility (View.GONE);
        } else {
            // Users with no version, or a numeric version below 15 such as "14", are shown
            // unselected with the note group visible. A non-numeric version makes parseInt throw
            // NumberFormatException.
            if (TextUtils.isEmpty (roomUser.getTkVersion ()) || Integer.parseInt (roomUser.getTkVersion ()) < 15) {
                selectImg.setVisibility (View.INVISIBLE);
                userName.setSelected (false);
                group_note.setVisibility (View.VISIBLE);
            } else {
                selectImg.setVisibility (TextUtils.equals (ChatManager.getInstance ().getChatUser ().getPeerId (), roomUser.getPeerId ()) ? View.VISIBLE : View.INVISIBLE);
                userName.setSelected (true);
                group_note.setVisibility (View.GONE);
            }
            setUserName (userName, roomUser.getNickName ());
            // Role 0 is labeled teacher and 1 assistant. Any other role hides the label.
            if (roomUser.getRole () == 0) {
                userRole.setVisibility (View.VISIBLE);
                userRole.setText (R.string.teacher);
            } else if (1 == roomUser.getRole ()) {
                userRole.setVisibility (View.VISIBLE);
                userRole.setText (R.string.assistant);
            } else {
                userRole.setVisibility (View.GONE);
            }
        }
    }

    /***
     *  @Description 设置名字  列表类型是2 设置搜索内容关键词显示颜色
     */
    private void setUserName(TextView userName, String nickName) {
        // Only search mode colors the name, and there text is set only when the name contains the
        // filter. Other list types set the plain nickname.
        if (2 == listType) {
            int start = -1;
            //现在字符串中查找是否包含要搜索的部分
            if (nickName.contains (filterString)) {
                //如果包含的话就返回要搜索的字符串的第一个字符在父类字符串中的位置，这里不会出现-1的情况
                start = nickName.indexOf (filterString);
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder (nickName);
                // Example: name "Anna" with filter "nn" gives start 1. Characters 1 and 2 get the
                // color, since the end index 3 is exclusive.
                stringBuilder.setSpan (new ForegroundColorSpan (mContext.getResources ().getColor (R.color.tk_color_0099ff, null)), start, start + filterString.length (), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                userName.setText (stringBuilder);
            }
        } else {
            userName.setText (nickName);
        }

    }


}
