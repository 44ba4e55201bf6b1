/*
 * Builds the main form, placing each widget at a fixed pixel position with XYLayout: pilot and
 * flight fields, departure and arrival rows of weather combos, a time-calculation combo, status
 * labels and a report button. Reading the navlog and the flight plan is done by the owning frame,
 * and the code it returns picks the status text and may open the browser window. The whole form
 * makes a round trip through a text file with one value per line. salvaDati writes the components
 * in datiForm order and then five strings, and leggiDati reads them back in the same order. The
 * constructor reloads MedRep.sit from the working folder when it exists.
 */
package AlnoFen;

import DrasaLin.RogerDate;
import DrasaLin.RogerReadFile;
import DrasaLin.RogerTextField;
import DrasaLin.RogerUtility;
import DrasaLin.RogerWriteFile;
import DrasaLin.XYConstraints;
import DrasaLin.XYLayout;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

// FORM PRINCIPALE: dati del pilota, del volo, meteo e impostazioni
public class Panel extends JPanel {

	/**
	 * A relative name, so it resolves against the process working folder; salvaDati and leggiDati
	 * use it when given an empty name.
	 */
	private static final String FILE_DATI="MedRep.sit";	// situazione salvata alla chiusura
	/**
	 * Only shown in tooltips, but getDurataVolo and getDataSeDiversa depend on the fields
	 * following it: the date in chars 0-9 and the time from char 11.
	 */
	private static final String FORMATO="gg-mm-aaaa hh:mm";

	AlnoFen_2 frame;
	private XYLayout lay=new XYLayout();
	private Font font0 = new Font("Verdana",Font.BOLD,10);
	private Font font0b= new Font("Verdana",Font.BOLD,9);

	public RogerTextField tex1=new RogerTextField();	// nome pilota
	public RogerTextField tex2=new RogerTextField();	// matricola (4 cifre)
	public RogerTextField tex3=new RogerTextField();	// accensione motori dd-MM-yyyy HH:mm
	public RogerTextField tex3b=new RogerTextField();	// spegnimento motori dd-MM-yyyy HH:mm
	public RogerTextField tex21=new RogerTextField();	// aereo
	public RogerTextField tex22=new RogerTextField();	// codice volo (nome del file .rep)
	public RogerTextField tex4=new RogerTextField();	// navlog scelto
	public RogerTextField tex5=new RogerTextField();	// piano di volo scelto

	// meteo: com.. alla partenza, bcom.. all'arrivo
	public JComboBox com1, com3, com3b, com4, com5, com6, com7, com71, com8;
	public JComboBox bcom1, bcom3, bcom3b, bcom4, bcom5, bcom6, bcom7, bcom71, bcom8;
	private JComboBox comCalc;

	public String timeCalc="Standard";			// metodo di calcolo dei tempi
	public String dirUtente="";					// cartella dei navlog di FS9
	public String fusoString="";				// fuso orario come in Fusi
	public String htmlBrowserAttivo="html_br_si";
	public FrameBrowser browser;
	public String nomeHtml="";
	public String nomeFlPl="";
	/**
	 * Starts at 2, so the navlog counts as not found until ricercaHtml runs.
	 */
	public int statoHtml=2;						// 0 letto, 2 non trovato, 3 non FS9, 4 volo non terminato

	private JLabel labFuso=new JLabel();
	private JLabel labDir=new JLabel();
	private JLabel labStato=new JLabel("Aprire il navlog dal menu File");
	private JButton butReport=new JButton("Crea Report");

