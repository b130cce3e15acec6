/*
 * One notification from GetNotifications as Gson reads it. Its type tells whether data holds text,
 * an image or a video, and each field matches its JSON key by name.
 */
package com.pellerel.spintoearn.Model;

/**
 * A notification of GetNotifications: text, image or Video.
 */
public class NewsData {

    private String type;

    private String title;

    private String data;

    private String date;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getData() {
        return data;
    }

    public String getDate() {
        return date;
    }
}
