package com.pelralia.educationproject.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelralia.educationproject.bean.PayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the Alipay and WeChat Pay requests from the payment data the server returns. Everything is
 * signed by the server; the app holds no key.
 */
public class PayUtil {

    /**
     * The server's data: one object, or a list whose first object is used.
     */
    private static JSONObject firstObject(String json) throws Exception {
        String text = StringUtils.nullToEmpty(json).trim();
        return text.startsWith("[") ? new JSONArray(text).getJSONObject(0) : new JSONObject(text);
    }

    /**
     * The order number ("out_trade_no") of the payment, later used to ask whether it was paid; ""
     * when missing.
     */
    public static String getOutTradeNo(String json) {
        try {
            return firstObject(json).optString("out_trade_no");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Alipay order string: the parameters sorted by name as name=value with URL-encoded values,
     * joined by "&", then the server's sign.
     */
    public static String buildSignedPayString(PayBean payBean) {
        JsonObject object = new Gson().toJsonTree(payBean).getAsJsonObject();
        Map<String, String> params = new TreeMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (!entry.getKey().equals("sign")) {
                params.put(entry.getKey(), entry.getValue().getAsString());
            }
        }
        StringBuilder builder = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8")).append('&');
            }
            builder.append("sign=").append(URLEncoder.encode(object.has("sign") ? object.get("sign").getAsString() : "", "UTF-8"));
        } catch (Exception e) {
            com.socks.library.KLog.d("buildSignedPayString===" + e.toString());
        }
        return builder.toString();
    }

    /**
     * WeChat Pay request from the server's appid, partnerid, prepayid, package, noncestr, timestamp
     * and sign.
     */
    public static PayReq buildWechatPayReq(String json) {
        PayReq req = new PayReq();
        try {
            JSONObject object = firstObject(json);
            req.appId = object.optString("appid");
            req.partnerId = object.optString("partnerid");
            req.prepayId = object.optString("prepayid");
            req.packageValue = object.optString("package");
            req.nonceStr = object.optString("noncestr");
            req.timeStamp = object.optString("timestamp");
            req.sign = object.optString("sign");
        } catch (Exception e) {
            com.socks.library.KLog.d("buildWechatPayReq===" + e.toString());
        }
        return req;
    }
}
