/*
 * Runs the game's home menu: update() advances several frame timers, reads back-key and touch-up
 * events, opens and closes an exit popup and a continue popup, starts level 3 or 7 through a grave
 * animation, and plays or stops background music. present() draws whatever images update() last
 * chose, with the popups drawn last. Screen state lives in the flags exitPopUp, continuePopUp and
 * backPopUP, while the level, continue and sound choices pass to other screens through static
 * Settings fields. pause() stops the music and resume() clears soundStarted, so the next update()
 * starts it again.
 */
package com.synorel.DroidMill;

import com.synorel.framework.Game;
import com.synorel.framework.Graphics;
import com.synorel.framework.Imagemap;
import com.synorel.framework.Input;
import com.synorel.framework.Screen;

import java.util.List;

public class HomeScreen extends Screen {

	private float timeElapsed = 0;
	/**
	 * Hit boxes in screen pixels for the sound toggle, exit, more and help buttons; help uses
	 * helpdim for both width and height.
	 */
	private int soundX = 0;
	private int soundY = 0;
	private int soundWidth = 110;
	private int soundHeight = 94;
	private int exitX = 0;
	private int exitY = 344;
	private int exitWidth = 86;
	private int exitHeight = 92;
	private int moreX = 390;
	private int moreY = 360;
	private int moreWidth = 86;
	private int moreHeight = 92;
	private int helpX = 175;
	private int helpY = 650;
	private int helpdim = 125;

	private boolean soundStarted = false;
	private boolean buttonClick = false;
	/**
	 * backControlTime counts up from the last handled back press, and backRun is raised once it
	 * passes 0.5 s, so a held or repeated back key acts at most every half second.
	 */
	private float backControlTime = 0;
	private boolean backRun = false;

	private float toucControlTime = 0;

	private float timeQuit = 0f;
	private boolean touchRun = false;

	private boolean exitPopUp = false;
	private boolean continuePopUp = false;
	/**
	 * Level kept while the continue popup is shown; it is applied only if the player picks a new
	 * game instead of continuing.
	 */
	private int presentLevelSelected = 0;
	/**
	 * Set together with continuePopUp so a back press closes the continue popup rather than
	 * opening the exit popup.
	 */
	private boolean backPopUP = false;
	private float timeElapsedAnim = 0;
	private float timeElapsedGrave = 0;
	private float timeElapsedMore = 0;
	private float timeElapsedGhost = 0;
	private Imagemap homeImage = Assets.bghomescreennormal;
	private Imagemap grave9Anim = Assets.bgnineone;
	private Imagemap grave12Anim = Assets.bgtwelveone;
	private Imagemap moreAnim = Assets.bgmoreone;
	private Imagemap quitAnim = Assets.bgquitone;
	private Imagemap continueAnim = Assets.bgcontinueone;

	// cloud animation
	private double cloudX1 = 40.0;
	private boolean cloud = false;
	private int level3X = 35;
	private int level3Y = 420;

	private int level7X = 275;
	private int level7Y = 420;

	private int grave9PosX = 10;
	private int grave12PosX = 240;
	private int gravePosY = 420;

	private int levelWidth = 180;
	private int levelHeight = 200;

	/**
	 * Call counters for the grave frame cycles in graveTypeAnimation; they are not reset on a new
	 * tap, so a cycle resumes where it stopped.
	 */
	private int graveNineAnim = 0;
	private int graveTwelveAnim = 0;
	
	private boolean graveNinepressed = false;
	private boolean graveTwelvepressed = false;
	/**
	 * Which darkening overlay present() draws while a grave animation runs.
	 */
	private boolean transparentleft = false;
	private boolean transparentright = false;

