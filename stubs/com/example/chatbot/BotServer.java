// Stand-in for the chat bot's HTTP server, which can't be had here: it answers each GET whose
// query has "say" with {"botsay":"You said: <say>"}.
package com.example.chatbot;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import org.json.JSONObject;

public final class BotServer {
  /** Starts the server on localhost at the given port; stop it with {@code stop(0)}. */
  public static HttpServer start(int port) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    server.createContext("/", exchange -> {
      String say = null;
      String query = exchange.getRequestURI().getRawQuery();
      for (String pair : query == null ? new String[0] : query.split("&")) {
        if (pair.startsWith("say=")) {
          say = URLDecoder.decode(pair.substring(4), "UTF-8");
        }
      }
      byte[] body = say == null ? new byte[0]
          : ("{\"botsay\":" + JSONObject.quote("You said: " + say) + "}").getBytes("UTF-8");
      exchange.sendResponseHeaders(say == null ? 400 : 200, body.length == 0 ? -1 : body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
    return server;
  }
}
