/*
 * Holds the game's shared state as static fields that screens read and write directly, and copies
 * it to and from a database through DatabaseIO. save clears the stored tables, packs thirty single
 * values into one int array in a fixed order, and inserts that array with the best times, the
 * board and the two placement tables. load reads the single values back in the same order from the
 * first cursor and the arrays from the next four. Each value is known only by its position, so the
 * order in save and the order of reads in load must stay in step. Both methods swallow any
 * exception and close the database in finally.
 */
package com.synorel.DroidMill;

import android.database.Cursor;

import com.synorel.framework.DatabaseIO;

public class Settings {
    public static boolean soundEnabled = true;
	public static boolean continueEnabled = false;
	/**
	 * Starting value that stays until load finds a stored row.
	 */
	public static int levelOpened = 7;
	
	public static int levelSelected;
	public static int humansPlaced;
	public static int zombiesPlaced;
	public static int totalPlaces;
	public static int totalHumans;
	public static int totalZombies;
	public static int humansDeadCount;
	public static int zombiesDeadCount;
	
	public static boolean humanTurn;
	/**
	 * These start at -1 and are saved and loaded as they are, -1 included.
	 */
	public static int firstTouch = -1;
	public static int nextTouch = -1;
	public static int nextHuntPos = -1;
	public static int touchX;
	public static int touchY;
	public static boolean touched;
	public static float gameTime;
	
	public static boolean millFormed = false;
	public static int nextMultiHunt = 0;
    public static boolean gameOver = false;
    public static boolean gameDraw = false;
    public static boolean humansWon = false;
	public static boolean displayNextKill = false;
	public static boolean multiCheck = true;
	
	public static int[] highScore = new int[7];
	/**
	 * Null until load sees a nonzero totalPlaces; from then on its length equals totalPlaces.
	 */
	public static int[] boardPositions;
	/**
	 * Twelve {x, y} pairs each, filled row by row by load.
	 */
	public static int[][] zombiePlacementPos = new int[12][2];
	public static int[][] humanPlacementPos = new int[12][2];
	
	public static int minuteFirstNum;
	public static int minuteSecondNum;
	public static int secondsFirstNum;
	public static int secondsLastNum;

	public static boolean resetClicked = false;
	// Set while a new game's toss is showing; the clock and the board wait for it.
	public static boolean toss = false;
	
	/**
	 * Scratch array rebuilt by each save.
	 */
	static int[] tempData;
	
	public static void load(DatabaseIO dbAdapter) {
		try {
			dbAdapter.openDb();
			Cursor[] cursors = dbAdapter.getData();
			
			// If the first cursor has no rows, every field keeps its current value; moveToNext
			// results are ignored, so fewer rows than values makes getInt throw and ends load
			// through the catch.
			if(cursors[0].moveToFirst()) {
				soundEnabled = (cursors[0].getInt(0) > 0);
				cursors[0].moveToNext();
				continueEnabled = (cursors[0].getInt(0) > 0);
				cursors[0].moveToNext();
				levelOpened = cursors[0].getInt(0);
				cursors[0].moveToNext();
				levelSelected = cursors[0].getInt(0);
				cursors[0].moveToNext();
				humansPlaced = cursors[0].getInt(0);
				cursors[0].moveToNext();
				zombiesPlaced = cursors[0].getInt(0);
				cursors[0].moveToNext();
				totalPlaces = cursors[0].getInt(0);
				cursors[0].moveToNext();
				totalHumans = cursors[0].getInt(0);
				cursors[0].moveToNext();
				totalZombies = cursors[0].getInt(0);
				cursors[0].moveToNext();
				humansDeadCount = cursors[0].getInt(0);
				cursors[0].moveToNext();
				zombiesDeadCount = cursors[0].getInt(0);
				cursors[0].moveToNext();
				humanTurn = (cursors[0].getInt(0) > 0);
				cursors[0].moveToNext();
				firstTouch = cursors[0].getInt(0);
				cursors[0].moveToNext();
				nextTouch = cursors[0].getInt(0);
				cursors[0].moveToNext();
				nextHuntPos = cursors[0].getInt(0);
				cursors[0].moveToNext();
				touchX = cursors[0].getInt(0);
				cursors[0].moveToNext();
				touchY = cursors[0].getInt(0);
				cursors[0].moveToNext();
				touched = (cursors[0].getInt(0) > 0);
				cursors[0].moveToNext();
				// Stored as an int, so the loaded time has no fraction.
				gameTime = cursors[0].getInt(0);
				cursors[0].moveToNext();
				millFormed = (cursors[0].getInt(0) > 0);
				cursors[0].moveToNext();
				nextMultiHunt = cursors[0].getInt(0);
				cursors[0].moveToNext();
				gameOver = (cursors[0].getInt(0) > 0);
				cursors[0].moveToNext();
				gameDraw = (cursors[0].getInt(0) > 0);
				cursors[0].moveToNext();
				humansWon = (cursors[0].getInt(0) > 0);
				cursors[0].moveToNext();
				displayNextKill = (cursors[0].getInt(0) > 0);
				cursors[0].moveToNext();
				multiCheck = (cursors[0].getInt(0) > 0);
				cursors[0].moveToNext();
				minuteFirstNum = cursors[0].getInt(0);
				cursors[0].moveToNext();
				minuteSecondNum = cursors[0].getInt(0);
				cursors[0].moveToNext();
				secondsFirstNum = cursors[0].getInt(0);
				cursors[0].moveToNext();
				secondsLastNum = cursors[0].getInt(0);
			}
			
			// One row per slot; more than seven rows runs past the array and ends load through the
			// catch, leaving the later tables unread.
			int i = 0;
			if(cursors[1].moveToFirst()) {
				do {
					highScore[i] = cursors[1].getInt(0);
					i++;
				}while(cursors[1].moveToNext());
			}
			
			i = 0;
			// A new array is made only for a nonzero count; with zero the earlier array, or null,
			// is kept, and null means the board rows are skipped.
			if(totalPlaces != 0) {
				boardPositions = new int[totalPlaces];
			}
			if(boardPositions != null) {
				if(cursors[2].moveToFirst()) {
					do {
						boardPositions[i] = cursors[2].getInt(0);
						i++;
					}while(cursors[2].moveToNext());
				}
			}
			
			i = 0;
			// Both placement arrays are created with the class, so this check and the one below
			// always pass; each row fills one pair from its first two columns.
			if(humanPlacementPos != null) {
				if(cursors[3].moveToFirst()) {
					do {
						humanPlacementPos[i][0] = cursors[3].getInt(0);
						humanPlacementPos[i][1] = cursors[3].getInt(1);
						i++;
					}while(cursors[3].moveToNext());
				}
			}
			
			i = 0;
			if(zombiePlacementPos != null) {
				if(cursors[4].moveToFirst()) {
					do {
						zombiePlacementPos[i][0] = cursors[4].getInt(0);
						zombiePlacementPos[i][1] = cursors[4].getInt(1);
						i++;
					}while(cursors[4].moveToNext());
				}
			}
			
		}
		catch(Exception e) {
			// The message is fetched and discarded, so a failed load keeps every field set before
			// the failure.
			e.getMessage();
		}
		finally {
			// Runs whether load succeeded or not, closing the cursors before the database.
			dbAdapter.closeCursors();
			dbAdapter.closeDb();
		}
	}
	
