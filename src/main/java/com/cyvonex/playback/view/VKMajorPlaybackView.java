/*
 * Lays out the major playback screen by inflating one layout that holds a control bar, a
 * courseware area, teacher and student video tiles, a chat view and two title texts. It then acts
 * as a facade, with each public setter forwarding to one of those child views. The teacher tile
 * gets a default avatar at construction, so a failed teacher avatar URL load later falls back to
 * it. The control view receives the parent activity through setParent and the presenter through
 * initControlView. Courseware WebViews get their existing WebViewClient wrapped in
 * PlaybackWebViewClient.
 */
package com.cyvonex.playback.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.WebViewInstrumentation;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cyvonex.middleware.playbackcontrol.presenter.AbstractPlaybackPlayer;
import com.cyvonex.playback.R;
import com.cyvonex.playback.VKMajorPlaybackActivity;
import com.cyvonex.playback.interfaces.IVKMajorPlaybackPresenter;

@Instrumented
public class VKMajorPlaybackView extends RelativeLayout implements View.OnClickListener {
    public VKMajorPlaybackActivity majorPlaybackActivity;
    protected VKMajorPbControlView mControlView;
    protected VKMajorPbCourseView mCourseView;
    protected VKMajorPbMediaView mStudentView;
    protected VKMajorPbMediaView mTeacherView;
    protected VKMajorPbChatView mChatView;
    private int mVideoWidth;
    private int mVideoHeight;
    private int mCourseHeight;
    private int mCourseWidth;
    private Button iv_exit;
    private TextView title;
    private TextView tvUnit;
    private Context context;

    public VKMajorPlaybackView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public VKMajorPlaybackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public VKMajorPlaybackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        initSubviews();
    }

    private void initSubviews() {
        // 初始化views
        XMLParseInstrumentation.inflate(LayoutInflater.from(context), R.layout.vk_major_pb_layout, this);
        mControlView = (VKMajorPbControlView) findViewById(R.id.mControlLayout);
        mCourseView = (VKMajorPbCourseView) findViewById(R.id.mCourseLayout);
        mTeacherView = (VKMajorPbMediaView) findViewById(R.id.mTeacherLayout);
        // The int overload both shows the default image and stores it as the fallback for later
        // URL loads; the empty name keeps the name label hidden.
        mTeacherView.setVideoUserInfo(R.mipmap.vk_mpb_teacher_default, "");
        mStudentView = (VKMajorPbMediaView) findViewById(R.id.mStudentLayout);
        mChatView = (VKMajorPbChatView) findViewById(R.id.mChatLayout);
        title = (TextView) findViewById(R.id.title);
        tvUnit = (TextView) findViewById(R.id.course_title);
    }

    public VKMajorPbChatView getChatView() {
        return mChatView;
    }

    public VKMajorPbControlView getmControlView() {
        return mControlView;
    }

    /**
     * Hands the presenter to the control view and returns the OnPlayStatusListener that the
     * control view's initPresenter produces.
     */
    public AbstractPlaybackPlayer.OnPlayStatusListener initControlView(IVKMajorPlaybackPresenter presenter) {
        return mControlView.initPresenter(presenter);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only reports the click to the two tracking libraries; no other action is taken for any
        // view.
        MethodInfo.onClickEventEnter(view, VKMajorPlaybackView.class);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        MethodInfo.onClickEventEnd();
    }

    /**
     * @param className 课件名
     * @param level     页数
     */
    public void setClassName(String className, String level) {
        mControlView.setClassName(className, level);
    }

    public void setCourseWareView(View view) {
        mCourseView.addCourseView(view);
        // getWebViewClient exists only from API 26, so on older devices the WebView is added
        // without wrapping.
        if (view instanceof WebView) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WebView webView = (WebView) view;
                WebViewClient webViewClient = webView.getWebViewClient();
                // A null client is left as it is, and an already wrapped client is skipped, so
                // repeated calls do not nest wrappers.
                if (webViewClient != null && !(webViewClient instanceof PlaybackWebViewClient)) {
                    PlaybackWebViewClient wrapWebViewClient = new PlaybackWebViewClient(webViewClient);
                    // The wrapper holds the original client and is installed through
                    // WebViewInstrumentation.
                    WebViewInstrumentation.setsetWebViewClient(webView, wrapWebViewClient);
                }
            }
        }
    }

    /**
     * 设置父Activity
     *
     * @param activity
     */
    public void setParent(VKMajorPlaybackActivity activity) {
        // Stores the activity in the public field and also passes it to the control view.
        majorPlaybackActivity = activity;
        mControlView.setParentActivity(activity);
    }

    public void setStudentInfo(String name, String avatar) {
        // The arguments are swapped here, because the media view takes the avatar first and the
        // name second.
        mStudentView.setVideoUserInfo(avatar, name);
    }

    /**
     * 设置学生的视频
     *
     * @param view
     */
    public void setStudentVideoView(View view) {
        mStudentView.addVideoView(view);
    }

    public void setTeacherInfo(String name, String avatar) {
        // Same argument swap as setStudentInfo; the avatar string is loaded as a URL through Glide
        // in the info view.
        mTeacherView.setVideoUserInfo(avatar, name);
    }

    public void setTeacherVideoView(View view) {
        mTeacherView.addVideoView(view);
    }

    /**
     * 设置标题
     *
     * @param titleName
     */
    public void setTitle(String titleName) {
        // Null becomes an empty string, so the label is cleared instead of being given null.
        titleName = titleName == null ? "" : titleName;
        title.setText(titleName);
    }

    /**
     * 设置单元课程
     *
     * @param unitLevel
     */
    public void setUnitLevel(String unitLevel) {
        // Same null-to-empty rule as setTitle.
        unitLevel = unitLevel == null ? "" : unitLevel;
        tvUnit.setText(unitLevel);
    }
}
