/*
 * Builds the application's Swing menu bar, colours every menu and item yellow on black, and wires
 * each item to actions on the main frame and the shared panel given to the constructor. The
 * listeners read and change panel state such as the browser flag, file names and the user folder,
 * and call back into the frame to rebuild the menu or search for files. Items save or load a
 * ".sit" state file, pick navlog and flight plan files, toggle or refresh the HTML browser, open
 * helper windows, and copy HTML files through a Windows shell command run by EseguiCopia.
 */
package AlnoFen;

import DrasaLin.RogerRun;
import DrasaLin.RogerUtility;
import DrasaLin.RogerWriteFile;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public class MenuBar  extends JMenuBar {
	/**
	 * Icon for the About dialog; it stays null if loading it fails, because that exception is
	 * swallowed.
	 */
	ImageIcon icona;

  private JMenu  menuOption10;
  private JMenuItem menu11;
  private JMenuItem menu12;
  private JMenuItem menu13;
  private JMenuItem menu14;
  private JMenuItem menu15;
  private JMenu menuOption20;
  private JMenuItem menu21;
  private JMenuItem menu22;
  private JMenu menuOption30;
  private JMenuItem menu31;
  private JMenuItem menu32;
  private JMenuItem menu33;

  private JMenu menuOption40;
  /**
   * Among these, items 41, 45 and 46 disable themselves when clicked, and nothing in this class
   * enables them again.
   */
  public JMenuItem menu41;
  public JMenuItem menu42;
  public JMenuItem menu43;
  public JMenuItem menu44;
  public JMenuItem menu45;
  public JMenuItem menu46;


  /**
   * Shared with every listener below, so both must be set before jbInit runs.
   */
  public  AlnoFen_2 frame;
  public Panel panel;

  //Construct the menu bar
  public MenuBar( AlnoFen_2 f, Panel p) {
	  frame = f;
	  panel = p;
    // jbInit reads panel.htmlBrowserAttivo at once, so panel must already be assigned; a null
    // panel throws NullPointerException here.
    jbInit();
  }
  //Component initialization
  private void jbInit()  {


	  try {
		  // The resource is looked up through the class named MedRep; any failure, such as that
		  // class being absent, leaves icona null.
		  icona   = new ImageIcon(Class.forName("MedRep").getResource("AlnoFen/images/ico.gif"));

	  } catch(Exception e)  { }


    JMenu menuOption10 = new JMenu("File");
    menu11 = new JMenuItem("Apri Navlog (htm) ");
    menu12 = new JMenuItem("Apri FLPL");
    menu14 = new JMenuItem("Salva Situazione" );
    menu15 = new JMenuItem("Carica Situazione" );
    menu13 = new JMenuItem("Exit");
    JMenu menuOption20 = new JMenu("Option");
    menu21 = new JMenuItem("Seleziona Directory HTML" );
    menu22 = new JMenuItem("Copia HTML nella cartella attuale");
    JMenu menuOption30 = new JMenu("Help");
    menu31 = new JMenuItem("Help");
    menu32 = new JMenuItem("About");
    menu33 = new JMenuItem("Manuale pdf");
    JMenu menuOption40 = new JMenu("Option");

    menu41 = new JMenuItem("Tabelle di conversione");
    menu42 = new JMenuItem("Piano di volo con orari stimati");
    menu43 = new JMenuItem("Disattiva HTML Browser" );
    menu44 = new JMenuItem("Aggiorna Browser HTML" );
    menu45 = new JMenuItem("Impostazione del fuso orario");
    menu46 = new JMenuItem("Impostazione cartella dei navlog di FS9");
    // The label matches the flag only at construction; the toggle listener calls
    // frame.resetMenuBar after flipping the flag.
    if(panel.htmlBrowserAttivo.compareTo("html_br_no")==0)
    	menu43.setText("Attiva HTML Browser");


    menuOption10.add(menu11);
    menuOption10.add(menu12);
    menuOption10.add(menu14);
    menuOption10.add(menu15);
    menuOption10.add(menu13);

    menuOption20.add(menu21);
    menuOption20.add(menu22);

    menuOption30.add(menu31);
    menuOption30.add(menu32);
    menuOption30.add(menu33);

    menuOption40.add(menu41);
    menuOption40.add(menu42);
    menuOption40.add(menu43);
    menuOption40.add(menu44);
    menuOption40.add(menu45);
    menuOption40.add(menu46);

    menuOption10.setForeground(Color.yellow);
    menuOption10.setBackground(Color.black);
    menuOption20.setForeground(Color.yellow);
    menuOption20.setBackground(Color.black);
    menuOption30.setForeground(Color.yellow);
    menuOption30.setBackground(Color.black);
    menuOption40.setForeground(Color.yellow);
    menuOption40.setBackground(Color.black);

    menu11.setBackground(Color.black);
    menu11.setForeground(Color.yellow);
    menu12.setBackground(Color.black);
    menu12.setForeground(Color.yellow);
    menu13.setBackground(Color.black);
    menu13.setForeground(Color.yellow);
    menu14.setBackground(Color.black);
    menu14.setForeground(Color.yellow);
    menu15.setBackground(Color.black);
    menu15.setForeground(Color.yellow);
    menu21.setBackground(Color.black);
    menu21.setForeground(Color.yellow);
    menu22.setBackground(Color.black);
    menu22.setForeground(Color.yellow);
    menu31.setBackground(Color.black);
    menu31.setForeground(Color.yellow);
    menu32.setBackground(Color.black);
    menu32.setForeground(Color.yellow);
    menu33.setBackground(Color.black);
    menu33.setForeground(Color.yellow);
    menu41.setBackground(Color.black);
    menu41.setForeground(Color.yellow);
    menu42.setBackground(Color.black);
    menu42.setForeground(Color.yellow);
    menu43.setBackground(Color.black);
    menu43.setForeground(Color.yellow);
    menu44.setBackground(Color.black);
    menu44.setForeground(Color.yellow);
    menu45.setBackground(Color.black);
    menu45.setForeground(Color.yellow);
    menu46.setBackground(Color.black);
    menu46.setForeground(Color.yellow);

 	   // The bar shows File, then the second Option menu, then Help, in that order.
 	   add(menuOption10);
 	   add(menuOption40);
 	   add(menuOption30);
 	   setForeground(Color.yellow);
 	   setBackground(Color.black);


    // Opens the DirFS9 window centred with an offset of 100 and disables the item, so this menu
    // cannot open a second window.
    menu46.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e)
        {
        	DirFS9 f = new  DirFS9(MenuBar.this);
        	RogerUtility.centerFrameScreen(f, 100);
        	menu46.setEnabled(false);

        }
      });
    menu45.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e)
        {
        	Fusi f = new  Fusi(MenuBar.this);
        	RogerUtility.centerFrameScreen(f, 100);
        	menu45.setEnabled(false);

        }
      });
    menu41.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e)
        {
        	FrameConv f = new  FrameConv(MenuBar.this);
        	RogerUtility.centerFrameScreen(f);
        	menu41.setEnabled(false);

        }
      });
    menu42.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e)
        {
        	frame.creaPianoVolo();
        }
      });


    menu43.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e)
        {
        	// The flag holds one of two strings; enabling rebuilds the menu before starting the
        	// browser, while disabling hides the browser window only if one exists.
        	if(panel.htmlBrowserAttivo.compareTo("html_br_no")==0)
        	{
        		panel.htmlBrowserAttivo = "html_br_si";
        		frame.resetMenuBar();
        		panel.attivaBrowser();
        	}
        	else
        	{
        		panel.htmlBrowserAttivo = "html_br_no";
        		if(panel.browser!=null)
        			panel.browser.setVisible(false);
        		frame.resetMenuBar();
        	}
        }
    });

    menu44.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e)
        {
        	// A refresh needs both the flag set to enabled and an existing browser; it hides the
        	// old window and then calls attivaBrowser again.
        	if(panel.htmlBrowserAttivo.compareTo("html_br_no")==0)
        		RogerUtility.avviso("Attivare il Browser prima di aggiornarlo");
        	else if(panel.browser==null)
        		RogerUtility.avviso("Browser Html non attivo");
        	else
        	{
        		panel.browser.setVisible(false);
        		panel.attivaBrowser();
        	}
        }
    });

    menu14.addActionListener(new java.awt.event.ActionListener() {
    	  public void actionPerformed(ActionEvent e) {
    		  File dir=null;
    		  // A relative path, so the chooser's starting folder depends on the process working
    		  // directory.
    		  dir = new File("MedRep.class");
    		  // Questa definisce un nome per il file da salvare
    		  String nomeFile = frame.html.partenza+"_"+frame.html.arrivo;
    		  if (nomeFile.compareTo("_")==0)
    			  nomeFile = panel.tex22.getText();
    		  File file = new File (nomeFile);
    		  // Qui creo una finestra intorno al Dialog

    		  JFrame frame = new JFrame();
    		  JFileChooser fileChooser = new JFileChooser(dir);

    		  fileChooser.setDialogTitle("Salva Situazione");
    		  fileChooser.addChoosableFileFilter(new MyFileFilter2()    );
    		  fileChooser.setAcceptAllFileFilterUsed(false) ;
    		  fileChooser.setSelectedFile(file);

    		  // Mostra il dialog per salvare
    		  int response = fileChooser.showSaveDialog(frame);


        if(response==JFileChooser.APPROVE_OPTION) {
          File f = fileChooser.getSelectedFile();
          // Compares the last four characters, so "C:\voli\volo.sit" is saved as is while
          // "C:\voli\volo" becomes "C:\voli\volo.sit".
          if(f.getAbsolutePath().substring(f.getAbsolutePath().length()-4).compareTo(".sit")==0)
        	  panel.salvaDati(f.getAbsolutePath());
          else
        	  panel.salvaDati(f.getAbsolutePath()+".sit");
        }

    	  }

      });

    menu15.addActionListener(new java.awt.event.ActionListener() {
    	  public void actionPerformed(ActionEvent e) {
    		  File dir=null;
    		  dir = new File("MedRep.class");
    		  // Qui creo una finestra intorno al Dialog
    		  JFrame frame = new JFrame();
    		  JFileChooser fileChooser = new JFileChooser(dir);
    		  fileChooser.setDialogTitle("Carica Situazione");
    		  fileChooser.addChoosableFileFilter(new MyFileFilter2()    );
    		    fileChooser.setAcceptAllFileFilterUsed(false);
    		  int response = fileChooser.showOpenDialog(frame);
        // After loading, ricercaHtml runs so the panel reflects the HTML file named in the loaded
        // state.
        if(response==JFileChooser.APPROVE_OPTION) {
          File f = fileChooser.getSelectedFile();
      	panel.leggiDati(f.getAbsolutePath());
      	panel.ricercaHtml();
        }

    }

  });
    menu11.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
    		// A returned name replaces panel.nomeHtml; the text field then shows panel.nomeHtml,
    		// replaced or not, and the HTML search reruns.
    		String s=frame.cercaHtml();
    		if (s!="") panel.nomeHtml = s;
    		panel.tex4.setText(panel.nomeHtml);
    		panel.ricercaHtml();
        }
      });

    menu12.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
      		// Same flow as the navlog item, using the flight plan name, field and search.
      		String s=frame.cercaFlPl();
    		if (s!="") panel.nomeFlPl = s;
      		panel.tex5.setText(panel.nomeFlPl);
      		panel.ricercaFlPl();
        }
    });

    menu13.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        System.exit(0);
      }
    });




    menu22.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {

        // With no user folder set, the copy is refused and only a warning is shown.
        if(panel.dirUtente.length()==0) {
          RogerUtility.avviso("Non è stata specificata la cartella di FS dove si trovano gli HTML");
          return ;
        }
        try{
        // For dirUtente "C:\FS9\Flights" the command is copy "C:\FS9\Flights\*.htm" . which copies
        // into the process working directory; EseguiCopia catches its own exceptions, so this
        // handler rarely sees one.
        EseguiCopia("copy \""+panel.dirUtente+"\\*.htm\" .");
        System.out.println("copy \""+panel.dirUtente+"\\*.htm\" .");


        }
        catch(Exception ee) {
        	RogerUtility.avviso("Errore nella copia degli html: "+ee);
        }
      }
    });


    menu31.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
            Object[][] message = new Object[1][2]; //fields,rows
            JLabel text=new JLabel();

                message[0][0]=new JLabel("http://www.flightsim.example/fs9/alnofen");
                message[0][1]=text;

            // showOptionDialog returns the index of the pressed button, so 1 means "Visita";
            // closing the dialog returns -1 and nothing is launched.
            String[] options ={"OK","Visita"};
            int i=1;

                                          i=JOptionPane.showOptionDialog(null,message,"Per guida e tutorial consultare le apposite pagine",JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,
                                               null,options,options[0]);

                                          if(i==1)
                                        	  RogerRun.Program("http://www.flightsim.example/fs9/");




      }
    });

    menu32.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
    	  JOptionPane.showMessageDialog(null, "by Mario Bianchi\nmario.bianchi@mail.example", "AlnoFen"+"  -  "+"Versione: 3.4", JOptionPane.INFORMATION_MESSAGE,icona);
      }
    });

    menu33.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Relative path, resolved against the working directory.
        RogerRun.Program("manuale.pdf");
      }
    });
   }

  /**
   * Runs Comando through cmd /c, which needs a Windows shell, sends its standard output to
   * risultatoCopia.txt and waits for it to finish. It then writes the command to comandoCopia.txt
   * and echoes the output file to the console. Errors in the first step are printed, errors in the
   * second are ignored, and neither is thrown to the caller.
   */
  public static  void EseguiCopia(String Comando) {
    char c;
        Process proc;
        try{
            proc=new ProcessBuilder("cmd","/c",Comando).redirectOutput(new File("risultatoCopia.txt")).start();
            // Waiting ensures the output file is complete before it is read back below.
            proc.waitFor();
        }
        catch (Exception e)
        {
            System.out.println("Errore in RogerEsegui.EseguiComando "+e.getMessage());
        }
        // Log the command, then echo the copy output to the console
        try{

            RogerWriteFile out = new RogerWriteFile("comandoCopia.txt");
            out.writeLineLnWindows(Comando);
            out.close();
            InputStream f = new FileInputStream("risultatoCopia.txt") ;
            // read returns -1 at end of file, and casting -1 to char gives 65535, which ends the
            // loop; each byte is printed as one char.
            while ((c = (char) (f.read()))!=((char) 65535))
                System.out.print(c);
            f.close();
        }
        catch (Exception e) {
        }
   }

}
