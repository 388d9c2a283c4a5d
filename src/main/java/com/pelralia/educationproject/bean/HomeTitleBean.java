/*
 * Holds three title strings in fields spelled programmeTite, liveTite and teacherTite; each getter
 * returns the last value set, or null if none was set.
 */
package com.pelralia.educationproject.bean;

public class HomeTitleBean {
    private String programmeTite;
    private String liveTite;
    private String teacherTite;

    public String getLiveTite() {
        return liveTite;
    }

    public String getProgrammeTite() {
        return programmeTite;
    }

    public String getTeacherTite() {
        return teacherTite;
    }

    public void setLiveTite(String liveTite) {
        this.liveTite = liveTite;
    }

    public void setProgrammeTite(String programmeTite) {
        this.programmeTite = programmeTite;
    }

    public void setTeacherTite(String teacherTite) {
        this.teacherTite = teacherTite;
    }
}
