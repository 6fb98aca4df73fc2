/*
 * Lists every word from the latest search and opens a translation for the chosen one. The Vector
 * it shows is the one SearchForm passes in, and the next search clears and refills that same
 * Vector. Each TranslationForm it opens gets this list as its previous screen, so Back comes back
 * here.
 */
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public class ResultList extends List implements CommandListener {

	public SearchForm searchForm;
	private Display display;
	public fjalor midlet;
	private Command translateCommand;
	private Command backCommand;
	public Vector results;

	public ResultList(String title, Display display, SearchForm searchForm,
			fjalor midlet) {
		super(title, List.IMPLICIT);

		this.display = display;
		this.searchForm = searchForm;
		this.midlet=midlet;
		try {

			setCommandListener(this);

			translateCommand = new Command("Translate", Command.ITEM, 1);
			backCommand = new Command("Back", Command.BACK, 1);

			addCommand(backCommand);
			addCommand(translateCommand);
			addCommand(midlet.infoCommand);
			// In an implicit list, selecting an item fires translateCommand directly.
			setSelectCommand(translateCommand);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showResults(Vector results) {
		deleteAll();
		this.results = results;

		System.out.println("dskjklsfdsdfjjsdf " +results.size());
		for (int i = 0; i < results.size(); ++i) {
			append(((WordEntry) results.elementAt(i)).word, null);
		}

	}

	public void commandAction(Command command, Displayable displayable) {

		if (command == translateCommand) {

			// The selected index matches the Vector position, because showResults appended the
			// words in Vector order.
			WordEntry entry = (WordEntry) results.elementAt(getSelectedIndex());

			TranslationForm form = new TranslationForm("Përkthim", display,
					this, entry.word, midlet.dictionary
							.translate(entry));
            
			display.setCurrent(form);
		}

		if (command == backCommand) {
			display.setCurrent(searchForm);
		}
		
		if (command == midlet.infoCommand) {
			midlet.showAbout(display, this);
		}

	}

}
