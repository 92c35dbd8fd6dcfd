package com.mm.michat.call.entity;

/**
 * The server's pairing: the user to call, their nickname and head, and the call's room id.
 */
public class MatchingCallInfo {
    /**
     * There are no setters; fields are filled by name from the server's data, so renaming one
     * breaks that.
     */
    private String touserid;
    private String nickname;
    private String headpho;
    private int callid;

    public String getToUserid() {
        return touserid;
    }

    public String getNickName() {
        return nickname;
    }

    public String getHeadUrl() {
        return headpho;
    }

    public int getCallid() {
        return callid;
    }
}
