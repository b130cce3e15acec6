/*
 * One cash-out plan from GetRedeemPlan, read by Gson with field names matching the JSON keys. Coin
 * and amount arrive as strings, so they must be parsed before any arithmetic.
 */
package com.pellerel.spintoearn.Model;

/**
 * A cash-out plan of GetRedeemPlan.
 */
public class RedeemData {

    private String plan_id;

    private String type;

    private String coin;

    private String amount;

    private String country;

    public String getPlan_id() {
        return plan_id;
    }

    public String getType() {
        return type;
    }

    public String getCoin() {
        return coin;
    }

    public String getAmount() {
        return amount;
    }

    public String getCountry() {
        return country;
    }
}
