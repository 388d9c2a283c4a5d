/*
 * Holds one record that ties a user, product and course to a position and duration. It is filled
 * either through the five-argument constructor or through the setters.
 */
package com.pelralia.educationproject.bean;

public class CourseDbBean {
    private String userId;
    private String productId;
    private String courseId;
    private int position;
    private int duration;

    /**
     * The argument order is courseId, position, userId, duration, productId, which differs from
     * the field order. Swapping two String ids still compiles, so callers must follow this order
     * exactly.
     */
    public CourseDbBean(String courseId, int position, String userId, int duration, String productId) {
        this.courseId = courseId;
        this.position = position;
        this.userId = userId;
        this.duration = duration;
        this.productId = productId;
    }

    /**
     * Leaves all three ids null and both position and duration at 0.
     */
    public CourseDbBean() {

    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
