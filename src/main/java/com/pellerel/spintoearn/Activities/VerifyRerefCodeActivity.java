package com.pellerel.spintoearn.Activities;

import android.support.v7.app.AppCompatActivity;

/**
 * The screen where a user adds his parent referral code, opened from a home tile.
 */
public class VerifyRerefCodeActivity extends AppCompatActivity {
}
