package com.mm.michat.chat.entity;

/**
 * A message of a chat, as the IM service carries it: its custom data.
 */
public class ChatMessage {

    /**
     * Set by subclasses; CustomMessage fills it with JSON.
     */
    protected String data;

    public String getData() {
        return data;
    }
}
