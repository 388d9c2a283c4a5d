/*
 * Keeps a time in milliseconds for one question, keyed by paper, user and question ids, plus a
 * nullable Long id. The full constructor sets every field at once, the empty one leaves the
 * strings and id null and millis 0, and toString gives a short text form when paperId is set.
 */
package com.pelralia.educationproject.bean;

import androidx.annotation.NonNull;

public class PaperTimeDbBean {
    /**
     * Boxed Long, so it can stay null, as it does after the no-argument constructor. It is public,
     * so it can also be written without setId.
     */
    public Long id;
    private long millis;//记录的做题时间。

    private String paperId;
    private String qid;//题目ID
    private String userId;
    /**
     * Parameters come in the order paperId, userId, qid, id, millis, which is not the field order.
     * The three String parameters sit in a row, so swapping them still compiles.
     */
    public PaperTimeDbBean(String paperId, String userId, String qid, Long id,
            long millis) {
        this.paperId = paperId;
        this.userId = userId;
        this.qid = qid;
        this.id = id;
        this.millis = millis;
    }
    public PaperTimeDbBean() {
    }
    public Long getId() {
        return this.id;
    }
    public long getMillis() {
        return this.millis;
    }
    public String getPaperId() {
        return this.paperId;
    }
    public String getQid() {
        return this.qid;
    }
    public String getUserId() {
        return this.userId;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setMillis(long millis) {
        this.millis = millis;
    }
    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }
    public void setQid(String qid) {
        this.qid = qid;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @NonNull
    @Override
    public String toString() {
        // With paperId "p1", qid "q2" and millis 1500 this returns
        // "paperId=====p1,qid====q2,optionId====1500", and a null qid prints as "null". With a
        // null paperId it falls back to Object.toString. Both branches keep the @NonNull promise.
        if(paperId != null)
            return "paperId====="+paperId+",qid===="+qid+",optionId===="+millis;
        return super.toString();
    }
}
