/*
 * Shows a centred image loaded from img/about.png with a Back command, and goes back to the screen
 * that opened it. The MIDlet's showAbout builds a new form on each call, so previous is always the
 * screen that asked for it.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;

public class AboutForm extends Form implements CommandListener{

	private Display display;
	private Displayable previous;
	
	public AboutForm(Display display,Displayable previous)
	{
		super("Info  V 1.0");
		this.display=display;
		this.previous=previous;
		
		
		try
		{
			setCommandListener(this);
			Image image = Image.createImage("img/about.png");			 
			ImageItem item= new ImageItem(null, image,Item.LAYOUT_CENTER,null);
		

			append(item);
			Command back = new Command("Back", Command.BACK, 1);
			addCommand(back);		
		}
		catch (Exception e) {
			e.printStackTrace();
		}	
		
	}
	
	/**
	 * Back is the only command added, so any command here returns to the previous screen.
	 */
	public void commandAction(Command c, Displayable d) {
		display.setCurrent(previous);
	}
	
}
