package com.pellerel.spintoearn.Model;

import java.util.List;

/**
 * The data list of a MyTeam answer; the screens read flag and message themselves.
 */
public class MyTeamResponse {

    private List<MyTeamData> data;

    public List<MyTeamData> getData() {
        return data;
    }
}
