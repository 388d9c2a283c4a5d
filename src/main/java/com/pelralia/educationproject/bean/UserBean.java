/*
 * Holds one user's profile and login details as plain fields. Each getter and setter reads or
 * assigns its field directly with no checks, so null, empty or duplicate values are stored and
 * returned exactly as given. A nested OssConfigBean carries six string settings and is attached
 * through setOssConfig; until then getOssConfig returns null. The two int fields, userType and
 * loginType, read 0 until set, while every String field reads null.
 */
package com.pelralia.educationproject.bean;

/**
 * Most fields start with a capital letter while their accessors follow JavaBeans naming. Code that
 * maps by field name therefore sees keys such as HeadPortrait, whereas introspection by property
 * name sees headPortrait.
 */
public class UserBean {
    private String HeadPortrait;
    private String TechId;
    private String TechName;
    private String TechTypeNames;
    /**
     * userType is one of only two lower-case fields, so its setter must write this.userType
     * because the parameter shares its name; the capitalized fields' setters assign without this.
     */
    private int userType;
    private String Name;
    private String HeadPortraitPath;
    private String TeacherImgUrl;
    private String Phone;
    private String TeacherPhotoUrl;
    private String TechSex;
    /**
     * getOssConfig returns the very instance passed to setOssConfig, not a copy, so changes made
     * through it are seen by every holder of this UserBean.
     */
    private OssConfigBean OssConfig;
    private String Mood;
    private String Id;
    private String Nick;
    private String UserIdentity;
    private String CreatorTime;
    private String OpenId;
    /**
     * Like userType, loginType is a primitive int, so a value never set cannot be told apart from
     * an explicit 0.
     */
    private int loginType;

    public String getCreatorTime() {
        return CreatorTime;
    }

    public void setCreatorTime(String creatorTime) {
        CreatorTime = creatorTime;
    }

    public String getHeadPortrait() {
        return HeadPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        HeadPortrait = headPortrait;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getMood() {
        return Mood;
    }

    public void setMood(String mood) {
        Mood = mood;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getNick() {
        return Nick;
    }

    public void setNick(String nick) {
        Nick = nick;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getTechId() {
        return TechId;
    }

    public void setTechId(String techId) {
        TechId = techId;
    }

    public String getTechName() {
        return TechName;
    }

    public void setTechName(String techName) {
        TechName = techName;
    }

    public String getTechSex() {
        return TechSex;
    }

    public void setTechSex(String techSex) {
        TechSex = techSex;
    }

    public String getUserIdentity() {
        return UserIdentity;
    }

    public void setUserIdentity(String userIdentity) {
        UserIdentity = userIdentity;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getHeadPortraitPath() {
        return HeadPortraitPath;
    }

    public void setHeadPortraitPath(String headPortraitPath) {
        HeadPortraitPath = headPortraitPath;
    }

    public String getTeacherImgUrl() {
        return TeacherImgUrl;
    }

    public void setTeacherImgUrl(String teacherImgUrl) {
        TeacherImgUrl = teacherImgUrl;
    }

    public String getTechTypeNames() {
        return TechTypeNames;
    }

    public void setTechTypeNames(String techTypeNames) {
        TechTypeNames = techTypeNames;
    }

    public String getTeacherPhotoUrl() {
        return TeacherPhotoUrl;
    }

    public void setTeacherPhotoUrl(String teacherPhotoUrl) {
        TeacherPhotoUrl = teacherPhotoUrl;
    }

    public OssConfigBean getOssConfig() {
        return OssConfig;
    }

    public void setOssConfig(OssConfigBean ossConfig) {
        OssConfig = ossConfig;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getOpenId() {
        return OpenId;
    }

    public void setOpenId(String openId) {
        OpenId = openId;
    }

    /**
     * Static nested, so it needs no enclosing UserBean instance and can be created and filled on
     * its own before being passed to setOssConfig.
     */
    public static class OssConfigBean {
        /**
         * OSS_PROXY_URL :
         * OSS_BUCKET_NAME :
         * OSS_END_POINT :
         * OSS_SysName :
         * OSS_KEY_SECRET :
         * OSS_KEY_ID :
         */

        private String OSS_PROXY_URL;
        /**
         * These fields keep their upper-case names, so field-name mapping uses them verbatim, e.g.
         * OSS_KEY_ID, and each getter returns exactly what its setter last stored, or null if
         * never set.
         */
        private String OSS_BUCKET_NAME;
        private String OSS_END_POINT;
        private String OSS_SysName;
        private String OSS_KEY_SECRET;
        private String OSS_KEY_ID;

        public String getOSS_PROXY_URL() {
            return OSS_PROXY_URL;
        }

        /**
         * Parameters here reuse the field names, so every setter in this nested class needs this.
         * to reach the field; without it the parameter would be assigned to itself and the field
         * would stay null.
         */
        public void setOSS_PROXY_URL(String OSS_PROXY_URL) {
            this.OSS_PROXY_URL = OSS_PROXY_URL;
        }

        public String getOSS_BUCKET_NAME() {
            return OSS_BUCKET_NAME;
        }

        public void setOSS_BUCKET_NAME(String OSS_BUCKET_NAME) {
            this.OSS_BUCKET_NAME = OSS_BUCKET_NAME;
        }

        public String getOSS_END_POINT() {
            return OSS_END_POINT;
        }

        public void setOSS_END_POINT(String OSS_END_POINT) {
            this.OSS_END_POINT = OSS_END_POINT;
        }

        public String getOSS_SysName() {
            return OSS_SysName;
        }

        public void setOSS_SysName(String OSS_SysName) {
            this.OSS_SysName = OSS_SysName;
        }

        public String getOSS_KEY_SECRET() {
            return OSS_KEY_SECRET;
        }

        public void setOSS_KEY_SECRET(String OSS_KEY_SECRET) {
            this.OSS_KEY_SECRET = OSS_KEY_SECRET;
        }

        public String getOSS_KEY_ID() {
            return OSS_KEY_ID;
        }

        public void setOSS_KEY_ID(String OSS_KEY_ID) {
            this.OSS_KEY_ID = OSS_KEY_ID;
        }
    }
}
