/*
 * Describes one translation language through three strings, langStr, langEnglishStr and
 * translateLanguageTag, plus an int type that defaults to 2 rather than the 1 used by the history
 * beans.
 */
package com.obsavel.qrscanner.mvvm.model.bean;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TranslateLangData {
    private int type = 2;
    @NotNull
    private String langStr = "";
    @NotNull
    private String langEnglishStr = "";
    /**
     * Starts empty and the setter rejects null, so code that uses this as a tag has to handle the
     * empty default itself.
     */
    @NotNull
    private String translateLanguageTag = "";

    @NotNull
    public final String getLangEnglishStr() {
        return this.langEnglishStr;
    }

    @NotNull
    public final String getLangStr() {
        return this.langStr;
    }

    @NotNull
    public final String getTranslateLanguageTag() {
        return this.translateLanguageTag;
    }

    public final int getType() {
        return this.type;
    }

    public final void setLangEnglishStr(@NotNull String langEnglishStr) {
        Intrinsics.checkNotNullParameter(langEnglishStr, "<set-?>");
        this.langEnglishStr = langEnglishStr;
    }

    public final void setLangStr(@NotNull String langStr) {
        Intrinsics.checkNotNullParameter(langStr, "<set-?>");
        this.langStr = langStr;
    }

    public final void setTranslateLanguageTag(@NotNull String translateLanguageTag) {
        Intrinsics.checkNotNullParameter(translateLanguageTag, "<set-?>");
        this.translateLanguageTag = translateLanguageTag;
    }

    /**
     * Unlike the string setters, this one has no null check and stores any int.
     */
    public final void setType(int type) {
        this.type = type;
    }
}
