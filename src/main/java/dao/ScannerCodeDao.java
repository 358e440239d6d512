/*
 * Declares how ScannerCode records are stored and read: add one record, or list all of them.
 */
package dao;

import app.code.ScannerCode;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ScannerCodeDao {
    void insert(@NotNull ScannerCode scannerCode);

    @NotNull
    List<ScannerCode> getAll();
}
