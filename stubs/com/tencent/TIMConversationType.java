package com.tencent;

/**
 * Stand-in for Tencent IM's conversation kinds: with one user, or with a group or room.
 */
public enum TIMConversationType {
    C2C,
    Group
}