	public HomeScreen(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {

		timeElapsed += deltaTime;
		timeElapsedAnim += deltaTime;
		timeElapsedGrave += deltaTime;
		timeElapsedMore += deltaTime;
		timeElapsedGhost += deltaTime;
		timeQuit += deltaTime;
		
		backControlTime += deltaTime;
		if (backControlTime > 0.5) {
			backRun = true;
		}

		toucControlTime += deltaTime;
		if (toucControlTime > 0.5) {
			touchRun = true;
		}

		// back press event
		List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();
		int lenKey = keyEvents.size();

		if (lenKey > 0) {
			for (int i = 0; i < lenKey; i++) {
				Input.KeyEvent keyEvent = keyEvents.get(i);
				if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
					// With no continue popup, the first accepted back press opens the exit popup
					// and the next one closes the game.
					if (backPopUP == false) {
						if (backRun) {
							if (!exitPopUp) {
								exitPopUp = true;
								timeQuit = 0f;
							} else {
								game.close();
							}
							backRun = false;
							backControlTime = 0f;
						}
					
						// Any back event on this path ends the frame early, even one ignored by
						// the debounce, so touches, animations and sound are skipped for that
						// update.
						return;
					} else {
						// With the continue popup open, a back press closes it only after the
						// delay, and then the next back press opens the exit popup.
						if(backRun){
							continuePopUp = false;
							timeQuit = 0f;
							backPopUP = false;
						}
						backRun = false;
						backControlTime = 0f;
					}
			
				}

			}
		}

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();

		// touch pressed after back button is clicked
		if (!Settings.enableTouch) {
			touchEvents.clear();
			Settings.enableTouch = true;
		}

		keyEvents = game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			// 1 is touch up
			if (event.type == 1) {
				// Popups are hit-tested first and capture every touch, so the main buttons react
				// only when neither popup is open.
				if (exitPopUp) {
					// In the exit popup the left button closes the game and the right button only
					// hides the popup.
					if (inBounds(event, 34, 563, 160, 55)) {
						buttonClick = true;
						game.close();

					} else if (inBounds(event, 295, 563, 160, 55)) {
						buttonClick = true;
						exitPopUp = false;

					}
				} else if (continuePopUp) {
					// Left button starts a new game at the remembered level, clearing
					// continueEnabled and gameTime; right button opens GameScreen with Settings
					// unchanged, which continues the saved game.
					if (inBounds(event, 35, 388, 154, 55)) {
						Settings.continueEnabled = false;
						Settings.levelSelected = presentLevelSelected;
						Settings.gameTime = 0f;
						game.setScreen(new GameScreen(game));
						buttonClick = true;
					} else if (inBounds(event, 294, 388, 154, 55)) {
						game.setScreen(new GameScreen(game));
						buttonClick = true;

					}
				} else {

					if (inBounds(event, soundX, soundY, soundWidth, soundHeight)) {
						if (Settings.soundEnabled) {
							Settings.soundEnabled = false;
						} else
							Settings.soundEnabled = true;
					} else if (inBounds(event, exitX, exitY, exitWidth,
							exitHeight)) {
						if (!exitPopUp) {
							exitPopUp = true;
							timeQuit = 0f;
						} else {
							game.close();
						}
						buttonClick = true;

					} else if (inBounds(event, moreX, moreY, moreWidth,
							moreHeight)) {
						buttonClick = true;
						game.setScreen(new MoreScreen(game));

					}  else if(inBounds(event, helpX, helpY, helpdim, helpdim)){
						buttonClick = true;
						game.setScreen(new HelpScreen(game));
					} else if (inBounds(event, level3X, level3Y, levelWidth,
							levelHeight)) {
						// A locked grave only plays the click; for example, with levelOpened at 2
						// nothing else happens. Resetting timeElapsedGrave starts the 3-second
						// animation window.
						if (Settings.levelOpened >= 3) {
							graveNinepressed = true;
							graveTwelvepressed = false;
							timeElapsedGrave = 0f;
							transparentleft = true;
							transparentright = false;
							stopSound();
						}
						buttonClick = true;
					} else if (inBounds(event, level7X, level7Y, levelWidth,
							levelHeight)) {
						if (Settings.levelOpened >= 7) {
							graveTwelvepressed = true;
							graveNinepressed = false;
							timeElapsedGrave = 0f;
							transparentright = true;
							transparentleft = false;
							stopSound();
						}
						buttonClick = true;
					}

				}
			}

		}
		
		// Runs on every update while a grave is pressed; graveAnimation clears the flag when its
		// window ends.
		if(graveNinepressed){
			graveAnimation(9);
		}else if(graveTwelvepressed){
			graveAnimation(12);
		}
		
		cloudAnimation();
		homescreenAnimation();
		moreAnimation();
		if(exitPopUp||continuePopUp)quitAnimation();

