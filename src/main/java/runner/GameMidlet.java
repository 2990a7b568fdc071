package runner;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.HighScores;
import unnamed.PaymentConfig;
import unnamed.SplashCanvas;

/**
 * The MIDlet the phone starts: checks the payment settings, shows the splash, then the main menu.
 */
public class GameMidlet extends MIDlet {

	// off at start: MicroEmulator without a sound device never ends the game-over music, and that screen waits for it
	public boolean isSound = false;
	private HighScores score;
	private boolean started;
	private boolean destroyed;

	protected void startApp() {
		if (started) {
			return;
		}
		started = true;
		PaymentConfig.getInstance(this);
		if (destroyed) {
			return;
		}
		score = new HighScores("PlatformGameScores");
		score.loadAll();
		getDisplay().setCurrent(new SplashCanvas(this));
		new Thread() {
			public void run() {
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
				}
				getDisplay().setCurrent(new MainMenu(GameMidlet.this));
			}
		}.start();
	}

	protected void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
		destroyed = true;
		notifyDestroyed();
	}

	public final Display getDisplay() {
		return Display.getDisplay(this);
	}

	public final HighScores getScore() {
		return score;
	}
}
