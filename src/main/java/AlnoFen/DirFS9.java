/*
 * Small window for entering the folder where the HTML files are saved. The text field starts with
 * menu.panel.dirUtente. OK hides the window, passes the typed text to menu.panel.setLabelDirUtente
 * and turns menu46 back on. Closing the window also re-enables menu46, so both ways out restore
 * that menu item.
 */
package AlnoFen;

import DrasaLin.RogerMenuFrame;
import DrasaLin.XYConstraints;
import DrasaLin.XYLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

   class DirFS9 extends  RogerMenuFrame {
      
      MenuBar menu;
      /**
       * Sample path shown under the field as a hint for the expected format.
       */
      private JLabel lab1=new JLabel("es: C:\\Documents and Settings\\MioPC\\Dati applicazioni\\Microsoft\\FS9");
      private Font font1= new Font("Verdana",Font.BOLD,10);
      public JTextField tex=new JTextField();
      private JPanel panel=new JPanel();
      private XYLayout lay=new XYLayout();
      private JButton but=new JButton("OK");
      
      public DirFS9 (MenuBar m) {
         // menu must be set before jbInit, because jbInit reads menu.panel.dirUtente to prefill
         // the field.
         menu=m;
         try  {
        	jbInit();
         } catch(Exception e) {
            e.printStackTrace();
         }
         addWindowListener(new WindowAdapter() {
             public void  windowClosing(WindowEvent e){
            menu.menu46.setEnabled(true);
        }});
         
         
         // nasconde il frame e inserisce nel label la cartella indicata
         but.addActionListener(new ActionListener() {
        	    public void actionPerformed(ActionEvent e) {
        	       // The window is hidden, not disposed.
        	       setVisible(false);
        	       // The text is passed on exactly as typed; it is not checked as a path.
        	       menu.panel.setLabelDirUtente(tex.getText());
        	       // riabilita il menu
        	       menu.menu46.setEnabled(true);
        	    }
		});
         
      }
      
      
      private void jbInit() throws Exception {
         setTitle("Indicare la cartella dove vengono salvati gli HTML");
         superPanelCentrale.setPreferredSize(new Dimension(500,70));
         JLabel icona=new JLabel(new ImageIcon(Class.forName("MedRep").getResource("AlnoFen/images/medlogo.gif")));
         
         
         lab1.setForeground(new Color(208,136, 0));
         lab1.setFont(font1);
         
         
         tex.setBackground(new Color(208,136, 0));       
         tex.setForeground(new Color(64,0,0));           
         tex.setToolTipText(" Indicare la cartella di FS9 ");
         tex.setColumns(45);
         // Prefilling shows the folder currently in use, so pressing OK unchanged keeps it.
         tex.setText(menu.panel.dirUtente);
         
         panel.setBackground(Color.black);      
         panel.setLayout(lay);
         
         // The field spans the full 500-pixel width, matching the central panel's preferred width
         // set above.
         panel.add(tex,new XYConstraints(0,10,500,20));
         
         superPanel2.add(but);
         superPanel1.add(icona);
         superPanel3.add(lab1);
         
         superPanelCentrale.add(panel);
         
         repaint();
         // pack runs after every component is added, so the window takes its size from their
         // preferred sizes.
         pack();
         
         
         
      }  //fine  jbInit
   }     // fine    DirFS9 extends  RogerMenuFrame
