// Stand-in for the Polyv live SDK (not served): keeps the chat host a login check handed out.
package com.easefun.polyv.businesssdk;

import com.easefun.polyv.businesssdk.model.chat.PolyvChatDomain;

public class PolyvChatDomainManager {
    private static PolyvChatDomainManager instance;

    private PolyvChatDomain chatDomain;

    public static synchronized PolyvChatDomainManager getInstance() {
        if (instance == null) {
            instance = new PolyvChatDomainManager();
        }
        return instance;
    }

    public void setChatDomain(PolyvChatDomain chatDomain) {
        this.chatDomain = chatDomain;
    }
}
