package com.example.speechtotext;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the chat with one friend, handing ChatActivity the extras it reads: "id", "name" and "img".
 */
public class FriendsClickHandler implements View.OnClickListener {
  private final Activity activity;
  private final String id;
  private final String name;
  private final int img;

  public FriendsClickHandler(Activity activity, String id, String name, String description, int img) {
    this.activity = activity;
    this.id = id;
    this.name = name;
    this.img = img;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity, ChatActivity.class);
    intent.putExtra("id", id);
    intent.putExtra("name", name);
    intent.putExtra("img", img);
    activity.startActivity(intent);
  }
}
