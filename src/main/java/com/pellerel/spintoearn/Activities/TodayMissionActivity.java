package com.pellerel.spintoearn.Activities;

import android.support.v7.app.AppCompatActivity;

/**
 * The Today Mission screen, opened from a home tile.
 */
public class TodayMissionActivity extends AppCompatActivity {
}
