/*
 * Robolectric tests of the chat screen, reached the way a user gets there: setup launches the
 * first screen through the FriendsActivityTest helpers, clicks its start button and builds the
 * ChatActivity from the intent that click recorded. The chat and rows fields are filled anew
 * before each test. The send helper checks the state right after a click, then drains the main
 * looper so the reply row and the header's return to "Online" can be checked.
 */
package com.example.speechtotext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvetra.chatbotAnna.R;
import com.example.chatbot.BotServer;
import com.sun.net.httpserver.HttpServer;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The chat header, a reply and a bot that is down, on the chat that the launcher's start opens. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
  private ChatActivity chat;
  private LinearLayout rows;

  @Before
  public void openChat() throws Exception {
    // Background AsyncTask work runs inline on the calling thread, so only posted main-thread work
    // is left for the looper to run.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    FriendsActivity friends = FriendsActivityTest.launch();
    friends.findViewById(R.id.start).performClick();
    // Building from the captured intent keeps the id, name and img extras the launcher put on it.
    chat = FriendsActivityTest.start(shadowOf(friends).getNextStartedActivity());
    rows = chat.findViewById(R.id.linear_layout);
  }

  private String text(int id) {
    return ((TextView) chat.findViewById(id)).getText().toString();
  }

  /**
   * Index 0 is the sent message and index 1 the reply.
   */
  private String row(int index) {
    return ((TextView) rows.getChildAt(index).findViewById(R.id.msg)).getText().toString();
  }

  /** Sends the message, checking what shows at once and after the reply. */
  private void send(String message) {
    ((EditText) chat.findViewById(R.id.et_message)).setText(message);
    chat.findViewById(R.id.btn_send).performClick();
    assertEquals(message, row(0));
    assertEquals("", text(R.id.et_message));
    assertEquals("Typing...", text(R.id.heaederSeenTxt));
    // idle runs what is already posted, and idleFor then moves the paused clock 10 ms so short
    // delayed posts run too.
    shadowOf(Looper.getMainLooper()).idle();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    // Exactly two rows, so the chat must start with none.
    assertEquals(2, rows.getChildCount());
    assertEquals("Online", text(R.id.heaederSeenTxt));
  }

  @Test
  public void headerShowsTheBotAndAdsAreRequested() {
    assertEquals(chat.getString(R.string.bot_name), text(R.id.heaederTxt));
    // The trailing space makes the pattern "Last seen: dd/MM/yyyy " followed by two digits, a
    // colon and two digits.
    String today = new SimpleDateFormat("dd/MM/yyyy ").format(new Date());
    assertTrue(text(R.id.heaederSeenTxt).matches("Last seen: " + today + "\\d\\d:\\d\\d"));
    assertEquals("loadAd", FriendsActivityTest.lastLog("AdView"));
    assertEquals("loadAd", FriendsActivityTest.lastLog("InterstitialAd"));
  }

  @Test
  public void messageGetsTheBotsReply() throws Exception {
    // The server listens on the port taken from bot_link so the app's request reaches it; stopping
    // it in finally frees the port even when an assertion fails.
    HttpServer server = BotServer.start(new URL(chat.getString(R.string.bot_link)).getPort());
    try {
      // The ampersand and quotes check that the text comes back unchanged after the round trip.
      send("hi there & \"you\"");
      assertEquals("You said: hi there & \"you\"", row(1));
      ImageView img = rows.getChildAt(1).findViewById(R.id.img);
      assertEquals(R.drawable.robot, shadowOf(img.getDrawable()).getCreatedFromResId());
      Vibrator vibrator = (Vibrator) chat.getSystemService(Context.VIBRATOR_SERVICE);
      assertEquals(300, shadowOf(vibrator).getMilliseconds());
    } finally {
      server.stop(0);
    }
  }

  @Test
  public void botDownGivesAnEmptyReply() {
    // No server is started here, yet send still expects a second row and the header back at
    // "Online".
    send("hello");
    assertEquals("", row(1));
  }
}
