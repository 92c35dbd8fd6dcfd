package com.mm.michat.common.share.interfaces;

/** Where a WeChat share goes: a friend's chat (WECHAT) or one's moments (WECHAT_FRIENDS). */
public enum ShareType {
    WECHAT,
    /**
     * The user's moments, despite its name.
     */
    WECHAT_FRIENDS
}
