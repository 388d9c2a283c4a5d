/*
 * Holds one appointment record as flat fields with plain getters and setters and no logic. Text
 * fields and the two int codes are stored exactly as set. Paired values such as StatusId and
 * StatusName are independent, so changing one never updates the other.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;

public class TeacherAppointmentContentListBean implements Serializable {

    /**
     * Changing this value breaks reading any instance serialized before the change.
     */
    private static final long serialVersionUID = -1563560949058536229L;
    /**
     * AnswerList is typed Object, so it holds whatever is assigned, and callers must check its
     * runtime type before casting. It must also be Serializable at runtime, or serializing the
     * bean throws NotSerializableException.
     */
    private Object AnswerList;
    private String AppointmentId;
    private String Contents;
    private String CreateDate;
    private String EndTime;
    private String Phone;
    private String Remarks;
    private String StartTime;
    /**
     * StatusId is an int, so it reads 0 when never set, and a real 0 cannot be told apart from an
     * unset value.
     */
    private int StatusId;
    private String StatusName;
    private String TeacherConnfigId;
    private String TechId;
    /**
     * TechImg and TechImgPath are separate strings; neither is built from the other here.
     */
    private String TechImg;
    private String TechImgPath;
    private String TechName;
    /**
     * TimeSrt keeps this exact spelling, and its getter and setter follow it, so renaming it
     * touches every caller.
     */
    private String TimeSrt;
    /**
     * Type likewise defaults to 0, and TypeName is not derived from it.
     */
    private int Type;
    private String TypeName;
    private String XueYuanId;
    /**
     * XueYuanImg and XueYuanImgPath mirror the Tech image pair and are set independently.
     */
    private String XueYuanImg;
    private String XueYuanImgPath;
    private String XueYuanName;

    public Object getAnswerList() {
        return AnswerList;
    }

    public String getAppointmentId() {
        return AppointmentId;
    }

    public String getContents() {
        return Contents;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getPhone() {
        return Phone;
    }

    public String getRemarks() {
        return Remarks;
    }

    public String getStartTime() {
        return StartTime;
    }

    public int getStatusId() {
        return StatusId;
    }

    public String getStatusName() {
        return StatusName;
    }

    public String getTeacherConnfigId() {
        return TeacherConnfigId;
    }

    public String getTechId() {
        return TechId;
    }

    public String getTechImg() {
        return TechImg;
    }

    public String getTechImgPath() {
        return TechImgPath;
    }

    public String getTechName() {
        return TechName;
    }

    public String getTimeSrt() {
        return TimeSrt;
    }

    public int getType() {
        return Type;
    }

    public String getTypeName() {
        return TypeName;
    }

    public String getXueYuanId() {
        return XueYuanId;
    }

    public String getXueYuanImg() {
        return XueYuanImg;
    }

    public String getXueYuanImgPath() {
        return XueYuanImgPath;
    }

    public String getXueYuanName() {
        return XueYuanName;
    }

    /**
     * Setters store the argument directly, with no null check or copy.
     */
    public void setAnswerList(Object answerList) {
        AnswerList = answerList;
    }

    public void setAppointmentId(String appointmentId) {
        AppointmentId = appointmentId;
    }

    public void setContents(String contents) {
        Contents = contents;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public void setStatusId(int statusId) {
        StatusId = statusId;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public void setTeacherConnfigId(String teacherConnfigId) {
        TeacherConnfigId = teacherConnfigId;
    }

    public void setTechId(String techId) {
        TechId = techId;
    }

    public void setTechImg(String techImg) {
        TechImg = techImg;
    }

    public void setTechImgPath(String techImgPath) {
        TechImgPath = techImgPath;
    }

    public void setTechName(String techName) {
        TechName = techName;
    }

    public void setTimeSrt(String timeSrt) {
        TimeSrt = timeSrt;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public void setXueYuanId(String xueYuanId) {
        XueYuanId = xueYuanId;
    }

    public void setXueYuanImg(String xueYuanImg) {
        XueYuanImg = xueYuanImg;
    }

    public void setXueYuanImgPath(String xueYuanImgPath) {
        XueYuanImgPath = xueYuanImgPath;
    }

    public void setXueYuanName(String xueYuanName) {
        XueYuanName = xueYuanName;
    }
}
