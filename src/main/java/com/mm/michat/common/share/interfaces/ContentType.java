package com.mm.michat.common.share.interfaces;

/** What a share carries; a web page (WEBPAG) is a link with a title, text and picture. */
public enum ContentType {
    /**
     * The only value, so every share is sent as a web page.
     */
    WEBPAG
}
