/*
 * Creates the flight report with the Crea Report button, after loading a navlog directly through
 * ricercaHtml. For valid input the test checks the written MED123.rep. For each missing or wrong
 * input it checks the refusal message and that no report file is left.
 */
package AlnoFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JButton;

import org.junit.After;
import org.junit.Test;

public class ReportTest {

	/**
	 * The frame shared by prepara, creaReport and the tests.
	 */
	private AlnoFen_2 f;

	@After
	public void fine() throws Exception {
		Finestre.chiudiTutto();
	}

	private void prepara(String navlog) throws Exception {
		f=Finestre.avvia();
		f.panel.htmlBrowserAttivo="html_br_no";
		// The chooser is bypassed by setting nomeHtml and calling ricercaHtml on the event thread.
		f.panel.nomeHtml=Finestre.campione(navlog).getPath();
		Finestre.esegui(() -> f.panel.ricercaHtml());
		Finestre.compila(f.panel);
		// A time zone is set because the report is refused with an empty zone, as the second test
		// shows.
		f.panel.setLabelFusi("(gmt+01) Madrid, Parigi, Roma, Amsterdam, Berlino, Praga, Belgrado");
	}

	private void creaReport() throws Exception {
		// The button is found by its text anywhere inside the panel.
		final JButton b=Finestre.trova(f.panel,JButton.class,"Crea Report");
		Finestre.esegui(() -> b.doClick());
	}

	@Test
	public void creaReportScriveIlFileDelVolo() throws Exception {
		prepara("LIMLLIRF.htm");
		f.panel.com3.setSelectedItem("10 KT");
		f.panel.com3b.setSelectedItem("270");
		f.panel.bcom5.setSelectedItem("BROKEN");
		creaReport();
		assertTrue(Finestre.ultimoMessaggio().startsWith("Report creato regolarmente: Nome File: MED123.rep"));
		String rep=Finestre.leggi("MED123.rep");
		assertTrue(rep.contains("Dati Pilota:         Mario Rossi Matr. 1234\r\n"));
		assertTrue(rep.contains("Codice Volo:         MED123 (Milano Linate  Roma Fiumicino)"));
		assertTrue(rep.contains("(LIML) alle ore 09:30\r\n"));
		assertTrue(rep.contains(") alle ore 10:19\r\n"));
		// 01:15 is the gap between tex3 09:20 and tex3b 10:35 set by compila.
		assertTrue(rep.contains("Durata totale volo:  ore 01:15"));
		assertTrue(rep.contains("Tempo impiegato INFERIORE a quello stimato di h00:10"));
		assertTrue(rep.contains("TZO (Tortona | -D-> |  12000 | 195 |   45.0 |  270 |    320.0 | 00:15 | 09:45 |"));
		assertTrue(rep.contains("|   10 KT   270    |"));
		assertTrue(rep.contains("BROKEN     | NONE"));
	}

	@Test
	public void reportRifiutatoSenzaDatiObbligatori() throws Exception {
		prepara("LIMLLIRF.htm");
		f.panel.tex1.setText("");
		creaReport();
		assertTrue(Finestre.ultimoMessaggio().contains("Nome pilota non specificata"));
		f.panel.tex1.setText("Mario Rossi");
		f.panel.tex2.setText("123");
		creaReport();
		assertTrue(Finestre.ultimoMessaggio().contains("4 cifre"));
		f.panel.tex2.setText("1234");
		f.panel.tex3.setText("");
		creaReport();
		assertTrue(Finestre.ultimoMessaggio().contains("Data e ora partenza (accensione motori) non specificata"));
		f.panel.tex3.setText("10-12-2026 09:20");
		// The slash sends the file into a folder named "manca", which the test expects not to
		// exist, so writing fails.
		f.panel.tex22.setText("manca/MED123");
		creaReport();
		assertTrue(Finestre.ultimoMessaggio().contains("Errore scrittura report"));
		f.panel.tex22.setText("MED123");
		f.panel.setLabelFusi("");
		creaReport();
		assertTrue(Finestre.ultimoMessaggio().contains("FUSO ORARIO"));
		// None of the refused attempts left a report file.
		assertFalse(new File("MED123.rep").exists());
	}

	@Test
	public void reportRifiutatoConNavlogIncompleto() throws Exception {
		prepara("LIMLLIRF-incompleto.htm");
		creaReport();
		assertTrue(Finestre.ultimoMessaggio().contains("HTML non completo"));
		assertFalse(new File("MED123.rep").exists());
	}
}
