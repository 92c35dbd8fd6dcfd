package com.mm.michat.chat.entity;

import com.google.gson.Gson;

/**
 * A custom message: its payload (a call's or a live room's heartbeat) goes as JSON.
 */
public class CustomMessage extends ChatMessage {

    /**
     * The payload is turned into JSON once, here, so changes made to it afterwards are not
     * carried.
     */
    public CustomMessage(Object payload) {
        data = new Gson().toJson(payload);
    }
}
