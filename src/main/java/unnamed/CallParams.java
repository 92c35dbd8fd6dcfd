package unnamed;

/**
 * What a call is started with: the user called and their profile (JSON), the room, and what the
 * check before the call gave (from page, tips, price, callFrom).
 */
public class CallParams {
    public String toUserid;
    public String userInfo;
    public int aVRoomID;
    public int callType;
    public String fromPage;
    public String callScene;
    public String calledTips;
    public String callPrice;
    public String callFrom;
    public int matchMode;

    /**
     * Resets to the field defaults (null text, zero numbers) so a new call does not carry the last
     * one's values.
     */
    public void reset() {
        toUserid = null;
        userInfo = null;
        aVRoomID = 0;
        callType = 0;
        fromPage = null;
        callScene = null;
        calledTips = null;
        callPrice = null;
        callFrom = null;
        matchMode = 0;
    }
}
