/*
 * Builds and shows a popup listing the users who currently have a hand raised, backed by the list
 * held in MemberRaiseHandutil. One shared instance holds the window, its views and the adapter.
 * showPopupWindow builds a fresh window through initPopupWindow on every call. notifyList
 * refreshes the title and list, and dismiss closes the window. The put-down button clears every
 * raised hand through TKRoomManager and then closes the popup.
 */
package com.zalnotra.viewutils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.classroomsdk.manage.RoomPubMsgToIdUtil;
import com.zalnotra.R;
import com.zalnotra.adapter.TeacherRaseHandAdapter;
import com.zalnotra.room.RoomControler;
import com.zalnotra.room.RoomSession;
import com.zalnotra.tools.KeyBoardUtil;
import com.zalnotra.tools.ScreenScale;
import com.zalnotra.ui.view.BasePopupWindow;
import com.zalnotra.utils.MemberRaiseHandutil;
import com.zalnotra.utils.TeacherRaseHandUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.velmeren.room.TKRoomManager;
import com.velmeren.room.entity.RoomUser;

import java.util.List;

@Instrumented
public class TeacherRaseHandPopWindowUtil {

	private Context mContext;
	private View contentView;
	private RecyclerView teacher_rase_hand_pop_rv;
	private TeacherRaseHandAdapter teacherRaseHandAdapter;
	private TextView teacher_rase_hand_pop_tv, tv_teacher_hand_put_down;
	/**
	 * Set to null by dismiss, so null means no window has been built since the last close.
	 */
	public PopupWindow popupWindow;
	private ImageView right_arr;
	private static volatile TeacherRaseHandPopWindowUtil instance;

	/**
	 * Throws if an instance already exists, so a second object can only appear after resetInstance
	 * clears the field.
	 */
	private TeacherRaseHandPopWindowUtil() {

		if (instance != null) {
			throw new RuntimeException("instance is exist!");
		}
	}

	/**
	 * Double-checked creation inside a synchronized method; the volatile field lets other threads
	 * see the finished object.
	 */
	public synchronized static TeacherRaseHandPopWindowUtil getInstance() {
		if (instance == null) {
			synchronized (TeacherRaseHandPopWindowUtil.class) {
				if (instance == null) {
					instance = new TeacherRaseHandPopWindowUtil();
				}
			}
		}
		return instance;
	}

	/**
	 * recyclerview 相关设置
	 */
	private void initRecyclerView() {
		// The adapter is handed the list from getAllRaseHandList at build time; later changes need
		// notifyList or notifyDataSetChanged to show.
		teacher_rase_hand_pop_rv.setLayoutManager(new LinearLayoutManager(mContext));
		teacherRaseHandAdapter = new TeacherRaseHandAdapter(mContext, MemberRaiseHandutil.getInstance().getAllRaseHandList(), R.layout.teacher_rase_hand_adapter);
		teacher_rase_hand_pop_rv.setAdapter(teacherRaseHandAdapter);
	}

	/**
	 * Nulls the reference after closing, so isShowing returns false until the next
	 * showPopupWindow.
	 */
	public void dismiss() {
		if (popupWindow != null) {
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
			popupWindow = null;
		}
	}

	/**
	 * Each call inflates a new layout and a new window and replaces the view fields, so earlier
	 * references are stale.
	 */
	public void initPopupWindow(Context mContext) {
		this.mContext = mContext;
		LayoutInflater inflater = LayoutInflater.from(mContext);
		contentView = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.tk_teacher_rase_hand_pop, null)
				: XMLParseInstrumentation.inflate(inflater, R.layout.tk_teacher_rase_hand_pop, null);
		popupWindow = new BasePopupWindow(mContext);
		// The window is half the screen width, e.g. 960 on a 1920-wide screen.
		popupWindow.setWidth(ScreenScale.getScreenWidth()/2);
		popupWindow.setContentView(contentView);
		// A background drawable is set so that outside-touch dismissal takes effect.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		teacher_rase_hand_pop_tv = (TextView) contentView.findViewById(R.id.teacher_rase_hand_pop_tv);
		right_arr = (ImageView) contentView.findViewById(R.id.right_arr);
		teacher_rase_hand_pop_rv = ((RecyclerView) contentView.findViewById(R.id.teacher_rase_hand_pop_rv));

