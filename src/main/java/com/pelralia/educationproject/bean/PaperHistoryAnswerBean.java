/*
 * Groups PaperDbBean records for one paper into four named lists, alongside a time split into
 * hour, minute and second, the last question id, a second id string and an int PSHId. The
 * accessors only read or assign fields.
 */
package com.pelralia.educationproject.bean;

import java.util.List;

public class PaperHistoryAnswerBean {

    private String paperId;
    /**
     * The four lists are stored and returned by reference without copying, and nothing here stops
     * the same PaperDbBean from appearing in more than one list.
     */
    private List<PaperDbBean> radioPaperList;
    private List<PaperDbBean> checkPaperList;
    private List<PaperDbBean> materialPaperList;
    private List<PaperDbBean> answerPaperList;
    /**
     * Hour, minute and second are stored separately with no carry or range check, so a minute of
     * 75 is kept as is. Combined into seconds, an hour of 1, minute of 2 and second of 3 give
     * 3723.
     */
    private int hour;
    private int minute;
    private int second;
    private String qidLast;
    private String xueYuanId;
    /**
     * PSHId is an int here, while PaperDataBean keeps PSHId as a String, so moving the value
     * between the two needs a conversion, and non-numeric text will not parse.
     */
    private int PSHId;

    public List<PaperDbBean> getAnswerPaperList() {
        return answerPaperList;
    }

    public List<PaperDbBean> getCheckPaperList() {
        return checkPaperList;
    }

    public int getHour() {
        return hour;
    }

    public List<PaperDbBean> getMaterialPaperList() {
        return materialPaperList;
    }

    public int getMinute() {
        return minute;
    }

    public int getPSHId() {
        return PSHId;
    }

    public String getPaperId() {
        return paperId;
    }

    public String getQidLast() {
        return qidLast;
    }

    public List<PaperDbBean> getRadioPaperList() {
        return radioPaperList;
    }

    public int getSecond() {
        return second;
    }

    public String getXueYuanId() {
        return xueYuanId;
    }

    public void setAnswerPaperList(List<PaperDbBean> answerPaperList) {
        this.answerPaperList = answerPaperList;
    }

    public void setCheckPaperList(List<PaperDbBean> checkPaperList) {
        this.checkPaperList = checkPaperList;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMaterialPaperList(List<PaperDbBean> materialPaperList) {
        this.materialPaperList = materialPaperList;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setPSHId(int PSHId) {
        this.PSHId = PSHId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setQidLast(String qidLast) {
        this.qidLast = qidLast;
    }

    public void setRadioPaperList(List<PaperDbBean> radioPaperList) {
        this.radioPaperList = radioPaperList;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setXueYuanId(String xueYuanId) {
        this.xueYuanId = xueYuanId;
    }


}
