/*
 * Holds the app-specific permission name for cloud-to-device messaging as a constant.
 */
package com.evvetra.chatbotAnna;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.evvetra.virtualchat.permission.C2D_MESSAGE";
  }
}