		// The first title shows only the raised-hand count; notifyList later switches to
		// count/member total.
		teacher_rase_hand_pop_tv.setText(mContext.getResources().getString(R.string.hands_up_list) + "（" + MemberRaiseHandutil.getInstance().getRoomUsers().size() + "）");
		tv_teacher_hand_put_down = (TextView) contentView.findViewById(R.id.tv_teacher_hand_put_down);
		// The put-down button is shown only when RoomControler.isclickRase is true.
		if (RoomControler.isclickRase()) {
			tv_teacher_hand_put_down.setVisibility(View.VISIBLE);
		} else {
			tv_teacher_hand_put_down.setVisibility(View.GONE);
		}
		tv_teacher_hand_put_down.setOnClickListener(new View.OnClickListener() {// 一键放手
			@Override
			@SensorsDataInstrumented
			public void onClick(View view) {
				MethodInfo.onClickEventEnter(view, TeacherRaseHandPopWindowUtil.class);
				List<RoomUser> list = MemberRaiseHandutil.getInstance().getAllRaseHandList();
				if (!list.isEmpty()) {
					// Loops over a copy, so the loop is not disturbed if removeUser changes the
					// list it was given. Each non-null user gets the raisehand property set to
					// false for everyone, and is then dropped locally.
					for (RoomUser roomUser : new java.util.ArrayList<>(list)) {
						if (roomUser != null) {
							TKRoomManager.getInstance().changeUserProperty(roomUser.getPeerId(),
									RoomPubMsgToIdUtil.getInstance().getToAll(), "raisehand", false);
							MemberRaiseHandutil.getInstance().removeUser(roomUser);
							teacherRaseHandAdapter.notifyDataSetChanged();
						}
					}
				}
				dismiss();
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
				MethodInfo.onClickEventEnd();
			}
		});
		initRecyclerView();
	}

	public boolean isShowing() {
		if (popupWindow != null) {
			return popupWindow.isShowing();
		}
		return false;
	}

	/**
	 * Needs a prior initPopupWindow, because it uses the text view, context and RecyclerView set
	 * there.
	 */
	public void notifyList() {
		teacher_rase_hand_pop_tv.setText(mContext.getResources().getString(R.string.hands_up_list) + "（" + MemberRaiseHandutil.getInstance()
				.getRoomUsers().size() + "/" + RoomSession.memberList.size() + "）");
		teacherRaseHandAdapter = new TeacherRaseHandAdapter(mContext, MemberRaiseHandutil.getInstance().getAllRaseHandList(), R.layout.teacher_rase_hand_adapter);
		teacher_rase_hand_pop_rv.setAdapter(teacherRaseHandAdapter);
	}

	public void showPopupWindow(Context mContext, View view) {
		initPopupWindow(mContext);
		contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		popupWindow.getContentView().measure(0, 0);
		// Places the popup left of the anchor with a 20 pixel gap, e.g. a 300 wide view gives an x
		// offset of -320.
		int marginleft = -popupWindow.getContentView().getMeasuredWidth() - 20;
		int heygth = popupWindow.getContentView().getMeasuredHeight();
		int topmargin = TeacherRaseHandUtil.width1;
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) right_arr.getLayoutParams();
		// The arrow sits 170 below the popup top, and the window is shifted up by the same 170.
		layoutParams.topMargin = 170;
		right_arr.setLayoutParams(layoutParams);
		PopupWindowCompat.showAsDropDown(popupWindow, view, marginleft, -170, Gravity.TOP);
	}

	/**
	 * Lets the next getInstance build a new object that starts with empty fields.
	 */
	public void resetInstance() {
		instance = null;
	}
}
