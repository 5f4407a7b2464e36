package com.dorvitia.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ElementsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void asViewReturnsWhatEachFactoryMakes() {
        PromoContent content = new PromoContent() {
        };
        assertSame(content, new PromoBase.InterstitialBase(app) {
            public PromoContent createContent() {
                return content;
            }
        }.asView());

        ContentView view = new ContentView() {
        };
        assertSame(view, new PromoBase.ContentBase(app) {
            public ContentView createDelegate() {
                return view;
            }
        }.asView());
        assertSame(view, new PromoBase.AdapterBase(app) {
            public ContentView createAdapterContent() {
                return view;
            }
        }.asView());

        PromoBase.ImageBase header = new PromoBase.ImageBase(app) {
        };
        assertSame(header, new PromoBase.BannerBase(app) {
            public PromoBase.ImageBase createHeader() {
                return header;
            }
        }.asView());

        PromoBase.ViewBase body = new PromoBase.ViewBase(app) {
        };
        PromoBase.NativeBase nativeBase = new PromoBase.NativeBase(app) {
            public PromoBase.ViewBase createBody() {
                return body;
            }
        };
        assertSame(body, nativeBase.asView());
        assertSame(body, nativeBase.createText());
    }

    @Test
    public void popupBuildsItsConfigWithTheHolderSetBefore() {
        PromoBase.PopupBase popup = new PromoBase.PopupBase(app) {
            public PromoBase.ConfigBase createHolder() {
                return new PromoBase.ConfigBase(context, popupConfig) {
                };
            }
        };
        PopupConfig config = new PopupConfig() {
        };
        assertNull(((PromoBase.ConfigBase) popup.asView()).holder);
        popup.setHolder(config);
        assertSame(config, ((PromoBase.ConfigBase) popup.asView()).holder);
    }

    @Test
    public void compositeReadsInterestsFromResources() {
        PromoBase.CompositeBase composite = new PromoBase.CompositeBase(app) {
        };
        assertEquals(app.getString(R.string.interests), composite.getInterests());
    }

    @Test
    public void listSourcesReturnTheirListWithNothingAdded() {
        List<PromoBase.TextBase> banners = new ArrayList<>();
        assertSame(banners, new ListSources.BannerSource(app).appendBanners(banners));
        assertEquals(0, banners.size());
        List<PromoBase.NativeBase> digits = new ArrayList<>();
        ListSources.DigitSource digitSource = new ListSources.DigitSource(app);
        assertSame(digits, digitSource.appendDigits(digits));
        assertEquals(0, digits.size());
        assertNull(digitSource.label());

        assertEquals(Arrays.asList(1, 2, 3),
                ListUtils.concatLists(Arrays.asList(1), Collections.<Integer>emptyList(), Arrays.asList(2, 3)));
    }
}
