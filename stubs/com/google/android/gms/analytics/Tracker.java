// Stand-in for Google Analytics' tracker, which can't be had here: its settings do nothing.
package com.google.android.gms.analytics;

public class Tracker {
  public void enableExceptionReporting(boolean enable) {
  }

  public void enableAdvertisingIdCollection(boolean enable) {
  }

  public void enableAutoActivityTracking(boolean enable) {
  }
}
