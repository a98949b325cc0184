/*
 * Supplies pages for a looping view pager in which every page uses the same image layout and the
 * normal view type. bindView loads the entry's image with Glide. URLs containing ".gif" are loaded
 * as animated GIFs fit to centre, and other URLs as bitmaps with 16dp rounded corners. A null list
 * or an empty URL shows the default banner drawable and gets no click listener. A click sends
 * logged-out users to the login route; for logged-in users it records a trace and opens the
 * entry's link in the in-app browser route.
 */
package com.melderio.cyvonex.engine.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.commonui.LoopingViewPager.LoopingPagerAdapter;
import com.melderio.cyvonex.engine.home.PhoneHomeTrace;
import com.melderio.cyvonex.engine.home.R;
import com.melderio.cyvonex.engine.home.model.BannerOperationModel;
import com.melderio.cyvonex.engine.utils.DisplayUtil;
import com.melderio.cyvonex.engine.utils.StringUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import router.RouteNavigator;
import com.bumptech.glide.Glide;

@Instrumented
public class BannerViewPagerAdapter extends LoopingPagerAdapter<BannerOperationModel> {

    /**
     * view type is 100 for normal item
     */
    private static final int VIEW_TYPE_NORMAL = 100;
    /**
     * view type is 101 for special item
     */
    private static final int VIEW_TYPE_SPECIAL = 101;


    /**
     * The list and the looping flag go to LoopingPagerAdapter; the context and itemList fields
     * used below come from that base class.
     */
    public BannerViewPagerAdapter(Context context, List<BannerOperationModel> itemList, boolean isInfinite) {
        super(context, itemList, isInfinite);
    }

    @Override
    public View inflateView(int viewType, ViewGroup container, int listPosition) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The instanceof test is true for any non-null inflater, so inflation goes through
        // XMLParseInstrumentation.inflate.
        return !(inflater instanceof LayoutInflater)
                ? inflater.inflate(R.layout.banner_viewpager_item, container, false)
                : XMLParseInstrumentation.inflate(inflater, R.layout.banner_viewpager_item, container, false);
    }


    @Override
    public void bindView(View convertView, final int listPosition, int viewType) {
        // getItemViewType in this class only returns VIEW_TYPE_NORMAL, so this early return runs
        // only if the base class passes the special type.
        if (viewType == VIEW_TYPE_SPECIAL) {
            return;
        }

        RequestOptions requestOptions;
        // Fallback image used when the list is null or the entry has no image URL.
        int res = R.drawable.banner_default_image;

        ImageView imageView = (ImageView) convertView.findViewById(R.id.banner_item);
        if (itemList != null) {
            // listPosition indexes itemList directly, so it must already be a list index and not a
            // looping pager position.
            String imageUrl = itemList.get(listPosition).getImage();
            if (imageUrl != null && !imageUrl.equals("")) {
                // The test is a substring match, so a URL such as ".../a.gif?w=100" also takes the
                // GIF path.
                if (imageUrl.contains(".gif")) {
                    // For GIFs, disk cache strategy DATA stores the retrieved source data, and the
                    // load-error drawable is shown if the load fails.
                    requestOptions = new RequestOptions()
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .error(R.drawable.vkg_phone_home_banner_load_error);
                    Glide.with(context)
                            .asGif()
                            .load(imageUrl)
                            .apply(requestOptions)
                            .into(imageView);

                } else {
                    // The 16dp corner radius is converted to pixels for the current screen before
                    // Glide's RoundedCorners, which takes pixels.
                    BaseRequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtil.dip2px(context, 16)));
                    options.error(R.drawable.vkg_phone_home_banner_load_error);
                    Glide.with(context)
                            .load(imageUrl)
                            .apply(options)
                            .into(imageView);
                }
                // The link is read from itemList when the click happens, using the position
                // captured at bind time.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, BannerViewPagerAdapter.class);
                        // A logged-out user is sent to the login route with both flags set to
                        // true, and the banner link is not opened.
                        if (!AccountManager.getInstance().isLoggedIn()) {
                            RouteNavigator.getInstance().build("/user/login")
                                    .withBoolean("showClose", true)
                                    .withBoolean("fromMain", true)
                                    .navigation(v.getContext());
                        } else {
                            String url = itemList.get(listPosition).getLink();
                            // An empty link ends the handler early; the tracking and end calls are
                            // repeated here so every exit closes the enter call above.
                            if (StringUtil.isEmpty(url)) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                MethodInfo.onClickEventEnd();
                                return;
                            }
                            // The trace is recorded before navigation, and only for non-empty
                            // links.
                            PhoneHomeTrace.getInstance().clickHomeRouterBanner(url);
                            RouteNavigator.getInstance().build("/app/browser")
                                    .withString("url", url)
                                    .withBoolean("needBack", true)
                                    .navigation();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        MethodInfo.onClickEventEnd();
                    }
                });
            } else {
                Glide.with(context).load(res).into(imageView);
            }
        } else {
            Glide.with(context).load(res).into(imageView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_NORMAL;
    }

}
