/*
 * Shows the fullscreen start screen with a +1 button for the store URL. It sets up an analytics
 * tracker and hands the bot's id, name, description and image to a FriendsClickHandler bound to
 * the "start" text. When a back press finishes the activity, it also shows an AppBrain offer wall.
 */
package com.example.speechtotext;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.appbrain.AppBrain;
import com.evvetra.chatbotAnna.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.plus.PlusOneButton;

public class FriendsActivity extends Activity {
  /**
   * This request code is passed to the +1 button so that its result can be told apart.
   */
  private static final int PLUS_ONE_REQUEST_CODE = 0;
  /**
   * The static fields keep the analytics objects reachable from other classes after setupAnalytics
   * runs.
   */
  public static GoogleAnalytics analytics;
  public static Tracker tracker;
  @Override
  public void onBackPressed() {
   
      
     
      super.onBackPressed();
      // isFinishing is true only when the default back handling actually closed this activity, so
      // the offer wall appears on exit only.
      if (isFinishing()) {
      	
          AppBrain.getAds().showOfferWall(FriendsActivity.this);
         
          
      }
      
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // AppBrain is initialised with the application context before the layout loads, so that
    // onBackPressed can later request its ads.
    AppBrain.init(getApplicationContext());
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_friends);

    String url = getString(R.string.play_store_url);

    setupAnalytics();
     // Find the +1 button
    PlusOneButton mPlusOneButton = (PlusOneButton) findViewById(R.id.plus_one_button);
    mPlusOneButton.initialize(url, PLUS_ONE_REQUEST_CODE);
    
    FriendsClickHandler listener = new FriendsClickHandler(
    		      FriendsActivity.this, "1", getString(R.string.bot_name),
    		      "Jessic desc",
    		      R.drawable.robot);
    TextView start = (TextView)findViewById(R.id.start);
    start.setOnClickListener(listener);
  }

  private void setupAnalytics() {
    analytics = GoogleAnalytics.getInstance(this);
    // The period is in seconds, so 1800 sends queued hits every 30 minutes.
    analytics.setLocalDispatchPeriod(1800);
    tracker = analytics.newTracker(getString(R.string.analytics_id)); 

    tracker.enableExceptionReporting(true);
    tracker.enableAdvertisingIdCollection(true);
    tracker.enableAutoActivityTracking(true);
  }
}
