package com.dorvitia.promo;

import android.content.Context;

import java.util.List;

/**
 * Bases of the list sources: each appends its elements to the list it is given.
 */
public abstract class BaseSources {
    public abstract static class TextSource {
        public TextSource(Context context) {
        }

        protected abstract List<PromoBase.TextBase> appendBanners(List<PromoBase.TextBase> list);
    }

    public abstract static class NativeSource {
        public NativeSource(Context context) {
        }

        protected abstract String label();

        protected abstract List<PromoBase.NativeBase> appendDigits(List<PromoBase.NativeBase> list);
    }
}
