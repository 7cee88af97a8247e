/*
 * Stores MusicItemEntity rows in a Room-managed SQLite table and reads them back. The constructor
 * builds two statement adapters, insert-or-replace and delete-by-id, on the same RoomDatabase;
 * each write method wraps one adapter call in its own transaction. Reads return pages of 50 rows,
 * mapped column by column into new entities, or a total row count. Every method blocks on the
 * calling thread and first checks that it is not inside a suspending transaction. The only shared
 * state is the database and the two adapters, created once and reused for every call.
 */
package com.hello.music.data.source.local.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hello.music.ui.main.entity.MusicItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MusicDao_Impl implements MusicDao {
  // Database handle shared by every method; both adapters compile their statements against it.
  private final RoomDatabase __db;

  // Holds the compiled insert statement and reuses it across calls; bind below fills its 23
  // placeholders for each entity.
  private final EntityInsertionAdapter<MusicItemEntity> __insertionAdapterOfMusicItemEntity;

  // Despite the general adapter type, this one only deletes, matching rows by id.
  private final EntityDeletionOrUpdateAdapter<MusicItemEntity> __deletionAdapterOfMusicItemEntity;

  public MusicDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMusicItemEntity = new EntityInsertionAdapter<MusicItemEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row whose id already exists is overwritten in full, not merged.
        // nullif(?, 0) sends an id of 0 as NULL: id 0 is stored as NULL rather than 0, while id 7
        // replaces any existing row 7.
        return "INSERT OR REPLACE INTO `MusicItemEntity` (`id`,`name`,`musical_instrument`,`music_type_id`,`music_collection_id`,`author`,`is_free`,`describe`,`cover_path`,`music_file`,`bgm_file`,`hit_num`,`put_on_status`,`put_on_time`,`examine_status`,`is_recommendation`,`like_num`,`comment_num`,`created_at`,`cover_path_url`,`music_file_url`,`bgm_file_url`,`is_like`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MusicItemEntity value) {
        // Placeholder numbers follow the column list above, 1 for id through 23 for is_like;
        // adding a column means editing the query and every index after it.
        stmt.bindLong(1, value.getId());
        // Nullable String fields get an explicit bindNull, so bindString is never handed null.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getMusical_instrument() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMusical_instrument());
        }
        if (value.getMusic_type_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMusic_type_id());
        }
        if (value.getMusic_collection_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMusic_collection_id());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAuthor());
        }
        // Primitive int fields are bound directly and can never be stored as NULL.
        stmt.bindLong(7, value.getIs_free());
        if (value.getDescribe() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescribe());
        }
        if (value.getCover_path() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCover_path());
        }
        if (value.getMusic_file() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMusic_file());
        }
        if (value.getBgm_file() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBgm_file());
        }
        // hit_num is the only numeric field that may be null, so it takes the null branch the
        // other counters skip.
        if (value.getHit_num() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getHit_num());
        }
        stmt.bindLong(13, value.getPut_on_status());
        if (value.getPut_on_time() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPut_on_time());
        }
        stmt.bindLong(15, value.getExamine_status());
        stmt.bindLong(16, value.getIs_recommendation());
        stmt.bindLong(17, value.getLike_num());
        stmt.bindLong(18, value.getComment_num());
        if (value.getCreated_at() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCreated_at());
        }
        if (value.getCover_path_url() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCover_path_url());
        }
        if (value.getMusic_file_url() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMusic_file_url());
        }
        if (value.getBgm_file_url() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBgm_file_url());
        }
        // Last placeholder; the count of ? marks in the query must stay equal to the highest index
        // bound here.
        stmt.bindLong(23, value.getIs_like());
      }
    };
    this.__deletionAdapterOfMusicItemEntity = new EntityDeletionOrUpdateAdapter<MusicItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id takes part in deletion; every other field of the passed entity is ignored.
        return "DELETE FROM `MusicItemEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MusicItemEntity value) {
        // If no row has this id, the delete affects nothing and raises no error.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void addMusicItemEntity(final MusicItemEntity musicItem) {
    // Guards against running this blocking write within a suspending transaction on the same
    // database.
    __db.assertNotSuspendingTransaction();
    // endTransaction in finally commits only when setTransactionSuccessful was reached; if insert
    // throws, the write is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMusicItemEntity.insert(musicItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMusicItemEntity(final MusicItemEntity musicItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the delete and returns the number of rows removed, which this method discards.
      __deletionAdapterOfMusicItemEntity.handle(musicItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MusicItemEntity> queryAllDownloadMusic(int page) {
    // page is 1-based: page 1 gives offset 0, and page 3 gives (3 - 1) * 50 = 100, so rows 101 to
    // 150. The query sets no ORDER BY, so which rows land on which page follows SQLite's scan
    // order.
    final String _sql = "select * from musicitementity limit 50 offset ((? - 1) * 50)";
    // The statement comes from a shared pool sized for one argument and must be released
    // afterwards, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int page is widened to long for binding.
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    // false and null ask for the cursor as is, with no copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, because select * does not
      // fix their order; a missing column throws here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMusicalInstrument = CursorUtil.getColumnIndexOrThrow(_cursor, "musical_instrument");
      final int _cursorIndexOfMusicTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "music_type_id");
      final int _cursorIndexOfMusicCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "music_collection_id");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
      final int _cursorIndexOfCoverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_path");
      final int _cursorIndexOfMusicFile = CursorUtil.getColumnIndexOrThrow(_cursor, "music_file");
      final int _cursorIndexOfBgmFile = CursorUtil.getColumnIndexOrThrow(_cursor, "bgm_file");
      final int _cursorIndexOfHitNum = CursorUtil.getColumnIndexOrThrow(_cursor, "hit_num");
      final int _cursorIndexOfPutOnStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "put_on_status");
      final int _cursorIndexOfPutOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "put_on_time");
      final int _cursorIndexOfExamineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "examine_status");
      final int _cursorIndexOfIsRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recommendation");
      final int _cursorIndexOfLikeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "like_num");
      final int _cursorIndexOfCommentNum = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_num");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCoverPathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_path_url");
      final int _cursorIndexOfMusicFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "music_file_url");
      final int _cursorIndexOfBgmFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bgm_file_url");
      final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "is_like");
      // Capacity is presized to the cursor's row count, which the LIMIT caps at 50.
      final List<MusicItemEntity> _result = new ArrayList<MusicItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MusicItemEntity _item;
        _item = new MusicItemEntity();
        final int _tmpId;
        // Non-nullable int columns are read straight into primitives, with no NULL check.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        // Checking isNull first keeps a stored NULL as a Java null when setting the entity's
        // String field.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpMusical_instrument;
        if (_cursor.isNull(_cursorIndexOfMusicalInstrument)) {
          _tmpMusical_instrument = null;
        } else {
          _tmpMusical_instrument = _cursor.getString(_cursorIndexOfMusicalInstrument);
        }
        _item.setMusical_instrument(_tmpMusical_instrument);
        final String _tmpMusic_type_id;
        if (_cursor.isNull(_cursorIndexOfMusicTypeId)) {
          _tmpMusic_type_id = null;
        } else {
          _tmpMusic_type_id = _cursor.getString(_cursorIndexOfMusicTypeId);
        }
        _item.setMusic_type_id(_tmpMusic_type_id);
        final String _tmpMusic_collection_id;
        if (_cursor.isNull(_cursorIndexOfMusicCollectionId)) {
          _tmpMusic_collection_id = null;
        } else {
          _tmpMusic_collection_id = _cursor.getString(_cursorIndexOfMusicCollectionId);
        }
        _item.setMusic_collection_id(_tmpMusic_collection_id);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.setAuthor(_tmpAuthor);
        final int _tmpIs_free;
        _tmpIs_free = _cursor.getInt(_cursorIndexOfIsFree);
        _item.setIs_free(_tmpIs_free);
        final String _tmpDescribe;
        if (_cursor.isNull(_cursorIndexOfDescribe)) {
          _tmpDescribe = null;
        } else {
          _tmpDescribe = _cursor.getString(_cursorIndexOfDescribe);
        }
        _item.setDescribe(_tmpDescribe);
        final String _tmpCover_path;
        if (_cursor.isNull(_cursorIndexOfCoverPath)) {
          _tmpCover_path = null;
        } else {
          _tmpCover_path = _cursor.getString(_cursorIndexOfCoverPath);
        }
        _item.setCover_path(_tmpCover_path);
        final String _tmpMusic_file;
        if (_cursor.isNull(_cursorIndexOfMusicFile)) {
          _tmpMusic_file = null;
        } else {
          _tmpMusic_file = _cursor.getString(_cursorIndexOfMusicFile);
        }
        _item.setMusic_file(_tmpMusic_file);
        final String _tmpBgm_file;
        if (_cursor.isNull(_cursorIndexOfBgmFile)) {
          _tmpBgm_file = null;
        } else {
          _tmpBgm_file = _cursor.getString(_cursorIndexOfBgmFile);
        }
        _item.setBgm_file(_tmpBgm_file);
        final Integer _tmpHit_num;
        // The NULL check keeps hit_num as a null Integer, mirroring the nullable bind on insert.
        if (_cursor.isNull(_cursorIndexOfHitNum)) {
          _tmpHit_num = null;
        } else {
          _tmpHit_num = _cursor.getInt(_cursorIndexOfHitNum);
        }
        _item.setHit_num(_tmpHit_num);
        final int _tmpPut_on_status;
        _tmpPut_on_status = _cursor.getInt(_cursorIndexOfPutOnStatus);
        _item.setPut_on_status(_tmpPut_on_status);
        final String _tmpPut_on_time;
        if (_cursor.isNull(_cursorIndexOfPutOnTime)) {
          _tmpPut_on_time = null;
        } else {
          _tmpPut_on_time = _cursor.getString(_cursorIndexOfPutOnTime);
        }
        _item.setPut_on_time(_tmpPut_on_time);
        final int _tmpExamine_status;
        _tmpExamine_status = _cursor.getInt(_cursorIndexOfExamineStatus);
        _item.setExamine_status(_tmpExamine_status);
        final int _tmpIs_recommendation;
        _tmpIs_recommendation = _cursor.getInt(_cursorIndexOfIsRecommendation);
        _item.setIs_recommendation(_tmpIs_recommendation);
        final int _tmpLike_num;
        _tmpLike_num = _cursor.getInt(_cursorIndexOfLikeNum);
        _item.setLike_num(_tmpLike_num);
        final int _tmpComment_num;
        _tmpComment_num = _cursor.getInt(_cursorIndexOfCommentNum);
        _item.setComment_num(_tmpComment_num);
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpCover_path_url;
        if (_cursor.isNull(_cursorIndexOfCoverPathUrl)) {
          _tmpCover_path_url = null;
        } else {
          _tmpCover_path_url = _cursor.getString(_cursorIndexOfCoverPathUrl);
        }
        _item.setCover_path_url(_tmpCover_path_url);
        final String _tmpMusic_file_url;
        if (_cursor.isNull(_cursorIndexOfMusicFileUrl)) {
          _tmpMusic_file_url = null;
        } else {
          _tmpMusic_file_url = _cursor.getString(_cursorIndexOfMusicFileUrl);
        }
        _item.setMusic_file_url(_tmpMusic_file_url);
        final String _tmpBgm_file_url;
        if (_cursor.isNull(_cursorIndexOfBgmFileUrl)) {
          _tmpBgm_file_url = null;
        } else {
          _tmpBgm_file_url = _cursor.getString(_cursorIndexOfBgmFileUrl);
        }
        _item.setBgm_file_url(_tmpBgm_file_url);
        final int _tmpIs_like;
        _tmpIs_like = _cursor.getInt(_cursorIndexOfIsLike);
        _item.setIs_like(_tmpIs_like);
        // Each row becomes a fresh entity; a page past the end yields an empty list, never null.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor, then releasing the statement to the pool, happens even when mapping
      // throws, so neither is leaked.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int queryDownloadCount() {
    // count(id) counts rows whose id is not NULL.
    final String _sql = "select count(id) from musicitementity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query returns one row even on an empty table, giving 0; the else branch
      // covers a cursor with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no type converters are required: every column maps to a String,
  // int or Integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
