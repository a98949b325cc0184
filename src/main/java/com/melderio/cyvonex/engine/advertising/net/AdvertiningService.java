/*
 * Declares the Retrofit calls for advertising. Two GET requests return lists of AdvertisingBean
 * wrapped in CommonListResponse as Call objects: one for the splash screen, filtered by a key
 * query, and one for the home popup. A POST sends an HWAdReportReq body and returns an RxJava
 * Observable.
 */
package com.melderio.cyvonex.engine.advertising.net;

import com.melderio.cyvonex.engine.advertising.advertisingdialog.data.AdvertisingBean;
import com.melderio.cyvonex.engine.advertising.huawei.HWAdReportReq;
import com.melderio.cyvonex.engine.network.response.CommonListResponse;
import com.melderio.cyvonex.engine.network.response.CommonResponse;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AdvertiningService {
  /**
   * Retrofit leaves out the key parameter when its value is null.
   */
  @GET("/api/intern/app/home/firstScreen")
  Call<CommonListResponse<AdvertisingBean>> getLaunchAdvertising(@Query("key") String key);

  @GET("/api/intern/app/home/popUp")
  Call<CommonListResponse<AdvertisingBean>> popUp();


  @POST("/app/jigsaw/advBehavior/appReport")
  Observable<CommonResponse<String>> appAdvReport(@Body HWAdReportReq hwAdReportReq);
}
