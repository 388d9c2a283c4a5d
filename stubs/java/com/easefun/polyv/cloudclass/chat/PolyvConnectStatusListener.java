// Stand-in for the Polyv live SDK (not served): connection changes of PolyvChatManager.
package com.easefun.polyv.cloudclass.chat;

public interface PolyvConnectStatusListener {
    void onConnectStatusChange(int status, Throwable throwable);
}
