/*
 * Runs one match of the board game on level 3 or level 7: it keeps a minutes-and-seconds clock,
 * handles touches and the back key, steps the level object and draws the board, status bar, toss
 * popup and game-over popup. The framework calls update with each frame's elapsed time and calls
 * present to draw. update advances timers, handles input, steps gameLevel and picks animation
 * frames into Imagemap fields, which present then draws. State is shared through static Settings
 * fields: the toss flag, the continue flag, the saved clock digits and the per-level high scores.
 * A match opens with a toss while Settings.toss is set, and plays until gameLevel reports game
 * over or the clock reaches 59:59. pause stores the clock digits and asks the level to save its
 * state; a new screen restores the clock when Settings.continueEnabled is set.
 */
package com.synorel.DroidMill;

import android.graphics.Color;

import com.synorel.framework.Game;
import com.synorel.framework.Graphics;
import com.synorel.framework.Imagemap;
import com.synorel.framework.Input.KeyEvent;
import com.synorel.framework.Input.TouchEvent;
import com.synorel.framework.Screen;

import java.util.List;

/**
 * Every timer is a float count of seconds summed from deltaTime, and each animation timer is
 * wrapped back to 0 inside the method that reads it.
 */
public class GameScreen extends Screen {
    
    /**
     * Created in getGameLevel from Settings.levelSelected; update and present use it on every
     * frame.
     */
    GameLevel gameLevel;
    /**
     * Holds only the seconds inside the current ten-second block of the clock, not total play
     * time. drawGameTime moves it into secondsFirstNum whenever it reaches 10 and then resets it
     * to 0.
     */
    private float gameTime = 0;
    /**
     * backgroundAnim wraps both of these timers: timeElapsedAnim drives the board flicker and
     * timeElapsedcoordinate drives the path overlay.
     */
    private float timeElapsedAnim = 0;
    private float timeElapsedcoordinate = 0;
    /**
     * Grows only while Settings.toss or Settings.gameOver is set. After 3 seconds the toss result
     * replaces the spin, and after 5 seconds the toss ends.
     */
    private float tossTime = 0;
    private float tossTimeAnim = 0;
    /**
     * Stays 0 while the toss spin shows and becomes 2 once tossTime passes 3; from then on
     * performToss shows whose turn it is.
     */
    private int tossHumanTurn = 0;
    private int gameresult = 0;
    private float turnTimeAnim=0;
    private float timetoss = 0;
    /**
     * Grows only after game over and drives the result banner glow in gameWinningAnim.
     */
    private float timeWinningAnim = 0;
    boolean toss = false;

  

    private int bestTimeX = 0;
    private int bestTimeY = 0;
    private int bestTimeAnimation = 0;

    private int homeX = 0;
    private int homeY = 0;
    private int homeWidth = 0;
    private int homeHeight = 0;

    private int infoX = 23;
    private int infoY = 721;
    private int infoWidth = 110;
    private int infoHeight = 70;
    

    private int resetX = 350;
    private int resetY = 725;
    private int resetWidth = 68;
    private int resetHeight = 72;

    private int humanDisplayPosX = 402;
    private int humanDisplayPosY = 740;
    private int zombieDisplayPosX = 55;
    private int zombieDisplayPosY = 740;
    private int turnDisplayPosX = 110;
    private int turnDisplayPosY = 690;
    
    /**
     * Any button touch sets this, and the end of update clears it while playing the click sound
     * once.
     */
    private boolean buttonClick = false;
    /**
     * Makes the whose-turn sound play at most once for this screen instance.
     */
    private boolean tossclick = false;
    private Imagemap ninebgAnim = Assets.bgninegamenormal;
    private Imagemap coordinatebgAnim = Assets.bgninepathone;
    private Imagemap coordinatetwelvebgAnim = Assets.bgtwelvepathone;
    private Imagemap twelvebgAnim = Assets.bgtwelvegamenormal;
    private Imagemap topred = Assets.bgtopred;
    private Imagemap topblue = Assets.bgtopblue;
    private Imagemap topyellow = Assets.bgtopyellow;
    private Imagemap tossblue = Assets.bgblueone;
    private Imagemap tossyellow = Assets.bgyellowone;
    private Imagemap resetimage = Assets.bgresetnormal;
    private Imagemap resetAnim = Assets.bgresetone;
    private Imagemap tossAnim = Assets.bghumanturn;
    private Imagemap winred = Assets.bgenemynormal;
    private Imagemap winblue = Assets.bgbluenormal;
    private Imagemap winyellow = Assets.bgyellownormal;
    private Imagemap decideturn = Assets.bgblueside;
    /**
     * Left edges of the two top buttons, both at y 6 and sized resetWidth by resetHeight.
     * resetPosX is the reset or replay button, and closePosX is home.
     */
    private int resetPosX = 106;
    private int closePosX = 306;
    private boolean turntoss = false;
    private int decideturnPos=0;
    /**
     * bestTimeSave sets this when this match's time becomes the level record, so gameOverPresent
     * adds the BEST TIME label.
     */
    private boolean bestTimePopUp = false;
    private int display = 0;
    private float finalpopup = 0;
    /**
     * Drives the reset popup blink. It is zeroed on each touch while the popup is open, which
     * restarts the blink.
     */
    private float timeQuit = 0;
    /**
     * Guards bestTimeSave, so a win records its time once even though humansWon stays true on
     * later frames.
     */
    private boolean saveTimeOnce = true;
    /**
     * True while the reset confirm popup is open. It stops the clock, sends touches to the popup
     * buttons and draws the popup over the board.
     */
    private boolean reset=false;
    /**
     * Set during drawing when the clock shows 59:59, and consumed by the next update, which ends
     * the match as a loss.
     */
    private boolean timeEnd = false;
    private boolean gameoverpresent = false;
    /**
     * The four clock digits shown as m m : s s; the carries in drawGameTime keep each digit in its
     * own place range.
     */
    public int minuteFirstNum,minuteSecondNum,secondsFirstNum,secondsLastNum;
    public int totalminutes,totalseconds;

