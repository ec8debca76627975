// Replacement of xUtils 2's DbUtils (xUtils 2 is not served by Maven Central), over android.database.sqlite.
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Stores annotated entities in one database file: a table per @Table class, a column per field
 * that is neither static nor @Transient. One instance per file; the file is opened on first use,
 * and a stored version other than the given one goes to the upgrade listener before it is set.
 */
public class DbUtils {
	private static final String TAG = "DbUtils";
	private static final HashMap<String, DbUtils> INSTANCES = new HashMap<String, DbUtils>();

	private final Context context;
	private final String dbName;
	private final int dbVersion;
	private final DbUpgradeListener upgradeListener;
	private final HashSet<Class<?>> createdTables = new HashSet<Class<?>>();
	private SQLiteDatabase database;
	private boolean debug;

	public interface DbUpgradeListener {
		void onUpgrade(DbUtils db, int oldVersion, int newVersion);
	}

	private DbUtils(Context context, String dbName, int dbVersion, DbUpgradeListener upgradeListener) {
		this.context = context;
		this.dbName = dbName;
		this.dbVersion = dbVersion;
		this.upgradeListener = upgradeListener;
	}

	public static synchronized DbUtils create(Context context, String dbName, int dbVersion,
			DbUpgradeListener upgradeListener) {
		String path = context.getDatabasePath(dbName).getPath();
		DbUtils dbUtils = INSTANCES.get(path);
		if (dbUtils == null) {
			dbUtils = new DbUtils(context.getApplicationContext(), dbName, dbVersion, upgradeListener);
			INSTANCES.put(path, dbUtils);
		}
		return dbUtils;
	}

	/** Logs each SQL statement when on. */
	public DbUtils configDebug(boolean debug) {
		this.debug = debug;
		return this;
	}

	public void save(Object entity) throws DbException {
		insert(entity);
	}

	/** Inserts the entity and sets the new row id on its @Id field. */
	public void saveBindingId(Object entity) throws DbException {
		long rowId = insert(entity);
		try {
			idField(entity.getClass()).set(entity, (int) rowId);
		} catch (IllegalAccessException e) {
			throw new DbException(e);
		}
	}

	/** An entity whose id is still 0 is inserted, any other is updated by its id. */
	public void saveOrUpdate(Object entity) throws DbException {
		if (((Number) get(idField(entity.getClass()), entity)).longValue() == 0) {
			saveBindingId(entity);
		} else {
			update(entity);
		}
	}

	public void update(Object entity) throws DbException {
		Class<?> type = entity.getClass();
		StringBuilder sql = new StringBuilder("UPDATE \"" + table(type) + "\" SET ");
		List<Object> args = new ArrayList<Object>();
		for (Field field : columns(type)) {
			if (!field.isAnnotationPresent(Id.class)) {
				sql.append('"').append(columnName(field)).append("\" = ?, ");
				args.add(value(field, entity));
			}
		}
		sql.setLength(sql.length() - 2);
		Field id = idField(type);
		args.add(get(id, entity));
		exec(sql.append(" WHERE \"").append(columnName(id)).append("\" = ?").toString(), args, false);
	}

	public void delete(Class<?> entityType, WhereBuilder where) throws DbException {
		exec("DELETE FROM \"" + table(entityType) + "\" WHERE " + where.getSql(),
				Collections.singletonList(bindable(where.getValue())), false);
	}

	public void deleteById(Class<?> entityType, Object idValue) throws DbException {
		delete(entityType, WhereBuilder.b(columnName(idField(entityType)), "=", idValue));
	}

	public <T> T findById(Class<T> entityType, Object idValue) throws DbException {
		List<T> list = query(entityType, WhereBuilder.b(columnName(idField(entityType)), "=", idValue), null, true);
		return list.isEmpty() ? null : list.get(0);
	}

	public <T> T findFirst(Selector selector) throws DbException {
		List<T> list = findAll(selector, true);
		return list.isEmpty() ? null : list.get(0);
	}

	public <T> List<T> findAll(Selector selector) throws DbException {
		return findAll(selector, false);
	}

	public void execNonQuery(String sql) throws DbException {
		exec(sql, Collections.emptyList(), false);
	}

	@SuppressWarnings("unchecked")
	private <T> List<T> findAll(Selector selector, boolean first) throws DbException {
		return (List<T>) query(selector.getEntityType(), selector.getWhere(), selector.getOrderBy(), first);
	}

	private synchronized SQLiteDatabase db() {
		if (database == null) {
			database = context.openOrCreateDatabase(dbName, 0, null);
			int oldVersion = database.getVersion();
			// A stored version of 0 marks a new file, which only gets the version set. Any other
			// mismatch calls the listener even when none was given. xUtils 2 instead drops every
			// table when no listener is given, and it runs this check in create rather than on
			// first use.
			if (oldVersion != dbVersion) {
				if (oldVersion != 0) {
					upgradeListener.onUpgrade(this, oldVersion, dbVersion);
				}
				database.setVersion(dbVersion);
			}
		}
		return database;
	}

