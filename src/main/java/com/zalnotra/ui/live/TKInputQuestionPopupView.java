/*
 * Shows a bottom popup where the user types a question and sends it through an
 * OnSendClickListener. Each showBoardPopupWindow call builds a fresh PopupWindow and refills the
 * edit box from edt_input_content, with face images rendered. It also wires the send button, the
 * keyboard button and a text watcher to the listener passed in. Dismissing the popup saves the
 * typed text back into edt_input_content, so the draft reappears next time, while a successful
 * send clears it first.
 */
package com.zalnotra.ui.live;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.classroomsdk.custom.SoftKeyBoardListenerWb;
import com.classroomsdk.interfaces.OnSendClickListener;
import com.classroomsdk.tools.ScreenScale;
import com.classroomsdk.utils.KeyBoardUtil;
import com.zalnotra.R;
import com.zalnotra.tools.TKToast;
import com.openrum.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Instrumented
public class TKInputQuestionPopupView {

	/**
	 * Draft text kept between popups; it is written on dismiss and read when the next popup opens.
	 */
	private String edt_input_content = "";
	private Activity activity;
	public PopupWindow chat_input_popup;
	private EditText edt_input_small_window;
	public OnSendClickListener onSendClickListener;
	private	 View smallContentView;
	/**
	 * When true, the send button does nothing beyond click tracking.
	 */
	private boolean is_forbid_chat = false;

	public TKInputQuestionPopupView(Activity context){
		this.activity = context;
		initStaticFaces();
	}

