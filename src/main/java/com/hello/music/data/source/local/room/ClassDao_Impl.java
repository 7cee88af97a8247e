/*
 * ClassDao in the form Room's processor generates: an insert-or-replace adapter, a shared delete
 * statement and a paged query mapped column by column.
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

import com.hello.music.ui.classroom.entity.ClassRoomDataBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Calls run synchronously on the caller's thread and share the database object and one precompiled
 * delete statement.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClassDao_Impl implements ClassDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ClassRoomDataBase> __insertionAdapterOfClassRoomDataBase;

  private final SharedSQLiteStatement __preparedStmtOfDeleteClass;

  public ClassDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClassRoomDataBase = new EntityInsertionAdapter<ClassRoomDataBase>(__db) {
      @Override
      public String createQuery() {
        // REPLACE: adding a course whose id is already stored overwrites its data instead of
        // failing, so each course is kept once.
        return "INSERT OR REPLACE INTO `ClassRoomDataBase` (`id`,`data`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClassRoomDataBase value) {
        stmt.bindLong(1, value.getId());
        // A null course JSON goes in as SQL NULL and comes back as null from
        // queryAllDownloadClass.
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
        return "delete from classroomdatabase where id = ?";
      }
    };
  }

  @Override
  public void addClassItemEntity(final ClassRoomDataBase classRoom) {
    __db.assertNotSuspendingTransaction();
    // The insert commits only if setTransactionSuccessful runs; an exception skips it and the
    // finally rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfClassRoomDataBase.insert(classRoom);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteClass(final int id) {
    __db.assertNotSuspendingTransaction();
    // Acquired from the shared holder and given back in the finally, so the compiled delete is
    // reused and released even when executing fails.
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

  @Override
  public List<ClassRoomDataBase> queryAllDownloadClass(final int page) {
    // The :page name becomes a plain ? bound at index 1; for page 2 SQLite computes offset (2 - 1)
    // * 50 = 50.
    final String _sql = "select * from classroomdatabase limit 50 offset ((? - 1) * 50)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    // false keeps the cursor as SQLite returns it, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name and throw if a column is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      // Sized from the row count; an empty page, including any page past the last, gives an empty
      // list, never null.
      final List<ClassRoomDataBase> _result = new ArrayList<ClassRoomDataBase>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ClassRoomDataBase _item;
        _item = new ClassRoomDataBase();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        _item.setData(_tmpData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the query released back to Room's pool on every path out of the
      // method.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
