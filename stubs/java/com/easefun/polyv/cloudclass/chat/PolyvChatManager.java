// Stand-in for the Polyv live chat manager (not served): no chat host is connected, so a login is answered on the main thread with a disconnected status and its reason.
package com.easefun.polyv.cloudclass.chat;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PolyvChatManager {
    private static final int STATUS_DISCONNECT = 0;
    private static PolyvChatManager instance;

    public String userType;
    public String userId;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<PolyvConnectStatusListener> connectStatusListeners = new ArrayList<>();
    private final List<PolyvNewMessageListener> newMessageListeners = new ArrayList<>();
    private final List<PolyvNewMessageListener2> newMessageListeners2 = new ArrayList<>();
    private String accountId;
    private String channelId;
    private String nick;

    public static synchronized PolyvChatManager getInstance() {
        if (instance == null) {
            instance = new PolyvChatManager();
        }
        return instance;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void addConnectStatusListener(PolyvConnectStatusListener listener) {
        connectStatusListeners.add(listener);
    }

    /**
     * In this stub the message listeners are kept only to be told onDestroy, and onNewMessage is
     * never called because no socket exists. The SDK's manager passes chat messages to them.
     */
    public void addNewMessageListener(PolyvNewMessageListener listener) {
        newMessageListeners.add(listener);
    }

    public void addNewMessageListener(PolyvNewMessageListener2 listener) {
        newMessageListeners2.add(listener);
    }

    /**
     * In this stub nothing is sent to a chat host. The posted task only tells each connect-status
     * listener, listed at run time, status 0 with an IOException, once per call. The SDK's manager
     * logs in to its chat host instead.
     */
    public void login(String userId, String channelId, String nick) {
        this.userId = userId;
        this.channelId = channelId;
        this.nick = nick;
        handler.post(new Runnable() {
            @Override
            public void run() {
                Throwable reason = new IOException("聊天室未连接");
                for (PolyvConnectStatusListener listener : new ArrayList<>(connectStatusListeners)) {
                    listener.onConnectStatusChange(STATUS_DISCONNECT, reason);
                }
            }
        });
    }

    /** Drops the listeners, telling the message listeners first. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        for (PolyvNewMessageListener listener : newMessageListeners) {
            listener.onDestroy();
        }
        for (PolyvNewMessageListener2 listener : newMessageListeners2) {
            listener.onDestroy();
        }
        connectStatusListeners.clear();
        newMessageListeners.clear();
        newMessageListeners2.clear();
    }
}
