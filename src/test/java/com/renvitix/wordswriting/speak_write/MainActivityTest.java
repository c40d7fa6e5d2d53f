/*
 * Drives MainActivity under Robolectric the way the Dart side would, sending method calls on the
 * install/plugin channel through the engine's messenger and checking the answers. send passes a
 * callback that writes the answer into a one-slot array. call then runs the main looper until that
 * slot fills, while answerAfterSettings instead checks which settings screen was started and feeds
 * it a result. Each test gets a fresh activity from launch, so the channel handler is in place
 * before any call is sent.
 */
package com.renvitix.wordswriting.speak_write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.commonsdk.UMConfigure;

import io.flutter.plugin.common.MethodCall;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private MainActivity activity;

  @Before
  public void launch() {
    // setup takes the activity through create, start and resume, so FlutterActivity's onCreate has
    // built the engine and called configureFlutterEngine.
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  /** Sends a call on the channel as the Dart side does; its answer lands in the array. */
  private Object[] send(String method, Object arguments) {
    // An array, because the lambda can capture only effectively final locals; its slot stays null
    // until the handler answers.
    Object[] answer = new Object[1];
    activity.getFlutterEngine().getDartExecutor().getBinaryMessenger().send(
        "com.renvitix.wordswriting.install/plugin", new MethodCall(method, arguments),
        result -> answer[0] = result);
    return answer;
  }

  /** Sends a call and returns its answer once the main looper has run. */
  private Object call(String method, Object arguments) throws InterruptedException {
    Object[] answer = send(method, arguments);
    // Waits at most ten seconds; on timeout the slot's null is returned.
    long deadline = System.currentTimeMillis() + 10_000;
    while (answer[0] == null && System.currentTimeMillis() < deadline) {
      // Runs tasks queued on the main thread, so an answer posted there can arrive.
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(5);
    }
    return answer[0];
  }

  @Test
  public void startsFromTheManifestAndAnswersOnTheChannel() throws Exception {
    // Robolectric builds the application class named in the manifest, so this checks that it, and
    // not a default Application, is running.
    assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
    assertEquals("Umeng", UMConfigure.sChannel);
    assertNotNull(call("checkInstallPermission", null));
  }

  @Test
  public void checkInstallPermissionFollowsThePackageManager() throws Exception {
    // Through Robolectric's shadow, the answer follows the package manager's
    // canRequestPackageInstalls in both directions.
    shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(false);
    assertEquals(false, call("checkInstallPermission", null));
    shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
    assertEquals(true, call("checkInstallPermission", null));
  }

  /** Starts the request through the channel, then returns the settings screen's result. */
  private Object answerAfterSettings(String method, int requestCode, int resultCode,
                                     String action) {
    Object[] answer = send(method, null);
    // Pops the intent started for a result, so each call of this helper sees only its own request.
    ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(requestCode, started.requestCode);
    assertEquals(action, started.intent.getAction());
    // No answer yet: the reply waits for the settings screen to return.
    assertNull(answer[0]);
    // Robolectric delivers this result to onActivityResult at once, so the slot is filled when it
    // is read.
    shadowOf(activity).receiveResult(started.intent, resultCode, null);
    return answer[0];
  }

  @Test
  public void setInstallPermissionOpensUnknownSourcesAndAnswersItsResult() {
    assertEquals(true, answerAfterSettings("setInstallPermission", 10086, Activity.RESULT_OK,
        Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES));
    // The started intent's data must be "package:" followed by this app's package name.
    assertEquals("package:" + activity.getPackageName(),
        shadowOf(activity).getNextStartedActivity().getDataString());
    shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(false);
    // A cancelled result with installs disallowed answers false.
    assertEquals(false, answerAfterSettings("setInstallPermission", 10086,
        Activity.RESULT_CANCELED, Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES));
    // the settings screen returns cancelled even when the user has granted the permission
    shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
    assertEquals(true, answerAfterSettings("setInstallPermission", 10086,
        Activity.RESULT_CANCELED, Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES));
    // recreated while the settings screen was open, a new activity gets the result
    Robolectric.buildActivity(MainActivity.class).setup().get()
        .onActivityResult(10086, Activity.RESULT_CANCELED, null);
  }

  @Test
  public void checkNotificationPermissionOpensAppNotificationSettings() {
    assertEquals(true, answerAfterSettings("checkNotificationPermission", 10010,
        Activity.RESULT_OK, Settings.ACTION_APP_NOTIFICATION_SETTINGS));
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(activity.getPackageName(),
        started.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    // As with installs, the answer follows areNotificationsEnabled on the shadow
    // NotificationManager, not the result code.
    shadowOf(activity.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
    assertEquals(false, answerAfterSettings("checkNotificationPermission", 10010,
        Activity.RESULT_CANCELED, Settings.ACTION_APP_NOTIFICATION_SETTINGS));
    shadowOf(activity.getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
    assertEquals(true, answerAfterSettings("checkNotificationPermission", 10010,
        Activity.RESULT_CANCELED, Settings.ACTION_APP_NOTIFICATION_SETTINGS));
  }

  private Map<String, String> fileArguments(String savePath, String sign) {
    Map<String, String> arguments = new HashMap<>();
    arguments.put("savePath", savePath);
    arguments.put("sign", sign);
    return arguments;
  }

  @Test
  public void checkFileCompleteComparesTheFilesMd5() throws Exception {
    File file = new File(activity.getCacheDir(), "download.apk");
    Files.write(file.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
    // The expected digest of the five bytes written, as 32 lowercase hex digits.
    String md5 = "5d41402abc4b2a76b9719d911017c592";
    assertEquals(true, call("checkFileComplete", fileArguments(file.getPath(), md5)));
    // 33 characters, equal to the digest only as a number, so false shows that the text is
    // compared whole.
    assertEquals(false, call("checkFileComplete", fileArguments(file.getPath(), "0" + md5)));
    // A missing file, and next an empty path, answer false rather than leaving the call
    // unanswered.
    assertEquals(false, call("checkFileComplete", fileArguments(file.getPath() + ".missing", md5)));
    assertEquals(false, call("checkFileComplete", fileArguments("", md5)));
    // an MD5 that begins with a zero keeps it
    Files.write(file.toPath(), "file 4".getBytes(StandardCharsets.UTF_8));
    // A conversion that dropped the leading zero would give 31 digits and fail to match.
    assertEquals(true, call("checkFileComplete",
        fileArguments(file.getPath(), "0330356a133d698961cd9889c337f6df")));
  }
}
