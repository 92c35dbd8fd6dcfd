package com.mm.michat.call.model;

/**
 * The user one calls, as the call screen shows them: head, nickname and user number.
 */
public class InviteCalledUserInfo {
    /**
     * Filled by Gson from the call screen's user-info extra, so the field names are its JSON keys.
     */
    private String headpho;
    private String nickname;
    private String usernum;

    public String getHeadUrl() {
        return headpho;
    }

    public String getNickName() {
        return nickname;
    }

    public String getUserNum() {
        return usernum;
    }
}