		// The click sound is played here once per update in which any button set buttonClick, and
		// the flag is then cleared.
		if (Settings.soundEnabled) {
			if (buttonClick) {
				buttonClick = false;
				try {
					Assets.bgclick3.play(1.0f);
				} catch (Exception e) {

				}
			}

			if (soundStarted == false) {

				// If play() throws, soundStarted stays false and the next update tries again.
				try {
					Assets.bgbackground.play();
					soundStarted = true;
				} catch (Exception e) {
					soundStarted = false;
				}

			}
		} else {

			if (soundStarted) {
				try {
					Assets.bgbackground.stop();
					soundStarted = false;
				} catch (Exception e) {
					// If stop() throws, soundStarted stays true so the stop is retried.
					soundStarted = true;
				}

			}
		}
	}

	/**
	 * For 3 s after the tap the grave frames cycle. After that, with a saved game the continue
	 * popup opens and the level is held in presentLevelSelected; otherwise the level is set and
	 * GameScreen starts at once. Any leveltype other than 9 is handled as level 7's grave.
	 */
	private void graveAnimation(int leveltype){
		if(leveltype == 9){
		if(timeElapsedGrave <= 3f){
			graveTypeAnimation(9);
		}else{
			graveNinepressed = false;
			transparentleft = false;
			if (Settings.continueEnabled) {
				continuePopUp = true;
				backPopUP = true;
				presentLevelSelected = 3;
			} else {
				Settings.levelSelected = 3;
				Settings.continueEnabled = false;
				game.setScreen(new GameScreen(game));
			}
		}
	}else{
		if(timeElapsedGrave <= 3f){
			graveTypeAnimation(12);
		}else{
			graveTwelvepressed = false;
			transparentright = false;
            if(Settings.continueEnabled){
           	 continuePopUp = true;
           	 backPopUP = true;
           	 presentLevelSelected = 7;
            }else{
           	 Settings.levelSelected = 7;
				Settings.continueEnabled = false;
				game.setScreen(new GameScreen(game));
				buttonClick = true;
            }
		}
	}
	}
	/**
	 * Edges are excluded: for the sound box (x 0, width 110), event.x must lie between 1 and 108.
	 */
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

		// Draw order sets layering: background, graves, buttons, cloud, grave overlay, then
		// popups, each over the previous.
		g.drawImagemap(homeImage, 0, 0);
		

		g.drawImagemap(grave9Anim, grave9PosX, gravePosY);
		g.drawImagemap(grave12Anim, grave12PosX, gravePosY);
		
		g.drawImagemap(moreAnim, moreX, moreY);
		
		g.drawImagemap(Assets.bgexit, exitX, exitY);

		if (!cloud){
			g.drawImagemap(Assets.bgcloud, cloudX1, 0);
		}
		if(transparentleft){
			g.drawImagemap(Assets.bgtransparentleft, 0, 0);
		} else if(transparentright){
			g.drawImagemap(Assets.bgtransparentright, 0, 0);
		}
		if (continuePopUp) {
			g.drawImagemap(Assets.bgpopupbackground, 0, 0);
			g.drawImagemap(continueAnim, 0, 310, 0, 0, 480, 180);
		}

		if (exitPopUp) {
			g.drawImagemap(Assets.bgpopupbackground, 0, 0);
			g.drawImagemap(quitAnim, 0, 0);
		}

		
	}

	@Override
	public void pause() {
		// soundStarted is left true here; resume() clears it so update() restarts the music.
		if (soundStarted) {
			try {
				Assets.bgbackground.stop();
			} catch (Exception e) {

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

	private void homescreenAnimation(){
		// Timeline in seconds: normal until 4, then short light flashes near 4–4.6, 6.7–7.1 and
		// 9.1–9.2. The first call at or past 9.2 resets the timer, giving a loop of about 9.2 s
		// that keeps the last image for that one call.
		if(timeElapsedAnim > 0 && timeElapsedAnim < 4){
			homeImage = Assets.bghomescreennormal;
		} else if(timeElapsedAnim > 4f && timeElapsedAnim < 4.1){
			homeImage = Assets.bghomescreenlight;
		} else if(timeElapsedAnim >= 4.1 && timeElapsedAnim < 4.2){
			homeImage = Assets.bghomescreennormal;
		} else if(timeElapsedAnim >= 4.2 && timeElapsedAnim < 4.3){
			homeImage = Assets.bghomescreenlight;
		} else if(timeElapsedAnim >= 4.3 && timeElapsedAnim < 4.4){
			homeImage = Assets.bghomescreennormal;
		} else if(timeElapsedAnim >= 4.4 && timeElapsedAnim < 4.6){
			homeImage = Assets.bghomescreenlight;
		} else if(timeElapsedAnim >= 4.6 && timeElapsedAnim < 6.7){
			homeImage = Assets.bghomescreennormal;
		} else if(timeElapsedAnim >= 6.7 && timeElapsedAnim < 6.8){
			homeImage = Assets.bghomescreenlight;
		} else if(timeElapsedAnim >= 6.8 && timeElapsedAnim < 6.9){
			homeImage = Assets.bghomescreennormal;
		} else if(timeElapsedAnim >= 6.9 && timeElapsedAnim < 7.1){
			homeImage = Assets.bghomescreenlight;
		} else if(timeElapsedAnim >= 7.1 && timeElapsedAnim < 9.1){
			homeImage = Assets.bghomescreennormal;
		} else if(timeElapsedAnim >= 9.1 && timeElapsedAnim < 9.2){
			homeImage = Assets.bghomescreenlight;
		} else{
			timeElapsedAnim = 0f;
		}
	}
	
	private void cloudAnimation(){
		if(cloud == false){
			// Moves 0.4 px per update, independent of deltaTime, and wraps from 480 to -480; a
			// full 960 px pass takes 2400 updates.
			if(cloudX1 < 480){
				cloudX1 +=  0.4;
			
			} else {
				cloudX1 = -480;
			}
			
		}
		
	}

	
	private void graveTypeAnimation(int leveltype){
		if(leveltype == 9){
		// Each frame is held for two calls. Counter 0–1 shows frame one, 2–3 frame two, 4–5 frame
		// three, and at 6 it resets to 0 with frame one, so one cycle lasts seven calls.
		if(graveNineAnim > -1 && graveNineAnim < 2)
		{
			grave9Anim = Assets.bgnineone;
			graveNineAnim++;
		} else if(graveNineAnim >= 2 && graveNineAnim < 4)
		{
			grave9Anim = Assets.bgninetwo;
			graveNineAnim++;
		} else if(graveNineAnim >= 4 && graveNineAnim < 6)
		{
			grave9Anim = Assets.bgninethree;
			graveNineAnim++;
		}  else {
			graveNineAnim = 0;
			grave9Anim = Assets.bgnineone;
		}
		}else{
		if(graveTwelveAnim > -1 && graveTwelveAnim < 2)
		{
			grave12Anim = Assets.bgtwelveone;
			graveTwelveAnim++;
		} else if(graveTwelveAnim >= 2 && graveTwelveAnim < 4)
		{
			grave12Anim = Assets.bgtwelvetwo;
			graveTwelveAnim++;
		} else if(graveTwelveAnim >= 4 && graveTwelveAnim < 6)
		{
			grave12Anim = Assets.bgtwelvethree;
			graveTwelveAnim++;
		} 	 else {
			graveTwelveAnim = 0;
			grave12Anim = Assets.bgtwelveone;
		}
		
	}
	}

	private void moreAnimation(){
		// Eight frames of 0.2 s each. At 1.6 s the timer resets, and that call keeps the eighth
		// frame.
		if(timeElapsedMore >= 0 && timeElapsedMore < 0.2){
			moreAnim = Assets.bgmoreone;
		} else if(timeElapsedMore >= 0.2 && timeElapsedMore < 0.4){
			moreAnim = Assets.bgmoretwo;
		} else if(timeElapsedMore >= 0.4 && timeElapsedMore < 0.6){
			moreAnim = Assets.bgmorethree;
		} else if(timeElapsedMore >= 0.6 && timeElapsedMore < 0.8){
			moreAnim = Assets.bgmorefour;
		} else if(timeElapsedMore >= 0.8 && timeElapsedMore < 1f){
			moreAnim = Assets.bgmorefive;
		} else if(timeElapsedMore >= 1f && timeElapsedMore < 1.2){
			moreAnim = Assets.bgmoresix;
		} else if(timeElapsedMore >= 1.2 && timeElapsedMore < 1.4){
			moreAnim = Assets.bgmoreseven;
		} else if(timeElapsedMore >= 1.4 && timeElapsedMore < 1.6){
			moreAnim = Assets.bgmoreeight;
		} else
		{
			timeElapsedMore = 0f;
		}
	}
	
	private void quitAnimation(){
		// Both popups alternate between two frames every 0.4 s. Opening a popup sets timeQuit to
		// 0, so it starts on frame one.
		if(timeQuit >= 0 && timeQuit < 0.4){
			quitAnim = Assets.bgquitone;
		    continueAnim = Assets.bgcontinueone;
		} else if(timeQuit >= 0.4 && timeQuit < 0.8){
			quitAnim = Assets.bgquittwo;
			continueAnim = Assets.bgcontinuetwo;
		} else {
			timeQuit = 0f;
		}

	}
	
	/**
	 * Acts only while music is playing: it stops the music and plays the one-shot devil sound,
	 * leaving soundStarted unchanged.
	 */
	public void stopSound(){
		if(soundStarted){
			try{
				Assets.bgbackground.stop();
				Assets.bgdevilsound.play(1f);
			} catch(Exception e){
				
			}
		}
	}

}
