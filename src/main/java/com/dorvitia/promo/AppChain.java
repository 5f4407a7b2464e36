package com.dorvitia.promo;

import com.android.crosspromote.model.App;

/**
 * Combines the app record store with the bitmap store for loading, saving and readiness checks.
 */
public class AppChain implements AppDao {
    private AppDatabase store;
    private AppBitmapStore bitmapStore;

    public AppChain(AppDatabase store, AppBitmapStore bitmapStore) {
        this.store = store;
        this.bitmapStore = bitmapStore;
    }

    @Override
    public App process(App app) throws Exception {
        // Bitmaps load first, and the App they return is then passed to the record store.
        App loaded = bitmapStore.load(app);
        return store.loadApp(loaded);
    }

    public boolean isReady(App app) {
        // Ready only when both the record and the cached files exist.
        return store.hasApp(app) && bitmapStore.hasCachedFiles(app);
    }

    public boolean canShow(App app) {
        return bitmapStore.hasAllImages(app);
    }

    public void save(App app) throws Exception {
        // The record is saved before the bitmaps. If bitmapStore.save throws, the record stays
        // saved.
        store.saveApp(app);
        bitmapStore.save(app);
    }

}
