/*
 * Builds the start button and a set of image labels, loading every image as a resource located
 * through the MedRep class, and wires the button to call begin() on the owning AlnoFen_2 frame.
 * All images load in one try block, so if one lookup throws, that field and every later one stay
 * null and the exception is only printed. removeAll empties the frame's three panels and repaints.
 */
package AlnoFen;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;

// questa parte serve per gestire il bottone inizia e le icone


 public class Button {
	
   JButton butIntro;
   final AlnoFen_2 frame;
   ImageIcon icona;
   JLabel logo,logo2,rogerprog,rogerprog2;
   ImageIcon butint;


   public Button(AlnoFen_2 f) {
   	frame = f;
   	butIntro = new JButton();
		butIntro.setPreferredSize(new Dimension(99, 30));
     	try {
            // Class.getResource resolves a relative name against the class's package, and MedRep
            // is in the default package, so "AlnoFen/images/..." is looked up from the classpath
            // root.
            icona=new ImageIcon(Class.forName("MedRep").getResource("AlnoFen/images/ico.gif"));
            logo=new JLabel(new ImageIcon(Class.forName("MedRep").getResource("AlnoFen/images/logo.gif")));
            logo2=new JLabel(new ImageIcon(Class.forName("MedRep").getResource("AlnoFen/images/logo2.gif")));
            rogerprog=new JLabel(new ImageIcon(Class.forName("MedRep").getResource("AlnoFen/images/rogerprog.gif")));
            rogerprog2=new JLabel(new ImageIcon(Class.forName("MedRep").getResource("AlnoFen/images/rogerprog2.gif")));
            butint=new ImageIcon(Class.forName("MedRep").getResource("AlnoFen/images/begin.gif"));

            butIntro.setIcon(butint);
     	} catch (Exception e) {
     		e.printStackTrace();
     	}

	// The listener uses the frame captured at construction, so the button always calls back into
	// the same window.
	butIntro.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent e) {
		frame.begin();
		}
	});	}



// serve per togliere le icone



	public void removeAll () {
		// Only the panels' contents are removed and the panels stay in place; the repaint
		// afterwards redraws them empty.
		frame.superPanel1.removeAll();
		frame.superPanelCentrale.removeAll();
		frame.superPanel3.removeAll();
		frame.repaint();
	 }
}
