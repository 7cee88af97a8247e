/*
 * ClassChapterDao in the form Room's processor generates: an insert-or-replace adapter, a shared
 * delete statement and a lookup by id that maps the row column by column (null when absent).
 */
package com.hello.music.data.source.local.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hello.music.ui.classroom.entity.ClassChapterDataBase;

import java.util.Collections;
import java.util.List;

/**
 * Every method runs synchronously on the calling thread; the database object and the two
 * precompiled statement holders are shared by all calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClassChapterDao_Impl implements ClassChapterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ClassChapterDataBase> __insertionAdapterOfClassChapterDataBase;

  // One compiled delete statement, acquired and released per call so repeated deletes reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteClass;

  public ClassChapterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClassChapterDataBase = new EntityInsertionAdapter<ClassChapterDataBase>(__db) {
      @Override
      public String createQuery() {
        // REPLACE means an insert with an id already present overwrites that row's data, so saving
        // a course's chapters again keeps one row per course.
        return "INSERT OR REPLACE INTO `ClassChapterDataBase` (`id`,`data`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClassChapterDataBase value) {
        stmt.bindLong(1, value.getId());
        // A null chapter JSON is stored as SQL NULL; queryClassChapter turns it back into null.
        if (value.getData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getData());
        }
      }
    };
    this.__preparedStmtOfDeleteClass = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from classchapterdatabase where id = ?";
      }
    };
  }

  @Override
  public void addClassChapterItemEntity(final ClassChapterDataBase classChapter) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfClassChapterDataBase.insert(classChapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ClassChapterDataBase queryClassChapter(final int id) {
    final String _sql = "select * from classchapterdatabase where id = ?";
    // Borrowed from Room's pool with one bind argument; the release in the finally returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws IllegalArgumentException if the table lacks the column, rather than reading index
      // -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final ClassChapterDataBase _result;
      // id is the primary key, so at most one row matches; with none the method returns null,
      // which callers must check.
      if (_cursor.moveToFirst()) {
        _result = new ClassChapterDataBase();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        _result.setData(_tmpData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteClass(final int id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is rebound with this id each time and handed back in the finally even
    // when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteClass.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteClass.release(_stmt);
    }
  }

  // No type converters are needed: the row holds only an int and a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
