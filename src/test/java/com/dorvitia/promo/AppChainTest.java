package com.dorvitia.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.crosspromote.model.App;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;

import javax.imageio.ImageIO;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppChainTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static App appWithIcon(String packageName) {
        App record = new App(packageName);
        record.setIconParameter("s64");
        record.setIcon(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        return record;
    }

    @Test
    public void savedAppLoadsBackWithItsIconParameterAndIcon() throws Exception {
        AppChain chain = new AppChain(new AppDatabase(app), new AppBitmapStore(app));
        App saved = appWithIcon("com.example.game");
        App fresh = new App("com.example.game");
        assertFalse(chain.isReady(fresh));
        assertFalse(chain.canShow(fresh));

        chain.save(saved);
        assertTrue(chain.isReady(fresh));
        assertSame(fresh, chain.process(fresh));
        assertEquals("s64", fresh.getIconParameter());
        assertNotNull(fresh.getIcon());
        assertTrue(chain.canShow(fresh));

        assertThrows(Exception.class, () -> chain.process(new App("com.example.unknown")));
    }

    // IconLoader's own selector and attribute, decoded by IconLoader as it runs.
    private static String iconLoaderText(int lengthOffset, int start, int offset) throws Exception {
        Method decode = IconLoader.class.getDeclaredMethod("decode", int.class, short.class, byte.class);
        decode.setAccessible(true);
        return (String) decode.invoke(null, lengthOffset, (short) start, (byte) offset);
    }

    private static Document pageWithImage(File image, int width, int height) throws Exception {
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", image);
        Document page = Jsoup.parse("<html><body></body></html>");
        page.body().appendElement(iconLoaderText(7, 10, 11)).attr(iconLoaderText(7, 0, 22), image.toURI().toString());
        return page;
    }

    // Whether this process still holds a descriptor on the file (Linux lists them in /proc/self/fd).
    private static boolean isOpen(File file) throws Exception {
        for (File descriptor : new File("/proc/self/fd").listFiles()) {
            if (descriptor.getCanonicalPath().equals(file.getCanonicalPath())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void loadIconKeepsOnlySquareImages() throws Exception {
        App record = new App("com.example.game");
        File image = File.createTempFile("icon", ".png");
        new IconLoader().loadIcon(pageWithImage(image, 16, 16), record);
        Bitmap square = record.getIcon();
        assertEquals(16, square.getWidth());
        assertFalse(isOpen(image));

        assertThrows(Exception.class, () -> new IconLoader().loadIcon(pageWithImage(image, 16, 8), record));
        assertFalse(isOpen(image));
        assertSame(square, record.getIcon());
        assertThrows(Exception.class, () -> new IconLoader().loadIcon(Jsoup.parse("<p>none</p>"), record));
        assertSame(square, record.getIcon());
    }
}
