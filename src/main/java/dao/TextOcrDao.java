/*
 * Declares how TextOcr records are stored and read: insert one, or list them all.
 */
package dao;

import app.code.TextOcr;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface TextOcrDao {
    void insert(@NotNull TextOcr textOcr);

    @NotNull
    List<TextOcr> getAll();

}
