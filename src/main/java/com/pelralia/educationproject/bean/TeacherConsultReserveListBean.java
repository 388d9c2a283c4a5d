/*
 * Carries one dated entry of a teacher's consultation schedule, with its display name, amount and
 * a full flag, as a serializable record whose accessors only store and return values.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;

public class TeacherConsultReserveListBean implements Serializable {
    /**
     * Fixed so that serialized forms stay compatible with this class across edits that keep its
     * fields.
     */
    private static final long serialVersionUID = -1842399711979883096L;

    private String TechId;
    private String DateTime;
    private String DateTimeName;
    private String Amount;
    private boolean IsFull;

    public String getAmount() {
        return Amount;
    }

    public String getDateTime() {
        return DateTime;
    }

    public String getDateTimeName() {
        return DateTimeName;
    }

    public String getTechId() {
        return TechId;
    }

    /**
     * The getter is named isIsFull because the field itself begins with Is.
     */
    public boolean isIsFull() {
        return IsFull;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }

    public void setDateTimeName(String DateTimeName) {
        this.DateTimeName = DateTimeName;
    }

    public void setIsFull(boolean IsFull) {
        this.IsFull = IsFull;
    }

    public void setTechId(String TechId) {
        this.TechId = TechId;
    }

    @Override
    public String toString() {
        // Prints every field; a null string shows as the text null inside the quotes, e.g.
        // DateTimeName='null', and IsFull prints as true or false.
        return "TeacherConsultReserveListBean{" +
                "TechId='" + TechId + '\'' +
                ", DateTime='" + DateTime + '\'' +
                ", DateTimeName='" + DateTimeName + '\'' +
                ", Amount='" + Amount + '\'' +
                ", IsFull=" + IsFull +
                '}';
    }
}
