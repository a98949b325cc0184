/*
 * Gson model for an evaluation response. Only result is left undeprecated; the other fields are
 * kept for parsing. refText goes through RefTextParser, so it accepts either a plain string or an
 * object.
 */
package com.cyvonex.libraryeva.chivox.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.JsonAdapter;
import com.cyvonex.libraryeva.chivox.model.parser.RefTextParser;

@Keep
public class ChivoxResult {

    public Result result;                 // 评测结果
    /**
     * 废弃
     */
    @Deprecated
    public Number eof;
    @Deprecated
    @JsonAdapter(RefTextParser.class)
    public RefText refText;
    @Deprecated
    public String applicationId;
    @Deprecated
    public String tokenId;
    @Deprecated
    public String recordId;
    @Deprecated
    public String audioUrl;
    @Deprecated
    public String jsonResult;
    @Deprecated
    public Params params;
    @Deprecated
    public String dtLastResponse;         // 最后一次响应时间
}
