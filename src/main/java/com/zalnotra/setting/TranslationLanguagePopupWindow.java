/*
 * Shows a draggable popup listing translation languages fetched from the server, and remembers the
 * one picked. A caller passes the root view and activity to setViewAndActivity, then calls
 * showPopupWindow. That method builds a fresh window through initPopupWindow, sizes it from the
 * root view and places it over it; initPopupWindow in turn starts the list request. When a
 * successful response arrives, getTranslateList builds the adapter and initCheckedData marks the
 * saved language. SelectedLanguage writes each new pick to preferences under the key that
 * initCheckedData reads. Closing through dismissPop clears the shared instance, so the next
 * getInstance call starts over with a new object.
 */
package com.zalnotra.setting;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.classroomsdk.http.HttpHelp;
import com.classroomsdk.http.ResponseCallBack;
import com.classroomsdk.thirdpartysource.http.RequestParams;
import com.zalnotra.R;
import com.zalnotra.adapter.TranslationLanguageAdapter;
import com.zalnotra.entity.TranslationLanguageBean;
import com.zalnotra.room.RoomClient;
import com.zalnotra.tools.MovePopupwindowTouchListener;
import com.zalnotra.tools.PopupWindowTools;
import com.zalnotra.utils.SharePreferenceUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.JSONObjectInstrumentation;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Locale;

import org.json.JSONObject;

import com.google.gson.Gson;

@Instrumented
public class TranslationLanguagePopupWindow implements View.OnTouchListener, MovePopupwindowTouchListener.onMoveListener, TranslationLanguageAdapter.onClickListener {

    /**
     * Built with each instance (dismissPop makes the next getInstance() a new one) from
     * RoomClient.webServer at that time, with the host setting's scheme when it is set.
     */
    private final String GETTRANSLATELIST = RoomClient.webScheme() + "://" + RoomClient.webServer + "/ClientAPI/getTranslateList";

    private static volatile TranslationLanguagePopupWindow instance;

    /**
     * Double-checked lazy singleton: the volatile field lets threads that read it outside the lock
     * see a fully built object.
     */
    public static TranslationLanguagePopupWindow getInstance() {
        if (instance == null) {
            synchronized (TranslationLanguagePopupWindow.class) {
                if (instance == null) {
                    instance = new TranslationLanguagePopupWindow();
                }
            }
        }
        return instance;
    }

    private PopupWindow popupWindow;

    private View contentView;

    private ImageView translate_language_close;
    private RecyclerView translate_language_rv;
    private TranslationLanguageAdapter translationLanguageAdapter;
    private TranslationLanguageBean translationLanguageBean;

    private int offsetX, offsetY;
    private MovePopupwindowTouchListener movePopupwindowTouchListener;


    private View mRootView;
    private Activity mActivity;

    private double moveX;
    private double movieY;
    private boolean isHaiping;

    /**
     * Throws while an object is registered in instance, so new objects only come from getInstance
     * after resetInstance has cleared it.
     */
    private TranslationLanguagePopupWindow() {
        if (instance != null) {
            throw new RuntimeException("instance is exist!");
        }
    }

    private boolean isShow = false;

    /**
     * Must come before showPopupWindow, which returns without showing anything unless both values
     * are set; the view serves as both size reference and anchor.
     */
    public void setViewAndActivity(View mRowView, Activity mActivity) {
        this.mRootView = mRowView;
        this.mActivity = mActivity;
    }

    public void showPopupWindow() {
        if (mRootView == null || mActivity == null) {
            return;
        }
        isShow = true;
        // A window from an earlier show is dismissed and dropped, because initPopupWindow only
        // creates a window when the field is null; this way each show gets new content and a new
        // request.
        contentView = null;
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        initPopupWindow();
        // Integer division runs before the multiply: a root measured 1000 wide and 700 high gives
        // height 700/10*9 = 630 and width 1000/7*3 = 426.
        popupWindow.setHeight(mRootView.getMeasuredHeight() / 10 * 9);
        popupWindow.setWidth(mRootView.getMeasuredWidth() / 7 * 3);
        // The move listener is kept across shows and was built with the first window, so it is
        // pointed at the new window here.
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

        // Centers horizontally and puts the top a quarter of the spare height down. With the
        // numbers above, the x offset is (1000-426)/2 = 287 and the y offset is (700-630)/4 = 17,
        // both added to the root's screen position.
        int anchor_x = (rootViewWidth - popupWidth) / 2;
        int anchor_y = (rootViewHeight - popupHeight) / 4;

        // Nothing is attached once the activity is finishing; the window stays built but hidden.
        if (mActivity != null&&!mActivity.isFinishing()) {
            popupWindow.showAtLocation(mRootView, Gravity.NO_GRAVITY, px_x + anchor_x, py_y + anchor_y);
        }
    }

