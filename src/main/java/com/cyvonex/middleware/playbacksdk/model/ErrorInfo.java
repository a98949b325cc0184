/*
 * Error value with a numeric code and message; create fills in a default message by code when none
 * is given.
 */
package com.cyvonex.middleware.playbacksdk.model;

public class ErrorInfo {
    /**
     * All codes are negative; -5 is also the code PlaybackRequestAPi passes to onError.
     */
    public static final int ERROR_NET_WORK = -1;
    public static final int ERROR_INVALID_URL=-2;
    public static final int ERROR_COURSE=-3;
    public static final int ERROR_COURSE_TIMEOUT=-4;
    public static final int ERROR_LOAD_ROOM=-5;

    public int code;
    public String msg;




    public static ErrorInfo create(int code){
        return create(code,null);
    }

    public static ErrorInfo create(int code,String msg){
        ErrorInfo errorInfo=new ErrorInfo();
        errorInfo.code=code;
        // A null or empty message falls back by code: -3, -4 and -1 get Chinese texts for
        // courseware playback error, courseware fetch timeout and network error, while -2, -5 and
        // any other code get "unknown error".
        if(msg==null||msg.length()==0){
            switch (code){
                case ERROR_COURSE:
                    msg="课件播放出错";
                    break;
                case ERROR_COURSE_TIMEOUT:
                    msg="课件获取超时";
                    break;
                case ERROR_NET_WORK:
                    msg="网络异常";
                    break;
                default:
                    msg="unknown error";
            }
        }
        errorInfo.msg=msg;
        return errorInfo;
    }

    @Override
    public String toString() {
        return "ErrorInfo{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
