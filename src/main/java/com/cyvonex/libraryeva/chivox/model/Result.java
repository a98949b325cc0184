/*
 * Gson model for the scoring result held inside ChivoxResult. fluency, rhythm and details go
 * through custom deserializers, so a bare number, or a details value that is not an array, is
 * still accepted; recscore.matched always ends up as a string. Most top-level fields are marked
 * deprecated; the ones still in use are res, fluency, integrity, recscore, conf, info, rhythm and
 * wavetime.
 */
package com.cyvonex.libraryeva.chivox.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.cyvonex.libraryeva.chivox.model.parser.DetailsParser;
import com.cyvonex.libraryeva.chivox.model.parser.FluencyParser;
import com.cyvonex.libraryeva.chivox.model.parser.RecscoreMatchedParser;
import com.cyvonex.libraryeva.chivox.model.parser.RhythmParser;

import java.util.List;

@Keep
public class Result {
    public String res;

    @JsonAdapter(FluencyParser.class)
    public Fluency fluency;

    @Deprecated
    @JsonAdapter(DetailsParser.class)
    public List<Details> details;

    public Number integrity;

    public Recscore recscore;

    @Keep
    public class Recscore {
        public Number status_code;

        /**
         * Any JSON primitive, including a number or a boolean, is kept in its string form; an
         * object or an array becomes an empty string.
         */
        @JsonAdapter(RecscoreMatchedParser.class)
        public String matched;

    }

    @Deprecated
    public Number systime;

    @Deprecated
    public String version;

    @Deprecated
    public Number pron;

    @Deprecated
    public Number endtime;

    @Deprecated
    public Number is_en;

    @Deprecated()
    public Number useref;

    @Deprecated
    public Number en_prob;

    @Deprecated
    public Number textmode;

    @Deprecated
    public Number rank;

    @Deprecated
    public Number accuracy;

    public Number conf;

    @Deprecated
    public Number delaytime;

    public Info info;

    /**
     * snr and clip are primitive doubles, so they read as 0.0 when absent, whereas the Number
     * fields in this class stay null.
     */
    @Keep
    public class Info {
        public Number tipId;

        @Deprecated
        public Number trunc;

        /* 录音的音量 */
        @Deprecated
        public Number volume;

        /* 录音的文件的信噪比 */
        @Deprecated
        public double snr;

        /* 录音是否有削波现象 */
        @Deprecated
        public double clip;
    }

    @JsonAdapter(RhythmParser.class)
    public Rhythm rhythm;

    @Deprecated
    public Number starttime;

    public Number wavetime;

    @Deprecated
    public Number pretime;

    @Deprecated
    public Number forceout;

    /* overall score */
    @Deprecated
    public Number overall;


    @Keep
    public static class Rhythm {
        @Deprecated
        public Number sense;

        @Deprecated
        public Number stress;

        @Deprecated
        public Number tone;

        /* score */
        public Number overall;
    }
    @Keep
    public static class Fluency {
        @Deprecated
        public Number speed;

        @Deprecated
        public Number pause;

        /* score */
        public Number overall;
    }
    @Keep
    public class Details {
        @Deprecated
        public Number start;

        @Deprecated
        public Number score;

        @Deprecated
        public Number dur;

        @Deprecated
        public Number beginindex;

        @Deprecated
        public Number tonescore;

        @Deprecated
        public Number end;

        @Deprecated
        public Number stressscore;

        @Deprecated
        public Number sensescore;

        @Deprecated
        public Number endindex;

        @Deprecated
        public Number fluency;

        @Deprecated
        public Number indict;

        @Deprecated
        public Number senseref;

        @Deprecated
        public Number toneref;

        @Deprecated
        public Number stressref;

        @Deprecated
        public List<Stress> stress;

        @Deprecated
        public List<Phone> phone;

        @Deprecated
        public String text;

        @Deprecated
        @SerializedName("char")
        public String _char;

        @Deprecated
        public List<Word> words;

        @Keep
        public class Stress {
            @Deprecated
            public Number ref;

            @Deprecated
            public Number score;

            @Deprecated
            @SerializedName("char")
            public String _char;
        }

        @Keep
        public class Phone {
            @Deprecated
            public int score;

            @SerializedName("char")
            @Deprecated
            public String _char;
        }

        @Keep
        public class Word {
            @Deprecated
            public String text;

            @Deprecated
            public Number start;

            @Deprecated
            public Number end;

            @Deprecated
            public Number score;

            @Deprecated
            public List<Phn> phns;
        }

        @Keep
        public class Phn {
            @Deprecated
            @SerializedName("char")
            public String _char;

            @Deprecated
            public Number score;
        }
    }
}
