package com.mm.michat.call.entity;

/**
 * The caller's profile sent with a call (as JSON) so that the other side can show who calls.
 */
public class SendCallCustomParam {
    /**
     * Gson writes the field names as JSON keys, and the receiving call screen reads the same keys
     * back.
     */
    public String nickname;
    public String headpho;
}
