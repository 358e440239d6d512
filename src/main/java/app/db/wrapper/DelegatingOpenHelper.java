/*
 * Forwards open-helper calls to a wrapped SupportSQLiteOpenHelper and exposes that helper through
 * HelperProvider. getDatabaseName and setWriteAheadLoggingEnabled pass straight to the delegate.
 */
package app.db.wrapper;

import java.util.ArrayList;
import java.util.Objects;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DelegatingOpenHelper implements SupportSQLiteOpenHelper, HelperProvider {

    /**
     * Must be assigned before any forwarding method is called, or those calls throw
     * NullPointerException.
     */
    public SupportSQLiteOpenHelper delegate;

    /**
     * openSession requires this to be non-null.
     */
    public EmptyState callback;

    public static class PayloadHolder implements SupportSQLiteStatement {

        public String name;

        public ArrayList<Object> items;

    }

    public static final class EmptyState implements SupportSQLiteDatabase {
    }

    @Override
    public final void close() {
        try {
            throw null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public final SupportSQLiteOpenHelper getHelper() {
        return this.delegate;
    }

    @Override
    public final SupportSQLiteDatabase openSession() {
        Objects.requireNonNull(this.callback);
        VariantFactory factory = VariantFactory.VARIANT_0;
        throw null;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean z) {
        // The flag is applied to the delegate alone; this wrapper keeps no copy of it.
        this.delegate.setWriteAheadLoggingEnabled(z);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
