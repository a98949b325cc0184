/*
 * Binds the book-guide row: loads a button icon with Glide and makes it clickable. A logged-out
 * user who clicks is sent to the login screen. A logged-in user with both a link and a current
 * student id gets a trace event, and then the link opens in the in-app browser. Every exit from
 * onClick calls trackViewOnClick and MethodInfo.onClickEventEnd, matching the onClickEventEnter
 * call made at entry.
 */
package com.melderio.cyvonex.engine.home.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.base.viewholder.BaseViewHolder;
import com.melderio.cyvonex.engine.home.PhoneHomeTrace;
import com.melderio.cyvonex.engine.home.R;
import com.melderio.cyvonex.engine.home.model.BookGuideBean;
import com.melderio.cyvonex.engine.home.model.HomeModel;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import router.RouteNavigator;

import com.bumptech.glide.Glide;

public class BookGuideHolder extends BaseViewHolder<HomeModel> {

    private final ImageView imgIcon;

    /**
     * Link from the most recently bound bean; the click listener reads it at click time, so a
     * rebound holder opens the new link.
     */
    private String url;

    public BookGuideHolder(@NonNull View itemView) {
        super(itemView);
        imgIcon = itemView.findViewById(R.id.book_guide_item_img_icon);
    }

    @Override
    public void updateData(HomeModel homeModel, int position) {
        super.updateData(homeModel, position);

        BookGuideBean bookGuide = homeModel.getBookGuide();
        // The placeholder also serves as the error image, so a failed load still shows it.
        Glide
                .with(mContext)
                .load(bookGuide.getButtonIcon())
                .placeholder(R.drawable.vkg_phone_home_book_guide_item_img_placeholder)
                .error(R.drawable.vkg_phone_home_book_guide_item_img_placeholder)
                .into(imgIcon);

        url = bookGuide.getButtonLink();

        imgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, BookGuideHolder.class);
                // The login route gets showClose and fromMain set to true and uses the clicked
                // view's context.
                if (!AccountManager.getInstance().isLoggedIn()) {
                    RouteNavigator.getInstance().build("/user/login")
                            .withBoolean("showClose", true)
                            .withBoolean("fromMain", true)
                            .navigation(v.getContext());
                } else {
                    // With no link or no current student the click does nothing, but it still ends
                    // the tracking pair before returning so enter and end stay balanced.
                    if (TextUtils.isEmpty(url) || TextUtils.isEmpty(AccountManager.getInstance().getCurrentStudentId())) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        MethodInfo.onClickEventEnd();
                        return;
                    }
                    PhoneHomeTrace.getInstance().clickHomeRouterGuide();
                    RouteNavigator.getInstance().build("/app/browser")
                            .withString("url", url)
                            .withBoolean("needBack", true)
                            .navigation();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });
    }
}
