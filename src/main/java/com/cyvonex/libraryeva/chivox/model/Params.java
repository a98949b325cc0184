/*
 * Gson model of the parameters for an evaluation, grouping app identity, audio format and the
 * request itself as inner classes. Numeric settings are typed as Number rather than as primitives,
 * so a key missing from the JSON leaves the field null instead of zero.
 */
package com.cyvonex.libraryeva.chivox.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.JsonAdapter;
import com.cyvonex.libraryeva.chivox.model.parser.RefTextParser;

import java.util.List;

@Keep
public class Params {
    public App app;                     // 应用
    public Audio audio;                 // 音频
    public Request request;         // 评测请求内容与参数

    @Keep
    public class App {
        public String applicationId;
        public String sig;                    // 加密字符串
        public String timestamp;              // 时间戳
        public String userId;                 // 用户唯一 id
        public String clientId;               // 用户应用唯一标识
    }

    @Keep
    public class Audio {
        public String audioType;              // 录音的压缩格式
        public Number channel;                // 声道数
        public Number sampleBytes;
        public Number sampleRate;             // 录音文件的采样率
        public String compress;
    }

    @Keep
    public class Request {
        public String coreType;               // 测试类型
        public Number textMode;               // 测试内容的文本编码格式
        public Number rank;                   // 测试结果返回的评分等级数
        public Number precision;              // 测试结果返回的评分精确程度
        public Number attachAudioUrl;         // 测试结果中是否包含音频地址
        public Number relaxation_factor;      // 松弛因子
        /**
         * RefTextParser wraps a bare string into RefText.text, so this value may arrive either as
         * a string or as an object with text and qid.
         */
        @JsonAdapter(RefTextParser.class)
        public RefText refText;               // 待测试的文本内容

        public String keywords;
        public String tokenId;
        @Keep
        public class Contispeech {
            /**
             * Each entry is itself a list of strings; an absent key leaves the whole list null.
             */
            public List<List<String>> noconn;
            public List<List<String>> conn;
            public Number use_only_conti;
        }
        public Contispeech contispeech;

        /**
         * This is Params.Request.Details, a type separate from Result.Details in the top-level
         * model, and it is used only by the Result class just below.
         */
        @Keep
        public class Details {
            public Number phone;
            public Number sym;
            public Number raw;
        }

        @Keep
        public class Result {
            public Number use_contispeech;
            public Number use_details;
            public Details details;
        }
        public Result result;

    }
}
