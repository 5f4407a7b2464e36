package com.sdk.promo;

import android.app.Activity;

public class LaunchActivity extends Activity {
}
