package com.dorvitia.promo;

import android.content.Context;

/**
 * Root of the promo elements: each one shows itself as the view that asView returns.
 */
public abstract class PromoElement {
    protected Context context;
    protected PopupConfig popupConfig;

    protected PromoElement(Context context) {
        this.context = context;
    }

    public abstract ActivityCallback asView();
}
