/*
 * Supplies the xUtils DbUtils handle for violatedata.db. createDb stores the context and probes
 * whether the database file opens. If it does not, createDb copies the bundled asset into the
 * databases directory, then opens the file through DbUtils at version 2. The upgrade listener adds
 * two CarInfo columns when moving from version 1. openDataBase opens a separate raw read-only
 * handle, and the getTableInfo helpers read a table's CREATE statement from sqlite_master.
 */
package com.evnoto.violateregulations.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.evnoto.violateregulations.db.entity.CarInfo;
import com.evnoto.violateregulations.util.OLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件描述：数据库管理类
 */
public class XUtilsDBHelper {
    private static OLog oLog = new OLog(OLog.ALLLOG, "XUtilsDBHelper");
    /**
     * Passed to configDebug, so DbUtils SQL logging stays off.
     */
    private static final boolean isDebug = false;

    private static final String DATABASE_NAME = "violatedata.db";
    /**
     * An existing file at version 1 makes DbUtils call onUpgrade with 1 and 2.
     */
    private static final int DATABASE_VERSION = 2;
    /**
     * Static and overwritten by each createDb call. The database path and the asset copy go
     * through it, so createDb must run first.
     */
    private static Context myContext;
    private SQLiteDatabase myDataBase;

    // 第一次启动需要自行创建数据库
    private static boolean checkDataBase() {
        SQLiteDatabase checkDB = null;
        try {
            // openDatabase throws SQLiteException when the file is missing or unreadable; the
            // empty catch turns that into "absent".
            String myPath = myContext.getDatabasePath(DATABASE_NAME).getPath();
            checkDB = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
        }
        if (checkDB != null) {
            // The handle is only a probe and is closed before returning.
            checkDB.close();
        }
        return checkDB == null ? false : true;
    }

    // 将assets下 第一次初始化的database拷贝到数据库存储位置
    private static void copyDataBase() throws IOException {
        InputStream myInput = myContext.getAssets().open("violatedata.db");
        String outFileName = myContext.getDatabasePath(DATABASE_NAME).getPath();
        // On first install the databases directory may not exist, and FileOutputStream would fail
        // without it.
        new File(outFileName).getParentFile().mkdirs();
        OutputStream myOutput = new FileOutputStream(outFileName);
        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1024-byte chunks until read returns -1.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        // Streams are closed only on success; an IOException mid-copy propagates to createDb with
        // both streams still open.
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    /**
     * 创建数据库，并获得DbUtil对象
     * 
     * @param context
     * @return
     */
    public static DbUtils createDb(Context context) {
        myContext = context;

        // 检查数据库是否建立
        boolean dbExist = checkDataBase();
        // The asset copy is in place before DbUtils.create opens the file, so it is what DbUtils reads.
        if (!dbExist) {
            try {
                copyDataBase();
                oLog.d("FinalDb createDb", "copyDataBase从assets中拷贝初始化数据库$$$$$$$$$$$$￥￥￥￥￥￥￥￥￥￥￥");
            } catch (IOException e) {
                // Wrapping the failure in an Error means a catch of Exception in callers will not
                // stop it.
                throw new Error("Error copying database");
            }
        }

        // OnUpgradeListener可以让Db在版本更新的时候完成一些操作
        DbUtils dbUtil = DbUtils.create(myContext, DATABASE_NAME,
                DATABASE_VERSION, new DbUtils.DbUpgradeListener() {

                    @Override
                    public void onUpgrade(DbUtils db, int oldVersion,
                            int newVersion) {
                        // Only the exact 1→2 step is handled; any other version pair leaves the
                        // schema unchanged.
                        if (oldVersion == 1) {
                            if (newVersion == 2) {
                                upgradeDbVersion1to2(db);
                            }
                        }

                    }
                });

        // 是否输出数据库操作日志
        dbUtil.configDebug(isDebug);

        return dbUtil;
    }

    /**
     * 获得sqllite数据库表的结构信息
     * 
     * @param db
     * @param tableName
     * @return
     */
    private static String getTableInfo(SQLiteDatabase db, String tableName) {

        oLog.d("getTableInfo", "开始获得" + tableName + "表的信息：");

        // The bound ? parameter selects the one table by name, and the sql column holds its CREATE
        // TABLE text.
        String sql = "select sql from sqlite_master  where type='table' and name=?";
        Cursor c = db.rawQuery(sql, new String[] { tableName });
        String sqlCreateTable = "";
        // If no table has that name the loop never runs and "" is returned.
        while (c.moveToNext()) {
            sqlCreateTable = c.getString(0);
            oLog.d("getTableInfo", tableName + "表的信息：" + sqlCreateTable);
        }
        c.close();
        return sqlCreateTable;

    }

    /**
     * 检查数据库指定表是否存在字段 true不存在，false存在
     * 
     * @param db
     * @param tableName
     * @param columnName
     * @return
     */
    private static boolean ifNotExistsColumn(SQLiteDatabase db,
            String tableName, String columnName) {

        String sqlCreateTable = getTableInfo(db, tableName);
        // This is a substring test on the whole CREATE text. Checking "flag" therefore counts as
        // present once "auto_query_flag" exists.
        int index = sqlCreateTable.indexOf(columnName);
        if (index < 0) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 数据库从版本1升级到2
     * 
     * @param db
     */
    private static void upgradeDbVersion1to2(DbUtils db) {

        try {
            {
                // ADD COLUMN leaves existing rows with NULL in the new column.
                String sql = "ALTER TABLE " + CarInfo.TableName + " ADD COLUMN "
                        + CarInfo.Column_autoQueryFlag + " TEXT";
                db.execNonQuery(sql);
                oLog.d("onUpgrade", "添加了 " + CarInfo.Column_autoQueryFlag + "列");
            }
            {
                String sql = "ALTER TABLE " + CarInfo.TableName + " ADD COLUMN "
                        + CarInfo.Column_autoLimitFlag + " TEXT";
                db.execNonQuery(sql);
                oLog.d("onUpgrade", "添加了 " + CarInfo.Column_autoLimitFlag + "列");
            }

        } catch (DbException e) {
            // A failure in the first ALTER skips the second; the error is only printed, and
            // createDb still returns the DbUtils.
            e.printStackTrace();
        }

    }

    public void openDataBase() throws SQLException {
        // Open the database
        String myPath = myContext.getDatabasePath(DATABASE_NAME).getPath();
        // Opened read-only, so writes through myDataBase are rejected by SQLite.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.OPEN_READONLY);

    }

}
