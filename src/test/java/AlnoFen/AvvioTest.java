/*
 * Starts the program through the main method of the class named MedRep, then checks that a visible
 * AlnoFen_2 frame appears centred on the screen with the expected title and that its start button
 * opens the form panel. The @After method disposes every window, so each test starts with no
 * frames left over.
 */
package AlnoFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.JButton;

import org.junit.After;
import org.junit.Test;

public class AvvioTest {

	@After
	public void fine() throws Exception {
		Finestre.chiudiTutto();
	}

	@Test
	public void mainMostraLaFinestraDiIntroduzioneEIlPulsanteApreIlForm() throws Exception {
		// MedRep is looked up by name with reflection because a class in the unnamed package
		// cannot be imported from the named package AlnoFen.
		Class.forName("MedRep").getMethod("main",String[].class).invoke(null,(Object)new String[0]);
		AlnoFen_2 f=null;
		// Hidden frames are skipped, and if several AlnoFen_2 frames are visible the last one in
		// the list is kept.
		for (Frame x : Frame.getFrames())
			if (x instanceof AlnoFen_2 && x.isVisible()) f=(AlnoFen_2)x;
		assertNotNull(f);
		assertEquals("Med Report for FS9   -  Versione: 3.4 - Only The Brave!",f.getTitle());
		Dimension schermo=Toolkit.getDefaultToolkit().getScreenSize();
		// Same centring formula as RogerUtility.centerFrameScreen with dy 0: a 1920 pixel screen
		// and an 800 pixel frame give x 560.
		int x=(schermo.width-f.getWidth())/2;
		// la posizione torna dal server X in modo asincrono
		for (int i=0;i<40 && f.getX()!=x;i++) Thread.sleep(50);
		assertEquals(x,f.getX());
		assertEquals((schermo.height-f.getHeight())/2,f.getY());

		// The first JButton found by a depth-first search of superPanel1.
		final JButton inizio=Finestre.trova(f.superPanel1,JButton.class);
		Finestre.esegui(() -> inizio.doClick());
		assertNotNull(f.panel);
		assertTrue(f.panel.isShowing());
		// il menu File raggiunge anche il piano di volo
		assertEquals("Apri FLPL",f.getJMenuBar().getMenu(0).getItem(1).getText());
	}
}
