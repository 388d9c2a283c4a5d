// Stand-in for the Polyv live SDK API access (not served): no live host is connected, so a status request fails.
package com.easefun.polyv.cloudclass.net;

import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO;

import java.io.IOException;

import io.reactivex.Observable;

public class PolyvApiManager {
    private static final PolyvLiveStatusApi LIVE_STATUS_API = new PolyvLiveStatusApi();

    public static PolyvLiveStatusApi getPolyvLiveStatusApi() {
        return LIVE_STATUS_API;
    }

    public static class PolyvLiveStatusApi {
        public Observable<PolyvLiveStatusVO> geLiveStatusJson(String channelId) {
            return Observable.error(new IOException("直播服务未连接"));
        }
    }
}
