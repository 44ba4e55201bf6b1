/*
 * Builds the flight plan with estimated times in steps. Without a navlog the request is refused.
 * With a navlog and a plan but an empty form it fails and writes no MED123.pdv. After the form is
 * filled, the test checks the GATE row, the waypoint rows and the frequencies taken from the plan.
 */
package AlnoFen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.After;
import org.junit.Test;

public class PianoVoloTest {

	@After
	public void fine() throws Exception {
		Finestre.chiudiTutto();
	}

	@Test
	public void pianoDiVoloConOrariStimatiEFrequenze() throws Exception {
		AlnoFen_2 f=Finestre.avvia();
		f.panel.htmlBrowserAttivo="html_br_no";
		Finestre.menu(f,"Piano di volo con orari stimati");
		assertTrue(Finestre.ultimoMessaggio().contains("HTML non corretto"));
		Finestre.menu(f,"Apri Navlog (htm)",Finestre.campione("LIMLLIRF-incompleto.htm"));
		Finestre.menu(f,"Apri FLPL",Finestre.campione("LIMLLIRF.txt"));
		Finestre.menu(f,"Piano di volo con orari stimati");
		// Report2.creaReport parses tex3 before it creates the output file, so a failure at that
		// point leaves no .pdv behind.
		assertTrue(Finestre.ultimoMessaggio().contains("Errore nella compilazione del piano di volo"));
		assertFalse(new File("MED123.pdv").exists());

		Finestre.compila(f.panel);
		Finestre.menu(f,"Piano di volo con orari stimati");
		assertTrue(Finestre.ultimoMessaggio().startsWith("Piano di volo creato regolarmente: Nome File: MED123.pdv"));
		String pdv=Finestre.leggi("MED123.pdv");
		assertTrue(pdv.contains("GATE         | Taxi |"));
		// GATE row: taxi time 00:10 added to the 09:20 engine start gives 09:30.
		assertTrue(pdv.contains("| 00:10| 09:30|"));
		// The "Direct" route is printed as " -D-> ", 09:30 plus 00:15 gives 09:45, and 112.30
		// comes from the plan.
		assertTrue(pdv.contains("TZO (Tortona | -D-> |   12000|  195|  45.0| 215.0| 280|  310.0| 00:15| 09:45| 112.30|\r\n"));
		assertTrue(pdv.contains("| 00:06| 09:51| 115.70|"));
		// 09:51 plus 00:19 gives 10:10. On the last row 00:27 includes the procedure time and
		// gives 10:37, and the frequency is empty because no plan waypoint matches.
		assertTrue(pdv.contains("| 00:19| 10:10|    377|"));
		// all'ultimo waypoint il tempo di procedura
		assertTrue(pdv.contains("| 00:27| 10:37|       |"));
	}
}
