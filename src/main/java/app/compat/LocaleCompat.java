package app.compat;

import android.content.res.Configuration;
import android.os.LocaleList;

import app.os.LocaleListWrapper;

public abstract class LocaleCompat {

    /**
     * Writes into the third configuration only when the second's locales differ from the first's.
     * It sets both the list and the legacy locale field.
     */
    public static void copyLocales(Configuration configuration, Configuration configuration2, Configuration configuration3) {
        LocaleList locales = configuration.getLocales();
        LocaleList locales2 = configuration2.getLocales();
        if (JobCompat.localesEqual(locales2, locales)) {
            return;
        }
        configuration3.setLocales(locales2);
        configuration3.locale = configuration2.locale;
    }

    public static LocaleListWrapper getAppLocales(Configuration configuration) {
        // Conversion goes through language tags, so only what the tags carry survives.
        return LocaleListWrapper.forLanguageTags(configuration.getLocales().toLanguageTags());
    }

    public static void applyLocales(Configuration configuration, LocaleListWrapper locales) {
        configuration.setLocales(LocaleList.forLanguageTags(locales.impl.toLanguageTags()));
    }

    public static void setDefaultLocales(LocaleListWrapper locales) {
        LocaleList.setDefault(LocaleList.forLanguageTags(locales.impl.toLanguageTags()));
    }
}
