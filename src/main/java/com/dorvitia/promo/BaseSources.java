package com.dorvitia.promo;

import android.content.Context;

import java.util.List;

/**
 * Bases of the list sources: each appends its elements to the list it is given.
 */
public abstract class BaseSources {
    public abstract static class TextSource {
        protected Context context;

        public TextSource(Context context) {
            this.context = context;
        }

        protected abstract List<PromoBase.TextBase> appendBanners(List<PromoBase.TextBase> list);
    }

    public abstract static class NativeSource {
        protected Context context;

        public NativeSource(Context context) {
            this.context = context;
        }

        protected abstract String label();

        protected abstract List<PromoBase.NativeBase> appendDigits(List<PromoBase.NativeBase> list);
    }
}
