/*
 * Evaluation content types, each carrying a fixed integer code: 0–3 for English and ai_talk, 10–12
 * for Chinese, the 100s for recognition without reference text, and 200 for automatic detection.
 */
package com.cyvonex.libraryeva.model;

import androidx.annotation.Keep;

@Keep
public enum RefTextType {

    /**
     * 英文词
     */
    en_word(0),

    /**
     * 英文短句
     */
    en_sentence(1),

    /**
     * 英文篇章
     */
    en_chapter(2),

    /**
     * ai_talk
     */
    ai_talk(3),

    /**
     * 中文词(大众评测)
     */
    cn_word(10),

    /**
     * 中文短句(大众评测)
     */
    cn_sentence(11),

    /**
     * 中文篇章(大众评测)
     */
    cn_chapter(12),

    /**
     * 英文无原文评测
     */
    en_recognition(100),

    /**
     * 英文实时无原文评测
     */
    en_rt_recognition(101),

    /**
     * 中文无原文评测
     */
    cn_recognition(110),

    /**
     * 中文实时无原文评测
     */
    cn_rt_recognition(111),

    /**
     * 自动检测
     */
    vad(200),
    ;

    private int value;

    RefTextType(int value) {
        this.value = value;
    }

    /**
     * Returns the fixed code, not the ordinal: cn_word has ordinal 4 but value 10.
     */
    public int value() {
        return this.value;
    }
}
