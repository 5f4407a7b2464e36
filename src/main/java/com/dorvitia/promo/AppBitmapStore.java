package com.dorvitia.promo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.crosspromote.model.App;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The bitmap store: one PNG file an app in the app's files folder.
 */
public class AppBitmapStore {
    private final File dir;

    public AppBitmapStore(Context context) {
        dir = context.getFilesDir();
    }

    private File iconFile(App app) {
        return new File(dir, app.getPackageName() + ".png");
    }

    public void save(App app) throws IOException {
        try (OutputStream out = new FileOutputStream(iconFile(app))) {
            app.getIcon().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public App load(App app) throws IOException {
        Bitmap icon = BitmapFactory.decodeFile(iconFile(app).getPath());
        if (icon == null) {
            throw new FileNotFoundException(iconFile(app).getPath());
        }
        app.setIcon(icon);
        return app;
    }

    public boolean hasCachedFiles(App app) {
        return iconFile(app).exists();
    }

    public boolean hasAllImages(App app) {
        return app.getIcon() != null;
    }
}
