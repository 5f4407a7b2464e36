package com.android.crosspromote.model;

import android.graphics.Bitmap;

/**
 * An app to promote, keyed by its package name.
 */
public class App {
    private final String packageName;
    private String iconParameter;
    private Bitmap icon;

    public App(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIconParameter() {
        return iconParameter;
    }

    public void setIconParameter(String iconParameter) {
        this.iconParameter = iconParameter;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }
}
