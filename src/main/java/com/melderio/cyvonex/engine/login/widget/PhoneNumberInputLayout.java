/*
 * Phone-number input field that inflates a country-code view into the left container of
 * SingleLineInputLayout. It shows the current code with a leading plus sign and forwards taps on
 * that view to a listener the caller supplies. The code is stored without the plus, and
 * getCountryCode returns this bare form. Every constructor leads to the four-argument one, which
 * runs init after the superclass is built.
 */
package com.melderio.cyvonex.engine.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melderio.cyvonex.engine.login.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Instrumented
public class PhoneNumberInputLayout extends SingleLineInputLayout {
    /**
     * Starts equal to DEFAULT_COUNTRY_CODE_KR, and init displays it.
     */
    private String countryCode = "82";
    private TextView mCountryCodeTextView;
    private static final String COUNTRY_CODE_PREF = "+";
    private View mContryCodeLayout;
    private OnClickListener mCountryCodeClickListener;
    public static final String DEFAULT_COUNTRY_CODE_KR = "82";

    public PhoneNumberInputLayout(Context context) {
        this(context, null);
    }

    private void init() {
        FrameLayout leftContainer = getLeftContainer();
        XMLParseInstrumentation.inflate(LayoutInflater.from(getContext()), R.layout.vkg_login_layout_country_code, leftContainer, true);
        mContryCodeLayout = leftContainer.findViewById(R.id.layout_country_code);
        mCountryCodeTextView = leftContainer.findViewById(R.id.text_country_code);
        // Runs after the views are found because setCountryCode writes into mCountryCodeTextView.
        setCountryCode(countryCode);
        // This layout is the click handler, so onClick receives the country-code view and can tell
        // it apart by its id.
        mContryCodeLayout.setOnClickListener(this);
    }

    public String getCountryCode() {
        return countryCode;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The superclass handling runs for every click, and the country-code listener fires only
        // for this layout's id and only when one is set.
        super.onClick(v);
        if (v.getId() == R.id.layout_country_code) {
            if (mCountryCodeClickListener != null) {
                mCountryCodeClickListener.onClick(v);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * A null code is ignored and the old one kept. Otherwise one leading plus is stripped and the
     * rest trimmed, so "+ 86" becomes "86" and is shown as "+86". A value equal to the country
     * string resource is shown as it is, without the plus.
     */
    public void setCountryCode(String countryCode) {
        if (countryCode != null) {
            if (countryCode.startsWith(COUNTRY_CODE_PREF)) {
                countryCode = countryCode.substring(countryCode.indexOf(COUNTRY_CODE_PREF) + 1).trim();
            }
            this.countryCode = countryCode;
            if (countryCode.equals(getResources().getString(R.string.country))) {
                mCountryCodeTextView.setText(this.countryCode);
            } else {
                mCountryCodeTextView.setText(COUNTRY_CODE_PREF + this.countryCode);
            }
        }
    }

    public PhoneNumberInputLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneNumberInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PhoneNumberInputLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // init needs the superclass's left container, so it can run only after super returns.
        init();
    }

    public void setOnCountryCodeClickListener(OnClickListener countryCodeClickListener) {
        this.mCountryCodeClickListener = countryCodeClickListener;
    }
}