    /**
     * Restoring the digits together with gameTime brings back the full clock, because gameTime
     * holds only the units of seconds.
     */
    public GameScreen(Game game) {
        super(game);
        
        //If a game is being continued then restore its saved time
        
        if (Settings.continueEnabled) {
           
            gameTime = Settings.gameTime;
            minuteFirstNum = Settings.minuteFirstNum;
            minuteSecondNum = Settings.minuteSecondNum;
            secondsFirstNum = Settings.secondsFirstNum;
            secondsLastNum = Settings.secondsLastNum;
            
        }
        else {
            gameTime = 0;
            minuteFirstNum = 0;
            minuteSecondNum = 0;
            secondsFirstNum = 0;
            secondsLastNum = 0;
        
        }
        //Based on the level selected in Settings the game level instance is created
        getGameLevel();
    
    }

    /**
     * Also sets the home hit box for the two levels it knows; any other level number leaves
     * gameLevel unchanged.
     */
    public void getGameLevel() {

        switch (Settings.levelSelected){
            
            case 3:
                gameLevel = new Level3();
                homeX = 320;
                homeY = 0;
                homeWidth = 150;
                homeHeight = 130;
                break;
            case 7:
                gameLevel = new Level7();
                homeX = 180;
                homeY = 0;
                homeWidth = 130;
                homeHeight = 160;
                break;
            default:
                break;
        }
    }

