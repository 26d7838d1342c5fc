/*
 * Holds the Room migration from schema version 1 to 2, exposed through a getter for registration
 * on the database builder.
 */
package com.synevik.library

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseMigrations {

    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                """
                CREATE TABLE DViewingHistory (
                    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    article INTEGER NOT NULL,
                    customer INTEGER NOT NULL,
                    locale TEXT NOT NULL
                )
                """.trimIndent()
            )
            // SQLite requires a default when ALTER TABLE adds a NOT NULL column, so existing
            // rating rows get an empty locale.
            database.execSQL(
                """
                ALTER TABLE DRatingHistory
                ADD locale TEXT NOT NULL DEFAULT ''
                """.trimIndent()
            )
        }
    }

    fun getMigration1To2() = MIGRATION_1_2
}
