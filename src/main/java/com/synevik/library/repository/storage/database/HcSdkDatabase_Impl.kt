package com.synevik.library.repository.storage.database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.LiveData
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.synevik.library.ArticleDataSource
import com.synevik.library.ChatDataSource
import com.synevik.library.DDraftMessage
import com.synevik.library.DRatingHistory
import com.synevik.library.DViewingHistory
import com.synevik.library.DatabaseMigrations
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The database Room builds for [HcSdkDatabase] (looked up by Room as HcSdkDatabase_Impl); written by
 * hand because the code declares no Room annotations for the processor to read. Schema version 2.
 */
@Suppress("ClassName")
class HcSdkDatabase_Impl : HcSdkDatabase() {

    private val drafts by lazy { Drafts() }
    private val articles by lazy { Articles() }

    override fun getSessionDao(): ChatDataSource = drafts

    override fun getEventDao(): ArticleDataSource = articles

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(VERSION) {
                    override fun onCreate(db: SupportSQLiteDatabase) = TABLES.forEach(db::execSQL)

                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
                        if (oldVersion == 1 && newVersion == 2) {
                            DatabaseMigrations.getMigration1To2().migrate(db)
                        } else {
                            NAMES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
                            onCreate(db)
                        }
                    }
                }).build()
        )

    override fun createInvalidationTracker() = InvalidationTracker(this, *NAMES)

    override fun clearAllTables() {
        runInTransaction { NAMES.forEach { openHelper.writableDatabase.execSQL("DELETE FROM `$it`") } }
    }

    private suspend fun <T> write(block: (SupportSQLiteDatabase) -> T): T = withContext(Dispatchers.IO) {
        runInTransaction<T> { block(openHelper.writableDatabase) }
    }

    private suspend fun <T> read(sql: String, args: Array<Any?>, row: (Cursor) -> T): T? = withContext(Dispatchers.IO) {
        query(sql, args).use { if (it.moveToFirst()) row(it) else null }
    }

    private fun draft(c: Cursor) = DDraftMessage(c.getInt(0), c.getString(1), c.getLong(2))

    private inner class Drafts : ChatDataSource {
        override val liveData: LiveData<DDraftMessage> = invalidationTracker.createLiveData(arrayOf("DDraftMessage"), false) {
            query("SELECT chatId, text, timestamp FROM DDraftMessage ORDER BY timestamp DESC LIMIT 1", null)
                .use { if (it.moveToFirst()) draft(it) else null }
        }

        override suspend fun fetchChat(chatId: Int) =
            read("SELECT chatId, text, timestamp FROM DDraftMessage WHERE chatId = ?", arrayOf(chatId), ::draft)

        override suspend fun insert(item: DDraftMessage) {
            write {
                it.insert("DDraftMessage", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                    put("chatId", item.chatId); put("text", item.text); put("timestamp", item.timestamp)
                })
            }
        }

        override suspend fun delete(item: DDraftMessage) {
            write { it.delete("DDraftMessage", "chatId = ?", arrayOf(item.chatId)) }
        }
    }

    private inner class Articles : ArticleDataSource {
        private val key = "article = ? AND customer = ? AND locale = ?"

        override suspend fun getViewingHistory(articleId: Int, customerId: Int, locale: String) =
            read("SELECT id, article, customer, locale FROM DViewingHistory WHERE $key", arrayOf(articleId, customerId, locale)) {
                DViewingHistory(it.getInt(0), it.getInt(1), it.getInt(2), it.getString(3))
            }

        override suspend fun insertViewingHistory(data: DViewingHistory) {
            write {
                it.insert("DViewingHistory", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                    if (data.id != 0) put("id", data.id)
                    put("article", data.article); put("customer", data.customer); put("locale", data.locale)
                })
            }
        }

        /** Marks the view again; gives the number of stored views it touched. */
        override suspend fun updateArticle(articleId: Int, customerId: Int, locale: String) =
            write { it.update("DViewingHistory", SQLiteDatabase.CONFLICT_NONE, ContentValues().apply { put("customer", customerId) }, key, arrayOf(articleId, customerId, locale)) }

        override suspend fun deleteArticle(articleId: Int, customerId: Int, locale: String) =
            write { it.delete("DViewingHistory", key, arrayOf(articleId, customerId, locale)) }

        override suspend fun getRatingHistory(articleId: Int, customerId: Int, locale: String) =
            read("SELECT id, article, type, customer, locale FROM DRatingHistory WHERE $key", arrayOf(articleId, customerId, locale)) {
                DRatingHistory(it.getInt(0), it.getInt(1), it.getInt(2), it.getInt(3), it.getString(4))
            }

        override suspend fun insertRatingHistory(data: DRatingHistory) {
            write {
                it.insert("DRatingHistory", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                    if (data.id != 0) put("id", data.id)
                    put("article", data.article); put("type", data.type); put("customer", data.customer); put("locale", data.locale)
                })
            }
        }
    }

    private companion object {
        const val VERSION = 2
        val NAMES = arrayOf("DDraftMessage", "DRatingHistory", "DViewingHistory")
        val TABLES = listOf(
            "CREATE TABLE IF NOT EXISTS DDraftMessage (chatId INTEGER PRIMARY KEY NOT NULL, text TEXT, timestamp INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS DRatingHistory (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, article INTEGER NOT NULL, type INTEGER NOT NULL, customer INTEGER NOT NULL, locale TEXT NOT NULL DEFAULT '')",
            "CREATE TABLE IF NOT EXISTS DViewingHistory (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, article INTEGER NOT NULL, customer INTEGER NOT NULL, locale TEXT NOT NULL)"
        )
    }
}
