package app.compat;

import android.content.res.Configuration;
import android.os.LocaleList;

import app.os.LocaleListWrapper;

public abstract class LocaleCompat {

    /**
     * Writes into delta only when the locales of changed differ from those of base. It sets both
     * the list and the legacy locale field.
     */
    public static void copyLocales(Configuration base, Configuration changed, Configuration delta) {
        LocaleList baseLocales = base.getLocales();
        LocaleList changedLocales = changed.getLocales();
        if (JobCompat.localesEqual(changedLocales, baseLocales)) {
            return;
        }
        delta.setLocales(changedLocales);
        delta.locale = changed.locale;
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
