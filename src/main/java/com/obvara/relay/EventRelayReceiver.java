package com.obvara.relay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvitia.promo.PackageEventReceiver;

public class EventRelayReceiver extends BroadcastReceiver {

  private PackageEventReceiver delegate = new PackageEventReceiver();

  @Override
  public void onReceive(Context context, Intent intent) {
    // Every broadcast, whatever its action, is passed to the delegate unfiltered.
    delegate.onEvent(context, intent);
  }
}
