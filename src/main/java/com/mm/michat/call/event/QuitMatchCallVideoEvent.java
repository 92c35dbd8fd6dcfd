package com.mm.michat.call.event;

/**
 * The server ended one's waiting in the match queue; show_tips 1 asks to show tips.
 */
public class QuitMatchCallVideoEvent {
    public int show_tips;
    /**
     * The text to show when show_tips is 1.
     */
    public String tips;
}
