/*
 * Hands each incoming intent to the WeChat SDK, which calls back onReq or onResp; the activity
 * sets no layout and finishes once a response is handled or the SDK does not recognise the intent.
 */
package com.nkdxt.education.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelralia.educationproject.utils.AppUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat opens this after a payment. The result goes out as a broadcast whose action is this
 * class's name, with "isSuccess" and "tips" (QuestionOrderBuyActivity listens for it).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppUtils.WECHAT_APP_ID);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent delivered to this already-running
        // instance.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent(WXPayEntryActivity.class.getName());
            // Setting the package keeps the broadcast within this app.
            intent.setPackage(getPackageName());
            intent.putExtra("isSuccess", resp.errCode == BaseResp.ErrCode.ERR_OK);
            // Any code other than a user cancel gets the failure text; success is told by
            // isSuccess alone.
            intent.putExtra("tips", resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "您取消了支付" : "支付失败");
            sendBroadcast(intent);
        }
        // Finishes for every response type, not just payments.
        finish();
    }
}
