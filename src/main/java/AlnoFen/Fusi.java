/*
 * Time-zone chooser: a combo box with 25 fixed entries from gmt-12 to gmt+12, shown next to an
 * image. The combo is preselected to the entry whose text equals menu.panel.fusoString. Choosing
 * an entry passes its full text to menu.panel.setLabelFusi. Closing the window re-enables menu45.
 */
package AlnoFen;

import DrasaLin.RogerMenuFrame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;

class Fusi extends RogerMenuFrame {
		   
		  MenuBar menu;
		  /**
		   * Stays null until initCombo runs, which jbInit calls before any other use.
		   */
		  JComboBox combo;
		   
		   public Fusi (MenuBar m) {
		      menu=m;
		      try  {
		         jbInit();
		      } catch(Exception e) {
		         e.printStackTrace();
		      }
		      addWindowListener(new WindowAdapter() {
		          public void  windowClosing(WindowEvent e){
		         menu.menu45.setEnabled(true);
		     }});
		      
		   } // fine costruttore
		   
		   private void jbInit() throws Exception {
		   
		   initCombo();
		      setTitle("Frame per la scelta del fuso orario "); 
		      superPanelCentrale.setPreferredSize(new Dimension(600,330));

		      JLabel icona=new JLabel(new ImageIcon(Class.forName("MedRep").getResource("AlnoFen/images/fusi.gif")));
		      superPanel1.add(combo);
		      superPanelCentrale.add(icona);
		      // Entries are matched by exact text, so the stored string must match character for
		      // character, including the trailing space on the gmt-06 entry. With no match the
		      // combo keeps its first entry, which JComboBox selects when the first item is added.
		      String tmp=menu.panel.fusoString;
		      for(int x=0;x<combo.getItemCount();x++) {
		         if(combo.getItemAt(x).toString().compareTo(tmp)==0) combo.setSelectedIndex(x);
		      }
		      pack();
		   // The listener is added after preselection, so the setSelectedIndex call above does not
		   // trigger setLabelFusi.
		   combo.addActionListener(new ActionListener() {
		        public void actionPerformed(ActionEvent e) {
		           // The whole display text, offset prefix included, is what gets stored.
		           menu.panel.setLabelFusi(combo.getSelectedItem().toString());
		        }   
		   });
		      
		      
		   }
		   
		   
		   public void initCombo() {
		      
		      combo =new JComboBox();
		      combo.setBackground(Color.black);
		      combo.setForeground(Color.yellow);
		      
		      // Index x holds offset x-12: index 0 is gmt-12, index 12 is gmt=00 (written with '='
		      // rather than a sign), index 24 is gmt+12.
		      combo.addItem("(gmt-12) Eniwetok, Kwajalein");
		      combo.addItem("(gmt-11) Isole Midway, Samoa");
		      combo.addItem("(gmt-10) Hawaii");
		      combo.addItem("(gmt-09) Alaska");
		      combo.addItem("(gmt-08) Usa e Canada (Pacifico), Tijuana");
		      combo.addItem("(gmt-07) Arizona, Usa e Canada occidentale");
		      combo.addItem("(gmt-06) Citt\u00e0 del Messico, Tegucigalpa, Usa e Canada centrale ");
		      combo.addItem("(gmt-05) Bogot\u00e0, Lima, Quito, Usa e Canada orientale");
		      combo.addItem("(gmt-04) Caracas, La Paz, , Canada (Atlantico)");
		      combo.addItem("(gmt-03) Brasilia, Buenos Aires, Georgetown");
		      combo.addItem("(gmt-02) Medioatlantico");
		      combo.addItem("(gmt-01) Azzorre, Isola di Capoverde");
		      combo.addItem("(gmt=00) non attivo / ora di Greenwich / Dublino, Edimburgo, Lisbona, Londra");
		      combo.addItem("(gmt+01) Madrid, Parigi, Roma, Amsterdam, Berlino, Praga, Belgrado");
		      combo.addItem("(gmt+02) Atene, Istambul, Bucarest, Cairo, Israele");
		      combo.addItem("(gmt+03) Baghdad, Kuwait, Riyad, Mosca, S. Pietroburgo, Volgograd");
		      combo.addItem("(gmt+04) Abu Dhabi, Muscat, Baku, Tiblisi");
		      combo.addItem("(gmt+05) Islamabad, Karachi, Kathmandu, Tashkent, Delhi, Calcutta"); 
		  combo.addItem("(gmt+06) Alma-Ata, Dacca"); 
		  combo.addItem("(gmt+07) Bangkok, Hanoi, Giacarta"); 
		  combo.addItem("(gmt+08) Pechino, Hong Kong, Singapore, Taipei,Chongqing, Urumchi"); 
		  combo.addItem("(gmt+09) Tokyo, Osaka, Sapporo, Seoul, Yakutsk"); 
		  combo.addItem("(gmt+10) Brisbane, Canberra, Melbourne, Sydney, Guam, Vladivostok"); 
		  combo.addItem("(gmt+11) magadan, Isole Salomone, Nuova Caledonia"); 
		  combo.addItem("(gmt+12) Auckland, Wellington, Figi, Isole Marshall");  
		     
		   }  // fine initCombo

		   }    // fine Fusi
