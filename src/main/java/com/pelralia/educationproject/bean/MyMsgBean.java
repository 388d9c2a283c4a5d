/*
 * Holds one message as Serializable mutable fields, each with a plain getter and setter. Read
 * state is kept twice, as the int IsRead and the text ReadName. The four APP ints sit beside
 * JumpType, OutType and TargetId. None of these fields are tied together, so callers must set each
 * related pair consistently.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the shape of the class. Adding,
 * removing or retyping a field changes that value, and instances serialized earlier no longer
 * deserialize.
 */
public class MyMsgBean implements Serializable {

    private String MsgId;
    private String Title;
    private String Msgtext;
    /**
     * Stored as an int rather than a boolean, so any value is kept as given; it reads 0 until set.
     */
    private int IsRead;
    private String ReadName;
    private String CreateTime;
    private String CreateUserId;
    private String JumpType;
    private String OutType;
    private String TargetId;
    /**
     * Each of these four ints defaults to 0 until its setter runs.
     */
    private int APPCourse;
    private int APPActivity;
    private int APPCoupon;
    private int APPEdition;

    public int getAPPActivity() {
        return APPActivity;
    }

    public int getAPPCoupon() {
        return APPCoupon;
    }

    public int getAPPCourse() {
        return APPCourse;
    }

    public int getAPPEdition() {
        return APPEdition;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getCreateUserId() {
        return CreateUserId;
    }

    public int getIsRead() {
        return IsRead;
    }

    public String getJumpType() {
        return JumpType;
    }

    public String getMsgId() {
        return MsgId;
    }

    public String getMsgtext() {
        return Msgtext;
    }

    public String getOutType() {
        return OutType;
    }

    public String getReadName() {
        return ReadName;
    }

    public String getTargetId() {
        return TargetId;
    }

    public String getTitle() {
        return Title;
    }

    public void setAPPActivity(int APPActivity) {
        this.APPActivity = APPActivity;
    }

    public void setAPPCoupon(int APPCoupon) {
        this.APPCoupon = APPCoupon;
    }

    public void setAPPCourse(int APPCourse) {
        this.APPCourse = APPCourse;
    }

    public void setAPPEdition(int APPEdition) {
        this.APPEdition = APPEdition;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        CreateUserId = createUserId;
    }

    /**
     * Does not update ReadName; the two are set separately.
     */
    public void setIsRead(int isRead) {
        IsRead = isRead;
    }

    public void setJumpType(String jumpType) {
        JumpType = jumpType;
    }

    public void setMsgId(String msgId) {
        MsgId = msgId;
    }

    public void setMsgtext(String msgtext) {
        Msgtext = msgtext;
    }

    public void setOutType(String outType) {
        OutType = outType;
    }

    public void setReadName(String readName) {
        ReadName = readName;
    }

    public void setTargetId(String targetId) {
        TargetId = targetId;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
