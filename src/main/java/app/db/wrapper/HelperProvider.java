/*
 * Exposes the underlying SupportSQLiteOpenHelper; DelegatingOpenHelper returns its delegate here.
 */
package app.db.wrapper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface HelperProvider {

    SupportSQLiteOpenHelper getHelper();
}
