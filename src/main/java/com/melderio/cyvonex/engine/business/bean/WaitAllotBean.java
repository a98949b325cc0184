/*
 * Describes one record made of long ids, a product name, a card picture and a creation time. @Keep
 * keeps the names through code shrinking for mapping by name. No field is validated: ids default
 * to 0 and Strings to null when never set.
 */
package com.melderio.cyvonex.engine.business.bean;

import androidx.annotation.Keep;

@Keep
public class WaitAllotBean {

    /**
     * id : xxxxxxxx
     * studentId : xxxxxxxxxxxxxxxx
     * orderId : xxxxxxxxxxxxxxxx
     * productName : 课程产品名称
     * cardPic : 图片
     * courseId : 课程id
     * createTime : 创建时间
     */

    private long id;
    /**
     * studentId, orderId and courseId are longs like id, so they hold only numbers, and 0 also
     * stands for a value that was never set.
     */
    private long studentId;
    private long orderId;
    private String productName;
    private String cardPic;
    private long courseId;
    /**
     * Kept as a String, unlike the ids, so it is neither parsed nor compared as a time here;
     * sorting records by it orders text, not instants.
     */
    private String createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getStudentId() {
        return studentId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCardPic() {
        return cardPic;
    }

    public void setCardPic(String cardPic) {
        this.cardPic = cardPic;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
