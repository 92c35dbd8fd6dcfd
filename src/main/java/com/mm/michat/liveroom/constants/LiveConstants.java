package com.mm.michat.liveroom.constants;

/**
 * Live room constants.
 */
public class LiveConstants {

    /** Why a two-person live stream closed: the app went to the background, or a call was made. */
    public enum ENUM_LIVE_TAKE_TWO_CLOSE_TYPE {
        BACKGROUND,
        MAKECALL
    }

    /** True while a video chat waits to be answered. */
    public static boolean isVideoWaiting = false;

    /** Shares made in this run. */
    public static int shareCount = 0;
}
