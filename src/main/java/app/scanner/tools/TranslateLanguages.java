/*
 * Holds a shared, initially empty list of translation languages and finds entries in it by
 * language tag. addLanguage builds a TranslateLangData from its arguments and appends it to
 * whatever list it is given. findByTag searches only languages, so an entry can be found only once
 * it is in that list.
 */
package app.scanner.tools;

import com.obsavel.qrscanner.mvvm.model.bean.TranslateLangData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TranslateLanguages {
    @NotNull
    public static final TranslateLanguages instance = new TranslateLanguages();
    @NotNull
    public static final ArrayList<TranslateLangData> languages = new ArrayList<>();

    /**
     * Linear scan that returns the first entry whose tag equals tag, so later entries with a
     * duplicate tag are never returned; no match gives null.
     */
    @Nullable
    public final TranslateLangData findByTag(@NotNull String tag) {
        for (TranslateLangData translateLangData : languages) {
            if (Intrinsics.areEqual(translateLangData.getTranslateLanguageTag(), tag)) {
                return translateLangData;
            }
        }
        return null;
    }

    public static final void addLanguage(@NotNull String langString, @NotNull String langEnglishStr, @NotNull String translateLanguageTag, @NotNull List<TranslateLangData> langDataList, int i) {
        TranslateLangData translateLangData = new TranslateLangData();
        translateLangData.setType(i);
        translateLangData.setLangStr(langString);
        translateLangData.setLangEnglishStr(langEnglishStr);
        translateLangData.setTranslateLanguageTag(translateLanguageTag);
        langDataList.add(translateLangData);
    }
}
