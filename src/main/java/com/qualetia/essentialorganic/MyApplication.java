/*
 * Creates one app-open ad manager per process as the Application starts.
 */
package com.qualetia.essentialorganic;

import android.app.Application;

import com.qualetia.essentialorganic.Class.AppOpenManager;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        new AppOpenManager(this);
    }
}
