/*
 * Maps `GroupChatMsgBean` objects to rows of the `t_group_chat` table (`userId`, `groupInfos`,
 * `id`) and back for the `GroupChatMsgDao` interface. The constructor prepares one insert adapter,
 * one delete adapter, one update adapter and two shared delete statements; the public methods
 * reuse them against the single `RoomDatabase` they all share. Each write runs inside its own
 * transaction. Reads rebuild beans column by column. The `groupInfos` map is stored as one text
 * column and goes through `GroupInfoConverters` on every write and read.
 */
package com.example.arouter.database.groupchat;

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
import java.util.Map;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupChatMsgDao_Impl implements GroupChatMsgDao {
  // All SQL in this class runs on this database. Each write begins a transaction here and ends it
  // in a finally block, so an exception skips setTransactionSuccessful and the work is rolled back
  // instead of committed.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GroupChatMsgBean> __insertionAdapterOfGroupChatMsgBean;

  private final EntityDeletionOrUpdateAdapter<GroupChatMsgBean> __deletionAdapterOfGroupChatMsgBean;

  private final EntityDeletionOrUpdateAdapter<GroupChatMsgBean> __updateAdapterOfGroupChatMsgBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Turns the groupInfos map into a single string for the column and back again; it is used by
  // both write adapters and both queries. It is created directly here, and getRequiredConverters
  // lists no converters to be supplied from outside.
  private final GroupInfoConverters __groupInfoConverters = new GroupInfoConverters();

  public GroupChatMsgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupChatMsgBean = new EntityInsertionAdapter<GroupChatMsgBean>(__db) {
      @Override
      public String createQuery() {
        // nullif writes an id of 0 as NULL, so a bean whose id is still 0 is inserted without an
        // explicit key. OR ABORT makes a constraint violation, such as a duplicate id, throw
        // instead of replacing the row.
        return "INSERT OR ABORT INTO `t_group_chat` (`userId`,`groupInfos`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupChatMsgBean value) {
        // A null user id is stored as SQL NULL. Such rows can never be matched later by the
        // userId = ? queries in this class.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        final String _tmp;
        _tmp = __groupInfoConverters.objectToString(value.getGroupInfos());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // Bind positions follow the column list in the query: userId, groupInfos, id.
        stmt.bindLong(3, value.getId());
      }
    };
    this.__deletionAdapterOfGroupChatMsgBean = new EntityDeletionOrUpdateAdapter<GroupChatMsgBean>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone; userId and groupInfos of the bean are ignored, and a bean
        // whose id matches no row deletes nothing.
        return "DELETE FROM `t_group_chat` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupChatMsgBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfGroupChatMsgBean = new EntityDeletionOrUpdateAdapter<GroupChatMsgBean>(__db) {
      @Override
      public String createQuery() {
        // The id is written back with the same value it is matched by, so the key never changes. A
        // bean whose id is still 0 updates only a row whose id is 0.
        return "UPDATE OR ABORT `t_group_chat` SET `userId` = ?,`groupInfos` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupChatMsgBean value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        final String _tmp;
        _tmp = __groupInfoConverters.objectToString(value.getGroupInfos());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getId());
        // Fourth parameter is the WHERE id, bound to the same value as the third.
        stmt.bindLong(4, value.getId());
      }
    };
    // Shared statements are compiled once and reused; each acquire must be paired with a release,
    // which the delete methods do in their finally blocks.
    this.__preparedStmtOfDeleteAllById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_group_chat WHERE userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_group_chat";
        return _query;
      }
    };
  }

  @Override
  public void insert(final GroupChatMsgBean... groupChatMsgBean) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All beans go in within one transaction: inserting three beans where the second has an
      // existing id throws on it, and the rollback leaves none of the three stored.
      __insertionAdapterOfGroupChatMsgBean.insert(groupChatMsgBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final GroupChatMsgBean... groupChatMsgBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the id-based DELETE once for each bean in the array.
      __deletionAdapterOfGroupChatMsgBean.handleMultiple(groupChatMsgBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final GroupChatMsgBean... groupChatMsgBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each bean is located by its own id; beans with no matching row change nothing, and the
      // batch commits only if none throws.
      __updateAdapterOfGroupChatMsgBean.handleMultiple(groupChatMsgBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllById(final String userid) {
    __db.assertNotSuspendingTransaction();
    // The statement is released only after endTransaction, in the finally block, so it returns to
    // the shared pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllById.acquire();
    int _argIndex = 1;
    // Binding null here makes userId = ? match no rows, because NULL never compares equal, so
    // nothing is deleted.
    if (userid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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
  public List<GroupChatMsgBean> getAll() {
    final String _sql = "SELECT * FROM t_group_chat";
    // The query has no bind arguments, hence a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the SELECT * column order does not matter; a missing column
      // throws here before any row is read.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGroupInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "groupInfos");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is sized from the row count; an empty table returns an empty list, never null.
      final List<GroupChatMsgBean> _result = new ArrayList<GroupChatMsgBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupChatMsgBean _item;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final Map<String, String> _tmpGroupInfos;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGroupInfos)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGroupInfos);
        }
        // A NULL groupInfos column reaches the converter as null.
        _tmpGroupInfos = __groupInfoConverters.stringToObject(_tmp);
        _item = new GroupChatMsgBean(_tmpUserId,_tmpGroupInfos);
        // The id is not a constructor argument, so it is copied from the row after the bean is
        // built.
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GroupChatMsgBean loadById(final String userId) {
    // No LIMIT is applied. When several rows share a userId, only the first one the cursor returns
    // is used; a null userId binds NULL, which matches no row.
    final String _sql = "SELECT * FROM t_group_chat WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGroupInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "groupInfos");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final GroupChatMsgBean _result;
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final Map<String, String> _tmpGroupInfos;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGroupInfos)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGroupInfos);
        }
        _tmpGroupInfos = __groupInfoConverters.stringToObject(_tmp);
        _result = new GroupChatMsgBean(_tmpUserId,_tmpGroupInfos);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
      } else {
        // No matching row yields null rather than an empty bean.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // An empty list: no type converters have to be provided from outside this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
