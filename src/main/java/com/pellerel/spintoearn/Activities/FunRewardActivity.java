package com.pellerel.spintoearn.Activities;

import android.support.v7.app.AppCompatActivity;

/**
 * The Fun Reward screen, opened from a home tile.
 */
public class FunRewardActivity extends AppCompatActivity {
}
