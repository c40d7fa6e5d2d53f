// Stands in for Flutter's engine, which no registry we reach serves: it hands a call sent on a
// channel name to the handler registered under that name, as the Dart side's messages arrive.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
  private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

  public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
    handlers.put(channel, handler);
  }

  public void send(String channel, MethodCall call, MethodChannel.Result result) {
    MethodChannel.MethodCallHandler handler = handlers.get(channel);
    if (handler != null) {
      // The handler is called directly with the MethodCall, not with encoded bytes as in Flutter.
      handler.onMethodCall(call, result);
    }
  }
}
