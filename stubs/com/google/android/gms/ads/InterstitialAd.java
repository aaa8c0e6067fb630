// Stand-in for the Google Mobile Ads SDK's interstitial, which can't be had here: it logs each ad
// request; no ad ever loads, so the listener is never called and there is nothing to show.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
  public InterstitialAd(Context context) {
  }

  public void setAdUnitId(String adUnitId) {
  }

  public void setAdListener(AdListener listener) {
  }

  public void loadAd(AdRequest request) {
    Log.i("InterstitialAd", "loadAd");
  }

  public void show() {
  }
}
