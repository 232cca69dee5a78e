/*
 * Static helpers that scale dp by display density, unrounded (8dp at density 2.0 gives 16f), and
 * that classify the JVM default locale. Only zh-CN counts as simplified Chinese, and only zh-TW or
 * zh-HK as traditional.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;

public class CommonUtil {

    public static float dip2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static boolean isChineseSimplified() {
        Locale locale = Locale.getDefault();
        return "zh".equals(locale.getLanguage()) && "CN".equals(locale.getCountry());
    }

    public static boolean isChineseTraditional() {
        Locale locale = Locale.getDefault();
        return "zh".equals(locale.getLanguage())
                && ("TW".equals(locale.getCountry()) || "HK".equals(locale.getCountry()));
    }
}
