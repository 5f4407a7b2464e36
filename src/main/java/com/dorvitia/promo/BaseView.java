package com.dorvitia.promo;

import android.content.Context;
import android.view.View;

public class BaseView extends View implements ActivityCallback {
    public BaseView(Context context) {
        super(context);
    }
}