	public Panel(AlnoFen_2 f) {
		frame=f;
		try {
			// Exceptions are only printed, so a partly built form can still appear.
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after jbInit because leggiDati writes into the widgets it creates.
		if (new File(FILE_DATI).exists()) leggiDati("");
	}

	private void jbInit() throws Exception {
		setBackground(Color.black);
		setLayout(lay);

		campo("Pilota",tex1,0,5,200," Nome del pilota ");
		campo("Matricola",tex2,300,5,200," Matricola del pilota (4 cifre) ");
		campo("Accensione",tex3,0,30,200," Accensione motori "+FORMATO+" ");
		campo("Spegnimento",tex3b,300,30,200," Spegnimento motori "+FORMATO+" ");
		campo("Aereo",tex21,0,55,200," Aereo utilizzato ");
		campo("Codice volo",tex22,300,55,200," Codice del volo (nome del report) ");
		campo("Navlog",tex4,0,80,500," Navlog di FS9 (menu File) ");
		campo("Piano volo",tex5,0,105,500," Piano di volo di FS9 in formato txt (menu File) ");
		// Installs a new document on the field; it runs before leggiDati fills the field, so no
		// loaded text is lost.
		tex2.setMaxLength(4);
		// These two are filled by code (leggiDati and the owner of nomeHtml/nomeFlPl), not by
		// typing.
		tex4.setEditable(false);
		tex5.setEditable(false);

		// Runway numbers 01..36 in two digits, so the default "36" matches the last entry exactly.
		String[] piste=serie(1,36,1,2,"");
		// One-digit minimum gives 13 entries "0 KT".."60 KT"; the next line turns the first into
		// CALM, which is the default below.
		String[] vento=serie(0,60,5,1," KT");
		vento[0]="CALM";
		// Headings 010..360 in steps of 10, three digits: 36 entries.
		String[] direzioni=serie(10,360,10,3,"");
		String[] visibilita={"> 10 KM","5-10 KM","1-5 KM","< 1 KM"};
		String[] nubi={"CLEAR","FEW","SCATTERED","BROKEN","OVERCAST"};
		String[] precipitazioni={"NONE","RAIN","HEAVY RAIN","SNOW","THUNDERSTORM"};
		// 76 entries from "-30" to "45"; the sign needs no padding.
		String[] temperature=serie(-30,45,1,1,"");
		String[] unita={"\u00b0C","\u00b0F"};
		// 91 entries, 960..1050, so the default "1013" is present.
		String[] qnh=serie(960,1050,1,1,"");

		etichetta("Pista",65,135); etichetta("Vento",106,135); etichetta("Dir",165,135);
		etichetta("Visibilit\u00e0",214,135); etichetta("Nubi",283,135); etichetta("Precipitazioni",362,135);
		etichetta("Temp",453,135); etichetta("QNH",545,135);
		etichetta("Partenza",0,153);
		etichetta("Arrivo",0,178);
		// Each default must match an entry exactly, since a non-editable JComboBox ignores
		// setSelectedItem for a value not in its list; the same holds for values restored by
		// leggiDati.
		com1=combo(piste,"36",65,153,38);			bcom1=combo(piste,"36",65,178,38);
		com3=combo(vento,"CALM",106,153,56);		bcom3=combo(vento,"CALM",106,178,56);
		com3b=combo(direzioni,"360",165,153,46);	bcom3b=combo(direzioni,"360",165,178,46);
		com4=combo(visibilita,"> 10 KM",214,153,66);	bcom4=combo(visibilita,"> 10 KM",214,178,66);
		com5=combo(nubi,"CLEAR",283,153,76);		bcom5=combo(nubi,"CLEAR",283,178,76);
		com6=combo(precipitazioni,"NONE",362,153,88);	bcom6=combo(precipitazioni,"NONE",362,178,88);
		com7=combo(temperature,"15",453,153,42);	bcom7=combo(temperature,"15",453,178,42);
		com71=combo(unita,"\u00b0C",498,153,44);	bcom71=combo(unita,"\u00b0C",498,178,44);
		com8=combo(qnh,"1013",545,153,52);			bcom8=combo(qnh,"1013",545,178,52);

		etichetta("Calcolo tempi",0,210);
		comCalc=combo(new String[] {"Standard","Long Range","VFR"},timeCalc,80,210,110);
		// Keeps timeCalc, the string other code reads, in step with the combo; setSelectedItem
		// from leggiDati also notifies action listeners, so restored values reach it too.
		comCalc.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				timeCalc=comCalc.getSelectedItem().toString();
			}
		});

		stile(labFuso,200,210,395);
		stile(labDir,0,235,595);
		stile(labStato,0,262,595);
		labStato.setFont(font0);
		// Shows the initial empty values; leggiDati calls the same setters to display the loaded
		// ones.
		setLabelFusi(fusoString);
		setLabelDirUtente(dirUtente);

		add(butReport,new XYConstraints(240,287,120,25));
		butReport.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Report creation is done entirely by the owning frame.
				frame.creaReport();
			}
		});
	}

	// etichetta e campo di testo con i colori del programma
	private void campo(String nome, RogerTextField tex, int x, int y, int larghezza, String suggerimento) {
		// The label takes 80 px at x, and the field starts 80 px to its right with the given width
		// and a fixed height of 20.
		etichetta(nome,x,y);
		tex.setBackground(new Color(208,136, 0));
		tex.setForeground(new Color(64,0,0));
		tex.setFont(font0);
		tex.setToolTipText(suggerimento);
		add(tex,new XYConstraints(x+80,y,larghezza,20));
	}

	private void etichetta(String nome, int x, int y) {
		stile(new JLabel(nome),x,y,80);
	}

	private void stile(JLabel lab, int x, int y, int larghezza) {
		lab.setForeground(new Color(208,136, 0));
		lab.setFont(font0b);
		add(lab,new XYConstraints(x,y,larghezza,20));
	}

	private JComboBox combo(String[] voci, String scelta, int x, int y, int larghezza) {
		JComboBox c=new JComboBox(voci);
		c.setSelectedItem(scelta);
		c.setBackground(new Color(208,136, 0));
		c.setForeground(new Color(64,0,0));
		c.setFont(font0b);
		add(c,new XYConstraints(x,y,larghezza,20));
		return c;
	}

	// numeri da "da" ad "a" col passo dato, di almeno "cifre" cifre, col suffisso
	private static String[] serie(int da, int a, int passo, int cifre, String suffisso) {
		// The size counts both ends: serie(10,360,10,3,"") gives (350/10)+1=36 entries; "%03d"
		// pads 10 to "010".
		String[] s=new String[(a-da)/passo+1];
		for (int x=0;x<s.length;x++) s[x]=String.format("%0"+cifre+"d",da+x*passo)+suffisso;
		return s;
	}

	// i campi e le combo salvati, nell'ordine del file
	private JComponent[] datiForm() {
		// This order is the line order of the saved file; adding, removing or moving a component
		// shifts every later line, including the five strings that salvaDati writes after it.
		return new JComponent[] {tex1,tex2,tex3,tex3b,tex21,tex22,
			com1,com3,com3b,com4,com5,com6,com7,com71,com8,
			bcom1,bcom3,bcom3b,bcom4,bcom5,bcom6,bcom7,bcom71,bcom8,comCalc};
	}



	public void ricercaHtml() {
		// The frame returns the state code: 0 and 4 mean data was read (complete or partial), 2
		// means no file, and any other value is reported as not an FS9 navlog.
		statoHtml=frame.leggiHtml(nomeHtml);
		if (statoHtml==0) labStato.setText("Navlog letto: "+frame.volo+" - "+frame.numWPhtml+" WP");
		else if (statoHtml==4) labStato.setText("Volo non terminato, dati parziali salvati: "+frame.html.getVolo()+" - "+frame.html.numRecord+" WP");
		else if (statoHtml==2) labStato.setText("Navlog non trovato");
		else labStato.setText("Il file non \u00e8 un navlog di FS9");
		// The browser opens only when the option equals exactly "html_br_si" and something was
		// read.
		if (htmlBrowserAttivo.compareTo("html_br_si")==0 && (statoHtml==0 || statoHtml==4)) attivaBrowser();
	}

	public void ricercaFlPl() {
		// Codes below 2 count as a plan that was read; any other code shows the error text.
		if (frame.leggiFlPl(nomeFlPl)<2) labStato.setText("Piano di volo letto: "+frame.volo2+" - "+frame.numWPflpl+" WP");
		else labStato.setText("Piano di volo non corretto");
	}

	public void attivaBrowser() {
		// Any window already held in this field is disposed, so this panel keeps at most one
		// browser.
		if (browser!=null) browser.dispose();
		browser=new FrameBrowser(nomeHtml,frame);
	}

	public void setLabelDirUtente(String s) {
		dirUtente=s;
		labDir.setText("Cartella navlog: "+s);
	}

	public void setLabelFusi(String s) {
		fusoString=s;
		labFuso.setText("Fuso orario: "+s);
	}

	public boolean isOraGMT() {
		// Only the exact prefix "(gmt=00)" counts as GMT; every other string goes through the
		// offset parsing in getOraGMT.
		return fusoString.startsWith("(gmt=00)");
	}

	// ora del navlog spostata delle ore del fuso; senza fuso scelto lancia un'eccezione
	public String getOraGMT(String ora) {
		if (isOraGMT()) return ora;
		// Chars 4..6 are parsed as a signed hour offset: "+02" gives 2, so "10:30" becomes
		// "12:30". "-05" gives getOraStandard(-5,0)="19:00", and adding 19 hours modulo 24
		// subtracts 5. A short string throws StringIndexOutOfBoundsException and a non-number
		// throws NumberFormatException.
		int ore=Integer.parseInt(fusoString.substring(4,7));
		return RogerDate.sommaOre(ora,RogerDate.getOraStandard(ore,0));
	}

	public String getDurataVolo() {
		// Uses only the time parts, and sottraiOre wraps at midnight: 22:30 to 01:15 gives
		// 75-1350=-1275, +1440=165, so "02:45". Whole days beyond 24 hours are lost.
		return RogerDate.sottraiOre(tex3.getText().substring(11),tex3b.getText().substring(11));
	}

	public String getDataSeDiversa() {
		String data=tex3b.getText().substring(0,10);
		// Compares the first 10 chars (the dates); equal dates give "", different ones give " del
		// " plus the shutdown date.
		if (data.compareTo(tex3.getText().substring(0,10))==0) return "";
		return " del "+data;
	}



	// SALVA IL FORM ("" : il file MedRep.sit nella cartella di lavoro)
	public void salvaDati(String file) {
		// Empty selects the default file; a non-empty name is used as given.
		if (file.length()==0) file=FILE_DATI;
		try {
			RogerWriteFile out=new RogerWriteFile(file);
			for (Component c : datiForm()) {
				// Combos are saved as the text of their selected item and fields as their text,
				// one line each.
				if (c instanceof JComboBox) out.writeLineLnWindows(((JComboBox)c).getSelectedItem().toString());
				else out.writeLineLnWindows(((RogerTextField)c).getText());
			}
			out.writeLineLnWindows(nomeHtml);
			out.writeLineLnWindows(nomeFlPl);
			out.writeLineLnWindows(dirUtente);
			out.writeLineLnWindows(fusoString);
			out.writeLineLnWindows(htmlBrowserAttivo);
			out.close();
		} catch (IOException e) {
			RogerUtility.avviso("Errore nel salvataggio della situazione: "+e);
		}
	}

	// RILEGGE IL FORM SCRITTO DA salvaDati
	public void leggiDati(String file) {
		if (file.length()==0) file=FILE_DATI;
		try {
			RogerReadFile inp=new RogerReadFile(file);
			for (Component c : datiForm()) {
				// Values go back in datiForm order, so the file must come from salvaDati with the
				// same component list.
				if (c instanceof JComboBox) ((JComboBox)c).setSelectedItem(inp.readNextLine());
				else ((RogerTextField)c).setText(inp.readNextLine());
			}
			nomeHtml=inp.readNextLine();
			nomeFlPl=inp.readNextLine();
			// The names are only restored here; reading the files again happens in ricercaHtml and
			// ricercaFlPl.
			tex4.setText(nomeHtml);
			tex5.setText(nomeFlPl);
			setLabelDirUtente(inp.readNextLine());
			setLabelFusi(inp.readNextLine());
			// The last line read; it decides whether ricercaHtml opens the browser.
			htmlBrowserAttivo=inp.readNextLine();
			inp.close();
		} catch (IOException e) {
			RogerUtility.avviso("Errore nella lettura della situazione: "+e);
		}
	}
}
