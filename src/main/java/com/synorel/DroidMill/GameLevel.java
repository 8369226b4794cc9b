/*
 * Abstract base for a board level: it keeps the board arrays, piece counts, turn state and
 * one-shot sound flags, and runs the per-frame turn loop, while subclasses supply the moves and
 * the end-of-game checks. updateTouch records a tap. update then calls humanTurn or zombieTurn
 * depending on the humanTurn field, and after a successful move runs checkGameStateblocked before
 * checkGameState. It then plays and clears any sound flags the move set. saveGameState and
 * loadGameState copy this state to and from static fields in Settings.
 */
package com.synorel.DroidMill;

import java.util.ArrayList;
import java.util.Random;

public abstract class GameLevel {


	public final static int NONE = 0;
	public final static int HUMAN = 1;
	public final static int ZOMBIE = 2;

		public int TOTAL_PLACES;
		public int TOTAL_VALIDLINES;
		public int TOTAL_HUMANS;
		public int TOTAL_ZOMBIES;
		/**
		 * One {x, y} screen point per board position, indexed the same way as the value
		 * getPosValue returns.
		 */
		int[][] poscoords;
		int [] boardPositions;
		int[][] zombiePlacementPos;  // this position will holds zombies position placed to the betty board
		int[][] humanPlacementPos;  // this position will holds humans position placed to the betty board 
		public int humansPlaced;
		public int zombiesPlaced;
		public int humansDeadCount = 0;
		public int zombiesDeadCount = 0;
		boolean humanTurn;
		boolean millFormed = false;
		/**
		 * The starting value -1 matches what getPosValue returns when no position was hit.
		 */
		int firstTouch = -1;
		int nextTouch = -1;
		int nextHuntPos = -1;
		int touchX;
		int touchY;
		boolean touched;
		int nextMultiHunt = 0;

		public boolean gameOver = false;
		public boolean gameDraw = false;
		public boolean humansWon = false;


		/**
		 * One-shot flags set outside update. update plays and clears them only while sound is
		 * enabled, so with sound off they stay set and each plays once when sound is turned back
		 * on.
		 */
		public boolean humanClick = false;
		public boolean zombieClick = false;
		public boolean humanDeath = false;	
		public boolean zombieDeath = false;	
		public boolean lostClick = false;
		public boolean winClick = false;


		ArrayList<Integer> KingZombie = new ArrayList<Integer>();
		ArrayList<Integer> KingHuman = new ArrayList<Integer>();

		ArrayList<Integer> tempMustKillPos = new ArrayList<Integer>();
		ArrayList<Integer> kingHumanMustKill = new ArrayList<Integer>();
		ArrayList<Integer> tempBackup = new ArrayList<Integer>();
		ArrayList<Integer> tempZombies = new ArrayList<Integer>();
		ArrayList<Integer> moveSafe = new ArrayList<Integer>();
		ArrayList<Integer> checkBackUp = new ArrayList<Integer>();
		ArrayList <Integer>displayMustKillOption = new ArrayList<Integer>();

		
		public GameLevel(){
			
		}
		
		public abstract boolean zombieTurn();

		public abstract boolean humanTurn();
		
		public abstract void checkGameState();
		
		public abstract void checkGameStateblocked();
		
