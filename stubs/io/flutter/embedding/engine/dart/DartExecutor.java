// Stands in for Flutter's engine, which no registry we reach serves: the Dart side's end of the messenger.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Flutter's takes a FlutterJNI and an AssetManager; this one takes none.
 */
public class DartExecutor {
  private final BinaryMessenger binaryMessenger = new BinaryMessenger();

  public BinaryMessenger getBinaryMessenger() {
    return binaryMessenger;
  }
}