	/**
	 * Names of the files under the face assets folder, filled in by the constructor.
	 */
	private List<String> staticFacesList;
	/**
	 * 图片混合文字
	 * @param text
	 * @return
	 */
	private SpannableStringBuilder getFaceMixed(String text){
		SpannableStringBuilder ssb = new SpannableStringBuilder(text);
		// Matches a token such as [em_3]: the literal [em_, exactly one digit and a closing
		// bracket.
		String regexstr = "(\\[em_)\\d{1}(\\])";
		Pattern pat = Pattern.compile(regexstr);
		Matcher mat = pat.matcher(text);
		while(mat.find()){
			String key = mat.group();
			InputStream imageStream = null;
			try {
				// Dropping the brackets maps [em_3] to the asset face/em_3.png. The token's
				// characters stay in the text, and the image span covers them.
				String subString = key.substring(1, key.length()-1)+".png";
				imageStream = activity.getAssets().open("face/"+subString);
				Bitmap bitmap = BitmapFactoryInstrumentation.decodeStream(imageStream);
				imageStream.close();
				Drawable bd = new BitmapDrawable(bitmap);
				// Face images are drawn at a fixed 50 by 50 pixels whatever the bitmap size.
				bd.setBounds(0, 0, 50, 50);
				ImageSpan span = new ImageSpan(bd, ImageSpan.ALIGN_BOTTOM);
				ssb.setSpan(span, mat.start(), mat.end(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ssb;
	}
	private void initStaticFaces() {
		try {
			staticFacesList = new ArrayList<String>();
			 staticFacesList.clear();
			// If listing the folder throws, the error is logged and the list stays empty.
			String[] files = activity.getAssets().list("face");
			for (int i = 0; i < files.length; i++) {
				staticFacesList.add(files[i]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void dismissInputPopupWindow() {
		if(chat_input_popup != null) {
			chat_input_popup.dismiss();
		}
	}
	/**
	 * 编辑问题
	 * @param anchor
	 * @param is_show_keyboard
	 * @param onSendClickListener  回调
	 */
	public void showBoardPopupWindow(View anchor, boolean is_show_keyboard, OnSendClickListener onSendClickListener) {
		// An already showing popup is closed first, and its dismiss listener saves its text,
		// before a new popup replaces it.
		if (chat_input_popup != null && chat_input_popup.isShowing()) {
			chat_input_popup.dismiss();
			chat_input_popup = null;
		}
		smallContentView = XMLParseInstrumentation.inflate(LayoutInflater.from(activity), R.layout.tk_layout_edit_input_question, null);
		ScreenScale.scaleView(smallContentView,"showBoardPopupWindow");
		chat_input_popup = new PopupWindow(activity);
		chat_input_popup.setWidth(LayoutParams.MATCH_PARENT);
		chat_input_popup.setHeight(LayoutParams.WRAP_CONTENT);
		chat_input_popup.setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		TextView sendView = (TextView) smallContentView.findViewById(R.id.txt_send);
		final ImageView iv_broad = smallContentView.findViewById(R.id.iv_broad);

		edt_input_small_window = (EditText) smallContentView.findViewById(R.id.edt_input_chat);
		edt_input_small_window.setFocusable(true);
		edt_input_small_window.setFocusableInTouchMode(true);
		edt_input_small_window.setCursorVisible(true);
		edt_input_small_window.requestFocus();

		iv_broad.setOnClickListener(new OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				MethodInfo.onClickEventEnter(v, TKInputQuestionPopupView.class);
				// Making the box focusable in touch mode undoes the unfocusable state set when the
				// popup opened without a keyboard; the button then hides and the keyboard opens.
				edt_input_small_window.setFocusableInTouchMode(true);
				iv_broad.setVisibility(View.GONE);
				KeyBoardUtil.showKeyBoard(activity, edt_input_small_window);
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				MethodInfo.onClickEventEnd();
			}
		});
		sendView.setOnClickListener(new OnClickListener() {

			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				MethodInfo.onClickEventEnter(v, TKInputQuestionPopupView.class);
				if (is_forbid_chat) {
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
					MethodInfo.onClickEventEnd();
					return;
				}
				// The text is trimmed, so input of only spaces counts as empty and shows the
				// enter-your-question toast instead of sending.
				StringBuilder edt_input_smallBuffer = new StringBuilder();
				String edt_input_small =edt_input_small_window.getText().toString().trim();
				edt_input_smallBuffer.append(edt_input_small);
				String sendbuffer = edt_input_smallBuffer.toString().trim();
				if (!TextUtils.isEmpty(sendbuffer)) {
					// 发送消息
					edt_input_small_window.setText("");
					edt_input_content = "";
					// This is the listener passed to showBoardPopupWindow, which shadows the
					// public field of the same name.
					if( onSendClickListener !=null ){
						onSendClickListener.ShowText(sendbuffer);
					}
					chat_input_popup.dismiss();
				} else {
					TKToast.showToast(activity.getApplicationContext(),activity.getString(R.string.enter_your_question));
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				MethodInfo.onClickEventEnd();
			}
		});

		// The saved draft is restored with face tokens shown as images and the cursor placed at
		// the end.
		edt_input_small_window.setText(getFaceMixed(edt_input_content));
		edt_input_small_window.setSelection(edt_input_small_window.getText().length());

		chat_input_popup.setContentView(smallContentView);

		chat_input_popup
				.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// A fully transparent background, so only the inflated layout is visible.
		chat_input_popup.setBackgroundDrawable(new ColorDrawable(0x00000000));
		chat_input_popup.setFocusable(true);
		chat_input_popup.setOutsideTouchable(false);
		chat_input_popup.setTouchable(true);
		// Showing is skipped while the activity is finishing, since its window can no longer host
		// a popup.
		if (!activity.isFinishing()) {
			chat_input_popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
		}
		// Whichever way the popup is later dismissed, this saves the draft and hides the keyboard
		// if it is still open.
		chat_input_popup.setOnDismissListener(new OnDismissListener() {
			public void onDismiss() {

				edt_input_content = edt_input_small_window.getText().toString();
				if (SoftKeyBoardListenerWb.isSoftShowing(activity)) {
					KeyBoardUtil.hideKeyBoard(activity,edt_input_small_window);
				}
			}
		});
		// Without the keyboard, the box is made unfocusable and the keyboard button is shown
		// instead.
		if (!is_show_keyboard) {
			edt_input_small_window.setFocusable(false);
			iv_broad.setVisibility(View.VISIBLE);
			KeyBoardUtil.hideKeyBoard(activity,edt_input_small_window);
		} else {
			KeyBoardUtil.showKeyBoard(activity,edt_input_small_window);
		}
		// Added after the draft is restored, so that setText does not trigger textChange; each
		// later edit reports the trimmed text.
		edt_input_small_window.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(onSendClickListener !=null ){
					String sendbuffer = edt_input_small_window.getText().toString().trim();
					onSendClickListener.textChange(sendbuffer);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}


}
