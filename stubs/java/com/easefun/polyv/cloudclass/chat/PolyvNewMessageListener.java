// Stand-in for the Polyv live SDK (not served): chat socket messages of PolyvChatManager.
package com.easefun.polyv.cloudclass.chat;

public interface PolyvNewMessageListener {
    void onNewMessage(String message, String event);

    void onDestroy();
}
