/*
 * Exposes native Android helpers to the Flutter side over one method channel: checking and
 * requesting the unknown-sources install permission, opening notification settings, and comparing
 * a file's MD5 against a given sign. configureFlutterEngine registers the handler, and postMethod
 * routes each call by name. The two settings prompts launch a system screen with
 * startActivityForResult and park the channel reply in one shared listener field, which
 * onActivityResult later reads to answer. The file check hashes on a worker thread and always
 * replies on the UI thread.
 */
package com.renvitix.wordswriting.speak_write;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class MainActivity extends FlutterActivity {

  /**
   * Channel name; the Dart side must open a MethodChannel with exactly this string, or its calls
   * never reach the handler registered in configureFlutterEngine.
   */
  private String INSTALL_PERMISSION = "com.renvitix.wordswriting.install/plugin";

  private void FileIsComplete(String path,@NonNull MethodChannel.Result result,
                              Activity activity,String sign) {
    // Hashing runs on a new thread so reading a large file does not block the UI thread; the reply
    // is sent only once the hash is done.
    new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          MessageDigest digest = MessageDigest.getInstance("MD5");
          FileInputStream in = null;
          File file = new File(path);
          byte buffer[] = new byte[1024];
          int len = 0;
          in = new FileInputStream(file);
          // read returns -1 at end of file, which ends the loop; each chunk of up to 1024 bytes is
          // fed to the digest in order.
          while ((len = in.read(buffer)) > 0) {
            digest.update(buffer, 0, len);
          }
          // Signum 1 reads the 16 digest bytes as a non-negative number, and %032x pads to 32
          // lowercase hex digits, so a digest starting with byte 0x0a prints as "0a..." rather
          // than losing the leading zero.
          BigInteger bigInt = new BigInteger(1, digest.digest());
          final String md5 = String.format("%032x", bigInt);
          in.close();
          Log.i("文件的MD5值:",md5);
          // The match is exact and case-sensitive, so the sign sent from Dart must be 32 lowercase
          // hex digits to compare equal.
          if (sign.equals(md5)){
            Log.i("对比结果:","true");
            // Replies go back through runOnUiThread because Flutter expects channel results on the
            // platform thread, not on this worker.
            activity.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                result.success(true);
              }
            });
          }else {
            Log.i("对比结果:","false");
            activity.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                result.success(false);
              }
            });
          }
        } catch (Exception e) {
          e.printStackTrace();
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              result.success(false);
            }
          });
        }
      }
    }).start();
  }

  //跳转到安装未知来源开启窗口
  private void RequestPackageInstalls(Activity activity,
      @NonNull MethodChannel.Result result) {
    Uri packageURI =Uri.parse("package:"+getPackageName());
    Intent intent =new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,packageURI);
    activity.startActivityForResult(intent,10086);
    // The listener is stored after the screen is launched; it answers the channel when
    // onActivityResult sees request code 10086.
    setOnPermissionChangeListener(new OnPermissionChangeListener() {
      @Override
      public void onChange(Boolean isSuccess) {
        result.success(isSuccess);
      }
    });
  }

  //判断是否可以安装
  private Boolean canRequestPackageInstalls(Activity activity){
    // The per-app install permission check exists only from API 26, so older versions report true.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
      return true;
    }else{
      return activity.getPackageManager().canRequestPackageInstalls();
    }
  }

  //跳转到通知权限开启窗口
  private void openNotificationPermission(Activity activity,
      @NonNull MethodChannel.Result result) {
    Intent intent = new Intent();
    try {
      // Both branches use the same settings action and differ only in the extra keys that carry
      // the package name and uid.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // android 8.0引导
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("android.provider.extra.APP_PACKAGE", this.getPackageName());
        intent.putExtra("android.provider.extra.CHANNEL_ID", this.getApplicationInfo().uid);
      } else {
        // android 8.0以下
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("app_package", this.getPackageName());
        intent.putExtra("app_uid", this.getApplicationInfo().uid);
      }
        activity.startActivityForResult(intent,10010);
    } catch (Exception e) {
      // If launching fails, the same intent is retried with a plain "package" extra added.
      e.printStackTrace();
      intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
      intent.putExtra("package",this.getPackageName());
      activity.startActivityForResult(intent,10010);
    }
    setOnPermissionChangeListener(new OnPermissionChangeListener() {
      @Override
      public void onChange(Boolean isSuccess) {
        result.success(isSuccess);
      }
    });

  }

  /**
   * Holds the one pending reply for the settings screen opened last; each prompt overwrites it,
   * and onActivityResult answers nothing while it is null.
   */
  private OnPermissionChangeListener onPermissionChangeListener;

  // flutter 回调 通信 插件
  private void postMethod(MethodCall call,@NonNull MethodChannel.Result result){
    switch (call.method){
      case "checkInstallPermission":
        result.success(this.canRequestPackageInstalls(this));
        break;
      case "setInstallPermission":
        this.RequestPackageInstalls(this,result);
        break;
      case "checkNotificationPermission":
        // This opens the notification settings screen and answers only after the user comes back,
        // not at once.
        this.openNotificationPermission(this,result);
        break;
      case "checkFileComplete":
        if (call.arguments != null){
          String savePath =call.argument("savePath");
          String sign =call.argument("sign");
          Log.i("传递过来的文件签名:",sign);
          // An empty path answers false at once without touching the file; otherwise the hash
          // check answers asynchronously.
          if (savePath.isEmpty()){
            Log.i("传递过来的文件路径为空直接返回","");
            result.success(false);
          }else {
            Log.i("传递过来的文件路径不为空，继续检查","");
            this.FileIsComplete(savePath,result,this,sign);
          }
        }
        break;
    }
  }

  @Override
  public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
    super.configureFlutterEngine(flutterEngine);
    // flutter 方法回调通信
    new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), INSTALL_PERMISSION)
        .setMethodCallHandler(new MethodChannel.MethodCallHandler() {
          @Override
          public void onMethodCall(@NonNull MethodCall call,
              @NonNull MethodChannel.Result result) {
            Log.i("kotlin 收到 flutter 请求：",call.method);
            postMethod(call,result);
          }
        }

        );
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // With no stored listener there is no pending reply, so the result is dropped.
    if (onPermissionChangeListener == null) return;
    if (resultCode == RESULT_OK){
      Log.d("开启结果：","true");
        if (requestCode == 10086) {
          onPermissionChangeListener.onChange(true);
        } else if (requestCode == 10010) {
          onPermissionChangeListener.onChange(true);
        } else if (requestCode == 10099) {
          onPermissionChangeListener.onChange(true);
        }
    }else{
      Log.d("开启结果：","false");
        // For any result other than RESULT_OK the real state is queried: 10086 re-reads the
        // install permission, and 10010 checks areNotificationsEnabled, treating versions below
        // API 24, where that call is unavailable, as enabled.
        if (requestCode == 10086) {
          onPermissionChangeListener.onChange(canRequestPackageInstalls(this));
        } else if (requestCode == 10010) {
          onPermissionChangeListener.onChange(Build.VERSION.SDK_INT < Build.VERSION_CODES.N
              || ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).areNotificationsEnabled());
        } else if (requestCode == 10099) {
          onPermissionChangeListener.onChange(false);
        }
    }
  }
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * Replaces any earlier listener, so only one reply can be pending at a time.
   */
  public void setOnPermissionChangeListener(OnPermissionChangeListener onPermissionChangeListener){
    this.onPermissionChangeListener =onPermissionChangeListener;
  }
  public interface OnPermissionChangeListener {
    void onChange(Boolean isSuccess);
  }
}
