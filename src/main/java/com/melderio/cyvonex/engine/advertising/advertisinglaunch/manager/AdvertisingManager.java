package com.melderio.cyvonex.engine.advertising.advertisinglaunch.manager;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.melderio.cyvonex.engine.advertising.advertisingdialog.data.AdvertisingBean;
import com.melderio.cyvonex.engine.advertising.advertisinglaunch.data.AdvertisingCache;
import com.melderio.cyvonex.engine.advertising.net.AdvertiningService;
import com.melderio.cyvonex.engine.base.site.BusinessSiteManager;
import com.melderio.cyvonex.engine.business.utils.download.DownLoadSingleFile;
import com.melderio.cyvonex.engine.network.NetworkConfig;
import com.melderio.cyvonex.engine.network.callback.VKCallBack;
import com.melderio.cyvonex.engine.network.response.CommonListResponse;
import com.melderio.cyvonex.engine.network.utils.RequestUtil;
import com.melderio.cyvonex.engine.utils.VLog;
import com.openrum.sdk.agent.engine.external.Retrofit2Instrumentation;

import java.io.File;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fetches the launch ads of the current site when the loading screen opens it and keeps them,
 * each with its picture downloaded to a local file, in AdvertisingCache for LaunchAdvertisingActivity.
 * A site with no launch ad empties the cache; a failed request leaves it as it is.
 */
@Route(path = "/advert/advertisingManager")
public class AdvertisingManager implements IProvider {
    private static final String TAG = "AdvertisingManager";

    @Override
    public void init(Context context) {
        loadLaunchAdvertising(context.getApplicationContext());
    }

    private void loadLaunchAdvertising(Context context) {
        AdvertiningService service = RequestUtil.getInstance(NetworkConfig.getCommonHost()).create(AdvertiningService.class);
        Call<CommonListResponse<AdvertisingBean>> call = service.getLaunchAdvertising(BusinessSiteManager.INSTANCE.getCurrentSite(context));
        Retrofit2Instrumentation.enqueue(call, new VKCallBack<CommonListResponse<AdvertisingBean>>() {
            @Override
            public void onSuccessful(Call<CommonListResponse<AdvertisingBean>> call, Response<CommonListResponse<AdvertisingBean>> response) {
                List<AdvertisingBean> list = response.body() == null ? null : response.body().getData();
                if (list == null || list.isEmpty()) {
                    AdvertisingCache.saveDataList(context, null);
                } else {
                    downloadImages(context, list);
                }
            }

            @Override
            public void errorMsg(String msg, int code) {
                VLog.e(TAG, "launch advertising: " + code + " " + msg);
            }
        });
    }

    /**
     * The list is cached once every picture has ended; an ad whose picture failed keeps no file,
     * so AdvertisingCache.getAdversInfo passes over it.
     */
    private void downloadImages(Context context, List<AdvertisingBean> list) {
        File dir = new File(context.getCacheDir(), "advertising");
        dir.mkdirs();
        int[] left = {list.size()};
        for (AdvertisingBean bean : list) {
            String name = list.indexOf(bean) + "_" + (bean.getImageUrl() == null ? "" : Uri.parse(bean.getImageUrl()).getLastPathSegment());
            DownLoadSingleFile.dowLoadSingleFile(bean.getImageUrl(), new File(dir, String.valueOf(name)), new DownLoadSingleFile.DownLoadCallback() {
                @Override
                public void success(String taskId, String filePath) {
                    bean.setImageFilePath(filePath);
                    ended();
                }

                @Override
                public void error(String taskId, String msg) {
                    VLog.e(TAG, "advertising image " + taskId + ": " + msg);
                    ended();
                }

                private void ended() {
                    if (--left[0] == 0) {
                        AdvertisingCache.saveDataList(context, list);
                    }
                }
            });
        }
    }
}
