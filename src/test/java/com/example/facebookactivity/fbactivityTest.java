package com.example.facebookactivity;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class fbactivityTest {

    @Test
    public void launchRunsOnCreate() {
        fbactivity activity = Robolectric.setupActivity(fbactivity.class);
        assertSame(activity, fbactivity.mContext);
    }
}
