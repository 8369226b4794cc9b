/*
 * Shows the help screen: a main panel with four buttons that each open a text page, plus a back
 * button, and keeps the shared background track running while sound is on. update handles taps on
 * release by setting selected and a click flag. present then draws the page for selected. The
 * sound block plays the click and starts or stops the music according to soundStarted.
 */
package com.synorel.DroidMill;

import com.synorel.framework.Game;
import com.synorel.framework.Graphics;
import com.synorel.framework.Input;
import com.synorel.framework.Screen;

import java.util.List;

public class HelpScreen extends Screen {

	private int homeX = 190;
	private int homeY = 760;

	private int backX = 162;
	private int backY = 700;

	private int aboutX = 114;
	private int aboutY = 198;

	private int playX = 114;
	private int playY = 316;

	private int rulesX = 114;
	private int rulesY = 440;

	private int galleryX = 114;
	private int galleryY = 560;

	/**
	 * Page index 0 to 4. 0 is the main panel, and 1 to 4 are set by the about, play, rules and
	 * gallery buttons.
	 */
	private int selected = 0;
	private boolean buttonClick = false;
	private boolean soundStarted = false;

	public HelpScreen(Game game) {
		super(game);

	}

	@Override
	public void update(float deltaTime) {
		//Jumps back to home screen.
		if (game.getInput().isKeyPressed(android.view.KeyEvent.KEYCODE_BACK)) {
			// The rest of this update still runs after the screen switch.
			Settings.backSelectedFromLevel = true;
			// Leaving by the back key queues a click sound only when Settings.helpScreen is set.
			if (Settings.helpScreen)
				buttonClick = true;
			game.setScreen(new HomeScreen(game));
		}

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			
			// touch released
			if  (event.type == 1) {
				// On the main panel, back leaves for HomeScreen; on any other page it returns to
				// the main panel instead.
				if (inBounds(event, backX, backY, 156, 35)) {
					if (selected == 0) {
						buttonClick = true;
						game.setScreen(new HomeScreen(game));
					} else if (selected == 1 || selected == 2
							|| selected == 3 || selected == 4) {
						selected = 0;
						buttonClick = true;
					}
				} else if (inBounds(event, aboutX, aboutY, 250, 65)) {
					selected = 1;
					buttonClick = true;
				} else if (inBounds(event, playX, playY, 250, 65)) {
					selected = 2;
					buttonClick = true;
				} else if (inBounds(event, rulesX, rulesY, 250, 65)) {
					selected = 3;
					buttonClick = true;
				} else if (inBounds(event, galleryX, galleryY, 250, 65)) {
					selected = 4;
					buttonClick = true;
				}
			}

		}

		if (Settings.soundEnabled) {
			if (buttonClick) {
				buttonClick = false;
				try{
				Assets.bgclick3.play(1);
				}catch(Exception e){
					
				}
			}

			if (!soundStarted) {
				// If play throws, soundStarted stays false so the next update tries again; the
				// stop branch below retries the same way.
				try{
				Assets.bgbackground.play();
				soundStarted = true;
				}catch(Exception e){
					
					soundStarted = false;
				}
			}
		} else {
			if (soundStarted) {
				try{
				Assets.bgbackground.stop();
				soundStarted = false;
				}catch (Exception e){
					
					soundStarted = true;
				}
			}
		}
	}

	private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
			int height) {
		// Edges are excluded: for back at x 162 with width 156, only x 163 to 316 counts.
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawImagemap(Assets.bghelp, 0, 0);
		if (selected == 0) {
			g.drawImagemap(Assets.bghelpbutton, 69, 45);
		} else if (selected == 1) {
			g.drawImagemap(Assets.bggameabout, 69, 45);
		} else if (selected == 2) {
			g.drawImagemap(Assets.bgrulesone, 69, 45);
		} else if (selected == 3) {
			g.drawImagemap(Assets.bgrulestwo, 69, 45);
		} else if (selected == 4) {
			g.drawImagemap(Assets.bghelpmill, 69, 45);
		}

	}

	@Override
	public void pause() {
		if (soundStarted) {
			try{
		Assets.bgbackground.stop();
			}catch (Exception e){
				
			}
		}
	}

	@Override
	public void resume() {
		// The music that pause stopped starts again on the next update.
		soundStarted = false;
	}

	@Override
	public void dispose() {

	}

}
