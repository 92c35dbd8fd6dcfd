package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The check the server makes before a call: whether the caller may call the user in this scene.
 * Success gives the call's JSON; a refusal gives the code and the server's message.
 */
public class CallCheckApi {

    public void checkBeforeCall(String userid, String touserid, String callScene, String isVideo, String extra,
                                int callid, LoadCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("touserid", touserid);
        params.put("scene", callScene);
        params.put("isvideo", isVideo);
        params.put("extra", extra);
        // Every parameter goes in the form as text, so callid is turned into a string.
        params.put("callid", String.valueOf(callid));
        // The answer comes back as raw text (String.class) and is not parsed here.
        HttpApi.post("/call/check_before_call.php", params, String.class, callback);
    }
}
