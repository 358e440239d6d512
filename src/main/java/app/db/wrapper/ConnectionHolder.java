package app.db.wrapper;

import sqlite.SqlDatabase;

/**
 * Carries a session reference; the field is public and stays null until assigned.
 */
public final class ConnectionHolder implements SqlDatabase {

    public Database.Session session;
}
