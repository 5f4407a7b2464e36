package com.dorvitia.promo;

import com.android.crosspromote.model.App;

public interface AppDao {
    App process(App app) throws Exception;
}
