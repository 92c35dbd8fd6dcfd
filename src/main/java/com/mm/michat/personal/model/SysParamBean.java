package com.mm.michat.personal.model;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * The server's system parameters as the app keeps them (JSON under
 * AppConstants.SpKeys.SYS_PARAM_DATA). config.face_compare_dif picks the face check's threshold:
 * "1", "2" or "3" for the compare's 1e-3, 1e-4 or 1e-5 threshold.
 */
public class SysParamBean {

    public Config config;

    public static class Config {
        public String face_compare_dif;
    }

    /** The bean read from its JSON, or null when the text is empty or not that JSON. */
    public static SysParamBean parseSysParamData(String json) {
        try {
            // Malformed text lands in the catch. config itself is null when the JSON lacks it, so
            // callers check both.
            return new Gson().fromJson(json, SysParamBean.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
