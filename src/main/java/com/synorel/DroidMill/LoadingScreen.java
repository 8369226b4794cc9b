/*
 * Loads every image and sound the game uses into static fields of Assets, reads the saved
 * settings, then hands control to a SplashScreen, all inside a single update call. It is the
 * screen Main returns from getStartScreen, so it runs before any other screen. The steps run in a
 * fixed order: images and audio first, then the three music tracks are set to loop, then
 * Settings.load, and setScreen comes last. The present, pause, resume and dispose methods are
 * empty because nothing here is drawn and no state outlives the one update call.
 */
package com.synorel.DroidMill;

import com.synorel.framework.Game;
import com.synorel.framework.Graphics;
import com.synorel.framework.Graphics.ImagemapFormat;
import com.synorel.framework.Screen;

/**
 * Holds no fields of its own; every loaded resource is written into static Assets fields, so the
 * results stay reachable after this screen is replaced.
 */
public class LoadingScreen extends Screen {

	/**
	 * Only passes the game to Screen; no loading happens here, so building the screen is cheap and
	 * all the work waits for the first update call.
	 */
	public LoadingScreen(Game game) {
		super(game);
		
	}

	/**
	 * Does all loading synchronously in one call rather than spreading it over frames. The frame
	 * that runs it lasts as long as every file takes to decode.
	 */
	@Override
	public void update(float deltaTime) {
		// The Graphics instance is fetched once and reused for every image load below.
		Graphics g = game.getGraphics();
		// Every image is requested as RGB565, a 16-bit pixel format with no alpha channel. That
		// halves memory against 32-bit pixels: a 480 by 800 image takes 480 × 800 × 2 = 768,000
		// bytes instead of 1,536,000.
		Assets.bgselected = g.newImagemap("bgselected.png", ImagemapFormat.RGB565);
		Assets.bghuman = g.newImagemap("bghuman.png", ImagemapFormat.RGB565);
		Assets.bgzombie = g.newImagemap("bgzombie.png", ImagemapFormat.RGB565);
		Assets.bgpopupbackground = g.newImagemap("bgpopupbackground.png", ImagemapFormat.RGB565);
		Assets.bghumanturn = g.newImagemap("bghumanturn.png", ImagemapFormat.RGB565);
		Assets.bgzombieturn = g.newImagemap("bgzombieturn.png", ImagemapFormat.RGB565);
		Assets.bgbestscore = g.newImagemap("bgbestscore.png", ImagemapFormat.RGB565);
		
		// Three audio assets, bgwin, bglost and bgbackground, are created with newMusic and the
		// rest with newSound. Only those three Music objects receive setLooping below.
		Assets.bgwin = game.getAudio().newMusic("bgwinsound.ogg");
		Assets.bgclick1 = game.getAudio().newSound("bgbuttonsound1.ogg");
		Assets.bgclick2 = game.getAudio().newSound("bgbuttonsound2.ogg");
		Assets.bgclick3 = game.getAudio().newSound("bgbuttonsound3.ogg");
		Assets.bglost = game.getAudio().newMusic("bglostsound.ogg");
		Assets.bghumanDeath = game.getAudio().newSound("bgsurvivordeath.ogg");
		Assets.bgzombieDeath = game.getAudio().newSound("bgzombiedeath.ogg");
		Assets.bgbackground = game.getAudio().newMusic("bgbackground.ogg");
		Assets.bgdevilsound = game.getAudio().newSound("bgdevilsound.ogg");
		Assets.bgwhoseturn = game.getAudio().newSound("bgwhoseturn.ogg");
		// Looping is set on each Music object after all of them exist, so these calls can't run
		// before their objects are created. Each of the three tracks then repeats after it is
		// started.
		Assets.bgbackground.setLooping(true);
		Assets.bglost.setLooping(true);
		Assets.bgwin.setLooping(true);
		// Image loading resumes after the audio. The splash, home screen and game board
		// backgrounds come as .jpg files in light and normal pairs, while the smaller overlays are
		// .png.
		Assets.bgsplashlight = g.newImagemap("bgsplashlight.jpg", ImagemapFormat.RGB565);
		Assets.bgsplashnormal = g.newImagemap("bgsplashnormal.jpg", ImagemapFormat.RGB565);
		Assets.bghomescreenlight = g.newImagemap("bghomescreenlight.jpg", ImagemapFormat.RGB565);
		Assets.bghomescreennormal = g.newImagemap("bghomescreennormal.jpg", ImagemapFormat.RGB565);
		Assets.bgcloud = g.newImagemap("bgcloud.png", ImagemapFormat.RGB565);
		Assets.bgnineone = g.newImagemap("bgnineone.png", ImagemapFormat.RGB565);
		Assets.bgninetwo = g.newImagemap("bgninetwo.png", ImagemapFormat.RGB565);
		Assets.bgninethree = g.newImagemap("bgninethree.png", ImagemapFormat.RGB565);
		Assets.bgtwelveone = g.newImagemap("bgtwelveone.png", ImagemapFormat.RGB565);
		Assets.bgtwelvetwo = g.newImagemap("bgtwelvetwo.png", ImagemapFormat.RGB565);
		Assets.bgtwelvethree = g.newImagemap("bgtwelvethree.png", ImagemapFormat.RGB565);
		Assets.bgexit = g.newImagemap("bgexit.png", ImagemapFormat.RGB565);
		Assets.bgmoreone = g.newImagemap("bgmoreone.png", ImagemapFormat.RGB565);
		Assets.bgmoretwo = g.newImagemap("bgmoretwo.png", ImagemapFormat.RGB565);
		Assets.bgmorethree = g.newImagemap("bgmorethree.png", ImagemapFormat.RGB565);
		Assets.bgmorefour = g.newImagemap("bgmorefour.png", ImagemapFormat.RGB565);
		Assets.bgmorefive = g.newImagemap("bgmorefive.png", ImagemapFormat.RGB565);
		Assets.bgmoresix = g.newImagemap("bgmoresix.png", ImagemapFormat.RGB565);
		Assets.bgmoreseven = g.newImagemap("bgmoreseven.png", ImagemapFormat.RGB565);
		Assets.bgmoreeight = g.newImagemap("bgmoreeight.png", ImagemapFormat.RGB565);
		Assets.bgghostone = g.newImagemap("bgghostone.png", ImagemapFormat.RGB565);
		Assets.bgghosttwo = g.newImagemap("bgghosttwo.png", ImagemapFormat.RGB565);
		Assets.bgghostthree = g.newImagemap("bgghostthree.png", ImagemapFormat.RGB565);
		Assets.bgninegamenormal = g.newImagemap("bgninegamenormal.jpg", ImagemapFormat.RGB565);
		// Wrapped across two lines, but the file name and format follow the same pattern as the
		// other loads.
		Assets.bgninegamelight = g.newImagemap("bgninegamelight.jpg",
				ImagemapFormat.RGB565);
		Assets.bgtwelvegamenormal = g.newImagemap("bgtwelvegamenormal.jpg",
				ImagemapFormat.RGB565);
		Assets.bgtwelvegamelight = g.newImagemap("bgtwelvegamelight.jpg",
				ImagemapFormat.RGB565);
		// The nine and twelve board variants each load five numbered path images in matching
		// order, one to five.
		Assets.bgninepathone = g.newImagemap("bgninepathone.png", ImagemapFormat.RGB565);
		Assets.bgninepathtwo = g.newImagemap("bgninepathtwo.png", ImagemapFormat.RGB565);
		Assets.bgninepaththree = g.newImagemap("bgninepaththree.png", ImagemapFormat.RGB565);
		Assets.bgninepathfour = g.newImagemap("bgninepathfour.png", ImagemapFormat.RGB565);
		Assets.bgninepathfive = g.newImagemap("bgninepathfive.png", ImagemapFormat.RGB565);
		Assets.bgtwelvepathone = g.newImagemap("bgtwelvepathone.png", ImagemapFormat.RGB565);
		Assets.bgtwelvepathtwo = g.newImagemap("bgtwelvepathtwo.png", ImagemapFormat.RGB565);
		Assets.bgtwelvepaththree = g.newImagemap("bgtwelvepaththree.png", ImagemapFormat.RGB565);
		Assets.bgtwelvepathfour = g.newImagemap("bgtwelvepathfour.png", ImagemapFormat.RGB565);
		Assets.bgtwelvepathfive = g.newImagemap("bgtwelvepathfive.png", ImagemapFormat.RGB565);
		Assets.bgnineturn = g.newImagemap("bgnineturn.png", ImagemapFormat.RGB565);
		Assets.bgsystemturn = g.newImagemap("bgsystemturn.png", ImagemapFormat.RGB565);
		Assets.bgtwelveturn = g.newImagemap("bgtwelveturn.png", ImagemapFormat.RGB565);
		Assets.bgdivblue = g.newImagemap("bgdivblue.png", ImagemapFormat.RGB565);
		Assets.bgdivred = g.newImagemap("bgdivred.png", ImagemapFormat.RGB565);
		Assets.bgblinkblue = g.newImagemap("bgblinkblue.png", ImagemapFormat.RGB565);
		Assets.bgblinkred = g.newImagemap("bgblinkred.png", ImagemapFormat.RGB565);
		Assets.bgblinkyellow = g.newImagemap("bgblinkyellow.png", ImagemapFormat.RGB565);
		Assets.bgtopblue = g.newImagemap("bgtopblue.png", ImagemapFormat.RGB565);
		Assets.bgtopred = g.newImagemap("bgtopred.png", ImagemapFormat.RGB565);
		Assets.bgtopyellow = g.newImagemap("bgtopyellow.png", ImagemapFormat.RGB565);
		Assets.bgresetnormal = g.newImagemap("bgresetnormal.png", ImagemapFormat.RGB565);
		Assets.bgresetclick = g.newImagemap("bgresetclick.png", ImagemapFormat.RGB565);
		Assets.bgbluenormal = g.newImagemap("bgbluenormal.png", ImagemapFormat.RGB565);
		Assets.bgblueselected = g.newImagemap("bgblueselected.png", ImagemapFormat.RGB565);
		Assets.bgrednormal = g.newImagemap("bgrednormal.png", ImagemapFormat.RGB565);
		Assets.bgredselected = g.newImagemap("bgredselected.png", ImagemapFormat.RGB565);
		Assets.bgyellownormal = g.newImagemap("bgyellownormal.png", ImagemapFormat.RGB565);
		Assets.bgyellowselected = g.newImagemap("bgyellowselected.png", ImagemapFormat.RGB565);
		Assets.bgtransparentleft = g.newImagemap("bgtransparentleft.png", ImagemapFormat.RGB565);
		Assets.bgtransparentright = g.newImagemap("bgtransparentright.png", ImagemapFormat.RGB565);
		// The blue and yellow sets each load six numbered .jpg frames in the same order, one to
		// six.
		Assets.bgblueone = g.newImagemap("bgblueone.jpg", ImagemapFormat.RGB565);
		Assets.bgbluetwo = g.newImagemap("bgbluetwo.jpg", ImagemapFormat.RGB565);
		Assets.bgbluethree = g.newImagemap("bgbluethree.jpg", ImagemapFormat.RGB565);
		Assets.bgbluefour = g.newImagemap("bgbluefour.jpg", ImagemapFormat.RGB565);
		Assets.bgbluefive = g.newImagemap("bgbluefive.jpg", ImagemapFormat.RGB565);
		Assets.bgbluesix = g.newImagemap("bgbluesix.jpg", ImagemapFormat.RGB565);
		Assets.bgyellowone = g.newImagemap("bgyellowone.jpg", ImagemapFormat.RGB565);
		Assets.bgyellowtwo = g.newImagemap("bgyellowtwo.jpg", ImagemapFormat.RGB565);
		Assets.bgyellowthree = g.newImagemap("bgyellowthree.jpg", ImagemapFormat.RGB565);
		Assets.bgyellowfour = g.newImagemap("bgyellowfour.jpg", ImagemapFormat.RGB565);
		Assets.bgyellowfive = g.newImagemap("bgyellowfive.jpg", ImagemapFormat.RGB565);
		Assets.bgyellowsix = g.newImagemap("bgyellowsix.jpg", ImagemapFormat.RGB565);
		Assets.bgyellowtext = g.newImagemap("bgyellowtext.png", ImagemapFormat.RGB565);
		Assets.bgredtext = g.newImagemap("bgredtext.png", ImagemapFormat.RGB565);
		Assets.bgbluetext = g.newImagemap("bgbluetext.png", ImagemapFormat.RGB565);
		Assets.bgquitone = g.newImagemap("bgquitone.jpg", ImagemapFormat.RGB565);
		Assets.bgquittwo = g.newImagemap("bgquittwo.jpg", ImagemapFormat.RGB565);
		Assets.bgresetone = g.newImagemap("bgresetone.jpg", ImagemapFormat.RGB565);
		Assets.bgresettwo = g.newImagemap("bgresettwo.jpg", ImagemapFormat.RGB565);
		Assets.bgcontinueone = g.newImagemap("bgcontinueone.jpg", ImagemapFormat.RGB565);
		Assets.bgcontinuetwo = g.newImagemap("bgcontinuetwo.jpg", ImagemapFormat.RGB565);
		Assets.bgenemynormal = g.newImagemap("bgenemynormal.png", ImagemapFormat.RGB565);
		Assets.bgenemyglow = g.newImagemap("bgenemyglow.png", ImagemapFormat.RGB565);
		Assets.bgbluewinnernoraml = g.newImagemap("bgbluewinnernoraml.png", ImagemapFormat.RGB565);
		Assets.bgbluewinnerglow = g.newImagemap("bgbluewinnerglow.png", ImagemapFormat.RGB565);
		Assets.bgyellowwinnernormal = g.newImagemap("bgyellowwinnernormal.png", ImagemapFormat.RGB565);
		Assets.bgyellowwinnerglow = g.newImagemap("bgyellowwinnerglow.png", ImagemapFormat.RGB565);
		Assets.bgreset = g.newImagemap("bgreset.png", ImagemapFormat.RGB565);
		Assets.bghome = g.newImagemap("bghome.png", ImagemapFormat.RGB565);
		Assets.bgreplay = g.newImagemap("bgreplay.png", ImagemapFormat.RGB565);
		Assets.bggamedrawblue = g.newImagemap("bggamedrawblue.png", ImagemapFormat.RGB565);
		Assets.bggamedrawyellow = g.newImagemap("bggamedrawyellow.png", ImagemapFormat.RGB565);
		Assets.bgmorescreenlight = g.newImagemap("bgmorescreenlight.jpg", ImagemapFormat.RGB565);
		Assets.bgmorescreennormal = g.newImagemap("bgmorescreennormal.jpg", ImagemapFormat.RGB565);
		Assets.bgblueside = g.newImagemap("bgblueside.png", ImagemapFormat.RGB565);
		Assets.bgredside = g.newImagemap("bgredside.png", ImagemapFormat.RGB565);
		Assets.bgyellowside = g.newImagemap("bgyellowside.png", ImagemapFormat.RGB565);
		Assets.bgyellowhome = g.newImagemap("bgyellowhome.png", ImagemapFormat.RGB565);
		Assets.bgyellowreplay = g.newImagemap("bgyellowreplay.png", ImagemapFormat.RGB565);
		Assets.bgyellowreset = g.newImagemap("bgyellowreset.png", ImagemapFormat.RGB565);
		Assets.bgsoundoff = g.newImagemap("bgsoundoff.png", ImagemapFormat.RGB565);
		// Eight numbered images, one to eight, loaded in order like the other numbered sets.
		Assets.bggenione = g.newImagemap("bggenione.png", ImagemapFormat.RGB565);
		Assets.bggenitwo = g.newImagemap("bggenitwo.png", ImagemapFormat.RGB565);
		Assets.bggenithree = g.newImagemap("bggenithree.png", ImagemapFormat.RGB565);
		Assets.bggenifour = g.newImagemap("bggenifour.png", ImagemapFormat.RGB565);
		Assets.bggenifive = g.newImagemap("bggenifive.png", ImagemapFormat.RGB565);
		Assets.bggenisix = g.newImagemap("bggenisix.png", ImagemapFormat.RGB565);
		Assets.bggeniseven = g.newImagemap("bggeniseven.png", ImagemapFormat.RGB565);
		Assets.bggenieight = g.newImagemap("bggenieight.png", ImagemapFormat.RGB565);
		Assets.bgabout = g.newImagemap("bgabout.jpg", ImagemapFormat.RGB565);
		Assets.bgommantra = g.newImagemap("bgommantra.jpg", ImagemapFormat.RGB565);
		// The field name and the file name differ here: bgtouch is filled from "bgtough.jpg".
		// Searching for one name will not find the other.
		Assets.bgtouch = g.newImagemap("bgtough.jpg", ImagemapFormat.RGB565);
		Assets.bghelp = g.newImagemap("bghelp.jpg", ImagemapFormat.RGB565);
		Assets.bggameabout = g.newImagemap("bggameabout.png", ImagemapFormat.RGB565);
		Assets.bghelpbutton = g.newImagemap("bghelpbutton.png", ImagemapFormat.RGB565);
		Assets.bghelpmill = g.newImagemap("bghelpmill.png", ImagemapFormat.RGB565);
		Assets.bgrulesone = g.newImagemap("bgrulesone.png", ImagemapFormat.RGB565);
		Assets.bgrulestwo = g.newImagemap("bgrulestwo.png", ImagemapFormat.RGB565);
		
		// Settings are loaded after all assets and before the next screen is created, so the
		// SplashScreen starts with them in place. Main.onPause writes them back through
		// Settings.save, using the same adapter from getDbAdpater.
		Settings.load(game.getDbAdpater());
		// Kept as the last step so every Assets field and the settings are assigned before the
		// SplashScreen is constructed. Moving it earlier would create the next screen while later
		// fields are still unassigned.
		game.setScreen(new SplashScreen(game));
		
	}

	/**
	 * Draws nothing, since all the work for this screen finishes inside update.
	 */
	@Override
	public void present(float deltaTime) {

	}

	/**
	 * There is nothing to save, because this screen keeps no state between calls.
	 */
	@Override
	public void pause() {

	}

	/**
	 * There is nothing to restore, because loading is finished within the single update call.
	 */
	@Override
	public void resume() {

	}

	/**
	 * Releases nothing, because the loaded resources belong to Assets and are meant to outlive
	 * this screen.
	 */
	@Override
	public void dispose() {

	}
}
