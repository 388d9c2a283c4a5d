/*
 * Represents one chat message, either received (EVENT, id, content, user, time, values) or built
 * locally from a name and text through the two-argument constructor. getMessage and getUserName do
 * not simply return their fields. Each takes the first available source in a fixed order, so
 * received data wins and the constructor's fields are the fallback. The nested UserBeanInfo holds
 * the sender's profile as plain fields.
 */
package com.pelralia.educationproject.bean;

import java.util.List;

public class ChatRoomBean {
    /**
     * Leaves every field null or 0, so getMessage and getUserName return null until something is
     * set.
     */
    public ChatRoomBean() {

    }

    private String EVENT;
    private String id;
    private String content;
    private UserBeanInfo user;
    private long time;
    private List<String> values;

    private String message;//自定义，聊天内容
    private String userName;//自定义，用户名称

    /**
     * Only userName and message are set; values, content and user stay null, so both getters fall
     * back to these two fields.
     */
    public ChatRoomBean(String userName, String message) {
        this.userName = userName;
        this.message = message;
    }

    public String getContent() {
        return content;
    }

    public String getEVENT() {
        return EVENT;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        // Takes the first element of values when that list is non-empty, else content when
        // non-null, else message. Example: values ["hi","x"] with content "c" gives "hi"; an empty
        // values list with null content and message "m" gives "m". setMessage therefore has no
        // visible effect while values or content is set.
        return getValues() != null && getValues().size() > 0 ? getValues().get(0) : getContent() != null ? getContent() : message;
    }

    public long getTime() {
        return time;
    }

    public UserBeanInfo getUser() {
        return user;
    }

    public String getUserName() {
        // A sender whose userType is exactly "teacher" (case-sensitive) gets the actor value
        // returned as is, even when it is null; the nick is not consulted in that case.
        if (getUser() != null) {
            if (getUser().getUserType() != null && getUser().getUserType().equals("teacher")) {//判断是否为老师
                return getUser().getActor();//优先显示老师别名
            }
            if (getUser() != null && getUser().getNick() != null) {//判断其他人类型
                return getUser().getNick();//否则显示Nick呢称
            }
        }
        // Reached when user is null, or when the sender is not a teacher and has no nick.
        return this.userName;
    }

    public List<String> getValues() {
        return values;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEVENT(String EVENT) {
        this.EVENT = EVENT;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUser(UserBeanInfo user) {
        this.user = user;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    /**
     * Sender profile with plain accessors; banned defaults to false, and the strings default to
     * null.
     */
    public static class UserBeanInfo {
        /**
         * 别名
         */
        private String actor;

        private boolean banned;
        private String channelId;
        private String clientIp;
        private String nick;
        private String pic;
        private String roomId;
        private String sessionId;
        private String uid;
        private String userId;
        private String userSource;
        /**
         * Read in this document only by getUserName, which compares it with "teacher".
         */
        private String userType;

        public String getActor() {
            return actor;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getClientIp() {
            return clientIp;
        }

        public String getNick() {
            return nick;
        }

        public String getPic() {
            return pic;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getUid() {
            return uid;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserSource() {
            return userSource;
        }

        public String getUserType() {
            return userType;
        }

        public boolean isBanned() {
            return banned;
        }

        public void setActor(String actor) {
            this.actor = actor;
        }

        public void setBanned(boolean banned) {
            this.banned = banned;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setClientIp(String clientIp) {
            this.clientIp = clientIp;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserSource(String userSource) {
            this.userSource = userSource;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }
}
