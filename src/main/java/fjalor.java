/*
 * MIDlet entry point: it builds the shared dictionary and the search screen, shows that screen on
 * start, and exits when the Exit command reaches commandAction. One infoCommand object is added to
 * several screens. They recognise it by identity and open a new about screen through showAbout.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class fjalor extends MIDlet implements CommandListener {

	private Display display;
	private Command exitCommand = new Command("Exit", Command.EXIT, 1);
	private SearchForm searchForm;
	/**
	 * getClass() anchors the resource lookup, so index and data files are read from the ang_shq
	 * folder.
	 */
	public Dictionary dictionary = new Dictionary(getClass(), "ang_shq");
	public Command infoCommand = new Command("Info", Command.SCREEN, 1);
	public AboutForm aboutForm;

	public fjalor() {

		display = Display.getDisplay(this);
		searchForm = new SearchForm("Fjalor ANG-SHQ", display, this);
		searchForm.addCommand(exitCommand);
	}

	public void startApp() {
		display.setCurrent(searchForm);
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
	}

	public void commandAction(Command c, Displayable d) {
		if (c == exitCommand) {
			destroyApp(false);
			notifyDestroyed();
		}
	}

	public void showAbout(Display display, Displayable previous) {
		aboutForm = new AboutForm(display, previous);
		display.setCurrent(aboutForm);
	}

}
