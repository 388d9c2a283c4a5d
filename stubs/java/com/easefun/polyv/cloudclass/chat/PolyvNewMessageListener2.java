// Stand-in for the Polyv live SDK (not served): chat socket messages of PolyvChatManager, with their topic.
package com.easefun.polyv.cloudclass.chat;

public interface PolyvNewMessageListener2 {
    void onNewMessage(String message, String event, String topic);

    void onDestroy();
}
