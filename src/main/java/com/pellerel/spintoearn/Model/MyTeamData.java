package com.pellerel.spintoearn.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A user who signed in with my referral code (GetMyTeam).
 */
public class MyTeamData {

    @SerializedName("user_name")
    private String userName;

    @SerializedName("email_id")
    private String emailId;

    public String getUserName() {
        return userName;
    }

    public String getEmailId() {
        return emailId;
    }
}
