/*
 * Conversion window with two independent calculators. Fahrenheit typed in tex1 becomes Celsius in
 * tex2, rounded to a whole number by RogerObject.arrotondaDouble. Millibar typed in tex3 becomes
 * inches of mercury in tex4 with exactly two decimals. Each conversion runs when Enter fires the
 * input field's action event; bad input shows a warning and leaves the result field as it was.
 * jbInit sizes the panels, styles the components, attaches the listeners and places everything at
 * fixed coordinates. Closing the window re-enables menu41.
 */
package AlnoFen;

import DrasaLin.RogerMenuFrame;
import DrasaLin.RogerObject;
import DrasaLin.RogerTextField;
import DrasaLin.RogerUtility;
import DrasaLin.XYConstraints;
import DrasaLin.XYLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.NumberFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;

   // CONVERSIONI
   
   class FrameConv  extends  RogerMenuFrame {
      
      /**
       * Only menu41 is used, to re-enable the item when this window closes.
       */
      MenuBar menu;
      
      private JPanel panel =new JPanel();
      private XYLayout lay1=new XYLayout();
      private AlnoFen_2 frame;
      
      private JLabel lab1=new JLabel("GRADI FAHRENHEIT" );
      private JLabel lab2=new JLabel("GRADI CENTIGRADI" );
      private JLabel lab3=new JLabel("MILLIBAR" );
      private JLabel lab4=new JLabel("POLLICI HG" );
      
      public RogerTextField tex1=new RogerTextField(2);
      public RogerTextField tex2=new RogerTextField();
      public RogerTextField tex3=new RogerTextField(2);
      public RogerTextField tex4=new RogerTextField();
   
      private Font font1 = new Font("Verdana",Font.BOLD,11);
      private Font font0 = new Font("Verdana",Font.BOLD,10);
      private Font font0b= new Font("Verdana",Font.BOLD,9);
      private Font font0c= new Font("Verdana",Font.BOLD,8);
     
      
   
      public   FrameConv(MenuBar m) {
         menu=m;
         try {
            jbInit();
         } catch(Exception e) {
            e.printStackTrace();
         }
         addWindowListener(new WindowAdapter() {
            public void  windowClosing(WindowEvent e){
               menu.menu41.setEnabled(true);
            }
         });
      }
      
      private void jbInit() throws Exception {
         // The central panel, the inner panel and the XYLayout share this width and height, so the
         // fixed coordinates fit inside all three.
         int wid=350;
         int hig=150;
         superPanelCentrale.setPreferredSize(new Dimension(wid,hig));
         setTitle("Tabelle di conversione");
         
         superPanelCentrale.add(panel);
         panel.setPreferredSize(new Dimension (wid,hig));
         
         panel.setBackground(Color.black);
         lay1.setHeight(hig);
         lay1.setWidth(wid);
         panel.setLayout(lay1);
         
         caratteristiche();
         listener();
         scrittura();
         
         // pack comes after every component is placed, so the window size reflects the preferred
         // sizes set above.
         pack();
         panel.repaint();
      }
      
      
      //	 SCIVE I VARI JLABEL
      
      private void scrittura() {
         // Two-column grid: inputs on the left at x=0, results on the right at x=160. Labels sit
         // at y=20 and y=70, with their fields 20 pixels below each.
         panel.add(lab1, new XYConstraints( 0, 20, 150, 20 ));
         panel.add(lab2, new XYConstraints(160, 20, 150, 20 ));
         panel.add(tex1  ,new XYConstraints( 0, 40, 120, 20));
         panel.add(tex2  ,new XYConstraints(160, 40, 120, 20));
         panel.add(lab3,  new XYConstraints( 0, 70, 150, 20 ));
         panel.add(lab4,  new XYConstraints(160, 70, 150, 20 ));
         panel.add(tex3  ,new XYConstraints( 0, 90, 120, 20));
         panel.add(tex4  ,new XYConstraints(160, 90, 120, 20));
      }
      
      
      
      // GESTISCE  I CAMPI DI INPUT
      
      private void listener() {
         
         
         // A text field's action event fires on Enter, which is what the tooltips ask the user to
         // press.
         tex1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
               calcolo1();
               
            }
         });
         
         
         tex3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
               calcolo2();
               
            }
         });
      }
      
      
      
      
      
      // CONVERTE FAHRENHEIT IN CENTIGRADI

          

      
      final void calcolo1() {
         try {
            // Blank or non-numeric text makes the Double constructor throw; the catch below turns
            // that into the warning.
            Double gradi=new Double(tex1.getText());
            
            double g=gradi.doubleValue();
            
            double c;
            
            // Evaluated left to right in floating point, because g is a double: ((g-32)*5)/9.
            // Example: 212 gives 180*5/9 = 100.
            c=(g-32)*5/9;
            int gr=RogerObject.arrotondaDouble(c);
            // The rounded int is shown with no decimals.
            tex2.setText((new Integer(gr)).toString());
            
         } catch (Exception e) {
            RogerUtility.avviso("Errore di conversione");
         }
         // Repaint and pack run even after a failed conversion.
         panel.repaint();
         pack();
      }
      
      
      
      
      // CONVERTE MILLIBAR IN POLLICI HG
      final void calcolo2() {
         try {
            // NumberFormat.getInstance follows the default locale, so the output may use a comma
            // as decimal separator, while the Double constructor parsing the input accepts only a
            // dot.
            NumberFormat decimal=NumberFormat.getInstance();
            decimal.setMaximumFractionDigits(2);
            decimal.setMinimumFractionDigits(2);
            
            Double mill=new Double(tex3.getText());
            
            double m=mill.doubleValue();
            
            double hg;
            
            // One inch of mercury is 33.864 millibar. Example: 1013.25 / 33.864 ≈ 29.921, shown as
            // 29.92.
            hg=m/33.864;
            
            String hgS=decimal.format(hg);
            
            tex4.setText(hgS);
         } catch (Exception e) {
            RogerUtility.avviso("Errore di conversione");
         }
         
      }
      
      
      // I VARI LABEL PRENDONO LE CARATREISTICHE
      
      private void caratteristiche() {
         
         
         
         // Labels use the 9-point font; tex1 and tex4 use 10 points, tex2 and tex3 use 11.
         lab1.setFont(font0b);
       	lab2.setFont(font0b);

         lab3.setFont(font0b);
         lab4.setFont(font0b);

           lab1.setForeground(new Color(208,136, 0));
        lab2.setForeground(new Color(208,136, 0));
         lab3.setForeground(new Color(208,136, 0));
         lab4.setForeground(new Color(208,136, 0));
         
         tex1.setBackground(new Color(208,136, 0));
         tex1.setForeground( new Color(64,0,0) );
         tex1.setFont(font0);
         tex1.setMaxLength(10);
         tex1.setToolTipText(" Indicare GRADI FAHRENHEIT e premere invio");
         
         tex2.setBackground(new Color(208,136, 0));
         tex2.setForeground( new Color(64,0,0) );
         tex2.setFont(font1);
         tex2.setMaxLength(10);
         tex2.setToolTipText(" GRADI CENTIGRADI RISULTATO ");
         // Result fields are read-only, so only calcolo1 and calcolo2 write them.
         tex2.setEditable(false);
         
         tex3.setBackground(new Color(208,136, 0));
         tex3.setForeground( new Color(64,0,0) );
         tex3.setFont(font1);
         tex3.setMaxLength(10);
         tex3.setToolTipText(" Indicare MILLIBAR e premere invio");
         
         tex4.setBackground(new Color(208,136, 0));
         tex4.setForeground( new Color(64,0,0) );
         tex4.setFont(font0);
         tex4.setToolTipText(" POLLICI HG  RISULTATO ");
         tex4.setEditable(false);
         
      }
      
      
      
   }      // fine classe FrameConv
