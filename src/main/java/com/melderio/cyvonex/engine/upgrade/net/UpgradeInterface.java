package com.melderio.cyvonex.engine.upgrade.net;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The no-argument check reports its result through the event bus instead of opening a dialog.
 */
public interface UpgradeInterface extends IProvider {
    /**
     * 检查更新，不显示弹框，通过事件返回结果
     */
    void upgrade();

    /**
     * 刷新 - 是否显示更新提醒
     * @param showDialog showDialog 显示dialog
     */
    void upgrade(boolean showDialog);
}
