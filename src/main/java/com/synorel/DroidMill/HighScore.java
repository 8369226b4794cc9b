/*
 * Shows the best-times screen. present draws the backdrop and seven times from Settings.highScore,
 * each split into digits at fixed positions. update returns to HomeScreen on the back key or on a
 * tap in either of two areas. update also steps a small counter that flips scoreXPos between 0 and
 * 140.
 */
package com.synorel.DroidMill;

import android.graphics.Color;

import com.synorel.framework.Game;
import com.synorel.framework.Graphics;
import com.synorel.framework.Input;
import com.synorel.framework.Screen;

import java.util.List;

public class HighScore extends Screen {

	private int backX = 370;
	private int backY = 710;

	private int backXPos = 260;
	private int backYPos = 160;
	private int backWidth = 110;
	private int backHeight = 90;

	private int hourNum = 0;
	private int minNum = 0;
	private int secondsNum1 = 0;
	private int secondsNum2 = 0;

	private int scoreX = 340;
	private int scoreY = 0;
	private int scoreXPos = 0;
	private int scoreYPos = 90;
	private int scoreWidth = 140;
	private int scoreHeight = 90;

	/**
	 * Counter for scoreAnimation. It climbs from 0 to 20, and the next call resets it and flips
	 * scoreXPos, so scoreXPos changes every 21 updates.
	 */
	private int scoreAnimation = 0;
	private int score1X = 0;
	private int score1Y = 0;
	private int scoreY1Pos = 0;

	
	/**
	 * Row i of each table is where that part of the i-th best time goes. All five parts share the
	 * same y, and x steps 218, 248, 288, 308, 338.
	 */
	private int timeDisplayHour[][] = {{218,185},{218,269},{218,353},{218,437},{218,521},{218,610},{218,695}};
	private int timeDisplayMin[][] = {{248,185},{248,269},{248,353},{248,437},{248,521},{248,610},{248,695}};
	private int timeDisplayColon[][] = {{288,185},{288,269},{288,353},{288,437},{288,521},{288,610},{288,695}};
	private int timeDisplaySeconds1[][] = {{308,185},{308,269},{308,353},{308,437},{308,521},{308,610},{308,695}};
	private int timeDisplaySeconds2[][] = {{338,185},{338,269},{338,353},{338,437},{338,521},{338,610},{338,695}};
	
	public HighScore(Game game) {
		super(game);

	}

	@Override
	public void update(float deltaTime) {
		// back key
		if (game.getInput().isKeyPressed(android.view.KeyEvent.KEYCODE_BACK)) {
			Settings.backSelectedFromLevel = true;
			game.setScreen(new HomeScreen(game));
		}

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			
			// touch released
			if (event.type == 1) {
				// The area at 370,710 sized 110 by 90 and the one at 128,10 sized 225 by 130 both
				// lead home. Unlike the back key, neither sets Settings.backSelectedFromLevel.
				if (inBounds(event, backX, backY, 110, 90)) {
					game.setScreen(new HomeScreen(game));
				} else if (inBounds(event, 128, 10, 225, 130)) {
					game.setScreen(new HomeScreen(game));
				}
			}
		}
		scoreAnimation();
	}

	private void scoreAnimation() {
		if (scoreAnimation < 20) {
			scoreAnimation++;
		} else {
			scoreAnimation = 0;
			if (scoreXPos == 0) {
				scoreXPos = 140;
			} else {
				scoreXPos = 0;
			}
		}
	}

	private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
			int height) {
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawImagemap(Assets.bgbestscore, 0, 0);
		// Reads indexes 0 to 6 of Settings.highScore, so it needs at least seven entries. Each
		// part is drawn separately, and a value of 6000 or more gives a first part of 10 or above.
		for(int i = 0; i < 7; i++){
			
			// Example: 754 gives 754/600 = 1, then 754/60 % 10 = 2 and 754 % 60 = 34, drawn as 1 2
			// : 3 4.
			hourNum = (Settings.highScore[i] / (60*10));
			minNum = (Settings.highScore[i] / (60)) % 10;
			int a = (Settings.highScore[i] % (60));
			secondsNum1 = (a / (10));
			secondsNum2 = (a % (10));
			g.drawText(String.valueOf(hourNum), timeDisplayHour[i][0], timeDisplayHour[i][1], Color.BLACK, 30);
			g.drawText(String.valueOf(minNum), timeDisplayMin[i][0], timeDisplayMin[i][1], Color.BLACK, 30);
			g.drawText(":", timeDisplayColon[i][0], timeDisplayColon[i][1], Color.BLACK, 30);
			g.drawText(String.valueOf(secondsNum1), timeDisplaySeconds1[i][0], timeDisplaySeconds1[i][1], Color.BLACK, 30);
			g.drawText(String.valueOf(secondsNum2), timeDisplaySeconds2[i][0], timeDisplaySeconds2[i][1], Color.BLACK, 30);
		}
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}


}
