/*
 * Runs a menu screen. Each update first advances its timers and handles the back key or a
 * touch-down inside one of four hit boxes. It then steps two looping frame animations and starts,
 * stops or clicks the sound to match Settings.soundEnabled. Leaving for another screen returns
 * from update at once, so the animation and sound steps are skipped on that frame. present draws
 * the chosen background and genie frames, a sound-off overlay when sound is off, and two best
 * times taken from Settings.highScore. soundStarted and buttonClick carry the sound state from one
 * frame to the next.
 */
package com.synorel.DroidMill;

import android.graphics.Color;
import android.view.KeyEvent;

import com.synorel.framework.Game;
import com.synorel.framework.Graphics;
import com.synorel.framework.Imagemap;
import com.synorel.framework.Input;
import com.synorel.framework.Screen;

import java.util.List;

public class MoreScreen extends Screen {

	/**
	 * Counts from when the screen opens and is reset only by a back-key exit; once it passes 0.5 s
	 * it arms backRun, so the back key does nothing for the first half second.
	 */
	private float backControlTime = 0;
	private float timeElapsed = 0;
	private float timeElapsedAnim = 0;
	private float timegeniAnim = 0;
	private Imagemap moreImage = Assets.bgmorescreennormal;
	private Imagemap geniAnim = Assets.bggenione;
	private boolean backRun = false;
	private int hourNum = 0;
	private int minNum = 0;
	private int secondsNum1 = 0;
	private int secondsNum2 = 0;

	private int screen = 0;
	private int backX = 368;
	private int backY = 674;
	private int owlX = 412;
	private int owlY = 132;
	private int geniX = 386;
	private int geniY = 333;
	/**
	 * Cleared only in the sound-enabled branch of update, so a flag set while sound is off stays
	 * pending until sound is on again.
	 */
	private boolean buttonClick = false;
	/**
	 * Changed only after play or stop returns without throwing, so a call that throws is tried
	 * again on the next update.
	 */
	private boolean soundStarted = false;

	/**
	 * Each row is an {x, y} text position for the same index of Settings.highScore; present reads
	 * only rows 2 and 6, where each digit sits 20 units right of the one before (180, 200, 220,
	 * 240, 260 for row 2).
	 */
	private int[][] timeDisplayHour = { {-218, -185}, {-218, -269}, {180, 380}, {-218, -437}, {-218, -521}, {-218, -610}, {260,545} };
	private int[][] timeDisplayMin = { {-248, -185}, {-248, -269}, {200, 380}, {-248, -437}, {-248, -521}, {-248, -610}, {280,545} };
	private int[][] timeDisplayColon = { {-288, -185}, {-288, -269}, {220, 380}, {-288, -437}, {-288, -521}, {-288, -610}, {300,545} };
	private int[][] timeDisplaySeconds1 = { {-308, -185}, {-308, -269}, {240, 380}, {-308, -437}, {-308, -521}, {-308, -610}, {320,545} };
	private int[][] timeDisplaySeconds2 = { {-338, -185}, {-338, -269}, {260, 380}, {-338, -437}, {-338, -521}, {-338, -610}, {340,545} };