    /**
     * getTranslateList only starts the request; the adapter is attached later, in its success
     * callback.
     */
    private void initData() {
        getTranslateList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        translate_language_rv.setLayoutManager(layoutManager);
    }

    private void initClick() {
        translate_language_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, TranslationLanguagePopupWindow.class);
                dismissPop();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                MethodInfo.onClickEventEnd();
            }
        });
    }

    private Gson gson;

    /**
     * Posts the device language code (for example "en" from Locale.getDefault()). Only when the
     * response's result field is 0 is the whole JSON turned into a TranslationLanguageBean and a
     * new adapter wired to the list. Other results and failures leave the list empty, and any
     * parse or binding exception is printed and dropped.
     */
    public void getTranslateList(){
        RequestParams field = new RequestParams();
        field.put("lang", Locale.getDefault().getLanguage());
        HttpHelp.getInstance().post(GETTRANSLATELIST, field, new ResponseCallBack() {
            @Override
            public void success(int status, JSONObject response) {
                try {
                    if (response.optInt("result") ==0){
                        gson = new Gson();
                        translationLanguageBean  = gson.fromJson(JSONObjectInstrumentation.toString(response), TranslationLanguageBean.class);
                        translationLanguageAdapter = new TranslationLanguageAdapter(mActivity, translationLanguageBean.getData(), R.layout.translation_language_item);
                        // Check flags are set before the adapter is attached, so the first draw
                        // already shows the saved language.
                        initCheckedData();
                        translationLanguageAdapter.setOnClickListener(TranslationLanguagePopupWindow.this);
                        translate_language_rv.setAdapter(translationLanguageAdapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(int error, Throwable errorMsg, JSONObject response) {

            }
        });
    }

    /**
     * Marks the selected row from the saved languageCode. With nothing saved, the first row is
     * checked. Otherwise every row whose code equals the saved one is checked, so a code the
     * server no longer lists leaves no row checked.
     */
    private void  initCheckedData() {
        String languageCode = SharePreferenceUtil.getString(mActivity, "languageCode","");
        if (TextUtils.isEmpty(languageCode)) {
            for (int i = 0; i < translationLanguageBean.getData().size(); i++) {
                if (i == 0) {
                    translationLanguageBean.getData().get(i).setCheck(true);
                } else {
                    translationLanguageBean.getData().get(i).setCheck(false);
                }
            }
        } else {
            for (int i = 0; i < translationLanguageBean.getData().size(); i++) {
                if (languageCode.equals(translationLanguageBean.getData().get(i).getCode())) {
                    translationLanguageBean.getData().get(i).setCheck(true);
                } else {
                    translationLanguageBean.getData().get(i).setCheck(false);
                }
            }
        }

    }


    /**
     * Does nothing unless the window is showing. The shared instance is cleared before dismissing,
     * so the next getInstance and show start with a new object and a new request.
     */
    public void dismissPop() {
        if (popupWindow != null && popupWindow.isShowing()) {

            resetInstance();
            popupWindow.dismiss();
        }
    }

    /**
     * Reached from showPopupWindow after the old window is nulled, so a new PopupWindow is created
     * here. The move listener is created only on the first call on this object and reused after
     * that.
     */
    public void initPopupWindow() {


        LayoutInflater inflater = LayoutInflater.from(mActivity);
        int res = R.layout.translation_language_popupwindow;
        contentView = inflater != null ? XMLParseInstrumentation.inflate(inflater, res, null) : inflater.inflate(res, null);

        if (popupWindow == null)
            popupWindow = new PopupWindow(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches do not dismiss the window; the close button, through dismissPop, is the
        // way out.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);

        if (movePopupwindowTouchListener == null) {
            movePopupwindowTouchListener = new MovePopupwindowTouchListener(popupWindow, mActivity);
            movePopupwindowTouchListener.setOnMoveListener(this);
        }


        // Touches on the content go to the move listener, which reports offsets back through
        // onMove.
        contentView.setOnTouchListener(movePopupwindowTouchListener);

        translate_language_close = contentView.findViewById(R.id.translate_language_close);
        translate_language_rv = contentView.findViewById(R.id.translate_language_rv);

        initClick();
        initData();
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
     * Stores the new root and move values and lets PopupWindowTools reposition the current window.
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

    /**
     * Called by the adapter when a row is picked. It clears all check flags, checks the row at
     * position, redraws, and saves the code and name. The languageCode key is the one
     * initCheckedData reads the next time the list loads.
     */
    @Override
    public void SelectedLanguage(String code,String languageName, int position) {
        for (int i = 0; i <translationLanguageBean.getData().size() ; i++) {
            translationLanguageBean.getData().get(i).setCheck(false);
        }
        translationLanguageBean.getData().get(position).setCheck(true);
        translationLanguageAdapter.notifyDataSetChanged();
        SharePreferenceUtil.putString(mActivity,"languageCode",code);
        SharePreferenceUtil.putString(mActivity,"languageName",languageName);
    }
}
