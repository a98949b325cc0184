package com.melderio.cyvonex.engine.web.webmodule.photo;

import java.util.Map;

/**
 * EventBus event that carries the picked images from ImageResultFragment to PhotoModule: the
 * event's type, its action and the parameters (the images under "imageData", null when none).
 */
public class ImageResultEvent {
    private final String type;
    private final String action;
    private final Map<String, Object> params;

    public ImageResultEvent(String type, String action, Map<String, Object> params) {
        this.type = type;
        this.action = action;
        this.params = params;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
