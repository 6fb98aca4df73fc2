/*
 * Shows one word as the label and its decoded translation as the text of a single item, with a
 * Back command that returns to the screen that opened it. Callers pass themselves as previous, so
 * Back goes to either the search form or the result list.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public class TranslationForm extends Form implements CommandListener {

	private Displayable previous;
	private Display display;

	public TranslationForm(String title, Display display,
			Displayable previous,String word, String translation) {
		super(title);

		this.display = display;
		this.previous = previous;
		
		StringItem item = new StringItem(word, translation);

		append(item);

		try {

			setCommandListener(this);

			Command back = new Command("Back", Command.BACK, 1);

			addCommand(back);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void commandAction(Command c, Displayable d) {
		display.setCurrent(previous);
	}

}
