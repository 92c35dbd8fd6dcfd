package com.mm.michat.personal.model;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * The user's own profile as the app keeps it (JSON under AppConstants.SpKeys.SAVE_PERSONAL_DATA):
 * verify is the state of the user's verification.
 */
public class PersonalListBean {

    public String verify;

    /** The bean read from its JSON, or null when the text is empty or not that JSON. */
    public static PersonalListBean parseJsonData(String json) {
        try {
            // Malformed text throws JsonSyntaxException, a JsonParseException, so it ends in the
            // catch.
            return new Gson().fromJson(json, PersonalListBean.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
