/*
 * One past redeem request from UserRedeemHistory as Gson reads it: its status and remark, the
 * request date, the coins and amount, the country, the mobile number and email sent with it, and
 * the plan type.
 */
package com.pellerel.spintoearn.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A redeem request of UserRedeemHistory.
 */
public class RedeemHistoryData {

    /**
     * This status is a string, unlike AnswerData's int status, so it has to be compared as text.
     */
    private String status;

    private String remark;

    @SerializedName("req_date")
    private String reqDate;

    private String coin;

    private String amount;

    private String country;

    /**
     * SerializedName binds the snake_case keys; fields without it must match their JSON key
     * exactly.
     */
    @SerializedName("mobile_no")
    private String mobileNo;

    @SerializedName("email_id")
    private String emailId;

    @SerializedName("plan_type")
    private String planType;

    public String getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public String getReqDate() {
        return reqDate;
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

    public String getMobileNo() {
        return mobileNo;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getPlanType() {
        return planType;
    }
}
