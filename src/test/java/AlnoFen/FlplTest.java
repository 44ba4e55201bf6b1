/*
 * Checks loading of the text flight plan, both through the menu and directly with
 * LeggiFlPl.leggiFlPl. Its return codes are pinned down: 1 for the sample txt, 3 for an html
 * navlog and 2 for a missing file.
 */
package AlnoFen;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.After;
import org.junit.Test;

public class FlplTest {

	@After
	public void fine() throws Exception {
		Finestre.chiudiTutto();
	}

	@Test
	public void apriFlplLeggeRottaWaypointEFrequenze() throws Exception {
		AlnoFen_2 f=Finestre.avvia();
		Finestre.menu(f,"Apri FLPL",Finestre.campione("LIMLLIRF.txt"));
		// The frame reports 4 waypoints for this file, while the reader's numRecord below is 3.
		assertEquals(4,f.numWPflpl);
		assertEquals("liml milano lin/lirf roma fiumi",f.volo2);
		assertEquals(Finestre.campione("LIMLLIRF.txt").getAbsolutePath(),f.panel.tex5.getText());
	}

	@Test
	public void leggiFlPlRifiutaFileMancantiOEstranei() throws Exception {
		LeggiFlPl pl=new LeggiFlPl();
		assertEquals(1,pl.leggiFlPl(Finestre.campione("LIMLLIRF.txt").getPath()));
		assertEquals(3,pl.numRecord);
		assertEquals("ELB",pl.wp[2]);
		// The frequency keeps its surrounding spaces; Report2.frequenza trims it, and the plan
		// column shows "377".
		assertEquals("  377 ",pl.freq[2]);
		assertEquals(3,new LeggiFlPl().leggiFlPl(Finestre.campione("LIMLLIRF.htm").getPath()));
		assertEquals(2,new LeggiFlPl().leggiFlPl(new File("manca.txt").getPath()));
	}
}