		public void update() {

			if(touched) {
				if(humanTurn) {
					if(humanTurn()) {
						checkGameStateblocked();
						checkGameState();
						// Without Settings.multiCheck the turn does not flip here, so humanTurn
						// keeps whatever value humanTurn() left.
						if(Settings.multiCheck) {
							humanTurn = false;
						}
					}
				} else {
					if(zombieTurn()) {
						try {
							// Blocks the calling thread for one second after a zombie move, before
							// the state checks run and the turn passes back.
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						checkGameStateblocked();
						checkGameState();
						if(Settings.multiCheck) {
							humanTurn = true;
						}
						touchX = 0;
						touchY = 0;
					}
				}
			}
			if(Settings.soundEnabled) {
				if(humanDeath) {
					humanDeath = false;
					Assets.bghumanDeath.play(1);
				}

				if(zombieDeath) {
					zombieDeath = false;
					Assets.bgzombieDeath.play(1);
				}

				if(humanClick) {
					humanClick = false;
					Assets.bgclick1.play(1);
				}
				if(zombieClick) {
					zombieClick = false;
					Assets.bgclick2.play(1);
				}
				if(lostClick) {
					lostClick = false;
					Assets.bglost.play();				
				}
				if(winClick) {
					winClick = false;
					Assets.bgwin.play();				
				}



			}
		}
		
		/* Get the position on the board where clicked
		 * so that onClick we mark it
		 */
			public void updateTouch(int x, int y) {
				touchX = x;
				touchY = y;
				touched = true;
		  }
		
		
		public int getPosValue(int xpos, int ypos) {
			
			int pos = -1;
			
			// Level 2 ignores xpos and ypos and tests the stored touchX and touchY against the
			// first 32 positions, so poscoords needs at least 32 rows there. Example: a point at
			// (100, 200) accepts x from 78 to 112 and y from 175 to 218, both inclusive.
			if(Settings.levelSelected == 2) {
				
				// twelve-place board: uses the stored touch and an asymmetric hit box
				for(int i = 0; i < 32; i++) {
					
					if(touchX <= poscoords[i][0] + 12 && touchX >= poscoords[i][0] - 22 ) {
						
						if(touchY >= poscoords[i][1] - 25 && touchY <= poscoords[i][1] + 18 ) {
							// For the clicked position
							pos = i;
							break;		
						}
					}
				}
				
			}else {
				// Other levels use an open 60-by-60 square around each point: for a point at (100,
				// 200), x must be 71 to 129 and y 171 to 229. The first matching index wins.
				for(int i = 0; i < poscoords.length; i++) {
					
					if((poscoords[i][0] - 30) < xpos) {
						if((poscoords[i][0] + 30) > xpos) {
							if((poscoords[i][1] - 30) < ypos) {
								if((poscoords[i][1] + 30) > ypos) {
									// For the clicked position
									pos = i;
									break;
								}
							}
						}
					}
				}
			}
			return pos;
		}
		
		
		public int getRandom(int n) {
			// n must be positive or nextInt throws; the result is 0 to n-1.
			Random rand = new Random();
			return (rand.nextInt(n));
		}
		
		public void saveGameState() {
			Settings.humansPlaced = humansPlaced;
			Settings.zombiesPlaced = zombiesPlaced;
			Settings.humansDeadCount = humansDeadCount;
			Settings.zombiesDeadCount = zombiesDeadCount;
			Settings.humanTurn = humanTurn;
			Settings.firstTouch = firstTouch;
			Settings.nextTouch = nextTouch;
			Settings.nextHuntPos = nextHuntPos;
			Settings.touchX = touchX;
			Settings.touchY = touchY;
			Settings.touched = touched;
			Settings.millFormed = millFormed;
			Settings.nextMultiHunt = nextMultiHunt;
			// Arrays are stored by reference, so Settings and this level share one board until
			// either side assigns a new array.
			Settings.boardPositions = boardPositions;
			Settings.zombiePlacementPos = zombiePlacementPos;
			Settings.humanPlacementPos = humanPlacementPos;
			Settings.totalPlaces = TOTAL_PLACES;
		}
		
		/**
		 * Mirror of saveGameState. Fields it does not restore, such as poscoords, the game-over
		 * flags and the lists, keep their current values.
		 */
		public void loadGameState() {
			humansPlaced = Settings.humansPlaced;
			zombiesPlaced = Settings.zombiesPlaced;
			humansDeadCount = Settings.humansDeadCount;
			zombiesDeadCount = Settings.zombiesDeadCount;
			humanTurn = Settings.humanTurn;
			firstTouch = Settings.firstTouch;
			nextTouch = Settings.nextTouch;
			nextHuntPos = Settings.nextHuntPos;
			touchX = Settings.touchX;
			touchY = Settings.touchY;
			touched = Settings.touched;
			millFormed = Settings.millFormed;
			nextMultiHunt = Settings.nextMultiHunt;
			boardPositions = Settings.boardPositions;
			zombiePlacementPos = Settings.zombiePlacementPos;
			humanPlacementPos = Settings.humanPlacementPos;
			TOTAL_PLACES =Settings.totalPlaces;
		}
}
