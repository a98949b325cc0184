/*
 * Carries one lesson's descriptive data (names, topic, targets, skills text, document references
 * and several links) as a mutable object whose getters and setters only read and replace fields.
 * Every field is a String or a primitive, so default Java serialization writes all of them with no
 * extra handling. No serialVersionUID is declared, so Java derives one from the class shape;
 * adding, removing or retyping a field makes copies serialized earlier fail to read back. @Keep
 * stops code shrinking from removing or renaming the class and its members.
 */
package com.melderio.cyvonex.engine.course_detail.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CourseDetailBean implements Serializable {
    /**
     * chineseName and name are separate fields with separate setters, so setting one leaves the
     * other unchanged.
     */
    private String chineseName;
    private String classReportUrl;
    /**
     * 教材版本
     */
    private int curriculumVersion;
    /**
     * Document references are kept as opaque strings; nothing here parses or validates them, so a
     * null or empty value passes through unchanged.
     */
    private String dbyDocument;
    private String domain;
    private String goal;
    /**
     * URL fields like this are stored as given, without format checks, so callers must handle a
     * null or malformed link before opening it.
     */
    private String handoutCoursewareUrl;
    /**
     * A primitive long, so an unset id reads as 0. The int fields here likewise default to 0,
     * which cannot be told apart from a real 0.
     */
    private long id;
    /**
     * 是否是单元考试 0/否 1/是
     */
    private int isUnitAssessment;
    /**
     * Held as an int while id is a long, so a cycle id above 2147483647 cannot be stored here.
     */
    private int learningCycleId;
    private String listeningSkillsAndTechniques;
    private String lssTarget;
    private String mathTarget;
    private String name;
    private String number;
    private String objective;
    private String readingSkillsAndTechniques;
    private String reviewManualUrl;
    private String reviewTarget;
    private String sentencePatterns;
    /**
     * Plain int order number; this class neither sorts by it nor checks it for duplicates.
     */
    private int sequence;
    private String serialNumber;
    private String subTopic;
    private String topic;
    private String cyvonexDocument;
    private String vocabularies;
    private String xdyDocument;

    public String getChineseName() {
        return chineseName;
    }

    public String getClassReportUrl() {
        return classReportUrl;
    }

    /**
     * Returns the stored edition number, or 0 when it was never set.
     */
    public int getCurriculumVersion() {
        return curriculumVersion;
    }

    public String getDbyDocument() {
        return dbyDocument;
    }

    public String getDomain() {
        return domain;
    }

    public String getGoal() {
        return goal;
    }

    public String getHandoutCoursewareUrl() {
        return handoutCoursewareUrl;
    }

    public long getId() {
        return id;
    }

    /**
     * Returns the raw int, and the setter accepts any int. A test such as getIsUnitAssessment() ==
     * 1 therefore treats an unset value (0) and any other value as not a unit assessment.
     */
    public int getIsUnitAssessment() {
        return isUnitAssessment;
    }

    public int getLearningCycleId() {
        return learningCycleId;
    }

    public String getListeningSkillsAndTechniques() {
        return listeningSkillsAndTechniques;
    }

    public String getLssTarget() {
        return lssTarget;
    }

    public String getMathTarget() {
        return mathTarget;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getObjective() {
        return objective;
    }

    public String getReadingSkillsAndTechniques() {
        return readingSkillsAndTechniques;
    }

    public String getReviewManualUrl() {
        return reviewManualUrl;
    }

    public String getReviewTarget() {
        return reviewTarget;
    }

    public String getSentencePatterns() {
        return sentencePatterns;
    }

    public int getSequence() {
        return sequence;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getSubTopic() {
        return subTopic;
    }

    public String getTopic() {
        return topic;
    }

    public String getCyvonexDocument() {
        return cyvonexDocument;
    }

    public String getVocabularies() {
        return vocabularies;
    }

    public String getXdyDocument() {
        return xdyDocument;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public void setClassReportUrl(String classReportUrl) {
        this.classReportUrl = classReportUrl;
    }

    public void setCurriculumVersion(int curriculumVersion) {
        this.curriculumVersion = curriculumVersion;
    }

    public void setDbyDocument(String dbyDocument) {
        this.dbyDocument = dbyDocument;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public void setHandoutCoursewareUrl(String handoutCoursewareUrl) {
        this.handoutCoursewareUrl = handoutCoursewareUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsUnitAssessment(int isUnitAssessment) {
        this.isUnitAssessment = isUnitAssessment;
    }

    public void setLearningCycleId(int learningCycleId) {
        this.learningCycleId = learningCycleId;
    }

    public void setListeningSkillsAndTechniques(String listeningSkillsAndTechniques) {
        this.listeningSkillsAndTechniques = listeningSkillsAndTechniques;
    }

    public void setLssTarget(String lssTarget) {
        this.lssTarget = lssTarget;
    }

    public void setMathTarget(String mathTarget) {
        this.mathTarget = mathTarget;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setObjective(String objective) {
        this.objective = objective;
    }

    public void setReadingSkillsAndTechniques(String readingSkillsAndTechniques) {
        this.readingSkillsAndTechniques = readingSkillsAndTechniques;
    }

    public void setReviewManualUrl(String reviewManualUrl) {
        this.reviewManualUrl = reviewManualUrl;
    }

    public void setReviewTarget(String reviewTarget) {
        this.reviewTarget = reviewTarget;
    }

    public void setSentencePatterns(String sentencePatterns) {
        this.sentencePatterns = sentencePatterns;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSubTopic(String subTopic) {
        this.subTopic = subTopic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setCyvonexDocument(String cyvonexDocument) {
        this.cyvonexDocument = cyvonexDocument;
    }

    public void setVocabularies(String vocabularies) {
        this.vocabularies = vocabularies;
    }

    /**
     * Like every setter here, this replaces only its own field; nothing keeps the three document
     * fields consistent with each other.
     */
    public void setXdyDocument(String xdyDocument) {
        this.xdyDocument = xdyDocument;
    }

}
