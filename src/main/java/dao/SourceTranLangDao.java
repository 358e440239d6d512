/*
 * Declares storage for SourceTranLang entries: list the recent ones, find an id by language tag,
 * insert an entry, and update its time.
 */
package dao;

import app.code.SourceTranLang;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SourceTranLangDao {
    @NotNull
    List<SourceTranLang> getAll();

    void updateTime(long id, long time);

    long findIdByLangTag(@NotNull String langTag);

    void insert(@NotNull SourceTranLang sourceTranLang);
}
