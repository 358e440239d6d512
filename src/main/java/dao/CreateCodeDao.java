/*
 * Declares how CreateCode records are stored and read: add one record, or list all of them.
 */
package dao;

import app.code.CreateCode;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface CreateCodeDao {
    void insert(@NotNull CreateCode createCode);

    @NotNull
    List<CreateCode> getAll();
}
