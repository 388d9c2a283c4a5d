/*
 * Bus message made of an integer code and an optional payload; QuestionsListActivity posts
 * CODE_257 when its clear button is tapped.
 */
package com.pelralia.educationproject.mvp.practice.event;

public class EventMessage {

    public static final int CODE_257 = 257;
    public static final int CODE_258 = 258;
    public static final int CODE_259 = 259;
    public static final int CODE_260 = 260;
    public static final int CODE_261 = 261;
    public static final int CODE_262 = 262;
    public static final int CODE_263 = 263;
    public static final int CODE_264 = 264;

    private int code;
    private Object data;

    /**
     * This form leaves data null, so a receiver cannot count on a payload.
     */
    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    /**
     * 获取消息code
     *
     * @return 具体消息
     */
    public int getCode() {
        return code;
    }

    /**
     * 获取消息data
     *
     * @return 具体消息data
     */
    public Object getData() {
        return data;
    }
}
