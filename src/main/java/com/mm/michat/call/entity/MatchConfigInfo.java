package com.mm.michat.call.entity;

import java.util.List;

/**
 * The video match's config from the server: the wait before giving up (seconds), three heads of
 * users one may meet, the rolling lines of recent matches, the bottom tips and the rules page.
 */
public class MatchConfigInfo {
    public int matchTimeout;
    public List<String> matchHeadphoPv;
    public List<String> matchSuccess_Cdr;
    /**
     * The tips sit one level down under rotationHint, matching the shape of the data.
     */
    public RotationHint rotationHint;
    public String ruleExplainUrl;

    public static class RotationHint {
        public List<String> tips;
    }
}
