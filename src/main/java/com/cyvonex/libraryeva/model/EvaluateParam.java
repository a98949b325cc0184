/*
 * Mutable settings for one evaluation, built from the reference text and filled in through
 * setters. Unset numbers stay 0, and unset strings and refTextType stay null. The derived checks
 * isVadType, isRealTimeType and isConstantType combine refTextType with the useVAD flag rather
 * than reading one stored value.
 */
package com.cyvonex.libraryeva.model;

import androidx.annotation.Keep;

@Keep
public class EvaluateParam {

    /**
     * Used only by the deprecated getter and setter; defaults to adult mode (1).
     */
    @Deprecated
    private int evaluateMode = EVALUATE_MODE_ADULT;

    @Deprecated
    public static final int EVALUATE_MODE_CHILD = 0;

    @Deprecated
    public static final int EVALUATE_MODE_ADULT = 1;

    /**
     * Defaults to TEXT_MODE_NORMAL; the setter stores any int without checking it against the two
     * constants.
     */
    private int textMode = TEXT_MODE_NORMAL;

    public static final int TEXT_MODE_NORMAL = 0;

    public static final int TEXT_MODE_CUSTOM = 3;

    public static final int RANK_100 = 100;

    public static final int RANK_4 = 4;

    /**
     * Score scale, 100 by default; setRank likewise accepts values other than RANK_100 and RANK_4.
     */
    private int rank = RANK_100;

    private String refText;

    private long maxRecordTime;

    private String userId;

    private String scoreCoeff;

    private String keyWords;

    private long vadSensivity;

    private long vadDuration;

    private long vadMaxRecordDuration;

    private boolean useVAD = false;

    /**
     * Null until set; the == checks below then all fail, so only useVAD can make a null type count
     * as VAD.
     */
    private RefTextType refTextType;

    private boolean useMp3 = false;

    private boolean willFeedAudio = false;

    private boolean needSensitiveFilter;


    /**
     * refText may be null here, and setRefText can replace it later.
     */
    public EvaluateParam(String refText) {
        this.refText = refText;
    }

    @Deprecated
    public int getEvaluateMode() {
        return evaluateMode;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public long getMaxRecordTime() {
        return maxRecordTime;
    }

    public int getRank() {
        return rank;
    }

    public String getRefText() {
        return refText;
    }

    public RefTextType getRefTextType() {
        return refTextType;
    }

    public String getScoreCoeff() {
        return scoreCoeff;
    }

    public int getTextMode() {
        return textMode;
    }

    public String getUserId() {
        return userId;
    }

    public long getVadDuration() {
        return vadDuration;
    }

    public long getVadMaxRecordDuration() {
        return vadMaxRecordDuration;
    }

    public long getVadSensivity() {
        return vadSensivity;
    }

    /**
     * True when either check holds: refTextType en_word with useVAD true counts as VAD, so this
     * returns true, and cn_rt_recognition alone also returns true.
     */
    public boolean isConstantType() {
        return isVadType() || isRealTimeType();
    }

    public boolean isNeedSensitiveFilter() {
        return needSensitiveFilter;
    }

    public boolean isRealTimeType() {
        return RefTextType.en_rt_recognition == refTextType
                || RefTextType.cn_rt_recognition == refTextType;
    }

    public boolean isUseMp3() {
        return useMp3;
    }

    public boolean isUseVAD() {
        return useVAD;
    }

    /**
     * Either source is enough, so setUseVAD(false) does not clear VAD status while refTextType is
     * vad.
     */
    public boolean isVadType() {
        return RefTextType.vad == refTextType || useVAD;
    }

    public boolean isWillFeedAudio() {
        return willFeedAudio;
    }

    @Deprecated
    public void setEvaluateMode(int evaluateMode) {
        this.evaluateMode = evaluateMode;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public void setMaxRecordTime(long maxRecordTime) {
        this.maxRecordTime = maxRecordTime;
    }

    public void setNeedSensitiveFilter(boolean needSensitiveFilter) {
        this.needSensitiveFilter = needSensitiveFilter;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRefText(String refText) {
        this.refText = refText;
    }

    public void setRefTextType(RefTextType refTextType) {
        this.refTextType = refTextType;
    }

    public void setScoreCoeff(String scoreCoeff) {
        this.scoreCoeff = scoreCoeff;
    }

    public void setTextMode(int textMode) {
        this.textMode = textMode;
    }

    public void setUseMp3(boolean useMp3) {
        this.useMp3 = useMp3;
    }

    public void setUseVAD(boolean useVAD) {
        this.useVAD = useVAD;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Sets all three VAD values together; the argument order is sensitivity, then duration, then
     * maximum record duration.
     */
    public void setVadParams(long sensitive, long vadDuration, long maxRecordDuration) {
        this.vadSensivity = sensitive;
        this.vadDuration = vadDuration;
        this.vadMaxRecordDuration = maxRecordDuration;
    }

    public void setWillFeedAudio(boolean willFeedAudio) {
        this.willFeedAudio = willFeedAudio;
    }
}
