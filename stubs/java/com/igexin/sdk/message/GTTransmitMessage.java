// Stand-in for the Getui push SDK (not served by any registry): only the members the app calls, written from
// the app's callers, not from the SDK's source. No push server can be had.
package com.igexin.sdk.message;

/** 透传消息；没有推送服务器，不会收到 */
public class GTTransmitMessage {
}
