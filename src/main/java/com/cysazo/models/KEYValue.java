/*
 * Final bean with one string; content stays null until setContent is called.
 */
package com.cysazo.models;

/**
 * The text of a keyValue element.
 */
public final class KEYValue {
    private String content;

    public final String getContent() {
        return this.content;
    }

    public final void setContent(String content) {
        this.content = content;
    }
}
