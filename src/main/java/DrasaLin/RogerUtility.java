package DrasaLin;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JOptionPane;

public class RogerUtility {

	// mette la finestra al centro dello schermo e la mostra
	public static void centerFrameScreen(Window f) {
		centerFrameScreen(f,0);
	}

	// come sopra, dy pixel piu' in basso (negativo: piu' in alto)
	public static void centerFrameScreen(Window f, int dy) {
		Dimension schermo=Toolkit.getDefaultToolkit().getScreenSize();
		Dimension d=f.getSize();
		// For a 1920x1080 screen and an 800x600 window this gives x=560 and y=240+dy. A window
		// larger than the screen gets negative coordinates.
		int x=(schermo.width-d.width)/2, y=(schermo.height-d.height)/2+dy;
		f.setLocation(x,y);
		// Callers need not call setVisible, because this makes the window visible.
		f.setVisible(true);
		f.setLocation(x,y);	// senza window manager la posizione data prima di mostrarla puo' andare persa
	}

	// la chiusura della finestra termina il programma
	public static void listenerWindowsClosing(Window f) {
		f.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
	}

	public static void avviso(String s) {
		JOptionPane.showMessageDialog(null,s,"Avviso",JOptionPane.INFORMATION_MESSAGE);
	}

	public static void error(String dove, Exception e) {
		e.printStackTrace();
		JOptionPane.showMessageDialog(null,dove+"\n"+e,"Errore",JOptionPane.ERROR_MESSAGE);
	}

	public static String aCapo0A0D() {
		// This always returns CR LF, whatever the platform's line separator is.
		return "\r\n";
	}
}
