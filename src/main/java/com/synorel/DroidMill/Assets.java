/*
 * Holds every sound, music track and image the game uses as public static fields, so any screen
 * can reach them by name without passing references around. No code in this class assigns them, so
 * each field stays null until it is set from outside, and a screen that plays or draws one before
 * then gets a NullPointerException. The shown screens read them directly: GameLevel.update plays
 * the click, death, win and lost sounds, HelpScreen draws the help pages and starts and stops the
 * background track, and HighScore draws its backdrop.
 */
package com.synorel.DroidMill;

import com.synorel.framework.Imagemap;
import com.synorel.framework.Music;
import com.synorel.framework.Sound;

public class Assets {

	/**
	 * GameLevel.update plays bgclick1 when humanClick is set and bgclick2 when zombieClick is set.
	 * HelpScreen plays bgclick3 after any button tap, inside a try block that swallows failures.
	 */
	public static Sound bgclick1;
	public static Sound bgclick2;
	public static Sound bgclick3;

	/**
	 * GameLevel.update plays these with play(1), once for each set humanDeath or zombieDeath flag,
	 * and only while Settings.soundEnabled is true.
	 */
	public static Sound bghumanDeath;
	public static Sound bgzombieDeath;
	public static Sound bgwhoseturn;
	public static Sound bgdevilsound;

	/**
	 * Music, unlike Sound, is started with play() and stopped with stop(). HelpScreen stops
	 * bgbackground on pause or when sound is turned off, and GameLevel.update starts bgwin and
	 * bglost on the winClick and lostClick flags.
	 */
	public static Music bgbackground;
	public static Music bgwin;
	public static Music bglost;

	public static Imagemap bggamedrawblue;
	public static Imagemap bggamedrawyellow;


	public static Imagemap bgpopupbackground;
	/**
	 * HelpScreen draws bghelp at 0,0 as the full page, then draws one panel at 69,45 chosen by its
	 * selected index: 0 is bghelpbutton, 1 bggameabout, 2 bgrulesone, 3 bgrulestwo and 4
	 * bghelpmill.
	 */
	public static Imagemap bghelp;
	public static Imagemap bghelpbutton;
	public static Imagemap bggameabout;
	public static Imagemap bgrulesone;
	public static Imagemap bgrulestwo;
	public static Imagemap bgreset;
	public static Imagemap bgresetclick;
	public static Imagemap bgresetnormal;
	public static Imagemap bgcontinuetwo;
	public static Imagemap bgcontinueone;


	public static Imagemap bgtransparentleft;
	public static Imagemap bgtransparentright;



	public static Imagemap bggenione;
	public static Imagemap bggenitwo;
	public static Imagemap bggenithree;
	public static Imagemap bggenifour;
	public static Imagemap bggenifive;
	public static Imagemap bggenisix;
	public static Imagemap bggeniseven;
	public static Imagemap bggenieight;


	public static Imagemap bgbluenormal;
	public static Imagemap bgbluetext;
	public static Imagemap bgblueselected;

	public static Imagemap bgrednormal;
	public static Imagemap bgredtext;
	public static Imagemap bgredselected;

	public static Imagemap bgyellownormal;
	public static Imagemap bgyellowtext;
	public static Imagemap bgyellowselected;
	
	public static Imagemap bgyellowhome;
	public static Imagemap bgyellowreset;
	public static Imagemap bgyellowreplay;
	

	public static Imagemap bgresetone;
	public static Imagemap bgresettwo;
	public static Imagemap bgabout;
	public static Imagemap bghome;
	/**
	 * HighScore draws this at 0,0 beneath its seven rows of best times, so that screen's text
	 * positions are laid out against this image.
	 */
	public static Imagemap bgbestscore;
	public static Imagemap bgexit;
	public static Imagemap bgquittwo;
	public static Imagemap bgquitone;

	public static Imagemap bghumanturn;
	public static Imagemap bgsystemturn;
	public static Imagemap bgzombieturn;
	public static Imagemap bgnineturn;
	public static Imagemap bgtwelveturn;

	public static Imagemap bghuman;
	public static Imagemap bgzombie;
	public static Imagemap bgsoundoff;

	public static Imagemap bgblinkred;
	public static Imagemap bgblinkyellow;
	public static Imagemap bgblinkblue;

	public static Imagemap bgdivred;
	public static Imagemap bgdivblue;

	public static Imagemap bgenemyglow;
	public static Imagemap bgenemynormal;

	public static Imagemap bgmorescreennormal;
	public static Imagemap bgmoreeight;
	public static Imagemap bgmoreseven;
	public static Imagemap bgmoresix;
	public static Imagemap bgmorefive;
	public static Imagemap bgmorefour;
	public static Imagemap bgmorethree;
	public static Imagemap bgmoretwo;
	public static Imagemap bgmoreone;
	public static Imagemap bgmorescreenlight;

	public static Imagemap bgninepathone;
	public static Imagemap bgninepathtwo;
	public static Imagemap bgninepaththree;
	public static Imagemap bgninepathfour;
	public static Imagemap bgninepathfive;
	
	
	
	
	public static Imagemap bgnineone;
	public static Imagemap bgninetwo;
	public static Imagemap bgninethree;

	
	public static Imagemap bgtwelvepathone;
	public static Imagemap bgtwelvepathtwo;
	public static Imagemap bgtwelvepaththree;
	public static Imagemap bgtwelvepathfour;
	public static Imagemap bgtwelvepathfive;
	
	public static Imagemap bgtwelveone;
	public static Imagemap bgtwelvetwo;
	public static Imagemap bgtwelvethree;


	public static Imagemap bgreplay;

	public static Imagemap bghomescreennormal;
	public static Imagemap bghomescreenlight;

	public static Imagemap bgninegamenormal;
	public static Imagemap bgninegamelight;

	public static Imagemap bgtwelvegamelight;
	public static Imagemap bgtwelvegamenormal;

	public static Imagemap bgsplashnormal;
	public static Imagemap bgsplashlight;

	public static Imagemap bgyellowone;
	public static Imagemap bgyellowtwo;
	public static Imagemap bgyellowthree;
	public static Imagemap bgyellowfour;
	public static Imagemap bgyellowfive;
	public static Imagemap bgyellowsix;
	
	public static Imagemap bgtopblue;
	public static Imagemap bgblueone;
	public static Imagemap bgbluetwo;
	public static Imagemap bgbluethree;
	public static Imagemap bgbluefour;
	public static Imagemap bgbluefive;
	public static Imagemap bgbluesix;

	public static Imagemap bgtopred;

	public static Imagemap bgtopyellow;
	public static Imagemap bgcloud;
	public static Imagemap bgommantra;

	public static Imagemap bgredside;
	public static Imagemap bgyellowside;
	public static Imagemap bgblueside;

	public static Imagemap bgyellowwinnerglow;
	public static Imagemap bgyellowwinnernormal;
	public static Imagemap bgbluewinnerglow;
	public static Imagemap bgbluewinnernoraml;

	public static Imagemap bgghostone;
	public static Imagemap bgghosttwo;
	public static Imagemap bgghostthree;

	public static Imagemap bgselected;
	/**
	 * bghelpmill is the help panel for selected index 4, declared apart from the other four help
	 * panels.
	 */
	public static Imagemap bghelpmill;
	
	public static Imagemap bgtouch;

}
