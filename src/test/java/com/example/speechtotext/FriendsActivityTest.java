/*
 * Robolectric tests of the launcher screen, plus static helpers that ChatActivityTest reuses.
 * launch resolves the package's launch intent and hands it to start, which builds whatever
 * activity the intent names, and lastLog reads the newest ShadowLog message under a tag. The tests
 * check the fullscreen window, the calls into the ad and tracking libraries through their log
 * tags, the extras on the chat intent and what back does.
 */
package com.example.speechtotext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.WindowManager;

import com.evvetra.chatbotAnna.R;
import com.google.android.gms.plus.PlusOneButton;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Opening the app, starting a chat and going back, from the launcher that the manifest names. */
@RunWith(RobolectricTestRunner.class)
public class FriendsActivityTest {

  /**
   * The cast cannot be checked, so the caller's target type must match the named class or a
   * ClassCastException follows at the assignment.
   */
  @SuppressWarnings("unchecked")
  static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
    // The intent must carry an explicit component, since its class name is looked up by
    // reflection.
    Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
    // setup carries the activity through creation to resume before it is returned.
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  static FriendsActivity launch() throws ClassNotFoundException {
    Application app = RuntimeEnvironment.getApplication();
    // The launch intent names whichever activity the manifest marks as launcher.
    return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
  }

  static String lastLog(String tag) {
    List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(tag);
    // An empty string rather than null when nothing was logged, so assertEquals reports the
    // mismatch plainly.
    return items.isEmpty() ? "" : items.get(items.size() - 1).msg;
  }

  @Test
  public void launcherOpensTheFirstScreen() throws Exception {
    FriendsActivity activity = launch();
    assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    assertTrue(activity.findViewById(R.id.plus_one_button) instanceof PlusOneButton);
    // The expected message is "initialize", the play store URL and 0, joined by spaces.
    assertEquals("initialize " + activity.getString(R.string.play_store_url) + " 0", lastLog("PlusOneButton"));
    assertNotNull(activity.findViewById(R.id.start));
    assertNotNull(FriendsActivity.tracker);
    assertEquals("init", lastLog("AppBrain"));
  }

  @Test
  public void startOpensTheChatWithTheBot() throws Exception {
    FriendsActivity activity = launch();
    activity.findViewById(R.id.start).performClick();
    Intent chat = shadowOf(activity).getNextStartedActivity();
    assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    // These three extras are the values the chat screen is built from.
    assertEquals("1", chat.getStringExtra("id"));
    assertEquals(activity.getString(R.string.bot_name), chat.getStringExtra("name"));
    assertEquals(R.drawable.robot, chat.getIntExtra("img", 0));
  }

  @Test
  public void backFinishesAndAsksForTheOfferWall() throws Exception {
    FriendsActivity activity = launch();
    // Back must both finish the activity and leave showOfferWall as the last AppBrain log.
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
    assertEquals("showOfferWall", lastLog("AppBrain"));
  }
}
