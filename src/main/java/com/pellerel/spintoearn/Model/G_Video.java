package com.pellerel.spintoearn.Model;

/**
 * An ad key of the login answer.
 */
public class G_Video {

    private String key;

    public String getKey() {
        return key;
    }
}
