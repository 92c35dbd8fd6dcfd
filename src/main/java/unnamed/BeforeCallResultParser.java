package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Reads the check before a call's JSON; null when the text is empty or not such JSON.
 */
public class BeforeCallResultParser {

    public static BeforeCallResult parse(String json) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, BeforeCallResult.class);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }
}
