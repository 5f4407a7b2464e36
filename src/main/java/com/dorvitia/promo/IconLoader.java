package com.dorvitia.promo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.crosspromote.model.App;

import java.io.InputStream;
import java.net.URL;

import org.jsoup.nodes.Document;

/**
 * Reads an app's icon URL from a parsed page, fetches the image and stores it on the App only when
 * it is square.
 */
public class IconLoader implements ConfigListener {
    private static final byte[] lookupBytes = new byte[]{69, -76, 48, -2, 31, 68, -68, 12, 7, 62, 37, -68, 11, 64, 68, 14, 4, 31, 64, -64, 12, 7, 62, 37, -68, 11, 9, -5};
    private static int seed = 248;

    public void loadIcon(Document document, App app) throws Exception {
        byte b = lookupBytes[8];
        // get(0) throws IndexOutOfBoundsException when the selector matches nothing, so loadIcon
        // fails without touching the App.
        String absUrl = identity(document.select(decode(b, (byte) (b + 3), lookupBytes[12])).get(0)
                .attr(decode(lookupBytes[8], (short) 0, (byte) 22)));
        // When either of two decoded markers is present, it is replaced by that marker followed by
        // the app's icon parameter. Otherwise the URL is used unchanged. replaceAll reads its
        // first argument as a regex.
        if (absUrl.contains(decode((byte) (seed & 14), (short) 54, lookupBytes[26]))) {
            absUrl = absUrl.replaceAll(decode(0, (short) 75, (byte) (lookupBytes[15] - 1)),
                    decode((byte) (seed & 14), (short) 54, lookupBytes[26]) + app.getIconParameter());
        } else if (absUrl.contains(decode((byte) (seed & 14), (short) 54, (byte) (lookupBytes[12] - 1)))) {
            absUrl = absUrl.replaceAll(decode(0, (short) 75, (byte) 0),
                    decode((byte) (seed & 14), (short) 54, (byte) (lookupBytes[12] - 1)) + app.getIconParameter());
        }
        // decodeStream returns null for data it cannot decode, and the size check below then
        // throws. The stream is closed either way.
        Bitmap icon;
        try (InputStream stream = new URL(absUrl).openConnection().getInputStream()) {
            icon = BitmapFactory.decodeStream(stream);
        }
        // A non-square image is rejected, and the App keeps whatever icon it had.
        if (icon.getHeight() != icon.getWidth()) {
            throw new Exception();
        }
        app.setIcon(icon);
    }

    private String identity(String absUrl) {
        return absUrl;
    }

    // Decodes an obfuscated string from the lookup table.
    private static String decode(int lengthOffset, short start, byte offset) {
        byte[] table = lookupBytes;
        int index = offset + 4;
        int written = 0;
        int value = 115 - start;
        int length = 10 - lengthOffset;
        byte[] bytes = new byte[length];
        if (table == null) {
            value = value + index++ - 10;
        }
        while (true) {
            bytes[written++] = (byte) value;
            if (written == length) {
                return new String(bytes, 0).intern();
            }
            value = value + table[index++] - 10;
        }
    }
}
