package com.dorvitia.promo;

import android.content.Context;
import android.widget.ImageView;

public class BaseImageView extends ImageView implements ActivityCallback {
    public BaseImageView(Context context) {
        super(context);
    }
}
