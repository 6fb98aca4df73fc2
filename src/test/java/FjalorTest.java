/*
 * Tests the dictionary MIDlet end to end by starting it in MicroEmulator's headless host before
 * each test and then acting on whatever screen is current. Helpers read the current Displayable
 * through MIDletBridge, fire commands by their label, and poll until a screen with the expected
 * title appears, because screen changes take effect on the emulator's thread. Typing writes the
 * search form's last item and calls its listener directly. Checks read the first-match item at
 * index 4 and the count item at index 6.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;
import org.microemu.device.ui.CommandUI;

/**
 * Drives the MIDlet in MicroEmulator's headless host, as a user does on the device.
 */
public class FjalorTest {

	private SearchForm searchForm;

	@Before
	public void start() {
		// Runs the MIDlet with the system class loader; start returns only once the search form's
		// title is current, otherwise waitFor fails.
		Headless.main(new String[] { "--appclassloader", "system", "fjalor" });
		searchForm = (SearchForm) waitFor("Fjalor ANG-SHQ");
	}

	private static DisplayAccess displayAccess() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	/** Setting the current screen takes effect on the emulator's thread, so this waits for it. */
	private static Displayable waitFor(String title) {
		Displayable current = null;
		// Polls up to 100 times 20 ms apart, about two seconds, before the AssertionError reports
		// the title last seen.
		for (int i = 0; i < 100; i++) {
			current = displayAccess().getCurrent();
			if (current != null && title.equals(current.getTitle()))
				return current;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		throw new AssertionError("expected screen " + title + ", current is "
				+ (current == null ? null : current.getTitle()));
	}

	private static Displayable press(String label, String nextTitle) {
		Displayable screen = displayAccess().getCurrent();
		// Commands are looked up only on the current screen's UI, so a label that belongs to
		// another screen ends in the AssertionError below.
		Vector commands = displayAccess().getCurrentUI().getCommandsUI();
		for (int i = 0; i < commands.size(); i++) {
			Command command = ((CommandUI) commands.elementAt(i)).getCommand();
			if (label.equals(command.getLabel())) {
				displayAccess().commandAction(command, screen);
				return waitFor(nextTitle);
			}
		}
		throw new AssertionError("no command " + label + " on " + screen.getTitle());
	}

	private void type(String text) {
		// The text field is the form's last item; in MIDP, setString does not notify the listener,
		// so itemStateChanged is called by hand to run the search.
		TextField field = (TextField) searchForm.get(searchForm.size() - 1);
		field.setString(text);
		searchForm.itemStateChanged(field);
	}

	private void assertShown(String firstWord, String count) {
		// A label of " - " with count "0" is how the form shows that nothing matched.
		assertEquals(firstWord, ((StringItem) searchForm.get(4)).getLabel());
		assertEquals(count, ((StringItem) searchForm.get(6)).getText());
	}

	@Test
	public void startShowsSearchFormWithImages() {
		assertEquals(9, searchForm.size());
		// Images fill slots 0, 1, 3, 5 and 7, around the text items.
		for (int i : new int[] { 0, 1, 3, 5, 7 })
			assertTrue(searchForm.get(i) instanceof ImageItem);
		assertShown(" - ", "0");
	}

	@Test
	public void infoShowsAboutAndBackReturns() {
		Form about = (Form) press("Info", "Info  V 1.0");
		assertTrue(about.get(0) instanceof ImageItem);
		assertSame(searchForm, press("Back", "Fjalor ANG-SHQ"));
	}

	@Test
	public void searchShowsFirstMatchAndCount() {
		type("ap");
		assertShown("apple", "2 të gjetura");
		// A single letter shows no match while "ap" does, and "AP" matches like lowercase.
		type("a");
		assertShown(" - ", "0");
		type("aq");
		assertShown(" - ", "0");
		type("AP");
		assertShown("apple", "2 të gjetura");
		type("9x");
		assertShown(" - ", "0");
	}

	@Test
	public void retypingPrefixAfterDeletingSearchesAgain() {
		type("ap");
		type("a");
		// Going from "a" back to "ap" must give the two-match result again.
		type("ap");
		assertShown("apple", "2 të gjetura");
	}

	@Test
	public void translateShowsFirstMatch() {
		type("ap");
		Form form = (Form) press("Përkthe", "Përkthim");
		StringItem item = (StringItem) form.get(0);
		assertEquals("apple", item.getLabel());
		assertEquals("mollë", item.getText());
		assertSame(searchForm, press("Back", "Fjalor ANG-SHQ"));
	}

	@Test
	public void wordListTranslatesChosenWord() {
		type("mo");
		List list = (List) press("Fjalët e gjetura", "Zgjidhni");
		assertEquals(3, list.size());
		assertEquals("moon", list.getString(0));
		assertEquals("mother", list.getString(1));
		assertEquals("mountain", list.getString(2));
		// Selecting index 2 makes Translate use "mountain", not the first match "moon".
		list.setSelectedIndex(2, true);
		StringItem item = (StringItem) ((Form) press("Translate", "Përkthim")).get(0);
		assertEquals("mountain", item.getLabel());
		assertEquals("mal", item.getText());
		assertSame(list, press("Back", "Zgjidhni"));
		// Back from Info returns to the list it was opened from, not to the search form.
		press("Info", "Info  V 1.0");
		assertSame(list, press("Back", "Zgjidhni"));
		assertSame(searchForm, press("Back", "Fjalor ANG-SHQ"));
	}

	@Test
	public void exitFallsBackToLauncher() {
		// Exit ends the MIDlet, and the emulator then shows its Launcher screen.
		press("Exit", "Launcher");
		assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);
	}

}
