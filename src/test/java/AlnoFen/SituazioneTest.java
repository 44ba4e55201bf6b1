/*
 * Checks that the form survives saving and reloading a .sit file chosen through the menu. Also
 * checks that closing the main window stores the form, so that a new AlnoFen_2 started with
 * begin() shows it again.
 */
package AlnoFen;

import static org.junit.Assert.assertEquals;

import java.awt.event.WindowEvent;
import java.io.File;

import org.junit.After;
import org.junit.Test;

public class SituazioneTest {

	@After
	public void fine() throws Exception {
		Finestre.chiudiTutto();
	}

	@Test
	public void salvaECaricaSituazioneRiportanoIlForm() throws Exception {
		AlnoFen_2 f=Finestre.avvia();
		Finestre.compila(f.panel);
		f.panel.com5.setSelectedItem("OVERCAST");
		f.panel.setLabelFusi("(gmt-05) Bogot\u00e0, Lima, Quito, Usa e Canada orientale");
		// The chooser is given "prova" and the reload picks "prova.sit", so saving adds the
		// extension.
		Finestre.menu(f,"Salva Situazione",new File("prova"));
		f.panel.tex1.setText("");
		f.panel.com5.setSelectedItem("CLEAR");
		f.panel.setLabelFusi("");
		Finestre.menu(f,"Carica Situazione",new File("prova.sit"));
		assertEquals("Mario Rossi",f.panel.tex1.getText());
		assertEquals("OVERCAST",f.panel.com5.getSelectedItem());
		// The zone label was cleared before the reload, so getting 21:00 for 02:00 shows that the
		// (gmt-05) zone was restored.
		assertEquals("21:00",f.panel.getOraGMT("02:00"));
	}

	@Test
	public void allaChiusuraIlFormVieneSalvatoERilettoAlRiavvio() throws Exception {
		final AlnoFen_2 f=Finestre.avvia();
		Finestre.compila(f.panel);
		f.panel.setLabelDirUtente("/fs9/navlog");
		f.panel.bcom8.setSelectedItem("998");
		f.panel.htmlBrowserAttivo="html_br_no";
		// The closing event is sent before chiudiTutto, so the form is saved while the frame still
		// exists.
		Finestre.esegui(() -> f.dispatchEvent(new WindowEvent(f,WindowEvent.WINDOW_CLOSING)));
		Finestre.chiudiTutto();
		// A one-element array lets the lambda hand the new frame back.
		final AlnoFen_2[] g=new AlnoFen_2[1];
		Finestre.esegui(() -> {
			g[0]=new AlnoFen_2();
			g[0].begin();
		});
		assertEquals("MED123",g[0].panel.tex22.getText());
		assertEquals("10-12-2026 10:35",g[0].panel.tex3b.getText());
		assertEquals("998",g[0].panel.bcom8.getSelectedItem());
		assertEquals("/fs9/navlog",g[0].panel.dirUtente);
		// The browser was off at closing, so after the restart the menu item offers to turn it on.
		assertEquals("Attiva HTML Browser",g[0].getJMenuBar().getMenu(1).getItem(2).getText());
	}
}
