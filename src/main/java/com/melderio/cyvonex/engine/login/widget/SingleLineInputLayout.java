/*
 * Wraps a single-line text field in a custom FrameLayout, with an optional show/hide checkbox for
 * masking and a bottom divider whose color follows focus. Every constructor ends in the
 * four-argument one, which reads the hint attribute and then calls init. init inflates the layout
 * into this view, looks up the children and wires the click and focus listeners. Masking depends
 * on two things: the isPasswordType flag and whether the checkbox is visible. initInputType turns
 * them into the field's transformation method and the checkbox's checked state, and it runs again
 * after every toggle click and every visibility change.
 */
package com.melderio.cyvonex.engine.login.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.melderio.cyvonex.engine.login.R;
import com.melderio.cyvonex.engine.login.theme.LoginModule;
import com.melderio.cyvonex.engine.login.theme.LoginThemeConfig;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Instrumented
public class SingleLineInputLayout extends FrameLayout implements View.OnClickListener {
  /**
   * Starts true, so the text is masked on first display if the toggle is visible; each toggle
   * click flips it.
   */
  private boolean isPasswordType = true;
  private View bottomLine;
  /**
   * Set from the styled attributes before init runs, so init can pass it straight to the field.
   */
  private String hint;
  private EditText mEditText;
  private FrameLayout mLeftContainer;
  private CheckBox mChangeInputTypeBtn;

  /**
   * Inflates with attachToRoot true, so the layout's views become children of this view and the
   * findViewById calls below search that inflated content.
   */
  private void init() {
    XMLParseInstrumentation.inflate(LayoutInflater.from(getContext()), R.layout.vkg_login_layout_single_input, this, true);

    mEditText = findViewById(R.id.edit_input);
    mLeftContainer = findViewById(R.id.left_container);
    mChangeInputTypeBtn = findViewById(R.id.img_show_hide);
    bottomLine = findViewById(R.id.bottom_line);

    mChangeInputTypeBtn.setOnClickListener(this);
    initInputType();

    mEditText.setHint(hint);
    // The theme is read on every focus change, so a theme set after construction still applies.
    // With focus, the divider takes the theme's primary color, or a fixed fallback color when no
    // theme is set; without focus, it takes a fixed neutral color.
    mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        LoginThemeConfig theme = LoginModule.theme;
        if (hasFocus) {
          if (theme != null) {
            bottomLine.setBackgroundColor(theme.getPrimaryColor());
          } else {
            bottomLine.setBackgroundColor(Color.parseColor("#FF69727D"));
          }
        } else {
          bottomLine.setBackgroundColor(Color.parseColor("#FFF1F2F3"));
        }
      }
    });
  }

  /**
   * Text is masked only when the toggle is visible and isPasswordType is true; a checked box means
   * the text is shown. For example, with the toggle GONE and isPasswordType true, the text shows
   * in plain form and the box is checked.
   */
  private void initInputType() {
    if (mChangeInputTypeBtn.getVisibility() == View.VISIBLE && isPasswordType) {
      mEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
      mChangeInputTypeBtn.setChecked(false);
    } else {
      mEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
      mChangeInputTypeBtn.setChecked(true);
    }
  }

  /**
   * Hiding the toggle forces plain text but leaves isPasswordType unchanged, so
   * enableChangeInputType brings back the masking the user had chosen before.
   */
  public void disableChangeInputType() {
    mChangeInputTypeBtn.setVisibility(View.GONE);
    initInputType();
  }

  public void enableChangeInputType() {
    mChangeInputTypeBtn.setVisibility(View.VISIBLE);
    initInputType();
  }

  public CheckBox getChangeInputTypeBtn() {
    return mChangeInputTypeBtn;
  }

  public EditText getInputEdit() {
    return mEditText;
  }

  public FrameLayout getLeftContainer() {
    return mLeftContainer;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    MethodInfo.onClickEventEnter(v, SingleLineInputLayout.class);
    // Only the toggle's id flips the masking state. The tracking calls around this check run for
    // any click this listener receives.
    if (v.getId() == R.id.img_show_hide) {
      isPasswordType = !isPasswordType;
      initInputType();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
    MethodInfo.onClickEventEnd();
  }

  public SingleLineInputLayout(Context context) {
    this(context,  null);
  }

  public SingleLineInputLayout(Context context, @Nullable AttributeSet attrs) {
    this(context,  attrs, 0);
  }

  public SingleLineInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0);
  }

  /**
   * The TypedArray is recycled as soon as the hint is read. init must come last because it applies
   * that hint to the field.
   */
  public SingleLineInputLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.commonui_SingleLineInputLayout, defStyleAttr, defStyleRes);
    hint = a.getString(R.styleable.commonui_SingleLineInputLayout_hint);
    a.recycle();

    init();
  }
}
