/*
 * Holds the courseware preview response that the presenter receives and the activity reads. type
 * picks the branch: non-zero uses editorPreviewUrl and 0 uses dbycoursewareUrl, and in both cases
 * the activity reads only the first list entry. Nested DbyCourseWareUrlData describes one
 * document's slides.
 */
package com.melderio.cyvonex.engine.web.courseweb;

import java.io.Serializable;
import java.util.List;

public class CourseWareBean implements Serializable {
    private String lessonTopic;
    private String courseName;
    private String serialNumber;
    /**
     * Web preview URLs; the activity loads only index 0.
     */
    private List<String> editorPreviewUrl;
    /**
     * Documents for the slide view; the activity shows only the first one.
     */
    private List<DbyCourseWareUrlData> dbycoursewareUrl;
    /**
     * An unset type is 0, which the activity treats as the slide-image case.
     */
    private int type;

    public String getCourseName() {
        return courseName;
    }

    public List<DbyCourseWareUrlData> getDbycoursewareUrl() {
        return dbycoursewareUrl;
    }

    public List<String> getEditorPreviewUrl() {
        return editorPreviewUrl;
    }

    public String getLessonTopic() {
        return lessonTopic;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public int getType() {
        return type;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDbycoursewareUrl(List<DbyCourseWareUrlData> dbycoursewareUrl) {
        this.dbycoursewareUrl = dbycoursewareUrl;
    }

    public void setEditorPreviewUrl(List<String> editorPreviewUrl) {
        this.editorPreviewUrl = editorPreviewUrl;
    }

    public void setLessonTopic(String lessonTopic) {
        this.lessonTopic = lessonTopic;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Non-static, so each instance holds a reference to an enclosing CourseWareBean; because that
     * bean is Serializable too, serializing a document also carries its enclosing bean.
     */
    public class DbyCourseWareUrlData implements Serializable {
        private String documentId;
        /**
         * One image URL per slide in display order; the pager's page count is the size of this
         * list.
         */
        private List<String> mainStatic3Urls;
        private String originalDocName;
        private int slideCount;

        public String getDocumentId() {
            return documentId;
        }

        public List<String> getMainStatic3Urls() {
            return mainStatic3Urls;
        }

        public String getOriginalDocName() {
            return originalDocName;
        }

        public int getSlideCount() {
            return slideCount;
        }

        public void setDocumentId(String documentId) {
            this.documentId = documentId;
        }

        public void setMainStatic3Urls(List<String> mainStatic3Urls) {
            this.mainStatic3Urls = mainStatic3Urls;
        }

        public void setOriginalDocName(String originalDocName) {
            this.originalDocName = originalDocName;
        }

        public void setSlideCount(int slideCount) {
            this.slideCount = slideCount;
        }
    }
}
