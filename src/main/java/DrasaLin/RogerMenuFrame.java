package DrasaLin;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.JPanel;

// Finestra base: superPanel1 in alto, superPanelCentrale al centro, superPanel2 e superPanel3 sotto
public class RogerMenuFrame extends JFrame {

	public JPanel superPanel1=new JPanel();
	public JPanel superPanel2=new JPanel();
	public JPanel superPanel3=new JPanel();
	public JPanel superPanelCentrale=new JPanel(new BorderLayout());

	public RogerMenuFrame() {
		// la chiusura nasconde soltanto la finestra, l'uscita e' in RogerUtility.listenerWindowsClosing
		setDefaultCloseOperation(HIDE_ON_CLOSE);
		JPanel sotto=new JPanel(new BorderLayout());
		sotto.add(superPanel2,BorderLayout.NORTH);
		sotto.add(superPanel3,BorderLayout.SOUTH);
		getContentPane().add(superPanel1,BorderLayout.NORTH);
		getContentPane().add(superPanelCentrale,BorderLayout.CENTER);
		getContentPane().add(sotto,BorderLayout.SOUTH);
		JPanel[] pannelli={superPanel1,superPanel2,superPanel3,superPanelCentrale,sotto};
		for (int x=0;x<pannelli.length;x++) pannelli[x].setBackground(Color.black);
		getContentPane().setBackground(Color.black);
	}
}
