/*
 * Shows the splash picture with a looping flicker and moves to HomeScreen after 10 seconds, or at
 * once on a back key press. update picks the frame from timeElapsedAnim, which restarts from 0
 * after 5.1 s, while timeElapsed keeps counting toward the exit; present only draws the chosen
 * frame.
 */
package com.synorel.DroidMill;

import android.view.KeyEvent;

import com.synorel.framework.Game;
import com.synorel.framework.Graphics;
import com.synorel.framework.Imagemap;
import com.synorel.framework.Input;
import com.synorel.framework.Screen;

import java.util.List;

public class SplashScreen extends Screen {

    private float timeElapsed = 0;
	private float timeElapsedAnim = 0;
	private boolean changeSplash = false;
	private Imagemap splashImage = Assets.bgsplashnormal;

    public SplashScreen(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {	
		timeElapsed += deltaTime;
		timeElapsedAnim += deltaTime;
			
	    List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();
	    int lenKey = keyEvents.size();
	    if (lenKey > 0) {
			// Every queued key event is examined here, and the first back press leaves.
			for (int i = 0; i < lenKey; i++) {
				Input.KeyEvent keyEvent = keyEvents.get(i);
				if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK) {
						game.setScreen(new HomeScreen(game));
						return;
				}
			}
		}
		
		// Normal for 2 s, four light flashes between 2 and 2.8 s, normal until 4.7 s, two more
		// light frames, then a reset to 0 once past 5.1 s.
		if (timeElapsedAnim > 0 && timeElapsedAnim < 2) {
			splashImage = Assets.bgsplashnormal;
		}
		else if (timeElapsedAnim > 2 && timeElapsedAnim < 2.1) {
			splashImage = Assets.bgsplashlight;
		}
		else if (timeElapsedAnim >= 2.1 && timeElapsedAnim < 2.2) {
			splashImage = Assets.bgsplashnormal;
		}
		else if (timeElapsedAnim >= 2.2 && timeElapsedAnim < 2.3) {
			splashImage = Assets.bgsplashlight;
		}
		else if (timeElapsedAnim >= 2.3 && timeElapsedAnim < 2.4) {
			splashImage = Assets.bgsplashnormal;
		}
		else if (timeElapsedAnim >= 2.4 && timeElapsedAnim < 2.6) {
			splashImage = Assets.bgsplashlight;
		}
		else if (timeElapsedAnim >= 2.6 && timeElapsedAnim < 2.7) {	
			splashImage = Assets.bgsplashnormal;
		}
		else if (timeElapsedAnim >= 2.7 && timeElapsedAnim < 2.8) {
			splashImage = Assets.bgsplashlight;
		}
		else if (timeElapsedAnim >= 2.8 && timeElapsedAnim < 4.7) {
			splashImage = Assets.bgsplashnormal;
		}
		else if (timeElapsedAnim >= 4.7 && timeElapsedAnim < 4.8) {
			splashImage = Assets.bgsplashlight;
		}
		else if (timeElapsedAnim >= 4.8 && timeElapsedAnim < 4.9) {
			splashImage = Assets.bgsplashnormal;
		}
		else if (timeElapsedAnim >= 4.9 && timeElapsedAnim < 5.1) {
			splashImage = Assets.bgsplashlight;
		}
		else {
			timeElapsedAnim = 0;
		}
		
		// timeElapsed is never reset, so the switch comes about 10 s after the screen opened.
		if(timeElapsed > 10) {
			game.setScreen(new HomeScreen(game));
		}
	}
	    
	@Override
	public void present(float deltaTime) {
        Graphics g = game.getGraphics();
		g.drawImagemap(splashImage, 0.0, 0);
	}
		
    @Override
    public void pause() {
		// resume here does not set enableTouch back to true.
		Settings.enableTouch = false;
    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {

    }
}
