package com.zalnotra.ui.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zalnotra.R;
import com.zalnotra.interfaces.OnMultiDismissListener;
import com.zalnotra.room.RoomControler;
import com.zalnotra.room.RoomSession;
import com.zalnotra.tools.ScreenScale;
import com.zalnotra.ui.view.ChlistView;
import com.zalnotra.utils.TKUserUtil;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

public class TKLiveChatQAContainer extends LinearLayout {
    private ImageView iv_message;
    private TextView tv_no_read_message_number;
    private RelativeLayout ll_content;
    private ChlistView lv_chat_list;
    private boolean isHide;
    private Context mContext;
    private TextView mChatTitleTv;
    private TextView mQATitleTv;
    private RelativeLayout mChatRl;
    private RelativeLayout mChatTitleRl;
    private RelativeLayout mQARl;
    private RelativeLayout mQaTitleRl;
    private TKLiveQAView qaView;
    private View qaViewLine;
    private View chatViewLine;
    private ImageView mQaTitleArrowIv;
    private ImageView mQaDotIv;
    private TKLiveQaPopupView qaPopupView;
    private LiveChatQaReceiver mReceiver;
    public static final String TYPE_LIVE_DOT_SHOW = "com.velmeren.plus.live.dot.show";
    public static final String TYPE_LIVE_DOT_HIDE = "com.velmeren.plus.live.dot.hide";
    private int mCurrentType = 0;
    private static final int STYLE_CHAT = 0;
    private static final int STYLE_QA = 1;
    private boolean isQaSelected = false;

    private TKLiveQaPopupView getQaPopupView() {
        if (null == qaPopupView) {
            qaPopupView = new TKLiveQaPopupView(mContext);
            qaPopupView.setOnSelectItemListener(new TKLiveQaPopupView.OnSelectItemListener() {
                @Override
                public void selectMyItem() {
                    qaView.setSelectData("type_my_question");
                }

                @Override
                public void selectPublishItem() {
                    qaView.setSelectData("type_published_question");
                }
            });
            qaPopupView.setOnDismissListener(new OnMultiDismissListener() {
                @Override
                public void OnMultiDismiss() {
                    mQaTitleArrowIv.setImageResource(R.drawable.icon_qa_arrow_down);
                }
            });
        }
        return qaPopupView;
    }


    public TKLiveChatQAContainer(Context context) {
        this(context, null);
    }

