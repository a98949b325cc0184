/*
 * Shows one shared popup that previews an incoming chat message above a given view and hides it
 * again after three seconds. showPopupWindow builds the window once, from the first context it
 * gets, and posts the show until the parent has been laid out. It then binds the sender's role
 * badge, nickname and message text, and restarts the timer. Emoticon codes in the text become
 * inline images loaded from the face asset folder. A touch is tracked from down to up: a
 * near-stationary tap asks the registered popClick to open the chat list, and a mostly horizontal
 * leftward swipe closes the window.
 */
package com.zalnotra.toolcase;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.classroomsdk.tools.ScreenScale;
import com.zalnotra.R;
import com.zalnotra.room.RoomControler;
import com.zalnotra.tools.HttpTextView;
import com.zalnotra.ui.view.BasePopupWindow;
import com.zalnotra.ui.view.MyIm;
import com.openrum.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.velmeren.room.entity.RoomUser;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 新消息提醒popwindow
 */
@Instrumented
public class NewMessageReminderPopWindow {
    /** 单例对象 */
    private static volatile NewMessageReminderPopWindow instance = null;
    private BasePopupWindow newMessageReminderPop;
    /**
     * The window and these views are created in initWindow on the first show and reused by every
     * later one.
     */
    private View contentView;
    private Context mContext;
    private CountDownTimer countDownTimer;
    private LinearLayout new_msg_ll;
    private TextView tv_role;
    private TextView txt_msg_nickname;
    private HttpTextView txt_ch_msg;

    /**
     * Throws if an instance already exists, so getInstance is the only way to obtain the object.
     */
    private NewMessageReminderPopWindow() {
        if (instance != null) {
            throw  new RuntimeException("instance is exist!");
        }
    }

    /** 双重校验锁获取一个单例对象 */
    public static NewMessageReminderPopWindow getInstance() {
        // Double-checked locking: the field is volatile, so a thread that sees a non-null value
        // also sees a fully constructed object.
        if (instance == null) {
            synchronized (NewMessageReminderPopWindow.class) {
                if (instance == null) {
                    instance = new NewMessageReminderPopWindow();
                }
            }
        }
        return instance;
    }

