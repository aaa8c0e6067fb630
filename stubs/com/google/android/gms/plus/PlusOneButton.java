// Stand-in for Google's +1 button, a sign-in service that can't be had here: a plain button
// showing "+1" that logs its set-up.
package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Button;

public class PlusOneButton extends Button {
  public PlusOneButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    setText("+1");
  }

  public void initialize(String url, int activityRequestCode) {
    Log.i("PlusOneButton", "initialize " + url + " " + activityRequestCode);
  }
}
