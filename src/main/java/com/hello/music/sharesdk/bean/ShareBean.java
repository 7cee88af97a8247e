/*
 * What to share: a web page with its title, text and image.
 */
package com.hello.music.sharesdk.bean;

/**
 * Immutable: all four fields are final and set only in the constructor.
 */
public class ShareBean {
    private final String title;
    private final String text;
    private final String imageUrl;
    private final String linkUrl;

    /**
     * Values are stored as given, without null checks.
     */
    public ShareBean(String title, String text, String imageUrl, String linkUrl) {
        this.title = title;
        this.text = text;
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
