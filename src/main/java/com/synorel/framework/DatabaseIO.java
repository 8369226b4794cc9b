/*
 * Saves, clears and reads back five sets of int game data; cursors from getData are released by
 * closeCursors.
 */
package com.synorel.framework;

import android.database.Cursor;

public interface DatabaseIO {
    void openDb();

    void closeDb();

    void insertData(int[] gameMainData, int[] gameHSData, int[] boardPositions, int[][] humanPlacementPos, int[][] zombiePlacementPos);

    void deleteAllTableData();

    Cursor[] getData();

    void closeCursors();
}
