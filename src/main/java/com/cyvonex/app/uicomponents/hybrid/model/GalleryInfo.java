/*
 * Gson targets for the gallery call: each DataInfo carries one image URL, and CurrentPage carries
 * the start index.
 */
package com.cyvonex.app.uicomponents.hybrid.model;

import androidx.annotation.Keep;

@Keep
public class GalleryInfo {

    @Keep
    public static class DataInfo {
        public String imageUrl;
    }

    @Keep
    public static class CurrentPage {
        public int index;
    }
}
