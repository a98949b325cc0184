/*
 * Text view showing a sign-up privacy sentence made of a prefix followed by a highlighted part
 * whose text may come from the login theme. When a theme exists, the highlighted part takes the
 * theme's primary color. When a privacy URL is configured, that part also becomes a link that
 * opens the in-app browser route with the URL. All of this is set up once, from every constructor,
 * so later theme changes do not reach an existing view.
 */
package com.melderio.cyvonex.engine.login.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.melderio.cyvonex.engine.login.R;
import com.melderio.cyvonex.engine.login.theme.LoginModule;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.alibaba.android.arouter.launcher.ARouter;

@Deprecated
public class PrivacyView extends AppCompatTextView {

    public PrivacyView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PrivacyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PrivacyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        String content = context.getString(R.string.login_app_register_privacy_prefix);

        String clickableContent = context.getString(R.string.login_app_register_privacy_highlight);

        // A title resource id of zero or less means none is set, and the default highlight string
        // stays.
        if (LoginModule.theme != null && LoginModule.theme.getSignUpPolicyTitle() > 0) {
            clickableContent = context.getString(LoginModule.theme.getSignUpPolicyTitle());
        }
        content = content + clickableContent;
        SpannableString spannableContent = new SpannableString(content);
        if (LoginModule.theme != null) {
            // The span covers the tail of the text: with a 10-character prefix and a 4-character
            // highlight it runs from 10 to 14.
            spannableContent.setSpan(new ForegroundColorSpan(LoginModule.theme.getPrimaryColor()), content.length() - clickableContent.length(), spannableContent.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        String privacyWebUrl = LoginModule.capacity.getPrivacyWebUrl();
        // Without a URL, no link, movement method or underline is applied and the text stays
        // static.
        if (!TextUtils.isEmpty(privacyWebUrl)) {
            spannableContent.setSpan(new ClickableSpan() {
                @SensorsDataInstrumented
                @Override
                public void onClick(@NonNull View view) {
                    // Opens the browser route resolved by ARouter, passing the URL and a needBack
                    // flag of true.
                    ARouter.getInstance().build("/app/browser")
                            .withString("url", privacyWebUrl)
                            .withBoolean("needBack", true)
                            .navigation();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            }, content.length() - clickableContent.length(), spannableContent.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // ClickableSpan only receives taps when the view has LinkMovementMethod.
            this.setMovementMethod(LinkMovementMethod.getInstance());

            // The paint draws all of the view's text, so the underline covers the prefix too;
            // setFlags replaces every other flag, which is why anti-aliasing is switched back on.
            Paint paint = this.getPaint();
            paint.setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            paint.setAntiAlias(true);
        }
        this.setText(spannableContent);
    }
}
