// Stand-in for me.goldze.mvvmhabit.utils.LanguageUtils (MVVMHabit fork, not served): keeps the
// chosen app language (0 Chinese, 1 English) and applies it to a context's resources.
package me.goldze.mvvmhabit.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public final class LanguageUtils {
    private static final String KEY = "select_language";
    private final Context context;

    private LanguageUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static LanguageUtils getInstance(Context context) {
        return new LanguageUtils(context);
    }

    /** Until one is chosen, English on an English system and Chinese otherwise. */
    public int getSelectLanguage() {
        int systemDefault = "en".equals(Locale.getDefault().getLanguage()) ? 1 : 0;
        return context.getSharedPreferences("language", Context.MODE_PRIVATE).getInt(KEY, systemDefault);
    }

    public void saveLanguage(int language) {
        context.getSharedPreferences("language", Context.MODE_PRIVATE).edit().putInt(KEY, language).apply();
        applyLanguage(context);
    }

    /** Makes the resources of the screen and of the application use the chosen language. */
    @SuppressWarnings("deprecation")
    public void applyLanguage(Context screen) {
        Locale locale = getSelectLanguage() == 1 ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE;
        for (Resources res : new Resources[]{screen.getResources(), context.getResources()}) {
            Configuration config = new Configuration(res.getConfiguration());
            config.setLocale(locale);
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }
}
