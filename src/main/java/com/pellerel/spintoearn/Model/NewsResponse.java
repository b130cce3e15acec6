package com.pellerel.spintoearn.Model;

import java.util.List;

/**
 * The data list of a News answer; the screens read flag and message themselves.
 */
public class NewsResponse {

    private List<NewsData> data;

    public List<NewsData> getData() {
        return data;
    }
}
