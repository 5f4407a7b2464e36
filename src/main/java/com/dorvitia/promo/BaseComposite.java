package com.dorvitia.promo;

import android.content.Context;

public abstract class BaseComposite {
    protected Context context;

    protected BaseComposite(Context context) {
        this.context = context;
    }
}
