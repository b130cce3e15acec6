package com.pellerel.spintoearn.Activities;

import android.support.v7.app.AppCompatActivity;

/**
 * The Lucky Spin screen, opened from a home tile.
 */
public class SpinActivity extends AppCompatActivity {
}
