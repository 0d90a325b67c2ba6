/*
 * Keeps the running Application in a static field so code without a Context can reach it;
 * getInstance gives null until onCreate has run.
 */
package com.myapp.Fruits.WallpaperHd;

import android.app.Application;

public class AndromoApplication extends Application {
    private static AndromoApplication instance;

    public static AndromoApplication getInstance() {
        return instance;
    }

    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
