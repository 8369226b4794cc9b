/*
 * Stores game state in a local SQLite database of five integer tables: main data, high scores,
 * board directions, human positions and zombie positions. The nested helper creates all five
 * tables when the database file is first opened. openDb must run before insertData,
 * deleteAllTableData or getData, because those use the db field that openDb sets. getData keeps
 * the five cursors it opens in fields, so closeCursors can close them later. closeDb closes the
 * database the helper opened.
 */
package com.synorel.framework.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.synorel.framework.DatabaseIO;

public class AndroidDbAdapter implements DatabaseIO {
    /**
     * Version passed to SQLiteOpenHelper; raising it would call onUpgrade, which is empty, so
     * existing tables and rows would stay as they are.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "KISQ";

    private static final String DATABASE_TABLE_MAIN = "tblmain";
    /**
     * The main, high-score and board tables hold one integer per row in val1, so each array
     * element passed to insertData becomes one row.
     */
    private static final String DATABASE_CREATE_TABLEMAIN = "create table " + DATABASE_TABLE_MAIN + " (val1 integer not null);";

    private static final String DATABASE_TABLE_HS = "tblhs";
    private static final String DATABASE_CREATE_TABLE_HS = "create table " + DATABASE_TABLE_HS + " (val1 integer not null);";

    private static final String DATABASE_TABLE_BOARDDIRECTIONS = "tblboarddirections";
    private static final String DATABASE_CREATE_BOARDDIRECTIONS = "create table " + DATABASE_TABLE_BOARDDIRECTIONS + " (val1 integer not null);";

    private static final String DATABASE_TABLE_HUMANSPOSITION = "tblhumansposition";
    /**
     * The position tables hold one pair per row, val1 and val2, filled from a two-element inner
     * array.
     */
    private static final String DATABASE_CREATE_HUMANSPOSITION = "create table " + DATABASE_TABLE_HUMANSPOSITION + " (val1 integer not null, val2 integer not null);";

    private static final String DATABASE_TABLE_ZOMBIEPOSITION = "tblzombieposition";
    private static final String DATABASE_CREATE_ZOMBIEPOSITION = "create table " + DATABASE_TABLE_ZOMBIEPOSITION + " (val1 integer not null, val2 integer not null);";

    private Context context = null;
    /**
     * Cursors opened by the latest getData call, held here so closeCursors can reach them; each
     * later getData call overwrites these fields.
     */
    private Cursor cursorTblMain = null;
    private Cursor cursorTblHS = null;
    private Cursor cursorTblBoardPositions = null;
    private Cursor cursorTblHumanPositions = null;
    private Cursor cursorTblZombiePositions = null;


    /**
     * Set by openDb and null until then, so every data method needs openDb first.
     */
    private SQLiteDatabase db;

