// Stand-in for Google Analytics, which can't be had here: it sends nothing.
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {
  private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

  public static GoogleAnalytics getInstance(Context context) {
    return INSTANCE;
  }

  public void setLocalDispatchPeriod(int seconds) {
  }

  public Tracker newTracker(String trackingId) {
    Log.i("GoogleAnalytics", "newTracker " + trackingId);
    return new Tracker();
  }
}