    public TKLiveChatQAContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TKLiveChatQAContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
        ScreenScale.scaleView(this);
    }

    private void initView() {
        XMLParseInstrumentation.inflate(mContext, R.layout.tk_layout_live_chat_qa_container, this);
        mChatTitleRl = findViewById(R.id.rl_live_chat_title);
        chatViewLine = findViewById(R.id.view_line_live_chat);
        qaViewLine = findViewById(R.id.view_line_live_qa);
        mQaTitleArrowIv = findViewById(R.id.iv_live_qa_title);
        iv_message = findViewById(R.id.iv_message);
        tv_no_read_message_number = findViewById(R.id.tv_no_read_message_number);
        ll_content = findViewById(R.id.ll_content);
        mChatTitleTv = findViewById(R.id.tv_live_chat_title);
        mChatRl = findViewById(R.id.rl_live_chat_container);
        mQATitleTv = findViewById(R.id.tv_live_qa_title);
        mQARl = findViewById(R.id.rl_live_qa_container);
        mQaTitleRl = findViewById(R.id.rl_live_qa_title);
        mQaDotIv = findViewById(R.id.iv_live_qa_dot);

        iv_message.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onHideView(false);
            }
        });

        setPatrolStyle();

        if (RoomControler.isShowChatList()) {
            mChatTitleRl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setBtnStyle(STYLE_CHAT);
                    isQaSelected = false;
                    mQaTitleArrowIv.setVisibility(View.INVISIBLE);
                    setPatrolStyle();
                }
            });
            setBtnStyle(STYLE_CHAT);
        } else {
            mChatTitleRl.setVisibility(View.GONE);
            mChatRl.setVisibility(View.GONE);
        }

        if (RoomControler.isShowQA()) {
            if (!RoomControler.isShowChatList()) {
                setBtnStyle(STYLE_QA);
            }
            mQaTitleRl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setBtnStyle(STYLE_QA);
                    mQaTitleArrowIv.setVisibility(View.VISIBLE);
                    mQaTitleArrowIv.setImageResource(R.drawable.icon_qa_arrow_down);
                    if (isQaSelected) {
                        mQaTitleArrowIv.setImageResource(R.drawable.icon_qa_arrow_up);
                        getQaPopupView().show(mQaTitleRl);
                    }
                    isQaSelected = true;
                    setPatrolStyle();
                }
            });
            setQAView();
        } else {
            mQARl.setVisibility(View.GONE);
            mQaTitleRl.setVisibility(View.GONE);
            mQaDotIv.setVisibility(GONE);
        }
    }

    private void setBtnStyle(int type) {
        mCurrentType = type;
        switch (type) {
            case STYLE_CHAT:
                mChatTitleRl.setBackgroundColor(0x00000000);
                mChatRl.setVisibility(View.VISIBLE);
                if (RoomControler.isShowQA()) {
                    mChatTitleTv.setTextColor(0xFFFFFFFF);
                    mQATitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_99ffffff));
                    chatViewLine.setVisibility(View.VISIBLE);
                    qaViewLine.setVisibility(View.GONE);
                    mQARl.setVisibility(View.GONE);
                }
                break;
            case STYLE_QA:
                mQaTitleRl.setBackgroundColor(0x00000000);
                mQARl.setVisibility(View.VISIBLE);
                if (RoomControler.isShowChatList()) {
                    mChatTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_99ffffff));
                    mQATitleTv.setTextColor(0xFFFFFFFF);
                    qaViewLine.setVisibility(View.VISIBLE);
                    chatViewLine.setVisibility(View.GONE);
                    mChatRl.setVisibility(View.GONE);
                }

                hideLiveQaDot();
                break;
            default:
                break;
        }
    }

    private void setPatrolStyle() {
        if (TKUserUtil.mySelf_isPatrol()) {
            mQaTitleArrowIv.setVisibility(View.GONE);
            isQaSelected = false;
        }
    }

    private void setQAView() {
        if (null == qaView) {
            qaView = new TKLiveQAView(mContext);
            qaView.setShowQaCountListener(new TKLiveQAView.OnShowCountListener() {
                @Override
                public void showMyCount(String count) {
                    getQaPopupView().setMyCountData(count);
                }

                @Override
                public void showPublishedCount(String count) {
                    getQaPopupView().setPublishedCountData(count);
                }
            });
        }
        qaView.setOnHideViewLisitener(() -> onHideView(true));
        if (null != mQARl && mQARl.getChildCount() == 0) {
            mQARl.addView(qaView);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter();
        filter.addAction(TYPE_LIVE_DOT_SHOW);
        filter.addAction(TYPE_LIVE_DOT_HIDE);
        mReceiver = new LiveChatQaReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != mReceiver) {
            mContext.unregisterReceiver(mReceiver);
        }
    }

    public void onHideView(boolean hide) {
        if (isHide == hide) {
            return;
        }
        isHide = hide;
        for (int i = 0; i < ll_content.getChildCount(); i++) {
            View view = ll_content.getChildAt(i);
            view.setVisibility(hide ? View.GONE : View.VISIBLE);
        }
        iv_message.setVisibility(hide ? View.VISIBLE : View.GONE);
        if (!hide)
            tv_no_read_message_number.setVisibility(View.GONE);
        setBackgroundResource(hide ? R.color.color_00000000 : R.color.color_CC202020);
        RoomSession.chatDataCache.clear();

    }

    public void setChatView(ViewGroup chatView) {
        if (null != mChatRl && mChatRl.getChildCount() == 0) {
            mChatRl.addView(chatView);
        }
    }

    public void setImView(ChlistView dadView) {
        this.lv_chat_list = dadView;
    }

    public void setNoReadChatMessage(int number) {
        tv_no_read_message_number.setVisibility(View.VISIBLE);
        if (number > 99) {
            tv_no_read_message_number.setText("99+");
        } else {
            tv_no_read_message_number.setText("" + number);
        }
    }

    public void clearNoReadChatMessage() {
        tv_no_read_message_number.setVisibility(View.GONE);
        tv_no_read_message_number.setText("");
    }

    public ImageView getIv_message() {
        return iv_message;
    }

    public void showLiveQaDot() {
        if (mCurrentType == STYLE_CHAT && mQaDotIv.getVisibility() == INVISIBLE) {
            mQaDotIv.setVisibility(VISIBLE);
        }
    }

    public void hideLiveQaDot() {
        if (mCurrentType == STYLE_QA && mQaDotIv.getVisibility() == VISIBLE) {
            mQaDotIv.setVisibility(INVISIBLE);
        }
    }

    public class LiveChatQaReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String type = intent.getAction();
            switch (type) {
                case TYPE_LIVE_DOT_SHOW:
                    showLiveQaDot();
                    break;
                case TYPE_LIVE_DOT_HIDE:
                    hideLiveQaDot();
                    break;
                default:
                    break;
            }
        }
    }
}
