package com.dorvitia.promo;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Sources for list-style promos. Each nested source turns the text from emptyText into digits and
 * builds its list from those digits.
 */
public class ListSources extends BaseSources {
    public static class BannerSource extends BaseSources.TextSource {
        public BannerSource(Context context) {
            super(context);
        }

        @Override
        protected List<PromoBase.TextBase> appendBanners(List<PromoBase.TextBase> list) {
            // emptyText returns an empty string, so toDigits yields a zero-length array and the
            // list comes back with nothing added.
            list.addAll(createBannerList(toDigits(emptyText())));
            return list;
        }

        List<PromoBase.TextBase> createBannerList(int[] digits) {
            List<PromoBase.TextBase> result = new ArrayList<>(digits.length);
            new PromoRequester();
            return result;
        }

        /**
         * Maps each character to its digit value, so "4a7" gives {4, 0, 7}. The array is always as
         * long as the string.
         */
        int[] toDigits(String string) {
            char[] charArray = string.toCharArray();
            int[] nums = new int[charArray.length];
            for (int i = 0; i < charArray.length; i++) {
                try {
                    // A non-digit character, including a lone "-", throws NumberFormatException
                    // here and leaves 0 in its slot.
                    nums[i] = Integer.parseInt(String.valueOf(charArray[i]));
                } catch (NumberFormatException nfe) {
                    // non-digit characters stay 0
                }
            }
            return nums;
        }

        private String emptyText() {
            return "";
        }
    }

    public static class DigitSource extends BaseSources.NativeSource {
        public DigitSource(Context context) {
            super(context);
        }

        @Override
        protected String label() {
            // This source reports a null label.
            return null;
        }

        @Override
        protected List<PromoBase.NativeBase> appendDigits(List<PromoBase.NativeBase> list) {
            // The empty text gives no digits, so nothing is appended to the list.
            list.addAll(createList(toDigits(emptyText())));
            return list;
        }

        List<PromoBase.NativeBase> createList(int[] digits) {
            return new ArrayList<>(digits.length);
        }

        /**
         * Works like BannerSource.toDigits: one int per character, with 0 for each non-digit.
         */
        int[] toDigits(String string) {
            char[] charArray = string.toCharArray();
            int[] nums = new int[charArray.length];
            for (int i = 0; i < charArray.length; i++) {
                try {
                    nums[i] = Integer.parseInt(String.valueOf(charArray[i]));
                } catch (NumberFormatException nfe) {
                    // non-digit characters stay 0
                }
            }
            return nums;
        }

        private String emptyText() {
            return "";
        }
    }


}
