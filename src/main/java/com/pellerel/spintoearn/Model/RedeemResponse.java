package com.pellerel.spintoearn.Model;

import java.util.List;

/**
 * The data list of a Redeem answer; the screens read flag and message themselves.
 */
public class RedeemResponse {

    private List<RedeemData> data;

    public List<RedeemData> getData() {
        return data;
    }
}
