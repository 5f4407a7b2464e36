package com.dorvitia.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PagedStoreTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private PagedStore<String> store;

    // Four items, half of them treated as shown: the seed is 2.
    @Before
    public void seed() {
        store = new PagedStore<String>(app).setItems(Arrays.asList("a", "b", "c", "d"));
        store.setPercent(50);
        store.commitAndClean(false);
    }

    @Test
    public void commitSeedsThenPagesOneFurtherUntilAllAreShown() {
        assertEquals(4, PagedStore.getCount(app));
        assertEquals(2, PagedStore.getShown(app));
        assertEquals(2, PagedStore.getPending(app));

        store.commit();
        assertEquals(3, PagedStore.getShown(app));
        store.commit();
        assertEquals(4, PagedStore.getShown(app));
        assertTrue(PagedStore.consumeFlag(app));
        store.commit();
        assertEquals(4, PagedStore.getShown(app));
        assertFalse(PagedStore.consumeFlag(app));
    }

    @Test
    public void incrementsStopAtTheTotalAndSetTheFlagOnce() {
        assertFalse(PagedStore.consumeFlag(app));
        PagedStore.incrementBy(app, 5);
        assertEquals(4, PagedStore.getShown(app));
        assertFalse(PagedStore.hasChanged(app));
        assertTrue(PagedStore.consumeFlag(app));
        assertFalse(PagedStore.consumeFlag(app));
    }

    @Test
    public void currentItemFollowsTheShownCount() {
        assertEquals("b", store.getCurrent());
        PagedStore.incrementOnce(app);
        assertEquals("c", store.getCurrent());
        assertNull(store.getItemFor("none"));
        assertNull(new PagedStore<String>(app).setItems(Arrays.asList("a", "b")).getCurrent());
    }

    @Test
    public void namedCountersStayApart() {
        PagedStore.incrementFor(app, "banner");
        assertEquals(0, PagedStore.getShownFor(app, "banner"));
        assertEquals(2, PagedStore.getShown(app));
    }
}
