package com.sdk.promo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Opens the subclass's activity as a new task.
 */
public abstract class BaseActivityLaunchReceiver extends BroadcastReceiver {

  protected abstract Class<? extends Activity> getActivityClass();

  @Override
  public void onReceive(Context c, Intent intent) {
    c.startActivity(new Intent(c, getActivityClass()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }
}
