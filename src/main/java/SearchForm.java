/*
 * Main screen: as the user types, it searches the dictionary by prefix and shows the first hit and
 * the number of hits. It offers commands to translate that hit or to browse all hits. One Vector,
 * results, is reused for every search: Dictionary.search empties and refills it, and ResultList
 * keeps a reference to it. Commands are added and removed to match the hit count, and every
 * command is also passed on to the MIDlet, which handles Exit.
 */
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public class SearchForm extends Form implements CommandListener,
		ItemStateListener {

	private TextField queryField;
	public int count = 0;
	private Command translateCommand;
	private Command allWordsCommand;
	private StringItem firstWordItem;
	private StringItem countItem;
	private Display display;
	public WordEntry firstResult;
	private Vector results = new Vector();
	private ResultList resultList;
	private String lastQuery = "";
	private fjalor midlet;

	public SearchForm(String title, Display display, fjalor midlet) {
		super(title);

		this.midlet = midlet;
		this.display = display;

		resultList = new ResultList("Zgjidhni", display, this, midlet);

		translateCommand = new Command("Përkthe", Command.ITEM, 2);
		allWordsCommand = new Command("Fjalët e gjetura", Command.ITEM, 3);
		queryField = new TextField(null, "", 30, TextField.ANY);
		firstWordItem = new StringItem(" - ", null, Item.LAYOUT_LEFT);
		countItem = new StringItem(null, "0");

		// An IOException on any image skips the rest of this block. The query field is appended
		// after the block, so it still appears.
		try {
			Image resultImage = Image.createImage("img/result.png");
			ImageItem resultImageItem = new ImageItem(null, resultImage,
					Item.LAYOUT_LEFT | Item.LAYOUT_NEWLINE_BEFORE, null);
			append(resultImageItem);
			Image image = Image.createImage("img/empty.png");
			ImageItem item = new ImageItem(null, image, Item.LAYOUT_LEFT
					| Item.LAYOUT_NEWLINE_BEFORE, null);
			append(item);
			append("Fjala e parë e gjetur");
			Image engImage = Image.createImage("img/eng.png");
			ImageItem engImageItem = new ImageItem(null, engImage,
					Item.LAYOUT_LEFT | Item.LAYOUT_NEWLINE_BEFORE, null);

			append(engImageItem);
			append(firstWordItem);

			image = Image.createImage("img/empty.png");
			item = new ImageItem(null, image, Item.LAYOUT_LEFT
					| Item.LAYOUT_NEWLINE_BEFORE, null);
			append(item);

			append(countItem);

			image = Image.createImage("img/kerkim.png");
			item = new ImageItem(null, image, Item.LAYOUT_LEFT
					| Item.LAYOUT_NEWLINE_BEFORE, null);
			append(item);

		} catch (IOException e) {
		}

		append(queryField);
		addCommand(midlet.infoCommand);

		try {
			setCommandListener(this);
			setItemStateListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void commandAction(Command command, Displayable displayable) {
		if (command == translateCommand) {

			// translateCommand is added only after a search that found at least one entry, so
			// firstElement has something to return.
			WordEntry entry = (WordEntry) results.firstElement();
			TranslationForm form = new TranslationForm("Përkthim", display,
					this, entry.word, midlet.dictionary.translate(entry));
			display.setCurrent(form);
		}

		if (command == allWordsCommand) {
			resultList.showResults(results);
			display.setCurrent(resultList);
		}

		if (command == midlet.infoCommand) {
			midlet.showAbout(display, this);
		}

		// The MIDlet acts on the commands it adds here, such as Exit.
		midlet.commandAction(command, displayable);
	}

	/**
	 * With 3 hits it labels the first word, shows "3 të gjetura" and offers both commands. With 1
	 * hit it drops the all-words command. With none it resets the display to "0" and " - ".
	 */
	private void runSearch(String query) {

		midlet.dictionary.search(query, results);

		if (results.size() > 0) {
			firstResult = (WordEntry) results.firstElement();

			firstWordItem.setLabel(firstResult.word);
			countItem.setText("" + results.size() + " të gjetura");

			// In MIDP, addCommand has no effect for a command already on the screen, so repeated
			// searches do not duplicate it.
			addCommand(translateCommand);

			if (results.size() > 1)
				addCommand(allWordsCommand);
			else
				removeCommand(allWordsCommand);

		} else {
			removeCommand(translateCommand);
			removeCommand(allWordsCommand);
			countItem.setText("0");
			firstWordItem.setLabel(" - ");
		}
	}

	public void itemStateChanged(Item item) {

		if (item == queryField) {
			String w = queryField.getString();
			// A search runs only when the text has changed and has at least two characters, so
			// typing "a" and then "ab" runs one search, for "ab".
			if (!w.equals(lastQuery) && w.length() > 1) {
				System.out.println(w + ":" + w.substring(0, 1));
				runSearch(w);
				Runtime.getRuntime().gc();
				lastQuery = w;
			}

			else if (w.length() < 2) {
				removeCommand(translateCommand);
				removeCommand(allWordsCommand);
				countItem.setText("0");
				firstWordItem.setLabel(" - ");
				// Clearing lastQuery lets the same text search again: typing "ab", deleting back
				// to "a", then typing "ab" again runs a new search.
				lastQuery = "";
			}
		}

	}

}
