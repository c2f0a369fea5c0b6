// Inlocuitor al magazinului SMS (content://sms), lipsa sub Robolectric: SQLite.
package stubs

import android.content.*
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

class MagazinSms : ContentProvider() {
  /**
   * In-memory database created per provider instance and lost with it; INTEGER PRIMARY KEY fills
   * _id itself, and the other columns are untyped.
   */
  private val db = SQLiteDatabase.create(null).apply { execSQL("CREATE TABLE sms(_id INTEGER PRIMARY KEY, address, body, date, type)") }
  override fun onCreate() = true
  /**
   * The URI is ignored; projection, selection, arguments and sort order pass straight to SQLite,
   * so "date DESC" sorts here.
   */
  override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = db.query("sms", p, s, a, null, null, o)
  /**
   * Appends the new row id to the URI; SQLite returns -1 on failure.
   */
  override fun insert(u: Uri, v: ContentValues?) = ContentUris.withAppendedId(u, db.insert("sms", null, v))
  override fun getType(u: Uri) = null
  /**
   * Delete and update change nothing and report zero rows.
   */
  override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
  override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}
