package com.example.speechtotext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Makes the chat's HTTP calls and returns the body of the answer as a String.
 */
public class ServiceHandler {
  /** An HTTP GET: method 1, the only one the app calls. */
  public String makeServiceCall(String url, int method) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    try (InputStream in = connection.getInputStream()) {
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      for (int n; (n = in.read(buffer)) != -1; ) {
        body.write(buffer, 0, n);
      }
      return body.toString("UTF-8");
    } finally {
      connection.disconnect();
    }
  }
}
