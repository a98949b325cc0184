/*
 * Shows a draggable popup for choosing the local video mirror mode and applies the choice to the
 * room. After setViewAndActivity supplies the root view and activity, showPopupWindow builds a new
 * window through initPopupWindow, sizes it by device type and places it over the root view.
 * initPopupWindow fills a fixed list of three modes and marks the one saved under tk_video_mirror,
 * using Auto when none is saved. On a row click, it saves that mode's name and passes the mode to
 * TKRoomManager. dismissPop clears the shared instance, so the next getInstance call builds a new
 * object.
 */
package com.zalnotra.setting;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.R;
import com.zalnotra.adapter.BaseRecyclerViewAdapter;
import com.zalnotra.tools.MovePopupwindowTouchListener;
import com.zalnotra.tools.PopupWindowTools;
import com.zalnotra.tools.Tools;
import com.zalnotra.utils.SharePreferenceUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velmeren.room.TKRoomManager;
import com.velmeren.room.entity.TKVideoMirrorMode;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class VideoMirrorPopupWindow implements View.OnTouchListener, MovePopupwindowTouchListener.onMoveListener {

    private static volatile VideoMirrorPopupWindow instance;

    /**
     * Double-checked lazy singleton; the volatile field lets threads that read it outside the lock
     * see a fully built object.
     */
    public static VideoMirrorPopupWindow getInstance() {
        if (instance == null) {
            synchronized (VideoMirrorPopupWindow.class) {
                if (instance == null) {
                    instance = new VideoMirrorPopupWindow();
                }
            }
        }
        return instance;
    }

    private PopupWindow popupWindow;

    private View contentView;

    private RecyclerView recyclerView;
    private VideoMirrorAdapter adapter;

    private int offsetX, offsetY;
    private MovePopupwindowTouchListener movePopupwindowTouchListener;

    private View mRootView;
    private Activity mActivity;

    private double moveX;
    private double movieY;
    private boolean isHaiping;

    /**
     * Throws while an object is registered in instance; resetInstance reopens the way for
     * getInstance to build one.
     */
    private VideoMirrorPopupWindow() {
        if (instance != null) {
            throw new RuntimeException("instance is exist!");
        }
    }

    private boolean isShow = false;

    public void setViewAndActivity(View mRowView, Activity mActivity) {
        this.mRootView = mRowView;
        this.mActivity = mActivity;
    }

    /**
     * Returns silently until setViewAndActivity has supplied both values. Any earlier window is
     * dropped so initPopupWindow creates a new one with fresh content.
     */
    public void showPopupWindow() {
        if (mRootView == null || mActivity == null) {
            return;
        }
        isShow = true;
        contentView = null;
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        initPopupWindow();

        // Height scales the root's measured height against 768 and truncates. A root 700 high
        // gives 700/768*291 ≈ 265 when Tools.isPad is true, and 700/768*570 ≈ 519 otherwise. Width
        // uses integer division, so a root 1000 wide gives 1000/7*3 = 426.
        if (Tools.isPad(mActivity)) {
            popupWindow.setHeight((int) (mRootView.getMeasuredHeight() / 768.0f * 291f));
        } else {
            popupWindow.setHeight((int) (mRootView.getMeasuredHeight() / 768.0f * 570f));
        }
        popupWindow.setWidth(mRootView.getMeasuredWidth() / 7 * 3);

        // The move listener outlives each window, so it is pointed at the new one before showing.
        movePopupwindowTouchListener.setPopupWindow(popupWindow, mActivity);
        movePopupwindowTouchListener.setView(mRootView);

        int[] location = new int[2];
        mRootView.getLocationOnScreen(location);

        int px_x = location[0];
        int py_y = location[1];

        int rootViewWidth = mRootView.getMeasuredWidth();
        int rootViewHeight = mRootView.getMeasuredHeight();

        int popupWidth = popupWindow.getWidth();
        int popupHeight = popupWindow.getHeight();

        // Centered horizontally, with the top a quarter of the spare height below the root's
        // screen position; the window is not attached once the activity is finishing.
        int anchor_x = (rootViewWidth - popupWidth) / 2;
        int anchor_y = (rootViewHeight - popupHeight) / 4;
        if (mActivity != null && !mActivity.isFinishing()) {
            popupWindow.showAtLocation(mRootView, Gravity.NO_GRAVITY, px_x + anchor_x, py_y + anchor_y);
        }
    }

    /**
     * Pairs a mirror mode with the string resource shown as its row title.
     */
    public class MirrorBean {
        public TKVideoMirrorMode mirrorMode;
        public int mirrorTitleRes;

        public MirrorBean(TKVideoMirrorMode mirrorMode, int mirrorTitleRes) {
            this.mirrorMode = mirrorMode;
            this.mirrorTitleRes = mirrorTitleRes;
        }
    }


    /**
     * Reused across shows; initPopupWindow clears it before adding the three modes, so repeated
     * shows do not duplicate rows.
     */
    private ArrayList<MirrorBean> list = new ArrayList<>();

    /**
     * Marks the selected row by comparing each item's enum name with the mirrorMode string. That
     * string starts as the saved value and is replaced by the clicked row's name.
     */
    public class VideoMirrorAdapter extends BaseRecyclerViewAdapter<MirrorBean> {
        private Context context;
        String mirrorMode;

        public VideoMirrorAdapter(Context context, List<MirrorBean> mData, String mirrorMode) {
            super(context, mData, R.layout.tk_video_mirror_item);
            this.context = context;
            this.mirrorMode = mirrorMode;
        }

        @Override
        public void onBindData(final RecyclerViewHolder holder, final MirrorBean item, final int position) {
            if (item == null) {
                return;
            }
            // Rows are kept out of recycling, so each bound row keeps its own click handler and
            // mark.
            holder.setIsRecyclable(false);
            if (mirrorMode.equals(item.mirrorMode.name())){
                holder.getImageView(R.id.tk_iv_selected).setVisibility(View.VISIBLE);
            }else{
                holder.getImageView(R.id.tk_iv_selected).setVisibility(View.INVISIBLE);
            }
            holder.getTextView(R.id.tk_tv_title).setText(item.mirrorTitleRes);

            // The selection string is updated before the item listener runs and the list is
            // redrawn, so the mark moves to the clicked row at once.
            holder.RootView.setOnClickListener((view) -> {
                mirrorMode = mData.get(position).mirrorMode.name();
                mListener.onItemClick(this, view, position);
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            });

        }
    }


    /**
     * Does nothing unless the window is showing. Clearing the instance first means the next
     * getInstance builds a new object.
     */
    public void dismissPop() {
        if (popupWindow != null && popupWindow.isShowing()) {
            resetInstance();
            popupWindow.dismiss();
        }
    }

    /**
     * Inflates the content, wires the close button and touch listener, and rebuilds the mode list
     * and adapter each time it runs.
     */
    public void initPopupWindow() {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        int res = R.layout.tk_layout_video_mirror_pop;
        contentView = inflater != null ? XMLParseInstrumentation.inflate(inflater, res, null) : inflater.inflate(res, null);

        if (popupWindow == null)
            popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        if (movePopupwindowTouchListener == null) {
            movePopupwindowTouchListener = new MovePopupwindowTouchListener(popupWindow, mActivity);
            movePopupwindowTouchListener.setOnMoveListener(this);
        }

        contentView.setOnTouchListener(movePopupwindowTouchListener);
        contentView.findViewById(R.id.tk_iv_close).setOnClickListener((view) -> {
            dismissPop();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });


        recyclerView = contentView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);

        list.clear();
        TKVideoMirrorMode videoMirrorMode = TKVideoMirrorMode.TKVideoMirrorModeAuto;
        list.add(new MirrorBean(videoMirrorMode, R.string.tk_only_front_facing_camera));

        videoMirrorMode = TKVideoMirrorMode.TKVideoMirrorModeEnable;
        list.add(new MirrorBean(videoMirrorMode, R.string.tk_open_video));
        videoMirrorMode = TKVideoMirrorMode.TKVideoMirrorModeDisabled;
        list.add(new MirrorBean(videoMirrorMode, R.string.tk_off));
        // An empty saved value falls back to Auto, the first row; a stored value matching no mode
        // name leaves no row marked.
        String mirrorStringMode = SharePreferenceUtil.getString(mActivity, "tk_video_mirror", "");
        if (mirrorStringMode.equals("")) {
            mirrorStringMode = TKVideoMirrorMode.TKVideoMirrorModeAuto.name();
        }
        adapter = new VideoMirrorAdapter(mActivity, list, mirrorStringMode);
        adapter.setNeedScaleView(false);
        // Each click saves the mode name under the same key read above, then applies the mode to
        // the local video through TKRoomManager.
        adapter.setOnItemClickListener((myAdapter, view, position) -> {
            SharePreferenceUtil.putString(mActivity, "tk_video_mirror", list.get(position).mirrorMode.name());
            TKRoomManager.getInstance().setLocalVideoMirrorMode(list.get(position).mirrorMode);
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * False when no window has been built yet.
     */
    public boolean isShowing() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;
    }

    /**
     * Stores the new root and move values and hands the current window to PopupWindowTools to
     * reposition.
     */
    public void movePopupWindow(View mRootView, double moveX, double movieY, boolean isHaiping) {
        this.mRootView = mRootView;
        this.moveX = moveX;
        this.movieY = movieY;
        this.isHaiping = isHaiping;
        PopupWindowTools.movePopupWindow(popupWindow, mRootView, moveX, movieY, isHaiping);
    }

    @Override
    public void onMove(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * Returning true consumes every event on any view this listener is set on.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    public void resetInstance() {
        instance = null;
    }
}
