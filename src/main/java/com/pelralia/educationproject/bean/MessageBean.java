/*
 * Carries one message: title, text, an attachment and its URL, creation time and creator, a
 * message ID and a read flag. Fields are only stored and returned.
 */
package com.pelralia.educationproject.bean;

public class MessageBean {

    /**
     * Annex and AnnexUrl are separate Strings; either can be null while the other is set.
     */
    private String Annex;
    private String AnnexUrl;
    private String Title;
    private String Msgtext;
    private String CreateTime;
    /**
     * CreateUserId and CreateUser are set independently, so nothing keeps the name in step with
     * the ID.
     */
    private String CreateUserId;
    private String CreateUser;
    private String MsgId;
    /**
     * Int read flag that reads 0 when never set; nothing here restricts it to particular values or
     * changes it when the message is read.
     */
    private int IsRead;

    public String getAnnex() {
        return Annex;
    }

    public String getAnnexUrl() {
        return AnnexUrl;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getCreateUser() {
        return CreateUser;
    }

    public String getCreateUserId() {
        return CreateUserId;
    }

    public int getIsRead() {
        return IsRead;
    }

    public String getMsgId() {
        return MsgId;
    }

    public String getMsgtext() {
        return Msgtext;
    }

    public String getTitle() {
        return Title;
    }

    public void setAnnex(String annex) {
        Annex = annex;
    }

    public void setAnnexUrl(String annexUrl) {
        AnnexUrl = annexUrl;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setCreateUser(String createUser) {
        CreateUser = createUser;
    }

    public void setCreateUserId(String createUserId) {
        CreateUserId = createUserId;
    }

    public void setIsRead(int isRead) {
        IsRead = isRead;
    }

    public void setMsgId(String msgId) {
        MsgId = msgId;
    }

    public void setMsgtext(String msgtext) {
        Msgtext = msgtext;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
