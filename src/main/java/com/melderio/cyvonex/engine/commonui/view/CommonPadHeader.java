/*
 * A header bar that inflates its layout and reads the CommonHeader attributes to decide which of
 * the back, refresh and sub-menu buttons show. Shown buttons get their icons from CommonUIConfig,
 * and an optional title comes from the attributes. The getters expose the views so callers can
 * attach click handlers.
 */
package com.melderio.cyvonex.engine.commonui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melderio.cyvonex.engine.commonui.R;
import com.melderio.cyvonex.engine.commonui.config.CommonUIConfig;

public class CommonPadHeader extends RelativeLayout {
    private ImageView mBack;
    private ImageView mRefresh;
    private ImageView mSubMenu;
    private TextView mTitle;

    public CommonPadHeader(Context context) {
        this(context, null);
    }

    public CommonPadHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonPadHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.common_header_no_setting, this);
        mBack = findViewById(R.id.btn_back);
        mRefresh = findViewById(R.id.btn_refresh);
        mSubMenu = findViewById(R.id.btn_sub_menu);
        mTitle = findViewById(R.id.header_title);
        // When the view is built in code, attrs is null, and every read falls back to its default:
        // back and refresh shown, sub menu hidden, no title.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonHeader);
        boolean showBack = typedArray.getBoolean(R.styleable.CommonHeader_showBack, true);
        boolean showRefresh = typedArray.getBoolean(R.styleable.CommonHeader_showRefresh, true);
        boolean showSubMenu = typedArray.getBoolean(R.styleable.CommonHeader_showSubMenu, false);
        String title = typedArray.getString(R.styleable.CommonHeader_titleText);
        // All needed values are copied to locals first, because the TypedArray must not be used
        // after recycle.
        typedArray.recycle();

        if (showBack) {
            mBack.setImageDrawable(CommonUIConfig.getHeaderBack(context));
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            mBack.setVisibility(INVISIBLE);
        }

        if (showRefresh) {
            mRefresh.setImageDrawable(CommonUIConfig.getHeaderRefresh(context));
        } else {
            mRefresh.setVisibility(INVISIBLE);
        }

        if (showSubMenu) {
            // The sub-menu button uses CommonUIConfig's close icon.
            mSubMenu.setImageDrawable(CommonUIConfig.getHeaderClose(context));
        } else {
            mSubMenu.setVisibility(INVISIBLE);
        }

        // A missing or empty titleText leaves the title view's text as the layout defines it.
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        }
    }

    public View getBack() {
        return mBack;
    }

    public View getRefresh() {
        return mRefresh;
    }

    public View getSubMenu() {
        return mSubMenu;
    }

    public TextView getTitle() {
        return mTitle;
    }
}
