package com.melderio.cyvonex.engine.language;

import androidx.annotation.Nullable;

/**
 * App languages. tag is the BCP 47 language-region tag stored and sent to the server; system has
 * the empty tag, which AppCompatDelegate reads as "follow the system". name is the label shown in
 * the language lists, type the stable number the lists compare by.
 */
public enum Language {
    system("", "Follow system", 0),
    en_US("en-US", "English", 1),
    zh_CN("zh-CN", "简体中文", 2),
    zh_TW("zh-TW", "繁體中文", 3),
    ko_KR("ko-KR", "한국어", 4),
    ja_JP("ja-JP", "日本語", 5);

    public final String tag;
    public final String name;
    public final int type;

    Language(String tag, String name, int type) {
        this.tag = tag;
        this.name = name;
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Exact match on the tag; null when no language has it.
     */
    @Nullable
    public static Language getByTag(@Nullable String tag) {
        if (tag == null) {
            return null;
        }
        for (Language language : values()) {
            if (language.tag.equals(tag)) {
                return language;
            }
        }
        return null;
    }
}
