/*
 * Callbacks the settings view receives when logout succeeds, or fails with a message.
 */
package com.melderio.cyvonex.engine.setting.inter;

import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter;

public interface SettingInter extends MVPBaseInter {
    void onLoginOutSuccess();
    void onLoginOutFailed(String msg);
}
