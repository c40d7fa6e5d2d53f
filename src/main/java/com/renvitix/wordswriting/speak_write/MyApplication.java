/*
 * Runs once per process start: installs MultiDex first, then pre-initializes the analytics SDK and
 * sets page tracking to manual, so screens are recorded only when the app reports them.
 */
package com.renvitix.wordswriting.speak_write;

import android.app.Application;

import androidx.multidex.MultiDex;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        // 初始化
        UMConfigure.preInit(this,"YOUR_UMENG_APPKEY","Umeng");
        // 页面统计采用手动模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        UMConfigure.setProcessEvent(true);
    }
}
