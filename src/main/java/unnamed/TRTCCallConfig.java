/*
 * Process-wide call settings and call state, kept as public static fields, so every class that
 * reads or writes them shares one copy with no instance needed.
 */
package unnamed;

import com.mm.michat.trtc.callaudio.audiolayout.TRTCAudioLayoutManager;
import com.mm.michat.trtc.callvideo.videolayout.TRTCVideoLayoutManager;
import com.mm.michat.trtc.model.CallModel;

import java.util.ArrayList;
import java.util.List;

public class TRTCCallConfig {
    public static TRTCVideoLayoutManager videoLayoutManager;
    public static TRTCAudioLayoutManager audioLayoutManager;

    public static int layoutWidth = 550;
    public static int frameRate = 15;
    public static int bitrateLevel = 1;
    public static int videoBitrate = 28;
    public static int maxUsers = 0;
    public static int layoutHeight = 108;
    public static int avatarSize = 80;
    public static int maxRetries = 10;

    /**
     * 60 * 60 * 1000 = 3,600,000 ms, one hour, held as a long.
     */
    public static long maxCallDurationMs = 60* 60* 1000;
    public static boolean enabled = true;
    public static boolean inCall = false;
    public static long callStartTimeMs = 0L;
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, thirty minutes; the only constant here, all other fields may
     * be reassigned.
     */
    public static final int sessionTimeoutMs = 30 * 60 * 1000;

    /**
     * Starts as one empty list shared by every caller.
     */
    public static List<CallModel> pendingCalls = new ArrayList<>();
}