	private synchronized String table(Class<?> entityType) throws DbException {
		String table = entityType.getAnnotation(Table.class).name();
		if (!createdTables.contains(entityType)) {
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + table + "\" (");
			for (Field field : columns(entityType)) {
				sql.append('"').append(columnName(field)).append("\" ").append(sqlType(field.getType()))
						.append(field.isAnnotationPresent(Id.class) ? " PRIMARY KEY AUTOINCREMENT, " : ", ");
			}
			sql.setLength(sql.length() - 2);
			execNonQuery(sql.append(')').toString());
			createdTables.add(entityType);
		}
		return table;
	}

	private long insert(Object entity) throws DbException {
		StringBuilder names = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		List<Object> args = new ArrayList<Object>();
		for (Field field : columns(entity.getClass())) {
			if (!field.isAnnotationPresent(Id.class)) {
				names.append(", \"").append(columnName(field)).append('"');
				marks.append(", ?");
				args.add(value(field, entity));
			}
		}
		return exec("INSERT INTO \"" + table(entity.getClass()) + "\" (" + names.substring(2) + ") VALUES ("
				+ marks.substring(2) + ")", args, true);
	}

	private long exec(String sql, List<?> args, boolean insert) throws DbException {
		if (debug) {
			Log.d(TAG, sql);
		}
		try {
			SQLiteStatement statement = db().compileStatement(sql);
			try {
				for (int i = 0; i < args.size(); i++) {
					DatabaseUtils.bindObjectToProgram(statement, i + 1, args.get(i));
				}
				return insert ? statement.executeInsert() : statement.executeUpdateDelete();
			} finally {
				statement.close();
			}
		} catch (SQLException e) {
			throw new DbException(e);
		}
	}

	private <T> List<T> query(Class<T> entityType, WhereBuilder where, String orderBy, boolean first)
			throws DbException {
		String sql = "SELECT * FROM \"" + table(entityType) + "\""
				+ (where == null ? "" : " WHERE " + where.getSql())
				+ (orderBy == null ? "" : " ORDER BY " + orderBy) + (first ? " LIMIT 1" : "");
		if (debug) {
			Log.d(TAG, sql);
		}
		List<T> list = new ArrayList<T>();
		try {
			Cursor cursor = db().rawQuery(sql,
					where == null ? null : new String[] { String.valueOf(bindable(where.getValue())) });
			try {
				while (cursor.moveToNext()) {
					T entity = entityType.getDeclaredConstructor().newInstance();
					for (Field field : columns(entityType)) {
						Object value = read(cursor, cursor.getColumnIndexOrThrow(columnName(field)), field.getType());
						if (value != null || !field.getType().isPrimitive()) {
							field.set(entity, value);
						}
					}
					list.add(entity);
				}
			} finally {
				cursor.close();
			}
		} catch (Exception e) {
			throw new DbException(e);
		}
		return list;
	}

	private static List<Field> columns(Class<?> entityType) {
		List<Field> fields = new ArrayList<Field>();
		for (Field field : entityType.getDeclaredFields()) {
			if (!Modifier.isStatic(field.getModifiers()) && !field.isAnnotationPresent(Transient.class)) {
				field.setAccessible(true);
				fields.add(field);
			}
		}
		return fields;
	}

	private static String columnName(Field field) {
		Column column = field.getAnnotation(Column.class);
		return column == null ? field.getName() : column.column();
	}

	private static Field idField(Class<?> entityType) {
		for (Field field : columns(entityType)) {
			if (field.isAnnotationPresent(Id.class)) {
				return field;
			}
		}
		return null;
	}

	/**
	 * Every type but String and byte[] gets an INTEGER column here, float and double included,
	 * whereas xUtils 2 gives floating-point fields a REAL column.
	 */
	private static String sqlType(Class<?> type) {
		return type == String.class ? "TEXT" : type == byte[].class ? "BLOB" : "INTEGER";
	}

	private static Object get(Field field, Object entity) throws DbException {
		try {
			return field.get(entity);
		} catch (IllegalAccessException e) {
			throw new DbException(e);
		}
	}

	private static Object value(Field field, Object entity) throws DbException {
		return bindable(get(field, entity));
	}

	/** Dates are stored as milliseconds and booleans as 1 or 0. */
	private static Object bindable(Object value) {
		if (value instanceof Date) {
			return ((Date) value).getTime();
		}
		return value instanceof Boolean ? ((Boolean) value ? 1 : 0) : value;
	}

	private static Object read(Cursor cursor, int index, Class<?> type) {
		if (cursor.isNull(index)) {
			return null;
		}
		if (type == int.class || type == Integer.class) {
			return cursor.getInt(index);
		}
		if (type == long.class || type == Long.class) {
			return cursor.getLong(index);
		}
		if (type == boolean.class || type == Boolean.class) {
			return cursor.getInt(index) == 1;
		}
		if (type == Date.class) {
			return new Date(cursor.getLong(index));
		}
		return type == byte[].class ? cursor.getBlob(index) : cursor.getString(index);
	}
}
