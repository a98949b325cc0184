/*
 * Base class for dialog fragments. It places a subclass layout inside a shared base view that
 * holds a loading layout, and drives the subclass through four abstract hooks. onCreateView
 * inflates the base view and inserts the getLayoutResId layout at index 0. onViewCreated stores
 * the dialog context, then calls initView. Every onStart calls resolveBundle with the arguments,
 * positions the window with showXY from showX, showY and gravity, then calls initData. The
 * showDialog methods refuse repeat shows, remove any pending copy of this fragment and add it
 * through commits that allow state loss.
 */
package com.zalnotra.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalnotra.R;
import com.zalnotra.tools.ScreenScale;
import com.zalnotra.viewutils.CommonUtil;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;

@com.openrum.sdk.agent.engine.external.Instrumented
public abstract class BaseFragmentDialog extends DialogFragment implements
		View.OnClickListener {

	public static final String KEY_X = "key_x";
	public static final String KEY_Y = "key_Y";
	public static final String KEY_GRAVITY = "key_gravity";
	/**
	 * Null until onViewCreated, so subclasses can rely on it only from initView onward.
	 */
	protected Context mContext;
	/**
	 * Stays null when getLayoutResId returns 0 or less; bindViewClickListener needs it to be set.
	 */
	protected View mContentView;
	protected View mLoading;
	/**
	 * Window offsets and gravity read in every onStart. They stay 0 unless resolveBundle sets
	 * them, and a gravity of 0 equals Gravity.NO_GRAVITY.
	 */
	public int showX;
	public int showY;
	public int gravity;

	// ---------------------- override functions -------------------------------
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		com.openrum.sdk.agent.engine.external.ActivityInfo.startCreateFragment(getActivity(),this);
		super.onCreate(savedInstanceState);
		// setStyle only takes effect before the dialog is created, which is why it is called here
		// and not later.
		setStyle(STYLE_NO_TITLE, R.style.Base_AlertDialog);
		com.openrum.sdk.agent.engine.external.ActivityInfo.endCreateFragment(getActivity(),this);
	}

	@SensorsDataInstrumented
	@Override
	public void onViewCreated(View view, @Nullable  Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Assigned before initView so subclasses can use mContext there.
		mContext = getDialog().getContext();
		initView(view);
		com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

		com.openrum.sdk.agent.engine.external.ActivityInfo.startTraceFragment(this.getClass().getName());

		int baseViewId = R.layout.tk_dialog_base_view;

		// Inflated with attachToRoot false so that the base view is returned, not attached to
		// container.
		ViewGroup baseView = (ViewGroup) (!(inflater instanceof LayoutInflater) ? inflater.inflate(baseViewId, container, false)
				: XMLParseInstrumentation.inflate(inflater, baseViewId, container, false));
		mLoading = baseView.findViewById(R.id.loading_layout);
		// add the real view
		int viewId = getLayoutResId();
		// An id of 0 or less adds no content, and the superclass view is returned in its place.
		if (viewId > 0) {
			mContentView = (!(inflater instanceof LayoutInflater) ? inflater.inflate(viewId, baseView, false)
					: XMLParseInstrumentation.inflate(inflater, viewId, baseView, false));
		}
		if (mContentView != null) {
			// Index 0 puts the content ahead of the loading layout in child order, so the loading
			// layout is drawn on top of it.
			baseView.addView(mContentView, 0);
			com.openrum.sdk.agent.engine.external.ActivityInfo.endTraceFragment(this.getClass().getName());
			return baseView;
		} else {
			View view = super.onCreateView(inflater, container, savedInstanceState);
			com.openrum.sdk.agent.engine.external.ActivityInfo.endTraceFragment(this.getClass().getName());
			return view;
		}

	}

	@SensorsDataInstrumented
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		com.openrum.sdk.agent.engine.external.ActivityInfo.startUserVisibleHint(getActivity(),this,isVisibleToUser);
		super.setUserVisibleHint(isVisibleToUser);
		com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
		com.openrum.sdk.agent.engine.external.ActivityInfo.endUserVisibleHint(getActivity(),this,isVisibleToUser);
	}

	@SensorsDataInstrumented
	@Override
	public void onHiddenChanged(boolean hidden) {
		com.openrum.sdk.agent.engine.external.ActivityInfo.startOnHiddenChanged(getActivity(),this,hidden);
		super.onHiddenChanged(hidden);
		com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
		com.openrum.sdk.agent.engine.external.ActivityInfo.endOnHiddenChanged(getActivity(),this,hidden);
	}

	@SensorsDataInstrumented
	@Override
	public void onResume() {
		com.openrum.sdk.agent.engine.external.ActivityInfo.startOnResumeFragment(getActivity(),this);
		super.onResume();
		com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackFragmentResume(this);
		com.openrum.sdk.agent.engine.external.ActivityInfo.endOnResumeFragment(getActivity(),this);
	}

	@Override
	public void onStart() {
		com.openrum.sdk.agent.engine.external.ActivityInfo.startOnStartFragment(getActivity(),this);
		super.onStart();
		// resolveBundle runs first so that showXY and initData see the parsed fields. All three
		// run again on every later start, for example when the app returns from the background.
		resolveBundle(getArguments());
		showXY(this.showX, this.showY, this.gravity);
		initData();
		com.openrum.sdk.agent.engine.external.ActivityInfo.endOnStartFragment(getActivity(),this);
	}

	@SensorsDataInstrumented
	@Override
	public void onPause() {
		com.openrum.sdk.agent.engine.external.ActivityInfo.startOnPauseFragment(getActivity(),this);
		super.onPause();
		com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackFragmentPause(this);
		com.openrum.sdk.agent.engine.external.ActivityInfo.endOnPauseFragment(getActivity(),this);
	}

	/**
	 * 解析Bundle，得到数据
	 *
	 */
	public abstract void resolveBundle(Bundle bd);

	/**
	 * 得到view之后，既是onViewCreated被调用之后。
	 *
	 * @param contentView
	 */
	public abstract void initView(View contentView);

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Window window = getDialog().getWindow();
		// A transparent background together with dimAmount 0 means nothing behind the dialog is
		// darkened; all drawing comes from the content layout.
		window.setBackgroundDrawable(new ColorDrawable(0));
		WindowManager.LayoutParams windowParams = window.getAttributes();
		windowParams.dimAmount = 0.0f;
		window.setAttributes(windowParams);

	}

	/**
	 * 得到要显示的view的layoutId
	 *
	 * @return
	 */
	public abstract int getLayoutResId();

	/**
	 * 给数据的绑定数据，比如设置Adapter.
	 */
	public abstract void initData();

	@SensorsDataInstrumented
	@Override
	public void onClick(View v) {
		com.openrum.sdk.agent.engine.external.MethodInfo.onClickEventEnter(v, this);
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
		com.openrum.sdk.agent.engine.external.MethodInfo.onClickEventEnd();
	}

	/**
	 * 这里修改了onclick方法,替代findview操作，子类可以不用findview []
	 *
	 * @param viewId viewid
	 */
	public void bindViewClickListener(int viewId) {
		// Ids of 0 or less are ignored, and ids not found in mContentView are skipped without
		// error.
		if (viewId <= 0) {
			return;
		}
		View v = mContentView.findViewById(viewId);
		if (v != null) {
			v.setOnClickListener(this);
		}
	}

	// ------------------------- default functions --------------------------------------------

	/**
	 * 显示dialog
	 *
	 * @param manager fragment manager
	 * @param tag     fragment tag
	 */
	public void showDialog(FragmentManager manager, String tag) {
		//防重复点击
		if (isAdded() || CommonUtil.isFastClick(tag) || isVisible() || isRemoving()) {
			// Returns when the fragment is already added, visible or being removed, or when
			// CommonUtil.isFastClick reports a repeat for this tag.
			return;
		}

		//防崩溃
		FragmentTransaction fragmentTransaction = manager.beginTransaction();
		// This removal is committed before the add, and removing a fragment that is not added has
		// no effect.
		fragmentTransaction.remove(this).commitAllowingStateLoss();

		try {
			// If the add still throws IllegalStateException, the exception is swallowed and the
			// dialog is simply not shown.
			showAllowingStateLoss(manager, tag);
		} catch (IllegalStateException e) {
			//Dialog使用DialogFragment的方法去show时候，有可能会出现IllegalStateException: Fragment already added
		}
	}

	/**
	 * 显示dialog，并设置参数
	 *
	 * @param manager fragment manager
	 * @param tag     fragment tag
	 */
	public void showDialog(FragmentManager manager, Bundle bundle, String tag) {
		//防重复点击
		if (isAdded() || CommonUtil.isFastClick(tag) || isVisible() || isRemoving()) {
			return;
		}

		//防崩溃
		FragmentTransaction fragmentTransaction = manager.beginTransaction();
		fragmentTransaction.remove(this).commitAllowingStateLoss();

		// Set only after the isAdded check; resolveBundle reads these arguments in onStart.
		setArguments(bundle);

		try {
			showAllowingStateLoss(manager, tag);
		} catch (IllegalStateException e) {
			//Dialog使用DialogFragment的方法去show时候，有可能会出现IllegalStateException: Fragment already added
		}
	}

	public void showAllowingStateLoss(FragmentManager manager, String tag) {

		// 通过反射设置DialogFragment的显示状态
		try {
			// Sets the same two flags that DialogFragment.show sets, because the add below does
			// not go through show. If a field lookup fails, the stack trace is printed and the add
			// goes ahead anyway.
			Field dismissed = DialogFragment
					.class.getDeclaredField("mDismissed");
			dismissed.setAccessible(true);
			dismissed.set(this, false);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		try {
			Field shown = DialogFragment
					.class.getDeclaredField("mShownByMe");
			shown.setAccessible(true);
			shown.set(this, true);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		FragmentTransaction ft = manager.beginTransaction();
		ft.add(this, tag);
		// commitAllowingStateLoss does not throw after onSaveInstanceState; the add can be lost if
		// the state is later restored.
		ft.commitAllowingStateLoss();
	}

	/**
	 * 初始化窗体位置和大小
	 */
	public void initWindow() {
		// Example: on a 1920x1080 screen this gives a centred window of (int)(0.35*1920)=672 by
		// (int)(0.45*1080)=486 px.
		configWindowPercent(Gravity.CENTER, 0.35f, 0.45f);
	}

	/**
	 * 设定dialog显示的位置以及宽高比。
	 *
	 * @param position   {@link Gravity#BOTTOM}
	 * @param percentW   宽度比，范围0~1
	 * @param percentH 高度比，范围0~1
	 */
	public void configWindowPercent(int position, float percentW,
									float percentH) {
		getDialog().getWindow().setGravity(position);
		// The cast to int truncates, so fractional pixels are dropped.
		int x = (int) (percentW * ScreenScale.getScreenWidth());
		int y = (int) (percentH * ScreenScale.getScreenHeight());
		// getDialog must be non-null, so call this only once the dialog exists, for example from
		// initData.
		getDialog().getWindow().setLayout(x, y);
	}

	/**
	 * 设定dialog显示的位置以及长宽度。
	 *
	 * @param position {@link Gravity#BOTTOM}
	 * @param w        宽度（px）
	 * @param h        高度（px）
	 */
	public void configWindowFixSize(int position, int w, int h) {
		getDialog().getWindow().setGravity(position);
		getDialog().getWindow().setLayout(w, h);
	}


	/**
	 * 设置对话框的显示位置
	 *
	 * @param boundleX x轴显示到的位置
	 * @param boundleY y轴显示到的位置
	 * @param Gravity  显示参考物，会依据此参考物显示，{@link android.view.Gravity}
	 */

	public void showXY(int boundleX, int boundleY, int Gravity) {
		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		WindowManager.LayoutParams attributes = getDialog().getWindow()
				.getAttributes();
		// The parameter named Gravity hides the android.view.Gravity class inside this method. x
		// and y are offsets the window manager applies relative to the position the gravity
		// selects.
		attributes.gravity = Gravity;
		attributes.x = boundleX;
		attributes.y = boundleY;
		getDialog().getWindow().setAttributes(attributes);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

}
