package com.mm.michat.call.entity;

/**
 * What a control of the call screen asks for.
 */
public enum OperationType {
    LoudSpeaker,
    Muted,
    ChangeCamera,
    Beauty,
    /**
     * IliveMatchVideoCallActivity has no case for SendGift or QuickReply; both fall to its default
     * branch.
     */
    SendGift,
    Packup,
    Hangup,
    Follow,
    QuickReply,
    Accept,
    Reject
}
