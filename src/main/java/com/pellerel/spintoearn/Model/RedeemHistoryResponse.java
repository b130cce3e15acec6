package com.pellerel.spintoearn.Model;

import java.util.List;

/**
 * The data list of a RedeemHistory answer; the screens read flag and message themselves.
 */
public class RedeemHistoryResponse {

    private List<RedeemHistoryData> data;

    public List<RedeemHistoryData> getData() {
        return data;
    }
}
