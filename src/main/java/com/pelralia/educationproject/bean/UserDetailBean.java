/*
 * Carries a detailed user profile as plain fields with getters and setters that store and return
 * values unchanged. It implements Serializable, so instances can be written and read by Java
 * object serialization. Twenty of the fields are Strings that read null until set; Sex is a
 * boolean that reads false until set, and nothing ties it to the separate SexName text.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;

/**
 * Every instance field is a String or a boolean, so default serialization covers them with no
 * extra handling. Because field names start with a capital, field-based mapping uses e.g. BirthDay
 * while JavaBeans property names are birthDay.
 */
public class UserDetailBean implements Serializable {

    /**
     * Address :
     * Phone :
     * Name :
     * BirthDay :
     * Id :
     * EntryTime :
     * Nick :
     * Mood :
     * HeadPortrait :
     * CompanyName :
     * Weixin :
     * TrainAddress :
     * StudyYear :
     * StudentId :
     * HeadPortraitPath :
     * XueYuanId :
     * Industry :
     * Sex :
     * SexName :
     * Email :
     * StudyYearName :
     */

    private String Address;
    private String Phone;
    private String Name;
    /**
     * Dates such as BirthDay and EntryTime are kept as raw Strings; no parsing or format check
     * happens in this class.
     */
    private String BirthDay;
    private String Id;
    private String EntryTime;
    private String Nick;
    private String Mood;
    private String HeadPortrait;
    private String CompanyName;
    private String Weixin;
    private String TrainAddress;
    /**
     * StudyYear and StudyYearName are stored separately, and neither setter updates the other.
     */
    private String StudyYear;
    private String StudentId;
    private String HeadPortraitPath;
    private String XueYuanId;
    private String Industry;
    /**
     * Primitive boolean, so a missing value is indistinguishable from false; its getter is named
     * isSex per JavaBeans naming for booleans, giving the property name sex.
     */
    private boolean Sex;
    private String SexName;
    private String Email;
    private String StudyYearName;
    /**
     * A fixed version id keeps serialized data readable after recompiling; changing this value
     * makes previously serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 4758218689068421167L;

    public String getAddress() {
        return Address;
    }

    /**
     * Setters do no trimming or validation, so an empty string and null are both stored as given.
     */
    public void setAddress(String address) {
        Address = address;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getBirthDay() {
        return BirthDay;
    }

    public void setBirthDay(String birthDay) {
        BirthDay = birthDay;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getEntryTime() {
        return EntryTime;
    }

    public void setEntryTime(String entryTime) {
        EntryTime = entryTime;
    }

    public String getNick() {
        return Nick;
    }

    public void setNick(String nick) {
        Nick = nick;
    }

    public String getMood() {
        return Mood;
    }

    public void setMood(String mood) {
        Mood = mood;
    }

    public String getHeadPortrait() {
        return HeadPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        HeadPortrait = headPortrait;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getWeixin() {
        return Weixin;
    }

    public void setWeixin(String weixin) {
        Weixin = weixin;
    }

    public String getTrainAddress() {
        return TrainAddress;
    }

    public void setTrainAddress(String trainAddress) {
        TrainAddress = trainAddress;
    }

    public String getStudyYear() {
        return StudyYear;
    }

    public void setStudyYear(String studyYear) {
        StudyYear = studyYear;
    }

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public String getHeadPortraitPath() {
        return HeadPortraitPath;
    }

    public void setHeadPortraitPath(String headPortraitPath) {
        HeadPortraitPath = headPortraitPath;
    }

    public String getXueYuanId() {
        return XueYuanId;
    }

    public void setXueYuanId(String xueYuanId) {
        XueYuanId = xueYuanId;
    }

    public String getIndustry() {
        return Industry;
    }

    public void setIndustry(String industry) {
        Industry = industry;
    }

    public boolean isSex() {
        return Sex;
    }

    public void setSex(boolean sex) {
        Sex = sex;
    }

    public String getSexName() {
        return SexName;
    }

    public void setSexName(String sexName) {
        SexName = sexName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getStudyYearName() {
        return StudyYearName;
    }

    public void setStudyYearName(String studyYearName) {
        StudyYearName = studyYearName;
    }
}
