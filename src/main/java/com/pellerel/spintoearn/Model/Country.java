package com.pellerel.spintoearn.Model;

/**
 * A country of the sign-in spinner, with its dialling code.
 */
public class Country {

    private String country_name;

    private String country_code;

    public String getCountry_name() {
        return country_name;
    }

    public String getCountry_code() {
        return country_code;
    }
}
