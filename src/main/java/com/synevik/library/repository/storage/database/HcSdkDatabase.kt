/*
 * Room database for the SDK that exposes the two DAOs and is built by create, either as a file
 * named hc.sdk.database or kept only in memory.
 */
package com.synevik.library.repository.storage.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.synevik.library.ArticleDataSource
import com.synevik.library.ChatDataSource
import com.synevik.library.DatabaseMigrations

abstract class HcSdkDatabase : RoomDatabase() {
    abstract fun getSessionDao(): ChatDataSource
    abstract fun getEventDao(): ArticleDataSource

    companion object {
        fun create(context: Context, useInMemory: Boolean): HcSdkDatabase {
            // An in-memory database has no file, so its contents are gone once the process ends.
            val databaseBuilder = if (useInMemory) {
                Room.inMemoryDatabaseBuilder(context, HcSdkDatabase::class.java)
            } else {
                Room.databaseBuilder(context, HcSdkDatabase::class.java, "hc.sdk.database")
            }
            // Room applies the 1-to-2 migration where it fits; for other version changes without a
            // migration it drops and recreates the tables.
            return databaseBuilder
                .fallbackToDestructiveMigration()
                .addMigrations(DatabaseMigrations.getMigration1To2())
                .build()
        }
    }
}
