package com.cyvonex.libraryeva.chivox.model;

import androidx.annotation.Keep;

/**
 * When the source is a plain string, only text is set and qid stays null. See RefTextParser.
 */
@Keep
public class RefText {
    public String text;
    public String qid;
}
