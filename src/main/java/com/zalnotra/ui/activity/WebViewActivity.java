/*
 * Shows one of four pages in a full-screen WebView, picked by the "type" string extra of the
 * launching intent. onCreate removes the title bar and sets the window to full screen, binds the
 * title, web view and back button, may move the title down by the status-bar height, then calls
 * initData. initData sets the title and passes a page key to WebViewUtil.onHelpWebInit. Activity
 * results are forwarded to WebViewUtil, and each lifecycle override wraps its super call in
 * tracing calls.
 */
package com.zalnotra.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.classroomsdk.utils.GoogleUtil;
import com.zalnotra.R;
import com.zalnotra.tools.FullScreenTools;
import com.zalnotra.tools.FunctionSetManage;
import com.zalnotra.tools.ScreenScale;
import com.zalnotra.tools.Tools;
import com.zalnotra.viewutils.WebViewUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@com.openrum.sdk.agent.engine.external.Instrumented
public class WebViewActivity extends Activity implements View.OnClickListener {

	/**
	 * Page keys passed to WebViewUtil.onHelpWebInit; for types 2 and 3 the key also depends on
	 * GoogleUtil.isGooglePacket.
	 */
	private final String userAgreement = "user-protocal";
	private final String privacyProtocol = "privacy-policy";

	private final String childrenPrivacyPolicy = "children-privacy-policy";
	/**
	 * Used in place of the plain keys only when GoogleUtil.isGooglePacket is true.
	 */
	private final String googlePrivacyProtocol = "google-privacy-policy";
	private final String googleChildrenPrivacyPolicy = "google-children-privacy-policy";
	private ImageView iv_back;
	private WebView wv;
	private TextView tv_title;
	/**
	 * Set once in onCreate and read only there.
	 */
	private boolean isHaiping;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		com.openrum.sdk.agent.engine.external.ActivityInfo.startTraceActivity(this.getClass().getName());
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, because Android throws once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_web_view);
		tv_title = findViewById(R.id.tv_title);
		wv = findViewById(R.id.wv);
		iv_back = findViewById(R.id.iv_back);
		iv_back.setOnClickListener(this);
		// True if any one of the four FullScreenTools checks returns true.
		isHaiping = FullScreenTools.hasNotchInScreen(this) || FullScreenTools.hasNotchInOppo(this)
				|| FullScreenTools.hasNotchInScreenAtVoio(this) || FullScreenTools.hasNotchForXiaoMi(this);
		// Tablets never get the title adjustment, whatever the notch checks return.
		if(!Tools.isPad(this)&&isHaiping){
			// Posted so that it runs after layout; before the first measure pass getMeasuredHeight
			// returns 0 and the check would always fail.
			findViewById(R.id.cl_content).post(new Runnable() {
				@Override
				public void run() {
					// When the content is at least as tall as the screen, the title is moved down
					// by the status-bar height so the bar does not cover it. The cast needs
					// tv_title's parent to be a ConstraintLayout, otherwise it throws
					// ClassCastException.
					if(findViewById(R.id.cl_content).getMeasuredHeight()>= ScreenScale.getScreenHeight()){
						ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) findViewById(R.id.tv_title)
								.getLayoutParams();
						params.topMargin =ScreenScale.getStatusBarHeight();
						findViewById(R.id.tv_title).setLayoutParams(params);
					}
				}
			});
		}
		// Has to run after the findViewById calls, because initData writes to tv_title and wv.
		initData();
		com.openrum.sdk.agent.engine.external.ActivityInfo.endTraceActivity(this.getClass().getName());
	}

	private void initData() {

		// A null or unknown type matches no branch, so nothing is loaded and the title keeps its
		// layout default.
		String type = getIntent().getStringExtra("type");
		if ("1".equals(type)) {//用户协议
			tv_title.setText(getResources().getString(R.string.user_agreement));
			WebViewUtil.onHelpWebInit(WebViewActivity.this, wv, getString(FunctionSetManage.getInstance().getAppName()),
					userAgreement,"","");
		} else if ("2".equals(type)) {//隐私协议
			tv_title.setText(getResources().getString(R.string.privacy_protocol));
			WebViewUtil.onHelpWebInit(WebViewActivity.this, wv, getString(FunctionSetManage.getInstance().getAppName()),
					GoogleUtil.isGooglePacket?googlePrivacyProtocol:privacyProtocol,"","");
		} else if ("3".equals(type)) {//儿童隐私协议
			tv_title.setText(getResources().getString(R.string.children_privacy_protocol));
			WebViewUtil.onHelpWebInit(WebViewActivity.this, wv, getString(FunctionSetManage.getInstance().getAppName()),
					GoogleUtil.isGooglePacket?googleChildrenPrivacyPolicy:childrenPrivacyPolicy,"","");
		} else if ("4".equals(type)) {//使用帮助
			WebViewUtil.onHelpWebInit(WebViewActivity.this, wv, getString(FunctionSetManage.getInstance().getAppName()),
					type,"","");
			WebChromeClient wvcc = new WebChromeClient() {

				@Override
				public void onProgressChanged(WebView view, int progress) {
					// Reports progress to tracing before the default handling.
					com.openrum.sdk.agent.engine.external.WebViewInstrumentation.setProgressChanged(view, progress);
					super.onProgressChanged(view, progress);
				}

				@Override
				public void onReceivedTitle(WebView view, String title) {
					super.onReceivedTitle(view, title);
					// Each title the page reports replaces the previous one.
					tv_title.setText(title);
				}
			};
			wv.setWebChromeClient(wvcc);
		}
	}

	@Override
	public void finish() {
		super.finish();
		// The finish trace is recorded only after super.finish has run.
		com.openrum.sdk.agent.engine.external.ActivityInfo.finishActivity(this.getClass().getName());
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		com.openrum.sdk.agent.engine.external.MethodInfo.onClickEventEnter(v, this);
		// Only the back button closes the activity, but the tracking calls run for every click.
		if (v.getId() == R.id.iv_back) {
			finish();
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
		com.openrum.sdk.agent.engine.external.MethodInfo.onClickEventEnd();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are forwarded with the original request code, so WebViewUtil must match them
		// against the codes it used itself.
		WebViewUtil.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onResume() {
		com.openrum.sdk.agent.engine.external.ActivityInfo.resumeActivity(this.getClass().getName());
		super.onResume();
		com.openrum.sdk.agent.engine.external.ActivityInfo.endResumeTrace(this.getClass().getName());
	}

	@Override
	public void onRestart() {
		com.openrum.sdk.agent.engine.external.ActivityInfo.onReStartTrace(this.getClass().getName());
		super.onRestart();
		com.openrum.sdk.agent.engine.external.ActivityInfo.endReStartTrace(this.getClass().getName());
	}

	@Override
	public void onStart() {
		com.openrum.sdk.agent.engine.external.ActivityInfo.onStartTrace(this.getClass().getName());
		super.onStart();
		com.openrum.sdk.agent.engine.external.ActivityInfo.endStartTrace(this.getClass().getName());
	}

	@Override
	public void onStop() {
		super.onStop();
		com.openrum.sdk.agent.engine.external.ActivityInfo.stopActivity();
	}

	@Override
	public void onPause() {
		com.openrum.sdk.agent.engine.external.ActivityInfo.pauseActivity(this.getClass().getName());
		super.onPause();
		com.openrum.sdk.agent.engine.external.ActivityInfo.endPauseActivity(this.getClass().getName());
	}

	@SensorsDataInstrumented
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The new intent is not stored with setIntent and initData does not run again, so the page
		// chosen at creation stays on screen.
		com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper.onNewIntent(this, intent);
	}
}
