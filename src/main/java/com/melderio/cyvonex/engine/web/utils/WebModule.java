/*
 * Sets up the hybrid engine by installing the user agent, initializing HyperEngine with the
 * application context, and registering the built-in bridge modules. It then registers any extra
 * module classes queued through setData. The queue is static and only read inside init, so setData
 * must run before init for those modules to be registered.
 */
package com.melderio.cyvonex.engine.web.utils;

import android.content.Context;

import com.melderio.cyvonex.engine.utils.AppHelper;
import com.melderio.cyvonex.engine.utils.VLog;
import com.melderio.cyvonex.engine.web.func.Ipadcommon;
import com.melderio.cyvonex.engine.web.func.Speecheva;
import com.melderio.cyvonex.engine.web.webmodule.ApplyModule;
import com.melderio.cyvonex.engine.web.webmodule.AudioModule;
import com.melderio.cyvonex.engine.web.webmodule.ClassroomModule;
import com.melderio.cyvonex.engine.web.webmodule.CommonModule;
import com.melderio.cyvonex.engine.web.webmodule.CourseModule;
import com.melderio.cyvonex.engine.web.webmodule.MediaModule;
import com.melderio.cyvonex.engine.web.webmodule.PhotoModule;
import com.melderio.cyvonex.engine.web.webmodule.SettingModule;
import com.melderio.cyvonex.engine.web.webmodule.UserModule;
import com.cyvonex.libs.hyper.HyperEngine;
import com.cyvonex.libs.hyper.HyperModule;

import java.util.ArrayList;

public class WebModule {
    private static final String TAG = "WebModule";
    /**
     * Shared queue of extra modules; it is never cleared, so each init call registers all of them
     * again.
     */
    private static ArrayList<Class<? extends HyperModule>> list = new ArrayList<>();
    public static void init(Context mContext){

        // The user agent is installed before HyperEngine.init and before any module is registered.
        UAUtils.initWebUserAgent(mContext);
        // Uses the application context from AppHelper, while mContext only feeds the user agent.
        HyperEngine.init(AppHelper.getAppContext(), true);
        HyperEngine.registerModuleClass(ApplyModule.class);
        HyperEngine.registerModuleClass(ClassroomModule.class);
        HyperEngine.registerModuleClass(CommonModule.class);
        HyperEngine.registerModuleClass(CourseModule.class);
        HyperEngine.registerModuleClass(MediaModule.class);
        HyperEngine.registerModuleClass(PhotoModule.class);
        HyperEngine.registerModuleClass(SettingModule.class);
        HyperEngine.registerModuleClass(UserModule.class);
        HyperEngine.registerModuleClass(AudioModule.class);
        HyperEngine.registerModuleClass(Ipadcommon.class);
        HyperEngine.registerModuleClass(Speecheva.class);
        VLog.d(TAG,"init custom module size:"+list.size());
        if (list!=null){
            for(int i=0;i< list.size();i++){
                HyperEngine.registerModuleClass( list.get(i));
            }
        }
    }

    /**
     * A null class is skipped, but duplicates are not filtered, so adding a class twice queues it
     * twice.
     */
    public static void setData(Class<? extends HyperModule> classModule){
        if (classModule==null){
            return;
        }
        if (null == list) {
            list = new ArrayList<>();
        }
        list.add(classModule);
    }
}
