/*
 * Shows one shared red packet dialog: a caller fills in the sender name, sender role, blessing
 * text and packet id through chained setters, then shows it. Tapping the open button sends a
 * request through the shared request utility and starts an animation on that button. The animation
 * restarts each time it ends until the utility's onSuccess callback sets isRequestCallback; then
 * the open panel is hidden and the detail panel with the grab records is shown. Calling
 * onOpenDetail(true) before showing skips the open step and requests details as the view is built.
 * dismiss resets the flags, so the next showing starts on the open panel.
 */
package com.zalnotra.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.classroomsdk.tools.ScreenScale;
import com.zalnotra.R;
import com.zalnotra.adapter.RedpacketRecordAdapter;
import com.zalnotra.entity.RedpacketRecordBean;
import com.zalnotra.net.RedpacketRequestUtil;
import com.zalnotra.tools.Tools;
import com.zalnotra.utils.TKUserUtil;
import com.zalnotra.viewutils.XRotateAnimation;
import com.openrum.sdk.agent.engine.external.ActivityInfo;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class TkLiveRedPacketDialog extends DialogFragment implements View.OnClickListener, Animation.AnimationListener, RedpacketRequestUtil.onResponseCall {
    /**
     * Created on each open tap and cleared once the detail panel appears or the dialog is
     * dismissed.
     */
    private XRotateAnimation animation;
    private ConstraintLayout rlRedpacketDetail;

    private boolean isOpenDetail;//是否展开详情信息 默认关闭
    /**
     * Set only by onSuccess and read by onAnimationEnd to decide between restarting the animation
     * and switching panels; dismiss clears it.
     */
    private boolean isRequestCallback;
    /**
     * Volatile so the double-checked locking in getInstance sees a fully built instance from any
     * thread.
     */
    private static volatile TkLiveRedPacketDialog mInstance;
    /**
     * 0 labels the sender as teacher in the titles; any other value labels them as assistant.
     */
    private int role;
    private String redpacketId, redpacket_blessing, nickName;
    private ImageView ivClose;
    private TextView tvOpen;
    private RedpacketRecordAdapter recordAdapter;
    private RecyclerView rvListRedpacket;
    /**
     * The adapter is given this same list, so results are written into it in place and followed by
     * notifyDataSetChanged; replacing the list object would leave the adapter showing the old one.
     */
    private ArrayList<RedpacketRecordBean> recordBeans;
    private TextView tk_number_redpacket, tk_redpacket_blessing, tk_redpacket_state, tk_redpacket_title;
    private TextView tk_title_redpacket, tk_desc_redpacket;
    private RelativeLayout rlOpenRedpacket;
    private TextView tk_num_desc;
    private LinearLayout llView;

    public interface OnCallBackListener {
        void onCallRedState(String redpacketId, int state);
    }

    private OnCallBackListener onCallBackListener;

    /**
     * Every setter returns this shared instance, so a chain such as
     * getInstance().setRedpacketId(id).setBlessing(text) always configures and shows the one
     * dialog.
     */
    public static TkLiveRedPacketDialog getInstance() {
        if (mInstance == null) {
            synchronized (TkLiveRedPacketDialog.class) {
                if (mInstance == null) {
                    mInstance = new TkLiveRedPacketDialog();
                }
            }
        }
        return mInstance;
    }

    /**
     * Clearing the flags after the dismissal means the next onCreateView opens on the open panel,
     * unless onOpenDetail(true) is called again first.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        isOpenDetail = false;
        isRequestCallback = false;
        animation = null;
    }

    public void setOnCallBackListener(OnCallBackListener listener) {
        this.onCallBackListener = listener;
    }

    public OnCallBackListener getOnCallBackListener() {
        return onCallBackListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window is sized from screen height with a 470:586 width-to-height ratio. On a pad a
        // 768 px tall screen gives height 768*586/768 = 586 and width 470; on a phone a 1000 px
        // screen gives height 800 and width 800*470/586 = 641 after integer division.
        final Window window = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(true);
        // A transparent background and zero dim leave only the layout's own drawing visible over
        // the room.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0f;
        if (Tools.isPad(getContext())) {
            params.height = ScreenScale.getScreenHeight() * 586 / 768;
        } else {
            params.height = ScreenScale.getScreenHeight() * 4 / 5;
        }
        params.width = params.height * 470 / 586;
        params.gravity = Gravity.CENTER;
        // Assignment replaces every existing window flag; not focusable means the dialog window
        // never takes input focus.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        window.setAttributes(params);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Each finished pass replays the animation while no success reply has arrived, so the
        // button keeps moving for as long as the request is pending.
        if (!isRequestCallback) {
            animation.reset();
            animation.start();
        } else {
            // The panel swap waits for the end of the current pass, not for the reply itself, so
            // it happens at most one pass after onSuccess.
            rlOpenRedpacket.setVisibility(View.GONE);
            rlRedpacketDetail.setVisibility(View.VISIBLE);
            this.animation = null;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        ActivityInfo.endCreateFragment(getActivity(), this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        if (v.getId() == tvOpen.getId()) {
            // The request goes out before the animation starts; its result comes back through
            // onSuccess, which this dialog registered in onCreateView.
            RedpacketRequestUtil.getmInstance().onRequestRedpacket(redpacketId);
            animation = new XRotateAnimation();
            animation.setAnimationListener(this);
            tvOpen.startAnimation(animation);
        } else if (v.getId() == ivClose.getId()) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        MethodInfo.onClickEventEnd();
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        View view;
        // Any non-null inflater passes the instanceof test, so inflation goes through the
        // instrumentation wrapper.
        if (!(inflater instanceof LayoutInflater))
            view = inflater.inflate(R.layout.tk_fragment_redpacket_dialog, container, false);
        else
            view = XMLParseInstrumentation.inflate(inflater, R.layout.tk_fragment_redpacket_dialog, container, false);
        getDialog().getWindow().setWindowAnimations(R.style.tk_dialog_open);
        tvOpen = view.findViewById(R.id.tk_open_redpacket);
        ivClose = view.findViewById(R.id.tk_close_redpacket);
        rlOpenRedpacket = view.findViewById(R.id.tk_rl_open_redpacket);
        tk_num_desc = view.findViewById(R.id.tk_num_desc);
        tk_title_redpacket = view.findViewById(R.id.tk_title_redpacket);
        tk_desc_redpacket = view.findViewById(R.id.tk_desc_redpacket);
        tk_number_redpacket = view.findViewById(R.id.tk_number_redpacket);
        tk_redpacket_state = view.findViewById(R.id.tk_redpacket_state);
        tk_redpacket_blessing = view.findViewById(R.id.tk_redpacket_blessing);
        tk_redpacket_title = view.findViewById(R.id.tk_redpacket_title);
        llView = view.findViewById(R.id.ll_view1);
        rlRedpacketDetail = view.findViewById(R.id.tk_rl_redpacket_detail);
        rvListRedpacket = view.findViewById(R.id.tk_list_redpacket);
        // The list and adapter must exist before onReStart, which clears them and fills the title
        // and blessing views found above.
        rvListRedpacket.setLayoutManager(new LinearLayoutManager(getContext()));

        recordBeans = new ArrayList<>();
        recordAdapter = new RedpacketRecordAdapter(getContext(), recordBeans, R.layout.tk_item_redpacket);
        rvListRedpacket.setAdapter(recordAdapter);

        onReStart();

        // Registers this instance as the receiver of the shared request utility's replies, for
        // both the open request and the detail request.
        RedpacketRequestUtil.getmInstance().setOnResponseCall(this);
        ivClose.setOnClickListener(this);
        tvOpen.setOnClickListener(this);

        ScreenScale.scaleView(view, TkLiveRedPacketDialog.class.getName());

        // Detail mode shows the records panel straight away and fetches its data; the reply
        // arrives in onSuccess like an ordinary open.
        if (isOpenDetail) {
            RedpacketRequestUtil.getmInstance().onRequestRedpacketDetail(redpacketId);
            rlOpenRedpacket.setVisibility(View.GONE);
            rlRedpacketDetail.setVisibility(View.VISIBLE);
        }
        ActivityInfo.endTraceFragment(getClass().getName());
        return view;
    }

    @Override
    public void onFailure(String msg) {
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
    }

    //是否展开详情页面
    public TkLiveRedPacketDialog onOpenDetail(boolean isOpen) {
        isOpenDetail = isOpen;
        return mInstance;
    }

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        ActivityInfo.startOnPauseFragment(getActivity(), this);
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
        ActivityInfo.endOnPauseFragment(getActivity(), this);
    }

    /**
     * Restores the open panel with empty records and rewrites both title views and both blessing
     * views from the fields set through the setters.
     */
    public void onReStart() {
        recordBeans.clear();
        recordAdapter.notifyDataSetChanged();
        rlOpenRedpacket.setVisibility(View.VISIBLE);
        rlRedpacketDetail.setVisibility(View.GONE);
        tk_redpacket_title.setText(getString(R.string.tk_redpacket_title, nickName + " " + getString(role == 0 ? R.string.teacher : R.string.assistant)));
        tk_title_redpacket.setText(getString(R.string.tk_redpacket_title, nickName + " " + getString(role == 0 ? R.string.teacher : R.string.assistant)));
        tk_redpacket_blessing.setText(redpacket_blessing);
        tk_desc_redpacket.setText(redpacket_blessing);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
        ActivityInfo.endOnResumeFragment(getActivity(), this);
    }

    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
        ActivityInfo.endOnStartFragment(getActivity(), this);
    }

    //直播红包请求成功回调
    @Override
    public void onSuccess(int status, int getPacketNum, int packetCount, int countNum, List<RedpacketRecordBean> redpacketRecord) {
        // Setting this first lets the next onAnimationEnd swap to the detail panel.
        isRequestCallback = true;
        tk_number_redpacket.setText(String.valueOf(getPacketNum));
        recordBeans.clear();
        // The records from the reply replace the shown list entirely, so a repeated reply never
        // duplicates entries.
        recordBeans.addAll(redpacketRecord);
        recordAdapter.notifyDataSetChanged();
        // The room screen that showed the packet set the listener: it marks the packet opened.
        onCallBackListener.onCallRedState(redpacketId, 1);
        // Status 1 shows the amount grabbed; 2 and 3 hide it and show the finished or timed-out
        // text; any other status leaves the amount view and state text as they were.
        if (status == 2) {
            tk_number_redpacket.setVisibility(View.GONE);
            tk_redpacket_state.setText(R.string.tk_redpacket_finish);
        } else if (status == 3) {
            tk_number_redpacket.setVisibility(View.GONE);
            tk_redpacket_state.setText(R.string.tk_redpacket_outtime);
        } else if (status == 1) {
            tk_number_redpacket.setVisibility(View.VISIBLE);
            tk_redpacket_state.setText(R.string.redpacket_piece);
        }
        // Staff roles see a summary line in place of the view at ll_view1.
        if (TKUserUtil.mySelf_isTeacher() || TKUserUtil.mySelf_isPatrol() || TKUserUtil.mySelf_isAssistant()) {
            //老师、巡课和助教
            int havePacketNum = 0;
            for (int i = 0; i < redpacketRecord.size(); i++) {
                RedpacketRecordBean redpacketRecordBean = redpacketRecord.get(i);
                // Each record's packet number is a string parsed as an int and summed; records "3"
                // and "5" give 8.
                havePacketNum += Integer.parseInt(redpacketRecordBean.getPacketNum());
            }
            tk_num_desc.setVisibility(View.VISIBLE);
            llView.setVisibility(View.GONE);
            // The format takes, in order, the number of records, packetCount, the summed amount
            // and countNum; two records with 3 and 5 pass 2, packetCount, 8, countNum.
            tk_num_desc.setText(String.format(tk_num_desc.getContext().getString(R.string.opened), redpacketRecord.size(), packetCount, havePacketNum, countNum));
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Stored only; the text reaches the views when onReStart runs during onCreateView.
     */
    public TkLiveRedPacketDialog setBlessing(String redpacket_blessing) {
        this.redpacket_blessing = redpacket_blessing;
        return mInstance;
    }

    //红包id
    public TkLiveRedPacketDialog setRedpacketId(String redpacketId) {
        // Used by the open request, by the detail request and in the state callback to the
        // listener.
        this.redpacketId = redpacketId;
        return mInstance;
    }

    /**
     * Combined with the role label to form both title texts.
     */
    public TkLiveRedPacketDialog setRedUser(String nickName) {
        this.nickName = nickName;
        return mInstance;
    }

    public TkLiveRedPacketDialog setRedUserRole(int role) {
        this.role = role;
        return mInstance;
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Like the other lifecycle overrides here, this wraps the super call between the tracking
        // SDK's start and end hooks.
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            //显示前先移除本实例
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
