package com.synorel.DroidMill;

import com.synorel.framework.Game;
import com.synorel.framework.Graphics;
import com.synorel.framework.Input;
import com.synorel.framework.Screen;

import java.util.List;

/**
 * Shows the about page, opened from MoreScreen's genie. Back or a touch returns to MoreScreen.
 */
public class AboutScreen extends Screen {

	public AboutScreen(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();
		for (int i = 0; i < keyEvents.size(); i++) {
			if (keyEvents.get(i).keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				game.setScreen(new MoreScreen(game));
				return;
			}
		}

		// Touch down, as on MoreScreen, so the release of the touch that opened this screen
		// does not close it.
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		for (int i = 0; i < touchEvents.size(); i++) {
			if (touchEvents.get(i).type == 0) {
				game.setScreen(new MoreScreen(game));
				return;
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawImagemap(Assets.bgabout, 0, 0);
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