	public static void save(DatabaseIO dbAdapter) {
		try {
			dbAdapter.openDb();
			// Clearing first makes the insert replace the stored rows instead of adding to them;
			// if a later step throws, the tables stay cleared.
			dbAdapter.deleteAllTableData();
			tempData = new int[30];
			// Booleans go in as 1 or 0, and load reads any value above 0 as true.
			tempData[0] = (soundEnabled == true) ? 1 : 0;
			tempData[1] = (continueEnabled == true) ? 1 : 0;
			tempData[2] = levelOpened;
			tempData[3] = levelSelected;
			tempData[4] = humansPlaced;
			tempData[5] = zombiesPlaced;
			tempData[6] = totalPlaces;
			tempData[7] = totalHumans;
			tempData[8] = totalZombies;
			tempData[9] = humansDeadCount;
			tempData[10] = zombiesDeadCount;
			tempData[11] = (humanTurn == true) ? 1 : 0;
			tempData[12] = firstTouch;
			tempData[13] = nextTouch;
			tempData[14] = nextHuntPos;
			tempData[15] = touchX;
			tempData[16] = touchY;
			tempData[17] = (touched == true) ? 1 : 0;
			// The cast drops the fraction: 12.7 is saved as 12.
			tempData[18] = (int) gameTime;
			tempData[19] = (millFormed == true) ? 1 : 0;
			tempData[20] = nextMultiHunt;
			tempData[21] = (gameOver == true) ? 1 : 0;
			tempData[22] = (gameDraw == true) ? 1 : 0;
			tempData[23] = (humansWon == true) ? 1 : 0;
			tempData[24] = (displayNextKill == true) ? 1 : 0;
			tempData[25] = (multiCheck == true) ? 1 : 0;
			tempData[26] = minuteFirstNum;
			tempData[27] = minuteSecondNum;
			tempData[28] = secondsFirstNum;
			tempData[29] = secondsLastNum;
			// boardPositions is still null here if load never allocated it.
			dbAdapter.insertData(tempData, highScore, boardPositions, humanPlacementPos, zombiePlacementPos);
		}
		catch(Exception e) {
			e.getMessage();
		}
		finally {
			dbAdapter.closeDb();
		}
	}
	
	/**
	 * These four flags are neither written by save nor read by load, so they take these values
	 * again each time the class is loaded.
	 */
	public static boolean backSelectedFromLevel = false;
	public static boolean onMainScreen = false;
	public static boolean enableTouch = true;
	public static boolean helpScreen = true;

}
