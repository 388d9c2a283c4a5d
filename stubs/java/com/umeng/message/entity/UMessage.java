// Stand-in for the Umeng push SDK (not served): a pushed message (none arrive, as nothing is connected).
package com.umeng.message.entity;

public class UMessage {
}
