/*
 * Builds analytics events for the home popup and the launch splash ad and passes them to
 * SensorHelper. Each method fills a JSONObject with an event id constant, the ad link under $url
 * and the ad key under type. The popup methods, which take a Context, also add the stored user id
 * from AccountManager. upPop sends through sensorView and the rest through sensorClick. A failure
 * while filling the map is printed, and the partly filled map is still sent.
 */
package com.melderio.cyvonex.engine.advertising.config;

import android.content.Context;

import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.sensor.SensorHelper;

import org.json.JSONObject;

public class AdvertisingTrace {
  /**
   * Payload key names used in every event.
   */
  private static final String EVENT_ID = "event_id";
  private static final String EVENT_URL = "$url";
  private static final String EVENT_TYPE = "type";
  private static final String USER_ID="user_Id";

  /**
   * Event ids: the popup ids go with the Context-taking methods and the splash ids with the launch
   * methods.
   */
  private static final String ADVERTISING_CLICK_FINISH = "click_home_popup_close";
  private static final String ADVERTISING_CLICK_POP = "click_home_popup_click";
  private static final String ADVERTISING_UP_POP = "trigger_home_popup_show";
  private static final String ADVERTISING_LAUNCH_SHOW = "trigger_home_splash_show";
  private static final String ADVERTISING_LAUNCH_JUMP = "click_home_splash_close";
  private static final String ADVERTISING_LAUNCH_CLICK = "click_home_splash_click";
  public static void clickFinish(Context context,String url, String key) {
    JSONObject map = new JSONObject();
    try {
      map.put(EVENT_ID, ADVERTISING_CLICK_FINISH);
      map.put(USER_ID,AccountManager.getInstance(context).getUserIdPreference());
      map.put(EVENT_URL, url);
      map.put(EVENT_TYPE, key);
    } catch (Exception e) {
      e.printStackTrace();
    }
    SensorHelper.sensorClick(map);
  }
  public static void clickPop(Context context,String url, String key) {
    JSONObject map = new JSONObject();
    try {
      map.put(EVENT_ID, ADVERTISING_CLICK_POP);
      map.put(USER_ID,AccountManager.getInstance(context).getUserIdPreference());
      map.put(EVENT_URL, url);
      map.put(EVENT_TYPE, key);
    } catch (Exception e) {
      e.printStackTrace();
    }
    SensorHelper.sensorClick(map);
  }
  /**
   * Splash events carry no user id, so these methods need no Context.
   */
  public static void launchAdvertClick(String url, String key) {
    JSONObject map = new JSONObject();
    try {
      map.put(EVENT_ID, ADVERTISING_LAUNCH_CLICK);
      map.put(EVENT_URL, url);
      map.put(EVENT_TYPE, key);
    } catch (Exception e) {
      e.printStackTrace();
    }
    SensorHelper.sensorClick(map);
  }
  public static void launchAdvertJump(String url, String key) {
    JSONObject map = new JSONObject();
    try {
      map.put(EVENT_ID, ADVERTISING_LAUNCH_JUMP);
      map.put(EVENT_URL, url);
      map.put(EVENT_TYPE, key);
    } catch (Exception e) {
      e.printStackTrace();
    }
    SensorHelper.sensorClick(map);
  }
  public static void launchAdvertShow(String url, String key) {
    JSONObject map = new JSONObject();
    try {
      map.put(EVENT_ID, ADVERTISING_LAUNCH_SHOW);
      map.put(EVENT_URL, url);
      map.put(EVENT_TYPE, key);
    } catch (Exception e) {
      e.printStackTrace();
    }
    SensorHelper.sensorClick(map);
  }
  public static void upPop(Context context,String url, String key) {
    JSONObject map = new JSONObject();
    try {
      map.put(EVENT_ID, ADVERTISING_UP_POP);
      map.put(USER_ID,AccountManager.getInstance(context).getUserIdPreference());
      map.put(EVENT_URL, url);
      map.put(EVENT_TYPE, key);
    } catch (Exception e) {
      e.printStackTrace();
    }
    SensorHelper.sensorView(map);
  }
}
