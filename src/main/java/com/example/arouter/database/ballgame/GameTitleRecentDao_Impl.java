/*
 * Runs SQL against t_game_title_recent and maps its six columns to GameTitleRecentBean, storing
 * the select flag as 0 or 1. Insert and update share bindColumns for their first six parameters,
 * and delete matches on id. deleteAll clears the rows of one type through a shared prepared
 * statement. Each write runs in its own transaction on the shared RoomDatabase. Reads bind their
 * arguments into a pooled RoomSQLiteQuery and hand it to readList, which builds beans, closes the
 * cursor and releases the query.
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
 * The class Room's processor generates for {@link GameTitleRecentDao} (written in its shape).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GameTitleRecentDao_Impl implements GameTitleRecentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GameTitleRecentBean> __insertionAdapterOfGameTitleRecentBean;

  private final EntityDeletionOrUpdateAdapter<GameTitleRecentBean> __deletionAdapterOfGameTitleRecentBean;

  private final EntityDeletionOrUpdateAdapter<GameTitleRecentBean> __updateAdapterOfGameTitleRecentBean;

  // This statement deletes only the rows whose type equals the value bound by deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GameTitleRecentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameTitleRecentBean = new EntityInsertionAdapter<GameTitleRecentBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) lets an id of 0 become NULL, so AUTOINCREMENT picks the id. A non-zero id
        // is stored as given, and OR ABORT fails the insert if that id is already taken.
        return "INSERT OR ABORT INTO `t_game_title_recent` (`titleId`,`titleName`,`date`,`type`,`select`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameTitleRecentBean value) {
        bindColumns(stmt, value);
      }
    };
    this.__deletionAdapterOfGameTitleRecentBean = new EntityDeletionOrUpdateAdapter<GameTitleRecentBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_game_title_recent` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameTitleRecentBean value) {
        // Only the id is bound, so a bean matches its row by id whatever its other fields hold.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfGameTitleRecentBean = new EntityDeletionOrUpdateAdapter<GameTitleRecentBean>(__db) {
      @Override
      public String createQuery() {
        // Positions 1 to 6 are the SET list, filled by bindColumns in the same order as the INSERT
        // columns. Position 7 is the WHERE id, bound below to the same value, so the row keeps its
        // id.
        return "UPDATE OR ABORT `t_game_title_recent` SET `titleId` = ?,`titleName` = ?,`date` = ?,`type` = ?,`select` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameTitleRecentBean value) {
        bindColumns(stmt, value);
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from t_game_title_recent where type = ?";
        return _query;
      }
    };
  }

  // Parameter order must match both the INSERT column list and the UPDATE SET list. select is
  // written as 1 for true and 0 for false, and readList maps any non-zero value back to true.
  private static void bindColumns(SupportSQLiteStatement stmt, GameTitleRecentBean value) {
    stmt.bindString(1, value.getTitleId());
    stmt.bindString(2, value.getTitleName());
    stmt.bindString(3, value.getDate());
    stmt.bindLong(4, value.getType());
    stmt.bindLong(5, value.getSelect() ? 1 : 0);
    // This raw id is what the insert passes through nullif, so an unsaved bean with id 0 receives
    // a new id.
    stmt.bindLong(6, value.getId());
  }

  @Override
  public void insert(final GameTitleRecentBean... bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameTitleRecentBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final GameTitleRecentBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle deletes the single row whose id equals the bean's id.
      __deletionAdapterOfGameTitleRecentBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final GameTitleRecentBean... bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGameTitleRecentBean.handleMultiple(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    // type is bound before the transaction starts. Rows of every other type are kept.
    _stmt.bindLong(_argIndex, type);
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
  public List<GameTitleRecentBean> getAll() {
    final String _sql = "select * from t_game_title_recent";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return readList(_statement);
  }

  @Override
  public List<GameTitleRecentBean> dateOrderAll(final int ballType) {
    // date is a TEXT column, so within the given type rows sort by string comparison, largest
    // string first.
    final String _sql = "select * from t_game_title_recent where type = ? order by date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ballType);
    return readList(_statement);
  }

  @Override
  public GameTitleRecentBean loadById(final String titleId, final int ballType) {
    final String _sql = "select * from t_game_title_recent where titleId = ? and type = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null titleId binds NULL, which equals no row, so the result is then null.
    if (titleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, titleId);
    }
    // Both titleId and type must match. The same titleId stored under another type is not
    // returned.
    _argIndex = 2;
    _statement.bindLong(_argIndex, ballType);
    final List<GameTitleRecentBean> _rows = readList(_statement);
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  private List<GameTitleRecentBean> readList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "titleId");
      final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "titleName");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "select");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<GameTitleRecentBean> _result = new ArrayList<GameTitleRecentBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // select is read back as a boolean that is true for any non-zero integer. id is set after
        // construction, so the bean can be passed to update or delete.
        final GameTitleRecentBean _item = new GameTitleRecentBean(_cursor.getString(_cursorIndexOfTitleId),
                _cursor.getString(_cursorIndexOfTitleName), _cursor.getString(_cursorIndexOfDate),
                _cursor.getInt(_cursorIndexOfType), _cursor.getInt(_cursorIndexOfSelect) != 0);
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released on every path, including when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: every column binds as String or long, and the boolean is converted in
  // bindColumns and readList.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
