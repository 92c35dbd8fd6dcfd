package com.mm.michat.home.event;

/** Events that make the home screens refresh what they show of the user. */
public class RefreshUnReadEvent {

    /** The user's head photo changed. */
    public static class HeadphoChanged {
    }
}
