/*
 * Pairs a hint string with a close type from LiveConstants.ENUM_LIVE_TAKE_TWO_CLOSE_TYPE; either
 * may be null, since the constructor checks nothing.
 */
package unnamed;

import com.mm.michat.liveroom.constants.LiveConstants;

public class LiveCloseInfo {
    public  String closeHint;
    public  LiveConstants.ENUM_LIVE_TAKE_TWO_CLOSE_TYPE closeType;

    public LiveCloseInfo(String closeHint, LiveConstants.ENUM_LIVE_TAKE_TWO_CLOSE_TYPE closeType) {
        this.closeHint = closeHint;
        this.closeType = closeType;
    }
}