    /**
     * Steps run in a fixed order: timers first, then the clock time-out, then input, then the
     * level step, then animation frames, then sound.
     */
    @Override
    public void update(float deltaTime) {

        //Time gets updated every loop
        timeQuit +=deltaTime;
        timeElapsedAnim+=deltaTime;
        timeElapsedcoordinate+=deltaTime;
        turnTimeAnim+=deltaTime;
        // drawGameTime sets timeEnd during the previous present. Clearing it at once means the
        // loss is applied and the lost sound played only once.
        if (timeEnd)
        {
        	timeEnd = false;
        	gameLevel.gameOver = true;
        	gameLevel.humansWon = false;
        	gameLevel.lostClick = true;
        	// The level's update, which plays lostClick, does not run once the game is over.
        	if (Settings.soundEnabled) Assets.bglost.play();
        }
        // The clock stands still during game over, the toss and the reset popup; for example, a
        // reset popup held open for 8 seconds adds nothing to the shown time.
        if (gameLevel.gameOver == false && Settings.toss == false && reset == false)
        	gameTime+=deltaTime;
        if(gameLevel.gameOver)
        timeWinningAnim+=deltaTime;
        // The toss timers also run after a game over flagged in Settings, not only during the
        // toss.
        if (Settings.toss==true || Settings.gameOver==true)
        {
        	tossTime += deltaTime;
        	tossTimeAnim += deltaTime;
       		timetoss+=deltaTime;
        }
       
        // After tossTime passes 5 the toss phase ends: game time starts counting and touches reach
        // the board.
        if (tossTime > 5)
        { Settings.toss = false; 
        }
        if (tossTime > 3)
        {
        	tossHumanTurn = 2;
        	
        }
        if (tossTimeAnim > 4)
        {
        	gameresult = 2;
        }
        // touchevent happens here...
        
        //Touch Event for Back button
        int len;
        // The back key ends processing for this frame. A running match is marked for continuing
        // from the home screen, while a finished one only has its win or lose sound stopped.
        List<KeyEvent> keyEvents = game.getInput().getKeyEvents();
        len = keyEvents.size();
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                KeyEvent keyEvent = keyEvents.get(i);
                if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                    if (gameLevel.gameOver == false) {
                        Settings.continueEnabled = true;
                    } else stopgameoverMusic();
                    game.setScreen(new HomeScreen(game));
                    return;
                }
            }
        }
        
        // Only touch-up events are acted on, and none while the toss is showing.
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            
            // type 1 is a touch up
            if (event.type == 1 && Settings.toss==false) {
                
                //When Game Over occurs, touch events gets enable for close button and reset
                if (gameLevel.gameOver ) {
                    
                    // On game over the top buttons become replay and home. Replay clears
                    // continueEnabled and starts a fresh GameScreen, while home leaves the flag as
                    // it is.
                    if (inBounds(event, resetPosX, 6, resetWidth, resetHeight ) ) {
                        Settings.continueEnabled = false;
                        buttonClick = true;
                        game.setScreen(new GameScreen(game));
                        if(gameLevel.gameOver )
                        {
                        	stopgameoverMusic() ;
                        }
                    }
                    
                    else if (inBounds(event, closePosX, 6, resetWidth, resetHeight)) {
                        game.setScreen(new HomeScreen(game));
                        buttonClick = true;
                        if(gameLevel.gameOver )
                        {
                        	stopgameoverMusic();
                        }
                    } 
                    
                    // When humans won on level 7 or above, these checks run again after the ones
                    // above, so a touch on home here also clears continueEnabled.
                    if(gameLevel.humansWon == true && (Settings.levelSelected >= 7))
                    {
                    	if (inBounds(event, resetPosX, 6, resetWidth, resetHeight ) ) {
                            Settings.continueEnabled = false;
                            buttonClick = true;
                            game.setScreen(new GameScreen(game));
                            if(gameLevel.gameOver )
                            {
                            	stopgameoverMusic() ;
                            }
                        }
                        
                      if (inBounds(event, closePosX, 6, resetWidth, resetHeight)) {
                            Settings.continueEnabled = false;
                            buttonClick = true;
                            game.setScreen(new HomeScreen(game));
                            if(gameLevel.gameOver )
                            {
                            	stopgameoverMusic();
                            }
                        }  
                      
                      
                    	
                    }
                  
                }

              
                
                //Reset the Game
                else if (reset) {
             
                    // Any touch-up while the popup is open restarts its blink sequence from the
                    // start.
                    timeQuit =0;
                    
                    // Confirm area, 160x55 at (34, 563). resetClicked makes the next pause skip
                    // saving, and with continueEnabled cleared the new screen starts from a zero
                    // clock.
                    if (inBounds(event, 34, 563, 160, 55)) {
                        reset = false;
                        Settings.resetClicked = true;
                        Settings.continueEnabled = false;
                        resetimage = Assets.bgresetclick;
                        game.setScreen(new GameScreen(game));
                        buttonClick = true;
                    }
                    
                    // The cancel area at (295, 563) only closes the popup; the clock resumes on
                    // the next update.
                    if (inBounds(event, 295, 563, 160, 55)) {
                        reset = false;
                        
                        buttonClick = true;
                    }
                    

                }
                
                
               else    if (inBounds(event,closePosX, 6, resetWidth, resetHeight)) {
                    
                    // Home during play leaves continueEnabled as update keeps it while the match
                    // runs, so the match can be continued later.
                    buttonClick = true;
                    game.setScreen(new HomeScreen(game));
                    
                    
                }
               
                
                
                else if (inBounds(event,closePosX, 6, resetWidth, resetHeight) == false) {
                   
                    // Opening the popup only sets reset; the match itself changes only if the
                    // confirm area is touched later.
                    if (inBounds(event, resetPosX, 6, resetWidth, resetHeight)) {
                       
                        reset = true;
                        buttonClick = true;

                    }
                    
                   
                    else {
                    	// Touches away from the buttons reach the level only inside the 480x800
                    	// area, with the raw screen coordinates.
                    	if(inBounds(event,0,0,480,800))
                        gameLevel.updateTouch(event.x, event.y);
                        

                    }
                }

            }

            
            
        }
        
       
        //Update and keeps game engine updated
        if (gameLevel.gameOver ) {
        	
        	// After game over, continueEnabled is cleared every frame so a finished match is not
        	// offered for continuing, and the level is no longer stepped.
        	finalpopup += deltaTime;
        	bestTimeAnimation();
            if (Settings.continueEnabled) {
                Settings.continueEnabled = false;
            }
        } else {
            if (Settings.continueEnabled == false) {
                // While the match runs, the flag is forced true so that pause and the home screen
                // see a match that can be resumed.
                Settings.continueEnabled = true;
            }
            // The level is not stepped during the toss.
            if (Settings.toss==false)
            gameLevel.update();
        }
        // saveTimeOnce limits the record check to the first frame on which humansWon is seen.
        if (gameLevel.humansWon == true && saveTimeOnce)
        	bestTimeSave();
        if (Settings.toss)
        	gametossAnimation();
        

        // The frame pickers run on every update, even when their image is not drawn, so their
        // timers keep wrapping.
        backgroundAnim();
        turnAnimation();
        tossAnimation();
        gameWinningAnim();
        ghostAnimation();
        if(reset)
        resetAnimation();
       
        // A button click sound takes priority. While the toss shows and no button was clicked, the
        // turn sound is started once on this screen. Sound exceptions are swallowed so a playback
        // failure cannot stop the game loop.
        if (Settings.soundEnabled) {
            if (buttonClick) {
                buttonClick = false;
                try{
                	Assets.bgclick3.play(1);
                }
                catch(Exception e){
                
                }
            }
          else if (Settings.toss && !tossclick)
          {
          	 tossclick = true;
          	 try{
                 Assets.bgwhoseturn.play(1);
               }
               catch(Exception e){
               
               }
          }
        }
        
     
    }//update ends
    
   
    /**
     * Stops the sound that matches the result: the win sound if humansWon, the lost sound
     * otherwise. Failures while stopping are ignored.
     */
    private void stopgameoverMusic() {
    	if(gameLevel.humansWon)
    	{
    		try{
		    	Assets.bgwin.stop();
    		}
    		catch(Exception e)
    		{}
    		
    	}
    	else
    	{
    		try{
		   	 	Assets.bglost.stop();
   		}
		   	 catch(Exception e)
   		 	{}
	   	 
    	}
}
    
    
    /**
     * Both edges are excluded, since a point must be greater than x and less than x + width - 1.
     * With resetPosX 106 and width 68, an x of 106 or 173 misses while 107 hits.
     */
    private boolean inBounds(TouchEvent event, int x, int y, int width,
            int height) {
        if (event.x > x && event.x < x + width - 1 && event.y > y
                && event.y < y + height - 1)
            return true;
        else
            return false;
    }

    
    /**
     * Draw order sets the layering: background, toss popup, path overlay and top buttons come
     * first, then either the toss text or the board, then the game-over popup, which repaints the
     * background over the board.
     */
    @Override
    public void present(float deltaTime) {
    	
        Graphics g = game.getGraphics();
        
        // Level 3 uses the blue buttons with the bgnine background images; level 7 uses the yellow
        // ones with the bgtwelve images.
        if (Settings.levelSelected==3)
        {
        	g.drawImagemap(ninebgAnim, 0, 0);
        	
        	if(Settings.toss == true )
        	{
        		
        		g.drawImagemap(Assets.bgpopupbackground,0,0);
        		g.drawImagemap(tossblue, 176, 336);
        		
        	}
           
        	
        	 // The path overlay sits at y 155, below the status bar.
        	 g.drawImagemap(coordinatebgAnim, 0,155);
        	 g.drawImagemap(Assets.bgresetnormal,resetPosX,6);
 	        g.drawImagemap(Assets.bghome,closePosX,6);		
 	        
 	       
 	        
        }
        else if (Settings.levelSelected==7)
        {
        	
        	 g.drawImagemap(twelvebgAnim, 0, 0);
        	 
        	 
             if(Settings.toss == true )
         	{
         		
         		g.drawImagemap(Assets.bgpopupbackground,0,0);
         		g.drawImagemap(tossyellow, 176, 336);
         		
         	}
            
        	 
        	 g.drawImagemap(coordinatetwelvebgAnim, 0,155);
        	 g.drawImagemap(Assets.bgyellowreset,resetPosX,6);
 	        g.drawImagemap(Assets.bgyellowhome,closePosX,6);		
        }
        
      
       	if(Settings.toss == true )
       		performToss();
       	else 
       	{
            gameRunningPresent();
            
            
            if (gameLevel.gameOver)
            	gameOverPresent();
     	} 
        
        
        
        }//Present ends
    
    
    
    /**
     * Draws the play state: selection ring, pieces, turn bar, remaining and dead counts, clock
     * and, if it is open, the reset popup.
     */
    private void gameRunningPresent(){
        
        Graphics g = game.getGraphics();
        
    
        // A firstTouch of -1 means nothing is selected. The ring is drawn only when the chosen
        // point still holds a piece, centred by the 50-pixel offset on its 100x100 image.
        if (gameLevel.firstTouch != -1 && gameLevel.boardPositions[gameLevel.firstTouch] != GameLevel.NONE)
        	g.drawImagemap
            (Assets.bgselected,
            		gameLevel.poscoords[gameLevel.firstTouch][0]-50,
            	gameLevel.poscoords[gameLevel.firstTouch][1]-50,
            	0,
            	0,
            	100,
            	100);
    
       
        // In boardPositions, HUMAN is a blue piece on level 3 and a yellow one otherwise, ZOMBIE is
        // a red piece, and any other value is empty. The 68x68 pieces are offset by 35 to centre
        // them.
        for (int i = 0; i < gameLevel.boardPositions.length; i++) {
            
        	Imagemap bgbluenormal = Assets.bgbluenormal;
        	Imagemap nineortwelve;
        	if(Settings.levelSelected == 3)
        	 nineortwelve = Assets.bgbluenormal;
        	else
        	 nineortwelve = Assets.bgyellownormal;
        	
            if (gameLevel.boardPositions[i] == GameLevel.HUMAN) {
            
                g.drawImagemap(nineortwelve, 
                			   gameLevel.poscoords[i][0] - 35, 
                			   gameLevel.poscoords[i][1] - 35,
                		 	   0,
                		 	   0,
                		 	   68,
                		 	   68);
                
            } else if (gameLevel.boardPositions[i] == GameLevel.ZOMBIE) {
           
                g.drawImagemap(Assets.bgrednormal, 
                		       gameLevel.poscoords[i][0] - 35, 
                		       gameLevel.poscoords[i][1] - 35,
                		       0,
                		       0,
                		       68,
               			       68);
            }
        }
    
        
        g.drawImagemap(Assets.bgdivred, 53, 37);
        g.drawImagemap(Assets.bgdivblue, 400, 37);
        
        // The current side's top bar blinks via turnAnimation. The human bar sits at x 425 with
        // its side marker at 445, and the zombie bar and its marker at x 0; both markers are at y
        // 121.
        if (gameLevel.humanTurn)
        {
      	  Imagemap topblue = this.topblue;
      	  Imagemap nineortwelve;
      	  
            if(Settings.levelSelected == 3)
        	{	
            	nineortwelve = this.topblue;
            	decideturn = Assets.bgblueside;
            	decideturnPos=445;
            
        	}    
            else
            {
            	nineortwelve = topyellow;
            	decideturn = Assets.bgyellowside;
            	decideturnPos=445;

            }
            
            g.drawImagemap(nineortwelve, 425, 0);
            
        } else {
        	
        	decideturn = Assets.bgredside;
        	decideturnPos = 0;
            g.drawImagemap(topred, 0, 0);
        }
        g.drawImagemap(decideturn, decideturnPos, 121);
      
        // Pieces left to place are shown only on levels 1, 3, 5 and 7, as total minus placed; for
        // example, 9 humans with 4 placed shows 5.
        if(Settings.levelSelected==1 || Settings.levelSelected==3 || Settings.levelSelected==5 || Settings.levelSelected==7){
        	g.drawText(String.valueOf(gameLevel.TOTAL_HUMANS - gameLevel.humansPlaced),
                    412, 73, Color.WHITE, 20 );
            
            g.drawText(String.valueOf(gameLevel.TOTAL_ZOMBIES - gameLevel.zombiesPlaced),
                65, 73, Color.WHITE, 20 );
   }
        
        //Status Display
        
       
		 g.drawText(String.valueOf(gameLevel.humansDeadCount),
	                humanDisplayPosX, 40, Color.RED, 20 );
	        
	        // The zombie dead count is drawn at x 55, mirroring the human dead count at x 402,
	        // both in red at y 40.
	        g.drawText(String.valueOf(gameLevel.zombiesDeadCount),
	               zombieDisplayPosX, 40, Color.RED, 20 );
	 
	
	    // drawGameTime also performs the clock carries and flags the time-out, so the clock rolls
	    // over only when this screen is drawn.
	    drawGameTime(g);
	    //Reset Game Menu
	    if (reset) {
	       
	    	g.drawImagemap(Assets.bgpopupbackground,0,0);
	    	g.drawImagemap(resetAnim,0,0);
	        
	    }
        
        }
        
    /**
     * Shows the spin image for the first 3 seconds of the toss, then the result: blue or yellow
     * text by level if the human side moves first, red text otherwise.
     */
    private void performToss()
   {
    	Graphics g = game.getGraphics();
    	if (tossHumanTurn==0)
           	{
           		
           		
           		g.drawImagemap(tossAnim, 177, 345);
           		
           	}
        	else if ( gameLevel.humanTurn)
        	{
        		if(Settings.levelSelected == 3)
        			g.drawImagemap(Assets.bgbluetext, 177, 345);
        			else
        		g.drawImagemap(Assets.bgyellowtext, 177, 345);
        	}
           	else
           		g.drawImagemap(Assets.bgredtext, 177, 345);
        
        
    }
    
    private void ghostAnimation()
    {
    	
    }
    
    /**
     * Repaints the level background, toss frame and path overlay over the board, then the dimming
     * popup, the replay and home buttons, the final time and the result banner.
     */
    private void gameOverPresent(){
        
        Graphics g = game.getGraphics();
        
        if (Settings.levelSelected==3)
        {
        	g.drawImagemap(ninebgAnim, 0, 0);
        	g.drawImagemap(tossblue, 176, 336);
        	g.drawImagemap(coordinatebgAnim, 0,155);
        }
        else if (Settings.levelSelected==7)
        {
   	 		g.drawImagemap(twelvebgAnim, 0, 0);
   	 		g.drawImagemap(tossyellow, 176, 336);
   	 		g.drawImagemap(coordinatetwelvebgAnim, 0,155);
   		 	
        	
   	 }
        
        g.drawImagemap(Assets.bgpopupbackground,0,0);
        if(Settings.levelSelected == 3)
        {
        	g.drawImagemap(Assets.bgreplay,resetPosX,6);
	        g.drawImagemap(Assets.bghome,closePosX,6);	
        }
	        else
	        {
	        	g.drawImagemap(Assets.bgyellowreset,resetPosX,6);
		        g.drawImagemap(Assets.bgyellowhome,closePosX,6);	
	        }
	      // The final time is drawn without drawGameTime, so a digit at its overflow value is
	      // shown as 0, and the field is reset as well.
	      if(minuteSecondNum==10)
	        	minuteSecondNum=0;
	        if(secondsFirstNum==6)
	        	secondsFirstNum=0;
	      if(Settings.levelSelected == 3)
	      {
	        g.drawText(String.valueOf(minuteFirstNum),195, 57, Color.argb(500, 51, 187, 243), 30 );
	        g.drawText(String.valueOf(minuteSecondNum),215, 57, Color.argb(500, 51, 187, 243), 30 );
	        g.drawText(":",240, 57,  Color.argb(500, 51, 187, 243), 30 );
	        g.drawText(String.valueOf(secondsFirstNum),255, 57, Color.argb(500, 51, 187, 243), 30 );
	        g.drawText(String.valueOf(secondsLastNum),275, 57,  Color.argb(500, 51, 187, 243), 30 );
	      }
	      else
	      {
	    	g.drawText(String.valueOf(minuteFirstNum),195, 57,  Color.argb(500, 241, 210, 123), 30 );
	        g.drawText(String.valueOf(minuteSecondNum),215, 57,  Color.argb(500, 241, 210, 123), 30 );
	        g.drawText(":",240, 57,  Color.argb(500, 241, 210, 123), 30 );
	        g.drawText(String.valueOf(secondsFirstNum),255, 57,  Color.argb(500, 241, 210, 123), 30 );
	        g.drawText(String.valueOf(secondsLastNum),275, 57,  Color.argb(500, 241, 210, 123), 30 );
	      }
	     
	        
	        if(bestTimePopUp)
	        {
	        	if(Settings.levelSelected == 3)
	        	{
	        		g.drawText("BEST TIME",207, 78,  Color.argb(500, 51, 187, 243), 15 );
	        	}
	        	else
	        	{
	        		g.drawText("BEST TIME",207, 78,  Color.argb(500, 241, 210, 123), 15 );
	        	}
	        }
	        
	        // A draw takes precedence over humansWon when the banner is picked; any other result
	        // shows the red banner.
	        if (gameLevel.gameDraw == true)
	        {
	        	
	        	if(Settings.levelSelected == 3)
	        	{
	        		g.drawImagemap(Assets.bggamedrawblue,177,345);
	        	
	        	}
	        	else
	        	{
	    			g.drawImagemap(Assets.bggamedrawyellow,177,345);
	     	
	        	}
	    		
	    		
	        			
	        }
	        else if(gameLevel.humansWon == true)
	        {
	        	if(Settings.levelSelected == 3)
	        	{
	        		g.drawImagemap(winblue, 0, 221);
	        	
	        	}
	        	else
	        	{
	    			g.drawImagemap(winyellow, 0, 221);
	     	
	        	}
	        	
	  		
	        			
	        }
	        else
	        {
	        	g.drawImagemap(winred, 0, 221);
	        	
	        }
        
    }//Game Over Present ends
    
    
    
    
    
    /**
     * Converts gameTime into clock digits with carries: 10 seconds add one to the tens of seconds,
     * 6 tens add a minute, 10 minutes add a ten-minute, and past 59 minutes the minutes wrap to
     * 00. Example: 09:5x with gameTime 10.2 becomes gameTime 0 and secondsFirstNum 6, which
     * becomes 0 with minuteSecondNum 10, which becomes 0 with minuteFirstNum 1, so the clock shows
     * 10:00. The 0.2 seconds are dropped.
     */
    private void drawGameTime(Graphics g){
        
        if(gameTime >= 10)
        {
        	gameTime = 0;
        	secondsFirstNum++;
        	
        }
        if (secondsFirstNum >= 6)
        {
        	secondsFirstNum = 0;
        	minuteSecondNum++;
        }
        if (minuteSecondNum > 9)
        {
        	minuteSecondNum = 0;
        	minuteFirstNum++;
        }
        if(minuteFirstNum > 5)
        {
        	minuteFirstNum = 0;
        	minuteSecondNum = 0;
        }
        // The units digit tested here is the one from the last frame, because secondsLastNum is
        // only refreshed below; the next update acts on timeEnd.
        if (minuteFirstNum ==5 && minuteSecondNum==9 && secondsFirstNum==5 && secondsLastNum==9)
        	timeEnd = true;
        
        // The units of seconds are the whole part of gameTime, 0 to 9 after the carry above.
        secondsLastNum =   (int) gameTime;
        if(Settings.levelSelected == 3)
        {
        g.drawText(String.valueOf(minuteFirstNum),195, 57, Color.argb(500, 51, 187, 243), 30 );
        g.drawText(String.valueOf(minuteSecondNum),215, 57, Color.argb(500, 51, 187, 243), 30 );
        g.drawText(":",240, 57,  Color.argb(500, 51, 187, 243), 30 );
        g.drawText(String.valueOf(secondsFirstNum),255, 57, Color.argb(500, 51, 187, 243), 30 );
        g.drawText(String.valueOf(secondsLastNum),275, 57,  Color.argb(500, 51, 187, 243), 30 );
        }
        else
        {
        g.drawText(String.valueOf(minuteFirstNum),195, 57,  Color.argb(500, 241, 210, 123), 30 );
        g.drawText(String.valueOf(minuteSecondNum),215, 57,  Color.argb(500, 241, 210, 123), 30 );
        g.drawText(":",240, 57,  Color.argb(500, 241, 210, 123), 30 );
        g.drawText(String.valueOf(secondsFirstNum),255, 57,  Color.argb(500, 241, 210, 123), 30 );
        g.drawText(String.valueOf(secondsLastNum),275, 57,  Color.argb(500, 241, 210, 123), 30 );
        }
        
    }
        
    /**
     * Totals the clock in seconds and stores it as the level record when no record exists, meaning
     * a value of 0 or less, or when the new time is smaller. Example: digits 02:3 with gameTime
     * 7.4 give (0*10+2)*60 + 3*10 + 7 = 157.
     */
    private void bestTimeSave() 
    {
    	//Total time in seconds
    	int a = minuteFirstNum*10;
    	int b = minuteSecondNum;
    	int x = (a+b)*60;
    	int c = secondsFirstNum*10;
    	// The units come from gameTime, as the next draw shows them; secondsLastNum still holds
    	// the last frame's units, and a carry still due adds 10 here as it does to the tens.
    	int d = (int) gameTime;
    	int Time = x+(c+d);
    	
    	// highScore is indexed by level number minus one, so level 7 uses entry 6.
    	if(Settings.highScore[Settings.levelSelected - 1]<=0)
    	{
    		Settings.highScore[Settings.levelSelected - 1] = Time;
    		bestTimePopUp = true;
    	}
    	else if(Settings.highScore[Settings.levelSelected - 1]>Time)
    	{
    		Settings.highScore[Settings.levelSelected - 1] = Time;
    		bestTimePopUp = true;
    	}
    	  
    	saveTimeOnce = false; 
    
    }
    
    /**
     * Changes step once every 21 calls: the counter climbs to 20, then the next call resets it and
     * flips bestTimeY between 0 and 20.
     */
    private void bestTimeAnimation()
    {
        
        if (bestTimeAnimation < 20) {
            bestTimeAnimation = bestTimeAnimation + 1;
        } else {
            bestTimeAnimation = 0;
            if (bestTimeY == 0) {
                bestTimeY = 20;
            } else {
                bestTimeY = 0;
            }

        }
    }
        
    /**
     * Picks the toss spin frame for both colours. Frame one shows for the first second, then
     * frames two to six for 0.1 seconds each, and from 1.5 seconds tossTimeAnim wraps to 0. A
     * value of exactly 0 or 1 also falls into the wrap branch.
     */
    private void tossAnimation()
    {
    	if(tossTimeAnim>0 && tossTimeAnim<1)
    	{
    		 tossblue = Assets.bgblueone;
    		 tossyellow = Assets.bgyellowone;
    	}
    	else if(tossTimeAnim>1 && tossTimeAnim<1.1)
    	{
    		 tossblue = Assets.bgbluetwo;
    		 tossyellow = Assets.bgyellowtwo;
    	}
    	else if(tossTimeAnim>=1.1 && tossTimeAnim<1.2)
    	{
    		 tossblue = Assets.bgbluethree;
    		 tossyellow = Assets.bgyellowthree;
    	}
    	else if(tossTimeAnim>=1.2 && tossTimeAnim<1.3)
    	{
    		 tossblue = Assets.bgbluefour;
    		 tossyellow = Assets.bgyellowfour;
    	}
    	else if(tossTimeAnim>=1.3 && tossTimeAnim<1.4)
    	{
    		 tossblue = Assets.bgbluefive;
    		 tossyellow = Assets.bgyellowfive;
    	}
    	else if(tossTimeAnim>=1.4 && tossTimeAnim<1.5)
    	{
    		 tossblue = Assets.bgbluesix;
    		 tossyellow = Assets.bgyellowsix;
    	}
    	else
    	{
    		 tossTimeAnim = 0;
    	}
    }
    /**
     * Blinks the top turn bars on a 0.4 second cycle: the normal images show below 0.2 and the
     * blink images up to 0.4, then the timer wraps.
     */
    private void turnAnimation()
    {
    
    	if(turnTimeAnim>=0 && turnTimeAnim<0.2)
    	{
    		 topred = Assets.bgtopred;
    		 topblue = Assets.bgtopblue;
    		 topyellow = Assets.bgtopyellow;
    	}
    	else if(turnTimeAnim>=0.2 && turnTimeAnim<0.4)
    	{
    		 topred = Assets.bgblinkred;
    		 topblue = Assets.bgblinkblue;
    		 topyellow = Assets.bgblinkyellow;
    	}
    	else
    	{
    		turnTimeAnim = 0;
    	}
    
    }
    /**
     * Blinks the reset popup by timeQuit: quick swaps near 1 and 3.7 seconds with long holds of
     * the first frame between them, then a 1.1 second hold of the second frame before wrapping at
     * 7.2.
     */
    private void resetAnimation()
    {
    	if(timeQuit>0 && timeQuit<1)
    	{
    		resetAnim = Assets.bgresetone;
    	}
    	else if(timeQuit>1 && timeQuit<1.1)
    	{
    		resetAnim = Assets.bgresettwo;
    	}
    	else if(timeQuit>=1.1 && timeQuit<1.2)
    	{
    		resetAnim = Assets.bgresetone;
    	}
    	else if(timeQuit>=1.2 && timeQuit<1.3)
    	{
    		resetAnim = Assets.bgresettwo;
    	}
    	else if(timeQuit>=1.3 && timeQuit<1.4)
    	{
    		resetAnim = Assets.bgresetone;
    	}
    	else if(timeQuit>=1.4 && timeQuit<1.6)
    	{
    		resetAnim = Assets.bgresettwo;
    	}
    	else if(timeQuit>=1.6 && timeQuit<3.7)
    	{
    		resetAnim = Assets.bgresetone;
    	}
    	else if(timeQuit>=3.7 && timeQuit<3.8)
    	{
    		resetAnim = Assets.bgresettwo;
    	}
    	else if(timeQuit>=3.8 && timeQuit<3.9)
    	{
    		resetAnim = Assets.bgresetone;
    	}
    	else if(timeQuit>=3.9 && timeQuit<4.1)
    	{
    		resetAnim = Assets.bgresettwo;
    	}
    	else if(timeQuit>=4.1 && timeQuit<6.1)
    	{
    		resetAnim = Assets.bgresetone;
    	}
    	else if(timeQuit>=6.1 && timeQuit<7.2)
    	{
    		resetAnim = Assets.bgresettwo;
    	}
    	else
    	{
    		timeQuit = 0;
    	}
    }
    /**
     * Flickers the board background to its light image three times per cycle, near 4, 6.7 and 9.1
     * seconds, with normal holds between, and wraps after 9.2 seconds.
     */
    private void backgroundAnim()
    {
    	if(timeElapsedAnim>0 && timeElapsedAnim<4)
    		{
    			
    	    		 ninebgAnim = Assets.bgninegamenormal;
    				 twelvebgAnim = Assets.bgtwelvegamenormal;
    			}
    	else if(timeElapsedAnim>4 && timeElapsedAnim<4.1)
    			{
    	    		 ninebgAnim = Assets.bgninegamelight;
    				 twelvebgAnim = Assets.bgtwelvegamelight;
    			}
    	else if(timeElapsedAnim>=4.1 && timeElapsedAnim<4.2)
			{
	    		 ninebgAnim = Assets.bgninegamenormal;
				 twelvebgAnim = Assets.bgtwelvegamenormal;
			}
    	else if(timeElapsedAnim>=4.2 && timeElapsedAnim<4.3)
			{
	    		 ninebgAnim = Assets.bgninegamelight;
				 twelvebgAnim = Assets.bgtwelvegamelight;
			}
    	else if(timeElapsedAnim>=4.3 && timeElapsedAnim<4.4)
			{
	    		 ninebgAnim = Assets.bgninegamenormal;
				 twelvebgAnim = Assets.bgtwelvegamenormal;
			}
    	else if(timeElapsedAnim>=4.4 && timeElapsedAnim<4.6)
			{
	    		 ninebgAnim = Assets.bgninegamelight;
				 twelvebgAnim = Assets.bgtwelvegamelight;
			}
    	else if(timeElapsedAnim>=4.6 && timeElapsedAnim<6.7)
			{
	    		 ninebgAnim = Assets.bgninegamenormal;
				 twelvebgAnim = Assets.bgtwelvegamenormal;
			}
    	else if(timeElapsedAnim>=6.7 && timeElapsedAnim<6.8)
			{
	    		 ninebgAnim = Assets.bgninegamelight;
				 twelvebgAnim = Assets.bgtwelvegamelight;
			}
    	else if(timeElapsedAnim>=6.8 && timeElapsedAnim<6.9)
			{
	    		 ninebgAnim = Assets.bgninegamenormal;
				 twelvebgAnim = Assets.bgtwelvegamenormal;
			}
    	else if(timeElapsedAnim>=6.9 && timeElapsedAnim<7.1)
			{
	    		 ninebgAnim = Assets.bgninegamelight;
				 twelvebgAnim = Assets.bgtwelvegamelight;
			}
    	else if(timeElapsedAnim>=7.1 && timeElapsedAnim<9.1)
			{
	    		 ninebgAnim = Assets.bgninegamenormal;
				 twelvebgAnim = Assets.bgtwelvegamenormal;
			}
    	else if(timeElapsedAnim>=9.1 && timeElapsedAnim<9.2)
			{
	    		 ninebgAnim = Assets.bgninegamelight;
				 twelvebgAnim = Assets.bgtwelvegamelight;
			}
    	
    	else
    		timeElapsedAnim = 0;
    	
    	
    	
    	// The path overlay steps through five frames of 0.2 seconds each and wraps at 1 second.
    	if(timeElapsedcoordinate>=0 && timeElapsedcoordinate<0.2)
    	{
    		coordinatebgAnim = Assets.bgninepathone;
    		coordinatetwelvebgAnim = Assets.bgtwelvepathone;
    	}
    	else if(timeElapsedcoordinate>=0.2 && timeElapsedcoordinate<0.4)
    	{
    		coordinatebgAnim = Assets.bgninepathtwo;
    		coordinatetwelvebgAnim = Assets.bgtwelvepathtwo;
			}
	   	else if(timeElapsedcoordinate>=0.4 && timeElapsedcoordinate<0.6)
			{
    		coordinatebgAnim = Assets.bgninepaththree;
    		coordinatetwelvebgAnim = Assets.bgtwelvepaththree;
			}
	   	else if(timeElapsedcoordinate>=0.6 && timeElapsedcoordinate<0.8)
			{
    		coordinatebgAnim = Assets.bgninepathfour;
    		coordinatetwelvebgAnim = Assets.bgtwelvepathfour;
			}
	   	else if(timeElapsedcoordinate>=0.8 && timeElapsedcoordinate<1.0)
			{
    		coordinatebgAnim = Assets.bgninepathfive;
    		coordinatetwelvebgAnim = Assets.bgtwelvepathfive;
			}
    	
	   	else
	   		timeElapsedcoordinate = 0;
    	
    }
    
    /**
     * Alternates the toss popup image every 0.2 seconds between the level's turn image and the
     * system turn image; update calls it only during the toss.
     */
    public void gametossAnimation()
    
    {
    	if(timetoss>=0 && timetoss<0.2)
    	{
    		if(Settings.levelSelected == 3)
    				tossAnim = Assets.bghumanturn;
    		else
    			tossAnim = Assets.bgtwelveturn;
    	}
    	else if(timetoss>=0.2 && timetoss<0.4)
    	{
    		tossAnim = Assets.bgsystemturn;
			}
	   	
    	else
    		timetoss=0;
    	
    }
    /**
     * Runs a 0.4 second glow cycle for the result banners, whose timer grows only after game over.
     */
    private void gameWinningAnim()
    {
    
    	if(timeWinningAnim>=0 && timeWinningAnim<0.2)
    	{
    		 winred = Assets.bgenemynormal;
    		 winblue = Assets.bgbluewinnernoraml;
    		 winyellow = Assets.bgyellowwinnernormal;
		 }
    	else if(timeWinningAnim>=0.2 && timeWinningAnim<0.4)
    	{
    		 winred = Assets.bgenemyglow;
    		 winblue = Assets.bgbluewinnerglow;
    		 winyellow = Assets.bgyellowwinnerglow;
		 }
    	else
    		timeWinningAnim = 0;
    	
    }

    /**
     * Saves only a running match that counts as continuable and was not just reset. resetClicked
     * is cleared afterwards, so it suppresses the save for a single pause.
     */
    @Override
    public void pause() {

        //Save the time and game state if the game is running, not over and not being reset
        if (!gameLevel.gameOver && Settings.continueEnabled && Settings.resetClicked ==false) {
            
            Settings.gameTime = gameTime;
            Settings.minuteFirstNum = minuteFirstNum;
            Settings.minuteSecondNum = minuteSecondNum;
            Settings.secondsFirstNum = secondsFirstNum;
            Settings.secondsLastNum = secondsLastNum;
            gameLevel.saveGameState();
            
        }
        
        if (Settings.resetClicked){
            Settings.resetClicked = false;
            
        }

    }

    @Override
    public void resume() {
        
    }

    @Override
    public void dispose() {
        
    }

}
