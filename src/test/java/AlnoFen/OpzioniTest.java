/*
 * Drives the option windows opened from the menus: the time zone list, the navlog folder, the
 * conversion tables, and turning the HTML browser on, off and refreshing it. Each test finds the
 * newly opened frame by its type through aperta, changes its controls on the event thread and
 * checks the state written back to the main panel.
 */
package AlnoFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;

import org.junit.After;
import org.junit.Test;

public class OpzioniTest {

	@After
	public void fine() throws Exception {
		Finestre.chiudiTutto();
	}

	@SuppressWarnings("unchecked")
	private static <T extends Frame> T aperta(Class<T> tipo) {
		for (Frame x : Frame.getFrames())
			if (tipo.isInstance(x) && x.isVisible()) return (T)x;
		throw new AssertionError("finestra non aperta: "+tipo);
	}

	@Test
	public void fusoOrarioSceltoDallaLista() throws Exception {
		AlnoFen_2 f=Finestre.avvia();
		Finestre.menu(f,"Impostazione del fuso orario");
		final Fusi fusi=aperta(Fusi.class);
		// While the Fusi window is open, item 4 of the second menu is disabled; closing the window
		// enables it again.
		assertFalse(f.getJMenuBar().getMenu(1).getItem(4).isEnabled());
		// Index 13 selects the "(gmt+01)" zone, and with it getOraGMT turns 08:30 into 09:30; with
		// index 12 the time comes back unchanged.
		Finestre.esegui(() -> fusi.combo.setSelectedIndex(13));
		assertTrue(f.panel.fusoString.startsWith("(gmt+01)"));
		assertEquals("09:30",f.panel.getOraGMT("08:30"));
		Finestre.esegui(() -> fusi.combo.setSelectedIndex(12));
		assertTrue(f.panel.isOraGMT());
		assertEquals("08:30",f.panel.getOraGMT("08:30"));
		// The closing event is sent as the window manager would send it, so the frame's own close
		// handling runs.
		Finestre.esegui(() -> fusi.dispatchEvent(new WindowEvent(fusi,WindowEvent.WINDOW_CLOSING)));
		assertFalse(fusi.isVisible());
		assertTrue(f.getJMenuBar().getMenu(1).getItem(4).isEnabled());
	}

	@Test
	public void cartellaDeiNavlog() throws Exception {
		AlnoFen_2 f=Finestre.avvia();
		Finestre.menu(f,"Impostazione cartella dei navlog di FS9");
		final DirFS9 dir=aperta(DirFS9.class);
		dir.tex.setText("/fs9/navlog");
		// The OK button is matched by its text inside superPanel2.
		final JButton ok=Finestre.trova(dir.superPanel2,JButton.class,"OK");
		Finestre.esegui(() -> ok.doClick());
		assertEquals("/fs9/navlog",f.panel.dirUtente);
		assertFalse(dir.isVisible());
	}

	@Test
	public void tabelleDiConversione() throws Exception {
		AlnoFen_2 f=Finestre.avvia();
		Finestre.menu(f,"Tabelle di conversione");
		final FrameConv conv=aperta(FrameConv.class);
		Finestre.esegui(() -> {
			// postActionEvent fires the field's action listeners, as pressing Enter would.
			conv.tex1.setText("50");
			conv.tex1.postActionEvent();
			conv.tex3.setText("1013");
			conv.tex3.postActionEvent();
		});
		// The value 50 in tex1 gives 10 in tex2, and further down 212 gives 100.
		assertEquals("10",conv.tex2.getText());
		Finestre.esegui(() -> {
			conv.tex1.setText("212");
			conv.tex1.postActionEvent();
		});
		assertEquals("100",conv.tex2.getText());
		assertTrue(conv.tex4.getText().startsWith("29"));
	}

	@Test
	public void browserAttivatoDisattivatoEAggiornato() throws Exception {
		AlnoFen_2 f=Finestre.avvia();
		Finestre.menu(f,"Apri Navlog (htm)",Finestre.campione("LIMLLIRF.htm"));
		// The first browser frame is kept, to check later that turning the browser off hides it.
		FrameBrowser primo=f.panel.browser;
		assertTrue(primo.isVisible());
		Finestre.menu(f,"Disattiva HTML Browser");
		assertEquals("html_br_no",f.panel.htmlBrowserAttivo);
		assertFalse(primo.isVisible());
		Finestre.menu(f,"Aggiorna Browser HTML");
		// Refreshing while the browser is off only shows a message.
		assertTrue(Finestre.ultimoMessaggio().contains("Attivare il Browser prima di aggiornarlo"));
		Finestre.menu(f,"Attiva HTML Browser");
		assertTrue(f.panel.browser.isVisible());
		FrameBrowser secondo=f.panel.browser;
		Finestre.menu(f,"Aggiorna Browser HTML");
		// Refreshing replaces the browser frame with a new one and hides the old one.
		assertNotSame(secondo,f.panel.browser);
		assertTrue(f.panel.browser.isVisible());
		assertFalse(secondo.isVisible());
	}
}
