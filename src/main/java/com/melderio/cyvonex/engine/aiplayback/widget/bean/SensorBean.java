/*
 * Carries a string map and text; PBLog posts it through EventBus.
 */
package com.melderio.cyvonex.engine.aiplayback.widget.bean;

import java.util.Map;

public class SensorBean {
    public Map<String,String> map;
    public String content;
}
