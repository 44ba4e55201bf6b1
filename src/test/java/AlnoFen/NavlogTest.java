/*
 * Opens navlogs through the menu and checks statoHtml: 0 for a complete navlog, 4 for an
 * incomplete one, 3 for a file that is not a navlog and 2 for a missing file. Also checks the
 * parsed fields, the recalculated estimated times, the browser page and the partial-data .dat
 * file.
 */
package AlnoFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

public class NavlogTest {

	@After
	public void fine() throws Exception {
		Finestre.chiudiTutto();
	}

	@Test
	public void apriNavlogLeggeRottaEWaypointEMostraIlBrowser() throws Exception {
		AlnoFen_2 f=Finestre.avvia();
		Finestre.menu(f,"Apri Navlog (htm)",Finestre.campione("LIMLLIRF.htm"));
		assertEquals(0,f.panel.statoHtml);
		assertEquals("Milano Linate  Roma Fiumicino",f.volo);
		assertEquals(4,f.numWPhtml);
		assertEquals("08:30",f.html.oraDecollo);
		assertEquals("LIRF (Roma Fiumicino)",f.html.siglaAeroportoArrivo);
		assertEquals(-100,f.html.alt[3]);
		// ricalcolo Standard: ETE/2 fuori dal livello di crociera, ETE/5 in crociera
		assertEquals("00:15",f.html.ete[0]);
		assertEquals("00:06",f.html.ete[1]);
		assertTrue(f.panel.browser.isVisible());
		// The page shown by the browser is written to HtmlAttivo.html in the working directory.
		assertTrue(Finestre.leggi("HtmlAttivo.html").contains("Roma Fiumicino"));
	}

	@Test
	public void navlogIncompletoSalvaIDatiParzialiChePoiVengonoRiletti() throws Exception {
		AlnoFen_2 f=Finestre.avvia();
		// The browser is turned off, so loading the navlog opens no browser frame.
		f.panel.htmlBrowserAttivo="html_br_no";
		Finestre.menu(f,"Apri Navlog (htm)",Finestre.campione("LIMLLIRF-incompleto.htm"));
		assertEquals(4,f.panel.statoHtml);
		File dat=new File("Milano Linate _ Roma Fiumicino.dat");
		// The .dat file uses Windows line ends, and splitting on them gives 9 lines.
		String[] righe=Finestre.leggi(dat.getName()).split("\r\n");
		assertEquals(9,righe.length);
		assertEquals("TZO (Tortona VOR)",righe[1]);
		assertEquals("270",righe[2]);
		// i dati parziali hanno la precedenza su quelli del navlog completo
		righe[2]="999";
		Files.write(dat.toPath(),String.join("\r\n",righe).getBytes("UTF-8"));
		Finestre.menu(f,"Apri Navlog (htm)",Finestre.campione("LIMLLIRF.htm"));
		assertEquals(0,f.panel.statoHtml);
		assertEquals(999,f.html.gsAct[0]);
		assertEquals(405,f.html.gsAct[1]);
	}

	@Test
	public void navlogNonValidi() throws Exception {
		AlnoFen_2 f=Finestre.avvia();
		Finestre.menu(f,"Apri Navlog (htm)",Finestre.campione("LIMLLIRF.txt"));
		assertEquals(3,f.panel.statoHtml);
		// The non-navlog file yields a message with the code "cod 01".
		assertTrue(Finestre.ultimoMessaggio().contains("cod 01"));
		Finestre.menu(f,"Apri Navlog (htm)",new File("manca.htm"));
		assertEquals(2,f.panel.statoHtml);
		// The missing file adds no message, so the list still holds only the earlier one, and no
		// browser was ever created.
		assertEquals(1,Finestre.messaggi.size());
		assertEquals(null,f.panel.browser);
	}
}
