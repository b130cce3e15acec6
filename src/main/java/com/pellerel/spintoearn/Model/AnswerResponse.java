package com.pellerel.spintoearn.Model;

import java.util.List;

/**
 * The data list of a Answer answer; the screens read flag and message themselves.
 */
public class AnswerResponse {

    private List<AnswerData> data;

    public List<AnswerData> getData() {
        return data;
    }
}