    public MoreScreen(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {	
		timeElapsed += deltaTime;
        backControlTime += deltaTime;
        timeElapsedAnim += deltaTime;
        timegeniAnim += deltaTime;
		if(backControlTime > 0.5) {
			backRun = true;
		}
		
	    List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();
	    int lenKey = keyEvents.size();
	    if (lenKey > 0) {
			// Only the first queued key event is examined, whatever lenKey is.
			for (int i = 0; i < 1; i++) {
				Input.KeyEvent keyEvent = keyEvents.get(i);
				if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK) {
					// A back press inside the first half second is dropped, not held for later.
					if(backRun) {
						buttonClick = true;
						game.setScreen(new HomeScreen(game));
						backRun = false;
						backControlTime = 0;
						return;
					}
				}
			}
		}
		
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            // touch down
            if(event.type == 0) {
            	// Boxes are tested in order and the first match wins; the back, genie and
            	// best-time boxes leave the screen, while the owl box only toggles sound and lets
            	// the loop go on to later touches.
            	if (inBounds(event, backX, backY, 90, 90)) {
					game.setScreen(new HomeScreen(game));
					buttonClick = true;
					return;
				}
				else if (inBounds(event, owlX, owlY, 66, 82)) {
					// Switching sound off sets buttonClick, but the click can only play once sound
					// is on, so it sounds on the next switch back on.
					if(Settings.soundEnabled) {
						buttonClick = true;
						Settings.soundEnabled = false;
					}
					else {
						Settings.soundEnabled = true;
					}
				}
				else if (inBounds(event, geniX, geniY, 86, 60)) {
					buttonClick = true;
					game.setScreen(new AboutScreen(game));
					return;
				}
				// The two best times drawn below open the list of all best times.
				else if (inBounds(event, 170, 340, 200, 220)) {
					buttonClick = true;
					game.setScreen(new HighScore(game));
					return;
				}	
            }			
        }
		
		// Reached only on frames that stay on this screen.
		homescreenAnimation();
		geniAnimation();

