// Replacement of xUtils 2's WhereBuilder (xUtils 2 is not served by Maven Central).
package com.lidroid.xutils.db.sqlite;

/**
 * One condition "column op ?"; the value is bound as a parameter.
 */
public class WhereBuilder {
	private final String sql;
	private final Object value;

	private WhereBuilder(String columnName, String op, Object value) {
		// A null value is still bound here; for = xUtils 2 writes IS NULL.
		this.sql = "\"" + columnName + "\" " + op + " ?";
		this.value = value;
	}

	public static WhereBuilder b(String columnName, String op, Object value) {
		return new WhereBuilder(columnName, op, value);
	}

	public String getSql() {
		return sql;
	}

	public Object getValue() {
		return value;
	}
}
