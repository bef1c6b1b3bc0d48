/*
 * Runs SQL against t_ball_game_title and maps its rows to BallGameTitleBean. Writes go through
 * Room adapters (insert, delete by id, update by id) or through two shared prepared statements
 * that delete all rows or all rows of one type, each call in its own transaction on the shared
 * RoomDatabase. Every read binds its arguments into a pooled RoomSQLiteQuery and passes it to
 * readList, which walks the cursor, builds beans from the four columns and releases both cursor
 * and query.
 */
package com.example.arouter.database.ballgame;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The class Room's processor generates for {@link BallGameTitleDao} (written in its shape).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BallGameTitleDao_Impl implements BallGameTitleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BallGameTitleBean> __insertionAdapterOfBallGameTitleBean;

  private final EntityDeletionOrUpdateAdapter<BallGameTitleBean> __deletionAdapterOfBallGameTitleBean;

  private final EntityDeletionOrUpdateAdapter<BallGameTitleBean> __updateAdapterOfBallGameTitleBean;

  // A shared statement hands out its compiled statement through acquire and must get it back
  // through release. Each delete method does this in finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByType;

  public BallGameTitleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBallGameTitleBean = new EntityInsertionAdapter<BallGameTitleBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so AUTOINCREMENT assigns the next id. A bean
        // with id 0 gets a fresh id, while a bean with id 7 is stored as 7, and OR ABORT makes
        // that insert fail if row 7 already exists.
        return "INSERT OR ABORT INTO `t_ball_game_title` (`titleId`,`titleName`,`type`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BallGameTitleBean value) {
        // Bind positions follow the INSERT column order: titleId 1, titleName 2, type 3, id 4.
        stmt.bindString(1, value.getTitleId());
        stmt.bindString(2, value.getTitleName());
        stmt.bindLong(3, value.getType());
        stmt.bindLong(4, value.getId());
      }
    };
    this.__deletionAdapterOfBallGameTitleBean = new EntityDeletionOrUpdateAdapter<BallGameTitleBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_ball_game_title` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BallGameTitleBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBallGameTitleBean = new EntityDeletionOrUpdateAdapter<BallGameTitleBean>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, once for SET and once for WHERE, so the matching row keeps its id
        // and its other three columns are overwritten. A bean whose id has no row changes nothing.
        return "UPDATE OR ABORT `t_ball_game_title` SET `titleId` = ?,`titleName` = ?,`type` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BallGameTitleBean value) {
        stmt.bindString(1, value.getTitleId());
        stmt.bindString(2, value.getTitleName());
        stmt.bindLong(3, value.getType());
        stmt.bindLong(4, value.getId());
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from t_ball_game_title";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from t_ball_game_title where type = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BallGameTitleBean... ballGameTitleBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All beans go in within one transaction. If one insert aborts on a duplicate id, the
      // exception skips setTransactionSuccessful, and endTransaction rolls back every insert of
      // this call.
      __insertionAdapterOfBallGameTitleBean.insert(ballGameTitleBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BallGameTitleBean... ballGameTitleBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per bean and matches on id alone. The other fields of
      // the beans are ignored.
      __deletionAdapterOfBallGameTitleBean.handleMultiple(ballGameTitleBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BallGameTitleBean... ballGameTitleBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBallGameTitleBean.handleMultiple(ballGameTitleBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it returns to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteAllByType(final int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByType.acquire();
    int _argIndex = 1;
    // type is bound before the transaction starts. Rows of every other type are kept.
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllByType.release(_stmt);
    }
  }

  @Override
  public List<BallGameTitleBean> getAll() {
    final String _sql = "select * from t_ball_game_title";
    // acquire's second argument is the number of placeholders: 0 here, 1 in the two queries below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return readList(_statement);
  }

  @Override
  public List<BallGameTitleBean> loadByType(final int type) {
    final String _sql = "select * from t_ball_game_title where type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    return readList(_statement);
  }

  @Override
  public BallGameTitleBean loadById(final String titleId) {
    final String _sql = "select * from t_ball_game_title where titleId = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null titleId binds NULL. Since titleId = NULL is never true in SQL, the method then
    // returns null, just as when no row matches.
    if (titleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, titleId);
    }
    final List<BallGameTitleBean> _rows = readList(_statement);
    // limit 1 keeps at most one row. If several rows share a titleId, which one comes back depends
    // on SQLite's scan order.
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  private List<BallGameTitleBean> readList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory, and null means no cancellation signal. The
    // live cursor must therefore be closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "titleId");
      final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "titleName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // getCount sizes the list to the row count up front.
      final List<BallGameTitleBean> _result = new ArrayList<BallGameTitleBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The constructor takes titleId, titleName and type, and the stored id is set afterwards.
        // A bean from this method therefore carries its id and can be passed back to update or
        // delete.
        final BallGameTitleBean _item = new BallGameTitleBean(_cursor.getString(_cursorIndexOfTitleId),
                _cursor.getString(_cursorIndexOfTitleName), _cursor.getInt(_cursorIndexOfType));
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when a column
      // lookup throws. The query must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column binds directly as String or long, so no converter
  // classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
