/*
 * Holds one course entry of a product's detail: identifiers, names, schedule times as strings,
 * replay and video references, a list of planned sessions, and local playback state such as
 * position, speed, last duration and a playing flag. Each getter and setter returns or stores its
 * field as is, so nothing is validated, copied or derived here. The nested CoursePlanListBean
 * carries one planned session, and instances of it live in the CoursePlanList field. The whole
 * object implements Serializable, so it can be passed or stored with standard Java serialization.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

public class ProductDetailCoursesBean implements Serializable {
    /**
     * Keep this value fixed so Java serialization treats instances written by one build as
     * readable by another. Changing it makes previously serialized objects fail to deserialize
     * with an InvalidClassException.
     */
    private static final long serialVersionUID = -2967527881346413911L;

    /**
     * Field names keep their capital first letters and appear exactly so in Java serialization,
     * which matches fields by name. Renaming one leaves that field at its default when older
     * serialized data is read.
     */
    private String Address;
    private String CatalogCourseId;
    private String CatalogId;
    private String ChannelId;
    private String CourseId;
    private String CourseName;
    /**
     * Primitive, so it reads 0 until set, and a 0 cannot be told apart from a missing value.
     */
    private int CourseType;
    private String CourseTypeName;
    /**
     * The accessors below repeat this spelling, so a rename has to change the field,
     * getCourseTyprIcon and setCourseTyprIcon together.
     */
    private String CourseTyprIcon;
    private String LatelyEndTime;
    private String LatelyStartTime;
    private String PlayId;
    private String ReplayUrl;
    private String StartTime;
    private String TechId;
    private String VideoId;
    /**
     * Null until setCoursePlanList is called. The getter hands back the same list reference, so
     * callers that modify it change this bean's contents directly.
     */
    private List<CoursePlanListBean> CoursePlanList;
    private String dateTimeStr;
    /**
     * position and Speed are primitives, so a fresh instance reads position 0 and speed 0 rather
     * than "unset".
     */
    private int position;
    private int Speed;

    /**
     * Boxed Long, so unlike the primitive fields it stays null until set. Unboxing it before then,
     * for example into a long, throws a NullPointerException.
     */
    private Long id;
    private String userId;
    private String productId;
    private String SubjectDetailId;
    private String subjectId;
    private String endTime;
    /**
     * Primitive long, reads 0 on a fresh instance.
     */
    private long lastDuration;
    /**
     * Exposed as the bean property "playing" through isPlaying and setPlaying, not through
     * getIsPlaying.
     */
    private boolean isPlaying;


    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getCatalogCourseId() {
        return CatalogCourseId;
    }

    public void setCatalogCourseId(String CatalogCourseId) {
        this.CatalogCourseId = CatalogCourseId;
    }

    public String getCatalogId() {
        return CatalogId;
    }

    public void setCatalogId(String CatalogId) {
        this.CatalogId = CatalogId;
    }

    public String getChannelId() {
        return ChannelId;
    }

    public void setChannelId(String ChannelId) {
        this.ChannelId = ChannelId;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String CourseId) {
        this.CourseId = CourseId;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String CourseName) {
        this.CourseName = CourseName;
    }

    public int getCourseType() {
        return CourseType;
    }

    public void setCourseType(int CourseType) {
        this.CourseType = CourseType;
    }

    public String getCourseTypeName() {
        return CourseTypeName;
    }

    public void setCourseTypeName(String CourseTypeName) {
        this.CourseTypeName = CourseTypeName;
    }

    public String getCourseTyprIcon() {
        return CourseTyprIcon;
    }

    public void setCourseTyprIcon(String CourseTyprIcon) {
        this.CourseTyprIcon = CourseTyprIcon;
    }

    public String getLatelyEndTime() {
        return LatelyEndTime;
    }

    public void setLatelyEndTime(String LatelyEndTime) {
        this.LatelyEndTime = LatelyEndTime;
    }

    public String getLatelyStartTime() {
        return LatelyStartTime;
    }

    public void setLatelyStartTime(String LatelyStartTime) {
        this.LatelyStartTime = LatelyStartTime;
    }

    public String getPlayId() {
        return PlayId;
    }

    public void setPlayId(String PlayId) {
        this.PlayId = PlayId;
    }

    public String getReplayUrl() {
        return ReplayUrl;
    }

    public void setReplayUrl(String ReplayUrl) {
        this.ReplayUrl = ReplayUrl;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getTechId() {
        return TechId;
    }

    public void setTechId(String TechId) {
        this.TechId = TechId;
    }

    public String getVideoId() {
        return VideoId;
    }

    public void setVideoId(String VideoId) {
        this.VideoId = VideoId;
    }

    public List<CoursePlanListBean> getCoursePlanList() {
        return CoursePlanList;
    }

    public void setCoursePlanList(List<CoursePlanListBean> CoursePlanList) {
        this.CoursePlanList = CoursePlanList;
    }

    public String getDateTimeStr() {
        return dateTimeStr;
    }

    public void setDateTimeStr(String dateTimeStr) {
        this.dateTimeStr = dateTimeStr;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSpeed() {
        return Speed;
    }

    /**
     * The parameter is lowercase, so the unqualified name on the left resolves to the field Speed.
     * The same holds for setSubjectDetailId below.
     */
    public void setSpeed(int speed) {
        Speed = speed;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSubjectDetailId() {
        return SubjectDetailId;
    }

    public void setSubjectDetailId(String subjectDetailId) {
        SubjectDetailId = subjectDetailId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public long getLastDuration() {
        return lastDuration;
    }

    public void setLastDuration(long lastDuration) {
        this.lastDuration = lastDuration;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }


    /**
     * Static nested, so it holds no reference to an enclosing ProductDetailCoursesBean and can be
     * created on its own. It has to be Serializable because serializing the outer bean also
     * serializes every element of CoursePlanList, which would otherwise fail with
     * NotSerializableException.
     */
    public static class CoursePlanListBean implements Serializable {
        /**
         * Separate from the outer class's value; each class is versioned on its own for
         * serialization.
         */
        private static final long serialVersionUID = -3827614853112391517L;

        private String Address;
        private String ChannelId;
        private String endTime;
        private String PlanId;
        private String ReplayUrl;
        private String StartTime;
        private String TechId;
        private String TechName;

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getChannelId() {
            return ChannelId;
        }

        public void setChannelId(String ChannelId) {
            this.ChannelId = ChannelId;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getPlanId() {
            return PlanId;
        }

        public void setPlanId(String PlanId) {
            this.PlanId = PlanId;
        }

        public String getReplayUrl() {
            return ReplayUrl;
        }

        public void setReplayUrl(String ReplayUrl) {
            this.ReplayUrl = ReplayUrl;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getTechId() {
            return TechId;
        }

        public void setTechId(String TechId) {
            this.TechId = TechId;
        }

        public String getTechName() {
            return TechName;
        }

        public void setTechName(String TechName) {
            this.TechName = TechName;
        }
    }
}