    /**
     * Opens or creates the database named DATABASE_NAME at DATABASE_VERSION.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        /**
         * Runs only when the database file does not yet exist, inside the helper's own
         * transaction, so all five tables are created together.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(DATABASE_CREATE_TABLEMAIN);
            db.execSQL(DATABASE_CREATE_TABLE_HS);
            db.execSQL(DATABASE_CREATE_BOARDDIRECTIONS);
            db.execSQL(DATABASE_CREATE_HUMANSPOSITION);
            db.execSQL(DATABASE_CREATE_ZOMBIEPOSITION);
        }

        /**
         * Empty, so a version change leaves tables and rows untouched.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private DatabaseHelper dbHelper;

    public AndroidDbAdapter(Context ctx) {
        this.context = ctx;
        // Building the helper does not open the database; that waits for openDb.
        dbHelper = new DatabaseHelper(context);
    }

    @Override
    public void openDb() {
        // On first use this creates the file and calls onCreate; it throws if the database cannot
        // be opened for writing.
        db = dbHelper.getWritableDatabase();
    }

    @Override
    public void closeDb() {
        // db still points at the closed database, so openDb must run again before any further data
        // call.
        dbHelper.close();
    }

    @Override
    public void insertData(int[] gameMainData, int[] gameHSData, int[] boardPositions, int[][] humanPlacementPos, int[][] zombiePlacementPos) {
        // One transaction: any exception undoes the rows already written and reaches the caller.
        db.beginTransaction();
        try {
            String columnName = "";
            // Main Table
            ContentValues initialValues = new ContentValues();
            // gameMainData and gameHSData are not null-checked, unlike the later arrays. A null
            // here throws, and the transaction rolls back; an empty array writes no rows.
            for (int i = 0; i < gameMainData.length; i++) {
                // The same ContentValues is reused and put replaces val1 each time, so each insert
                // writes exactly one row; for example, {5, 9} gives two rows, 5 and then 9.
                initialValues.put("val1", gameMainData[i]);
                db.insertOrThrow(DATABASE_TABLE_MAIN, null, initialValues);
            }
            // High Score's Table
            initialValues = new ContentValues();
            for (int i = 0; i < gameHSData.length; i++) {
                initialValues.put("val1", gameHSData[i]);
                db.insertOrThrow(DATABASE_TABLE_HS, null, initialValues);
            }
            // Board Position's Table
            initialValues = new ContentValues();
            // A null board, human or zombie array leaves its table empty.
            if (boardPositions != null) {
                for (int i = 0; i < boardPositions.length; i++) {
                    initialValues.put("val1", boardPositions[i]);
                    db.insertOrThrow(DATABASE_TABLE_BOARDDIRECTIONS, null, initialValues);
                }
            }
            // Human's Table
            initialValues = new ContentValues();
            if (humanPlacementPos != null) {
                for (int i = 0; i < humanPlacementPos.length; i++) {
                    // Element j-1 goes to column valj, so {3, 7} becomes val1=3, val2=7. Inner
                    // arrays need two elements; a longer one names a column the table lacks, so
                    // insertOrThrow throws and the whole transaction rolls back.
                    for (int j = 1; j <= humanPlacementPos[i].length; j++) {
                        columnName = "val" + String.valueOf(j);
                        initialValues.put(columnName, humanPlacementPos[i][j - 1]);
                    }
                    db.insertOrThrow(DATABASE_TABLE_HUMANSPOSITION, null, initialValues);
                }
            }
            // Zombie's Table
            initialValues = new ContentValues();
            if (zombiePlacementPos != null) {
                for (int i = 0; i < zombiePlacementPos.length; i++) {
                    for (int j = 1; j <= zombiePlacementPos[i].length; j++) {
                        columnName = "val" + String.valueOf(j);
                        initialValues.put(columnName, zombiePlacementPos[i][j - 1]);
                    }
                    // Zombie rows use the same val1, val2 mapping as human rows.
                    db.insertOrThrow(DATABASE_TABLE_ZOMBIEPOSITION, null, initialValues);
                }
            }
            // Reached only after every insert succeeds; without it, endTransaction rolls back all
            // rows.
            db.setTransactionSuccessful();
        } finally {
            // Runs on success or exception, committing if marked successful and rolling back
            // otherwise.
            db.endTransaction();
        }
    }

    @Override
    public void deleteAllTableData() {
        db.beginTransaction();
        try {
            // Removes rows only and keeps the tables. A failure here deletes nothing and reaches
            // the caller.
            db.delete(DATABASE_TABLE_MAIN, null, null);
            db.delete(DATABASE_TABLE_HS, null, null);
            db.delete(DATABASE_TABLE_BOARDDIRECTIONS, null, null);
            db.delete(DATABASE_TABLE_HUMANSPOSITION, null, null);
            db.delete(DATABASE_TABLE_ZOMBIEPOSITION, null, null);
            // Commits all five deletes at once.
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
    }

    @Override
    public Cursor[] getData() {
        // Slots are fixed: 0 main, 1 high scores, 2 board directions, 3 humans, 4 zombies; callers
        // must index by this order.
        Cursor[] cursors = new Cursor[5];
        String[] columns;
        //region Cursor - MainTable
        columns = new String[1];
        columns[0] = "val1";

        // No selection, grouping, ordering or limit, so every row of the table is returned with
        // only val1.
        cursorTblMain = db.query(false, DATABASE_TABLE_MAIN, columns, null, null, null, null, null, null);
        cursors[0] = cursorTblMain;
        //endregion
        //region Cursor - HSTable
        columns = new String[1];
        columns[0] = "val1";

        cursorTblHS = db.query(false, DATABASE_TABLE_HS, columns, null, null, null, null, null, null);
        cursors[1] = cursorTblHS;
        //endregion
        //region Cursor - Board Positions
        columns = new String[1];
        columns[0] = "val1";
        cursorTblBoardPositions = db.query(false, DATABASE_TABLE_BOARDDIRECTIONS, columns, null, null, null, null, null, null);
        cursors[2] = cursorTblBoardPositions;
        //endregion
        //region Cursor - Human Positions
        columns = new String[2];
        columns[0] = "val1";
        columns[1] = "val2";
        // Both columns are read, so each row comes back as the val1, val2 pair insertData stored.
        cursorTblHumanPositions = db.query(false, DATABASE_TABLE_HUMANSPOSITION, columns, null, null, null, null, null, null);
        cursors[3] = cursorTblHumanPositions;
        //endregion
        //region Cursor - Zombie Positions
        columns = new String[2];
        columns[0] = "val1";
        columns[1] = "val2";
        cursorTblZombiePositions = db.query(false, DATABASE_TABLE_ZOMBIEPOSITION, columns, null, null, null, null, null, null);
        cursors[4] = cursorTblZombiePositions;

        //endregion

        return cursors;
    }

    @Override
    public void closeCursors() {
        // The null checks cover calls made before any getData. The isClosed checks let this run
        // twice, or after a caller has closed a cursor itself.
        if(cursorTblMain != null && !cursorTblMain.isClosed())
            cursorTblMain.close();
        if(cursorTblHS != null && !cursorTblHS.isClosed())
            cursorTblHS.close();
        if(cursorTblBoardPositions != null && !cursorTblBoardPositions.isClosed())
            cursorTblBoardPositions.close();
        if(cursorTblHumanPositions != null && !cursorTblHumanPositions.isClosed())
            cursorTblHumanPositions.close();
        if(cursorTblZombiePositions != null && !cursorTblZombiePositions.isClosed())
            cursorTblZombiePositions.close();
    }
}
