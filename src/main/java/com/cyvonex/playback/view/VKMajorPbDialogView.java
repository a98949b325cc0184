/*
 * Overlays one reusable dialog on the playback screen: a back layer, a wrapper with title image,
 * two title texts, left and right buttons and a replaceable centre view, plus a close button. Each
 * showing is tagged with an integer dialog type. hideDialog and refreshButtonState act only when
 * their type matches the type last shown, so one caller cannot hide or change another caller's
 * dialog. showDialog first hides a different visible type, then fills the shared parts, swaps the
 * centre view and makes everything visible through changeDialogVisible.
 */
package com.cyvonex.playback.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.cyvonex.playback.R;

@Instrumented
public class VKMajorPbDialogView extends RelativeLayout {
    private Context mContext;
    private FrameLayout dialog_back;
    private LinearLayout dialog_warrper;
    private ImageButton button_dialog_close;
    private Button btn_dialog_left;
    private Button btn_dialog_right;
    private TextView tv_dialog_title;
    private TextView tv_dialog_title_zh;

    private ImageView iv_dialog_title;
    private RelativeLayout rl_dialog_centent;

    /**
     * True while the dialog is on screen; changeDialogVisible reads it to set the visibility of
     * the back layer, the wrapper and the close button.
     */
    private boolean isDialogshow = false;
    /**
     * Starts at 0. The first showDialog always sets texts, image and listeners, whatever its type.
     */
    private int mDialogType;
    /**
     * Set by the first showDialog call and never cleared, so later shows of the same type skip
     * refreshing the shared parts.
     */
    private boolean isPublicViewSet = false;

    public VKMajorPbDialogView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public VKMajorPbDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    /**
     * 控制dialog的显示和隐藏
     */
    private void changeDialogVisible() {
        if (isDialogshow) {
            /**
             * 上面的不可点击状态
             */
            dialog_back.setVisibility(VISIBLE);
            dialog_warrper.setVisibility(VISIBLE);
            button_dialog_close.setVisibility(VISIBLE);

        } else {
            dialog_back.setVisibility(GONE);
            dialog_warrper.setVisibility(GONE);
            button_dialog_close.setVisibility(GONE);

        }

    }

    /**
     * 初始化控件
     */
    private void initView() {
        XMLParseInstrumentation.inflate(LayoutInflater.from(mContext), R.layout.vk_mpb_dialog_layout, this);
        dialog_back = (FrameLayout) findViewById(R.id.fl_dialog_back);
        dialog_warrper = (LinearLayout) findViewById(R.id.ll_dialog_wrapper);
        button_dialog_close = (ImageButton) findViewById(R.id.button_dialog_close);
        btn_dialog_left = (Button) findViewById(R.id.btn_dialog_left);
        btn_dialog_right = (Button) findViewById(R.id.btn_dialog_right);
        tv_dialog_title = (TextView) findViewById(R.id.tv_dialog_title);
        tv_dialog_title_zh = (TextView) findViewById(R.id.tv_dialog_title_zh);

        iv_dialog_title = (ImageView) findViewById(R.id.iv_dialog_title);
        rl_dialog_centent = (RelativeLayout) findViewById(R.id.rl_dialog_centent);
        // 拦截弹框区域的点击
        dialog_warrper.setOnClickListener(null);
        // isDialogshow is still false here, so the dialog starts hidden.
        changeDialogVisible();
    }

    /**
     * 更换弹框中间的布局
     *
     * @param view
     */
    private void refreshContentView(View view) {
        // Old centre content is always cleared first; a null view leaves the centre empty.
        rl_dialog_centent.removeAllViews();
        if (view == null) {
            return;
        }
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // WRAP_CONTENT plus CENTER_IN_PARENT keeps the supplied view at its own size, centred in
        // the content area.
        params.addRule(CENTER_IN_PARENT);
        rl_dialog_centent.addView(view, params);

    }

    /**
     * 刷新公用的view
     *
     * @param isShow 左边按钮是否出现
     * @param resid  图片资源
     * @param title  标题
     */
    private void refreshPublicView(boolean isShow, int resid, String title, String title_zh, String name, String btnRight,
                                   OnClickListener listener) {
        if (isShow) {
            btn_dialog_left.setVisibility(VISIBLE);
        } else {
            btn_dialog_left.setVisibility(GONE);
        }
        iv_dialog_title.setImageResource(resid);
        tv_dialog_title.setText(title);
        tv_dialog_title_zh.setText(title_zh);
        btn_dialog_left.setText(name);
        btn_dialog_right.setText(btnRight);
        //设置button的单击事件
        button_dialog_close.setOnClickListener(listener);
        btn_dialog_right.setOnClickListener(listener);
        btn_dialog_left.setOnClickListener(listener);
    }


    /**
     * 隐藏对话框
     */
    public void hideDialog(final int dialogType) {
        // Ignored when nothing is shown or when dialogType is not the current type; for example,
        // hideDialog(2) while type 1 is up does nothing.
        if (!isDialogshow) {
            return;
        }
        if (dialogType == mDialogType) {
            isDialogshow = false;
            // The right button is re-enabled before hiding, because re-showing the same type does
            // not touch it and it would otherwise stay disabled.
            refreshButtonState(dialogType, true);
            changeDialogVisible();
        }
    }

    /**
     * 刷新对用对话框的按钮状态
     *
     * @param dialogType
     * @param shaId
     */
    public void refreshButtonState(int dialogType, boolean shaId) {
        // Calls for any type other than the current one are ignored; shaId true enables the right
        // button and false disables it.
        if (dialogType == mDialogType) {
            btn_dialog_right.setEnabled(shaId);
        }
    }

    /**
     * 显示dialog
     *
     * @param dialogType      dialogtype
     * @param isShowLeftBtn   左边按钮是否显示
     * @param isShowCloseView 右边关闭按钮是否显示
     * @param resid           提示图片的id
     * @param title_en        英文提示文字
     * @param title_zh        中文提示文字
     * @param name            左边显示文字
     * @param btnRight        右边显示文字
     * @param v               中间显示的相应的view
     * @param listener        按钮的点击事件
     */
    public void showDialog(int dialogType, boolean isShowLeftBtn,
                           boolean isShowCloseView, int resid, String title_en, String title_zh, String name, String btnRight,
                           View v, OnClickListener listener) {

        //不同时
        if (isDialogshow) {
            // Switching types hides the old one first, which also re-enables its right button; for
            // example, showing type 2 over type 1 runs hideDialog(1), and then the refresh below
            // runs because 1 differs from 2.
            if (mDialogType != dialogType) {
                hideDialog(mDialogType);
            }
        }
        // Texts, image and listeners are written on the first show and rewritten only when the
        // type changes. Re-showing the current type keeps the earlier ones and swaps only the centre view.
        if (!isPublicViewSet || mDialogType != dialogType) {
            refreshPublicView(isShowLeftBtn, resid, title_en, title_zh, name, btnRight, listener);
            isPublicViewSet = true;
        }
        refreshContentView(v);
        // The type is stored only after the comparisons above, which need the previous value.
        mDialogType = dialogType;
        isDialogshow = true;
        changeDialogVisible();
        // This runs after changeDialogVisible, which always makes the close button visible, so
        // this choice is the one that holds.
        if (isShowCloseView) {
            button_dialog_close.setVisibility(VISIBLE);
        } else {
            button_dialog_close.setVisibility(GONE);
        }
    }
}
