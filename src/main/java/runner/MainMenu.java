/*
 * Builds the menu list and routes each choice. The two game entries hand a stage-status array to
 * Level. The high-score and buy entries each swap in a Form whose Back returns to this list. The
 * buy Form's Send starts a background SMS. showBuy fills smsText, smsNumber and buyStatus, which
 * sendSms reads, so Send depends on showBuy having run first.
 */
package runner;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import unnamed.HighScores;
import unnamed.Level;
import unnamed.PaymentConfig;
import unnamed.RefConfig;

/**
 * The main menu: new game, continue, high scores, sound, the SMS purchase, exit.
 */
public class MainMenu extends List implements CommandListener {

	// HighScores' default checksum 1234 means not bought; 1 marks a sent purchase SMS
	private static final int PAID = 1;

	private GameMidlet midlet;
	private Command back = new Command("Back", Command.BACK, 1);
	private Command send = new Command("Send", Command.OK, 1);
	private String smsText;
	private String smsNumber;
	private StringItem buyStatus;

	public MainMenu(GameMidlet midlet) {
		super("Menu", List.IMPLICIT);
		this.midlet = midlet;
		// The append order fixes the indexes that commandAction switches on, 0 for new game
		// through 5 for exit; reordering these lines means reordering the cases too.
		append("New game", null);
		append("Continue", null);
		append("High scores", null);
		append(soundLabel(), null);
		append("Buy", null);
		append("Exit", null);
		setCommandListener(this);
	}

	private String soundLabel() {
		return midlet.isSound ? "Sound: on" : "Sound: off";
	}

	public void commandAction(Command c, Displayable d) {
		if (c == back) {
			midlet.getDisplay().setCurrent(this);
		} else if (c == send) {
			// Removing Send at once keeps a second press from starting another message while the
			// first is still going out.
			d.removeCommand(send);
			buyStatus.setText("Sending...");
			sendSms();
		} else if (c == List.SELECT_COMMAND) {
			switch (getSelectedIndex()) {
			case 0:
				// The array comes from a separate HighScores on the same store, so Level's
				// in-place changes never reach the midlet's shared object.
				startLevel(new HighScores(midlet.getScore().getStoreName()).getStageData());
				break;
			case 1:
				// Continue copies the array because Level changes lives and stage in place;
				// without the copy the midlet's saved data would change before saveStageData runs.
				int[] saved = midlet.getScore().getStageData();
				int[] status = new int[saved.length];
				System.arraycopy(saved, 0, status, 0, saved.length);
				startLevel(status);
				break;
			case 2:
				showHighScores();
				break;
			case 3:
				midlet.isSound = !midlet.isSound;
				set(3, soundLabel(), null);
				break;
			case 4:
				showBuy();
				break;
			case 5:
				midlet.destroyApp(true);
				break;
			}
		}
	}

	/**
	 * Level's constructor shows itself and starts its own loop; if it throws, the trace is printed
	 * and the menu stays on screen.
	 */
	private void startLevel(int[] status) {
		try {
			new Level(midlet, status);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showHighScores() {
		HighScores scores = midlet.getScore();
		String[] names = scores.getNames();
		Form form = new Form("High scores");
		// scores.scores and scores.times are read at each name's index, so both must be at least
		// as long as names.
		for (int i = 0; i < names.length; i++) {
			form.append(new StringItem(null, (i + 1) + ". " + names[i] + "  stage " + scores.scores[i] + "  " + scores.times[i] + "\n"));
		}
		form.addCommand(back);
		form.setCommandListener(this);
		midlet.getDisplay().setCurrent(form);
	}

	private void showBuy() {
		smsText = PaymentConfig.getInstance(midlet).buildSmsText(RefConfig.getInstance(midlet).getRefCode());
		smsNumber = PaymentConfig.getInstance(midlet).getSmsNumber(0);
		buyStatus = new StringItem(null, "");
		Form form = new Form("Buy");
		form.append(new StringItem("Text: ", smsText + "\n"));
		form.append(new StringItem("Number: ", smsNumber + "\n"));
		form.append(buyStatus);
		form.addCommand(send);
		form.addCommand(back);
		form.setCommandListener(this);
		midlet.getDisplay().setCurrent(form);
	}

	// blocking I/O stays off the event thread
	private void sendSms() {
		// Locals tie this send to the form shown now, even if showBuy later replaces the fields.
		final String text = smsText;
		final String number = smsNumber;
		final StringItem status = buyStatus;
		new Thread() {
			public void run() {
				boolean sent = false;
				try {
					MessageConnection conn = (MessageConnection) Connector.open("sms://" + number);
					try {
						TextMessage message = (TextMessage) conn.newMessage(MessageConnection.TEXT_MESSAGE);
						message.setPayloadText(text);
						conn.send(message);
						sent = true;
					} finally {
						conn.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (sent) {
					// PAID is stored only when send returned without an exception; on any failure
					// the stored value is left as it was.
					midlet.getScore().setChecksum(PAID);
					status.setText("Payment sent. Thank you!");
				} else {
					status.setText("The payment did not go through.");
				}
			}
		}.start();
	}
}
