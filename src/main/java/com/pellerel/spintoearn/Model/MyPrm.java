package com.pellerel.spintoearn.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The request keys that native-lib gives, in the order the caller sends them.
 */
public class MyPrm {

    @SerializedName("my_prm")
    private List<String> myPrm;

    public List<String> getMyPrm() {
        return myPrm;
    }
}
