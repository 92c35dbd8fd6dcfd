package com.mm.michat.call.entity;

import java.util.List;

/**
 * What the server sends while one waits in the match queue: the heads now queued and the lines
 * of recent matches.
 */
public class MatchCallLog {
    /**
     * Public fields are filled by name from the server's data, so the names stay as they are.
     */
    public List<String> matchHeadphoPv;
    public List<String> matchSuccess_Cdr;
}
