/*
 * Holds one reservable consultation slot for a teacher as a plain serializable record. Each field
 * is set through its setter and read back unchanged, with no checks or derived values. Strings
 * start null, the int counts start at 0 and both flags start false until set, so readers should
 * expect those defaults for any field that was never filled.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;

public class TeacherConsultReserveBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * edits to the class; changing it makes Java deserialization reject older streams with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 540112221589737842L;

    /**
     * Amount is kept as text, so any arithmetic on it needs the caller to parse it first.
     */
    private String Amount;
    private String ConfigId;
    /**
     * Count and SurplusCount are stored independently; nothing here keeps SurplusCount at or below
     * Count.
     */
    private int Count;
    private String CreateDate;
    private String DateTime;
    private String EndTime;
    /**
     * Exposed through isBuy and setBuy rather than through accessors that match the field name.
     */
    private boolean IsBuy;
    private String StartTime;
    private int StatusId;
    private String StatusName;
    private int SurplusCount;
    private String TeacherConnfigId;
    private String TechId;
    private String TechName;
    /**
     * Unlike the other fields, this selection flag starts with a lower-case letter and has its own
     * isSelected and setSelected pair.
     */
    private boolean isSelected;

    public String getAmount() {
        return Amount;
    }

    public String getConfigId() {
        return ConfigId;
    }

    public int getCount() {
        return Count;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getDateTime() {
        return DateTime;
    }

    public String getEndTime() {
        return EndTime;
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

    public int getSurplusCount() {
        return SurplusCount;
    }

    public String getTeacherConnfigId() {
        return TeacherConnfigId;
    }

    public String getTechId() {
        return TechId;
    }

    public String getTechName() {
        return TechName;
    }

    public boolean isBuy() {
        return IsBuy;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public void setBuy(boolean buy) {
        IsBuy = buy;
    }

    public void setConfigId(String ConfigId) {
        this.ConfigId = ConfigId;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public void setStatusId(int StatusId) {
        this.StatusId = StatusId;
    }

    public void setStatusName(String StatusName) {
        this.StatusName = StatusName;
    }

    public void setSurplusCount(int SurplusCount) {
        this.SurplusCount = SurplusCount;
    }

    public void setTeacherConnfigId(String TeacherConnfigId) {
        this.TeacherConnfigId = TeacherConnfigId;
    }

    public void setTechId(String TechId) {
        this.TechId = TechId;
    }

    public void setTechName(String TechName) {
        this.TechName = TechName;
    }
}
