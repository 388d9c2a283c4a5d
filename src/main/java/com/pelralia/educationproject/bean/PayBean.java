package com.pelralia.educationproject.bean;

/**
 * Alipay app-payment order parameters as the server returns them, already signed by the server
 * (sign covers the other fields). PayUtil turns them into the order string for PayTask.
 */
public class PayBean {
    private String app_id;
    private String method;
    private String charset;
    private String sign_type;
    private String timestamp;
    private String version;
    private String notify_url;
    private String biz_content;
    private String sign;
}