		if(Settings.soundEnabled) {
			if(buttonClick) {
				buttonClick = false;
				// A click that fails to play is dropped, since buttonClick is already cleared.
				try {
					Assets.bgclick3.play(1);
				} catch (Exception e) { }					
			}
			if(!soundStarted) {
				try {
					Assets.bgbackground.play();
					soundStarted = true;
				} 
				catch (Exception e) {
					soundStarted = false;
				}
			}
		}
		else {
			if(soundStarted) {
				try {
					Assets.bgbackground.stop();
					soundStarted = false;
				} 
				catch (Exception e) {
					soundStarted = true;
				}
			}
		}
    }
    
    /**
     * Strict comparisons leave out the edges: for the back button (x 368, width 90) a touch counts
     * only for x from 369 to 456.
     */
    private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
        if(event.x > x && event.x < x + width - 1 && 
                event.y > y && event.y < y + height - 1)
            return true;
        else
            return false;
    }


	/**
	 * Background frame by time: normal up to 4 s, light flickers from 4 to 4.6 s and 6.7 to 7.1 s,
	 * normal until 9.1 s, one light frame, then a reset to 0 after 9.2 s; the reset frame keeps
	 * the image already chosen.
	 */
	private void homescreenAnimation() {	
		if (timeElapsedAnim > 0 && timeElapsedAnim < 4) {
			moreImage = Assets.bgmorescreennormal;
		}
		else if (timeElapsedAnim > 4 && timeElapsedAnim < 4.1) {
			moreImage = Assets.bgmorescreenlight;
		}
		else if (timeElapsedAnim >= 4.1 && timeElapsedAnim < 4.2) {
			moreImage = Assets.bgmorescreennormal;
		}
		else if (timeElapsedAnim >= 4.2 && timeElapsedAnim < 4.3) {
			moreImage = Assets.bgmorescreenlight;
		}
		else if (timeElapsedAnim >= 4.3 && timeElapsedAnim < 4.4) {
			moreImage = Assets.bgmorescreennormal;
		}
		else if (timeElapsedAnim >= 4.4 && timeElapsedAnim < 4.6) {
			moreImage = Assets.bgmorescreenlight;
		}
		else if (timeElapsedAnim >= 4.6 && timeElapsedAnim < 6.7) {	
			moreImage = Assets.bgmorescreennormal;
		}
		else if (timeElapsedAnim >= 6.7 && timeElapsedAnim < 6.8) {
			moreImage = Assets.bgmorescreenlight;
		}
		else if (timeElapsedAnim >= 6.8 && timeElapsedAnim < 6.9) {
			moreImage = Assets.bgmorescreennormal;
		}
		else if (timeElapsedAnim >= 6.9 && timeElapsedAnim < 7.1) {	
			moreImage = Assets.bgmorescreenlight;
		}
		else if (timeElapsedAnim >= 7.1 && timeElapsedAnim < 9.1) {	
			moreImage = Assets.bgmorescreennormal;
		}
		else if (timeElapsedAnim >= 9.1 && timeElapsedAnim < 9.2) {
			moreImage = Assets.bgmorescreenlight;
		}
		else {
			timeElapsedAnim = 0;
		}	
	}
	    
	@Override
	public void present(float deltaTime) {
        Graphics g = game.getGraphics();
		// Drawn first so the genie frame and the sound-off overlay land on top of it.
		g.drawImagemap(moreImage, 0.0, 0);
		g.drawImagemap(geniAnim, geniX , geniY);
		
		if(!Settings.soundEnabled) {
			g.drawImagemap(Assets.bgsoundoff, owlX , owlY);
		}
		
		// Only indices 2 and 6 of the seven stored times are shown.
		for(int i = 0; i < 7; i++) {
			if(i == 2 || i == 6){
				// Example: 725 gives 1, then 12 % 10 = 2, then digits 0 and 5. 300 gives 0, 5, 0,
				// 0.
				hourNum = Settings.highScore[i] / 600;
				minNum = (Settings.highScore[i] / 60) % 10;
				secondsNum1 =  (Settings.highScore[i] % 60) / 10;
				secondsNum2 =  (Settings.highScore[i] % 60) % 10;
				g.drawText(String.valueOf(hourNum), timeDisplayHour[i][0], timeDisplayHour[i][1], Color.argb(500, 51, 187, 243), 30);
				g.drawText(String.valueOf(minNum), timeDisplayMin[i][0], timeDisplayMin[i][1], Color.argb(500, 51, 187, 243), 30);
				g.drawText(":", timeDisplayColon[i][0], timeDisplayColon[i][1], Color.argb(500, 51, 187, 243), 30);
				g.drawText(String.valueOf(secondsNum1), timeDisplaySeconds1[i][0], timeDisplaySeconds1[i][1], Color.argb(500, 51, 187, 243), 30);
				g.drawText(String.valueOf(secondsNum2), timeDisplaySeconds2[i][0], timeDisplaySeconds2[i][1], Color.argb(500, 51, 187, 243), 30);
			}				
		}
	}
		
	/**
	 * Seven frames of 0.2 s each make a 1.4 s loop; past 1.4 s the timer resets to 0 and the
	 * seventh frame stays for that update.
	 */
	private void geniAnimation() {
		if (timegeniAnim >= 0 && timegeniAnim < 0.2) {
			geniAnim = Assets.bggenione;
		}
		else if (timegeniAnim >= 0.2 && timegeniAnim < 0.4) {
			geniAnim = Assets.bggenitwo;
		}
		else if (timegeniAnim >= 0.4 && timegeniAnim < 0.6) {
			geniAnim = Assets.bggenithree;
		}
		else if (timegeniAnim >= 0.6 && timegeniAnim < 0.8) {
			geniAnim = Assets.bggenifour;
		}
		else if (timegeniAnim >= 0.8 && timegeniAnim < 1) {
			geniAnim = Assets.bggenifive;
		}
		else if (timegeniAnim >= 1 && timegeniAnim < 1.2) {
			geniAnim = Assets.bggenisix;
		}
		else if (timegeniAnim >= 1.2 && timegeniAnim < 1.4) {
			geniAnim = Assets.bggeniseven;
		}
		else {
			timegeniAnim = 0;
		}	
	}
	
    @Override
    public void pause() {
		// Only stops the music. soundStarted is left as it was; resume clears it.
		if(soundStarted) {
			try {
				Assets.bgbackground.stop();
			} 
			catch (Exception e) { }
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
