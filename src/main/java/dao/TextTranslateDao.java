/*
 * Declares how TextTranslate records are stored and read: insert one, or list them all.
 */
package dao;

import app.code.TextTranslate;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface TextTranslateDao {
    void insert(@NotNull TextTranslate textTranslate);

    @NotNull
    List<TextTranslate> getAll();
}