    /** 关闭弹窗 */
    public void dissmis() {
        if (newMessageReminderPop != null && newMessageReminderPop.isShowing()) {
            newMessageReminderPop.dismiss();
        }
        // The pending timer is cancelled and its finish step is run at once, so the auto-hide runs
        // now rather than later. Clearing the field makes the next show start a fresh timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
        }
    }

    public void setPopClick( popClick  popClick) {
        this.popClick = popClick;
    }

    private NewMessageReminderPopWindow.popClick popClick;

    public interface popClick {
        void showChatList();
    }

    public void setOnDisMissListener( OnDisMissListener onDisMissListener){
        this.onDisMissListener = onDisMissListener;
    }

    public OnDisMissListener onDisMissListener;

    public interface OnDisMissListener {
        void onDisMiss();
    }

    /** 显示popwindow */
    public void showPopupWindow(final Context context, final View parent, final RoomUser user, final JSONObject chatMsg) {
        mContext = context;
        // Later calls reuse the views built here even when a different context is passed. mContext
        // is still replaced and is used for string and asset lookups.
        if (null == contentView) {
            initWindow();
        }
        // Measuring with unspecified specs gives the content's natural height, which is used to
        // place the window above the parent.
        contentView.measure(0, 0);
        final int height = contentView.getMeasuredHeight();
        // Posting delays the position read until the parent is laid out. The window shows only
        // while the parent's context is an Activity that is neither finishing nor destroyed.
        parent.post(() -> {
            int[] loc = new int[2];
            parent.getLocationOnScreen(loc);
            if (newMessageReminderPop != null && (parent.getContext() != null && parent.getContext() instanceof Activity) && !((Activity) parent.getContext()).isFinishing() && !((Activity) parent.getContext()).isDestroyed()) {
                // The top edge sits the content height plus half the parent's width above the
                // parent's top. For example, a parent at y=800 and 100 wide, with content 60 tall,
                // gives 800 - 60 - 50 = 690.
                newMessageReminderPop.showAtLocation(parent, Gravity.NO_GRAVITY, loc[0], loc[1] - height - (parent.getWidth() / 2));
            }
        });
        // Set again on every show, so dismissal goes to whichever OnDisMissListener is registered
        // at that moment.
        newMessageReminderPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onDisMissListener != null) {
                    onDisMissListener.onDisMiss();
                }
            }
        });
        initData(user, chatMsg);
        initClick();
    }

    /** 绑定数据 */
    private void initData(final RoomUser user, final JSONObject chatMsg) {
        // 角色：0=老师，1=助教，其他角色不显示标签
        if (user.getRole() == 0) {
            tv_role.setText(R.string.teacher);
            tv_role.setBackgroundResource(R.drawable.bg_ff3997f8_7);
            tv_role.setVisibility(View.VISIBLE);
        } else if (user.getRole() == 1) {
            tv_role.setText(R.string.assistant);
            tv_role.setBackgroundResource(R.drawable.bg_28b819_7);
            tv_role.setVisibility(View.VISIBLE);
        } else {
            tv_role.setVisibility(View.GONE);
        }
        txt_msg_nickname.setText(user.getNickName());
        chatMsg.optInt("type");
        String msg = chatMsg.optString("msg");
        String msgType = chatMsg.optString("msgtype");
        // Image-only and red-envelope messages show a bracketed label instead of their text.
        if ("onlyimg".equals(msgType)) {
            txt_ch_msg.setText("【" + mContext.getString(R.string.image) + "】");
        }else if ("redenvelope".equals(msgType)){
            txt_ch_msg.setText("【"+mContext.getString(R.string.red_packets)+"】");
        } else {
            // When the suggestion is "block", the sensitive-word notice is shown and the emoticon
            // and URL handling below is skipped.
            if ( "block".equals(chatMsg.optString("suggestion")) && mContext != null) {
                txt_ch_msg.setText(mContext.getString(R.string.tk_block_sensitive_words));
            } else {
                txt_ch_msg.setText(msg);
            }

            // Users with role 2 or 98 go through setUrlText only when RoomControler allows chat
            // URLs, and get plain setText otherwise. All other roles always use setUrlText.
            if (!TextUtils.isEmpty(msg) && !"block".equals(chatMsg.optString("suggestion"))) {
                SpannableStringBuilder builder = getFace(msg, txt_ch_msg);
                if (user.getRole() == 2 || user.getRole() == 98) {
                    if (RoomControler.isAllowedSendChatUrl()) { // 只有学生允许了才用链接
                        txt_ch_msg.setUrlText(builder);
                    } else {
                        txt_ch_msg.setText(builder);
                    }
                } else {
                    txt_ch_msg.setUrlText(builder);
                }

            }
        }
        countDown3s();
    }

    private void initWindow() {
        if (mContext == null) { return; }
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        contentView = XMLParseInstrumentation.inflate(layoutInflater, R.layout.new_message_reminder_pop, null);
        ScreenScale.scaleView(contentView, "NewMessageReminderPopWindow");
        newMessageReminderPop = new BasePopupWindow(mContext);
        newMessageReminderPop.setContentView(contentView);
        // Outside touches are disabled, so tapping elsewhere does not close the window; only the
        // timer, a swipe or dissmis does.
        newMessageReminderPop.setBackgroundDrawable(new BitmapDrawable());
        newMessageReminderPop.setOutsideTouchable(false);
        new_msg_ll = contentView.findViewById(R.id.new_msg_ll);
        tv_role = contentView.findViewById(R.id.tv_role);
        txt_msg_nickname = contentView.findViewById(R.id.txt_msg_nickname);
        txt_ch_msg = contentView.findViewById(R.id.txt_ch_msg);
    }

    /**
     * 解析表情字符串
     * */
    private SpannableStringBuilder getFace(String message, TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder(message);
        // Matches codes such as [em_12]: an opening bracket, any number of e's, m_, one or two
        // digits and a closing bracket.
        Pattern pattern = Pattern.compile("(\\[e*m_)\\d{1,2}(\\])");
        Matcher matcher = pattern.matcher(message);
        while (matcher.find()) {
            String group = matcher.group();
            try {
                // Dropping the brackets names the asset, so [em_12] is loaded from face/em_12.png.
                String em = group.substring(1, group.length() - 1) + ".png";
                Bitmap bitmap;
                try (InputStream in = mContext.getAssets().open("face/" + em)) {
                    bitmap = BitmapFactoryInstrumentation.decodeStream(in);
                }
                // Scales to a square twice the text size; for example, 14 px text gives a 28 x 28
                // bitmap.
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) (textView.getTextSize() * 2), (int) (textView.getTextSize() * 2), true);
                MyIm imageSpan = new MyIm(mContext, bitmap);
                builder.setSpan(imageSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return builder;
    }

    /**
     * Positions of the last down and up events, relative to the content view.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;

    /**
     * A movement under 10 pixels counts as a tap. A longer one closes the window only when it goes
     * left and its horizontal part is at least its vertical part. For example, down at (100,20)
     * and up at (40,30) gives x=-60, y=10 and a distance of about 60.8, so the window closes.
     */
    private void Action(float x1, float x2, float y1, float y2) {
        float x = x2 - x1;
        float y = y2 - y1;
        float distance = (float) Math.sqrt(x * x + y * y);
        if (distance < 10) {
            if (popClick != null) { popClick.showChatList(); }
        } else if (Math.abs(x) >= Math.abs(y) && !(x > 0)) {
            // 横向左滑时关闭
            dissmis();
        }
    }

    private void initClick() {
        contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x1 = event.getX();
                        y1 = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                    // Cancel is handled like up, so an interrupted gesture is still judged as a
                    // tap or a swipe.
                    case MotionEvent.ACTION_CANCEL:
                        x2 = event.getX();
                        y2 = event.getY();
                        Action(x1, x2, y1, y2);
                        break;
                }
                // Consuming every event ensures the view keeps receiving the gesture after the
                // down event, so the matching up or cancel arrives.
                return true;
            }
        });
    }

    /**
     * Cancelling any running timer first gives each new message a full three seconds. With one
     * 3000 ms interval, onTick stays empty and onFinish hides the window.
     */
    private void countDown3s() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(3000, 3000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // 计时结束
                newMessageReminderPop.dismiss();
            }
        }.start();
    }

}
