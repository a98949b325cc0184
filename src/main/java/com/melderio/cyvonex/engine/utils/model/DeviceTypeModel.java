package com.melderio.cyvonex.engine.utils.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Device models that the backend marks as phone ("app") or as pad.
 */
public class DeviceTypeModel implements Serializable {
    private ArrayList<String> app;
    private ArrayList<String> pad;

    public ArrayList<String> getApp() {
        return app;
    }

    public ArrayList<String> getPad() {
        return pad;
    }
}
