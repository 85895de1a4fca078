// Stand-in for TinyPinyin (com.github.promeg.pinyinhelper.Pinyin), which no registry serves:
// converts each Chinese character to its upper-case pinyin with the platform's ICU Han-Latin
// transliterator; other characters are kept as they are.
package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;

import java.util.Locale;

public final class Pinyin {

    private static Transliterator transliterator;

    private Pinyin() {
    }

    public static boolean isChinese(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    public static String toPinyin(char c) {
        if (!isChinese(c)) {
            return String.valueOf(c);
        }
        synchronized (Pinyin.class) {
            if (transliterator == null) {
                transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            return transliterator.transliterate(String.valueOf(c)).toUpperCase(Locale.ROOT);
        }
    }

    /** The pinyin of each character of {@code str}, joined by {@code separator}. */
    public static String toPinyin(String str, String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(toPinyin(str.charAt(i)));
        }
        return sb.toString();
    }
}
