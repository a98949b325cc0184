package com.melderio.cyvonex.engine.language;

import java.util.Locale;

/**
 * The app languages a site can offer. {@code system} follows the device.
 */
public enum Language {
    system(0, "system", "System"),
    en_US(1, "en-US", "English"),
    zh_CN(2, "zh-CN", "简体中文"),
    zh_TW(3, "zh-TW", "繁體中文"),
    ja_JP(4, "ja-JP", "日本語"),
    ko_KR(5, "ko-KR", "한국어"),
    ar_AE(6, "ar-AE", "العربية");

    public final int type;
    public final String tag;
    public final String name;

    Language(int type, String tag, String name) {
        this.type = type;
        this.tag = tag;
        this.name = name;
    }

    /**
     * @return the language of a BCP 47 tag such as "zh-CN" (any case, "_" or "-"), or null
     */
    public static Language getByTag(String tag) {
        if (tag == null) {
            return null;
        }
        for (Language language : values()) {
            if (language.tag.equalsIgnoreCase(tag.replace('_', '-'))) {
                return language;
            }
        }
        return null;
    }

    public Locale toLocale() {
        return this == system ? Locale.getDefault() : Locale.forLanguageTag(tag);
    }
}
