// Stand-in for the Polyv live SDK (not served): the chat host a login check hands out.
package com.easefun.polyv.businesssdk.model.chat;

public class PolyvChatDomain {
}
