/*
 * Holds the details of one question order as strings: teacher name and configuration id, code,
 * price, question date, contents, remarks, two ids and a phone number. Getters come first and
 * setters after, each returning or storing its field unchanged. Serializable, so the order can be
 * passed through Java serialization.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;

public class QuestionOrderBean implements Serializable {
    /**
     * Keep this value fixed so instances serialized by one build stay readable by another.
     */
    private static final long serialVersionUID = 4547435009703850379L;
    private String teacherName;
    private String code;
    /**
     * Price is kept as text, so any arithmetic needs parsing first, and a malformed string only
     * fails at that point.
     */
    private String price;
    private String questionDate;
    private String TeacherConnfigId;
    private String TechId;
    private String Contents;
    private String Remarks;
    private String XueYuanId;
    private String Phone;

    public String getCode() {
        return code;
    }

    public String getContents() {
        return Contents;
    }

    public String getPhone() {
        return Phone;
    }

    public String getPrice() {
        return price;
    }

    public String getQuestionDate() {
        return questionDate;
    }

    public String getRemarks() {
        return Remarks;
    }

    public String getTeacherConnfigId() {
        return TeacherConnfigId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTechId() {
        return TechId;
    }

    public String getXueYuanId() {
        return XueYuanId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Parameter names are lowercase while several fields start with a capital, so these setters
     * assign the field without this. Renaming a parameter to match its field would turn the line
     * into a self-assignment and leave the field null.
     */
    public void setContents(String contents) {
        Contents = contents;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuestionDate(String questionDate) {
        this.questionDate = questionDate;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public void setTeacherConnfigId(String teacherConnfigId) {
        TeacherConnfigId = teacherConnfigId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTechId(String techId) {
        TechId = techId;
    }

    public void setXueYuanId(String xueYuanId) {
        XueYuanId = xueYuanId;
    }
}
