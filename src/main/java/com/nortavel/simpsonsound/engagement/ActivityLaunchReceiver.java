package com.nortavel.simpsonsound.engagement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sdk.promo.BaseActivityLaunchReceiver;
import com.sdk.promo.LaunchActivity;

public class ActivityLaunchReceiver extends BaseActivityLaunchReceiver {

  @Override
  public void onReceive(Context c, Intent intent) {
    // Adds nothing; all handling comes from the base class.
    super.onReceive(c, intent);
  }

  /**
   * Supplies LaunchActivity as this receiver's activity class.
   */
  @Override
  protected Class<? extends Activity> getActivityClass() {
    return LaunchActivity.class;
  }
}
