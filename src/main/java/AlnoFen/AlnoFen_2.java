/*
 * Main application window. It first shows a start screen built from a Button helper. begin() then
 * replaces that screen with a Panel and a MenuBar, and both receive this frame. The frame keeps
 * the last parsed HTML log (html) and flight-plan text (flpl) and passes both, with the panel, to
 * Report or Report2 to build output. The file dialogs return an absolute path, or "" when
 * cancelled. Panel.statoHtml decides which output may be built.
 */
package AlnoFen;

import DrasaLin.RogerMenuFrame;
import DrasaLin.RogerUtility;

import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public
class AlnoFen_2 extends RogerMenuFrame{
	
	public static final String versione="  -  Versione: 3.4";
	private MenuBar menubar;
	/**
	 * Fully qualified look-and-feel class names meant to be passed to look().
	 */
	public static final String look_java="javax.swing.plaf.metal.MetalLookAndFeel"; // Java GUI
	public static final String look_motif="com.sun.java.swing.plaf.motif.MotifLookAndFeel";
	public static final String look_windows="com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
	public int numWPhtml;			//n° di waypoint letti da html
	public int numWPflpl;			//n° di waypoint letti ds txt
	public String volo;
	public String volo2;
	private Button but;
	Panel panel;
	/**
	 * Created up front so the frame always holds a LeggiHtml object, even before a log is read.
	 * Each leggiHtml call replaces it.
	 */
	public LeggiHtml html=new LeggiHtml();
	private LeggiFlPl flpl;
	private Report report;
	
	
	
	
	/**
	 * Errors from jbInit are printed but not rethrown, so the frame is still constructed. On
	 * close, the panel saves its data only if begin() has already created it.
	 */
	public AlnoFen_2(){
    	try {
        	jbInit();
    	}
    	catch (Exception e) {
    		e.printStackTrace();
    	}
    	addWindowListener(new WindowAdapter(){
    		public void windowClosing(WindowEvent e) {//  (Handle window Close).
    			if (panel!=null) panel.salvaDati("");
    		}
    	}); 
	}

	
    
    private void jbInit() throws Exception {
    	
    	// The Button helper must exist before its icon, intro button and logos are read below.
    	but=new Button(this);
    	
        setIconImage(but.icona.getImage());
        setTitle("Med Report for FS9   -  Versione: 3.4 - Only The Brave!");
        setResizable(false);
        
        
        
        superPanel1.add(but.butIntro);
		superPanelCentrale.setPreferredSize(new Dimension(600,320));
		superPanelCentrale.add(but.logo);
		superPanel3.add(but.rogerprog);
		repaint();
		pack();
    }
	
    
    
    
    
    /**
     * Switches from the start screen to the working screen. Panel must be created before
     * resetMenuBar, because the new MenuBar is built around the current panel. Otherwise the menu
     * would refer to a null or stale panel.
     */
    public void begin (){
    	if (panel!=null){
    		panel=null;
    	}
    	but.removeAll();
    	System.gc();
    	superPanel1.add(but.logo2);
    	superPanel1.add(but.rogerprog2);
    	
    	panel=new Panel(this);
    	superPanelCentrale.add(panel);
    	resetMenuBar();
    	pack();
    }
    
    
    /**
     * Rebuilds the menu bar around the current panel. Call it whenever panel is replaced, then
     * repack because the frame's height changes.
     */
    public void resetMenuBar(){
    	menubar=new MenuBar(this,panel);
    	setJMenuBar(menubar);
    	pack();
    }
    


    /**
     * Starts in the panel's dirUtente, so begin() must already have created panel. Only files
     * accepted by MyFileFilter are offered.
     */
    public String cercaHtml(){
        JFrame frame=new JFrame();
        JFileChooser fileChooser=new JFileChooser(panel.dirUtente);
        fileChooser.setDialogTitle("Ricerca del log in formato HTML");
        fileChooser.addChoosableFileFilter(new MyFileFilter());
        fileChooser.setAcceptAllFileFilterUsed(false);
        int response=fileChooser.showOpenDialog(frame);
        if (response==JFileChooser.APPROVE_OPTION){
        	File f=fileChooser.getSelectedFile();
        	return f.getAbsolutePath();
        }
		return "";
    }
    
    
    
    
    
    /**
     * Same dialog as cercaHtml, but the starting point is a File built from the relative name
     * MedRep.class rather than from the panel.
     */
    public String cercaFlPl(){
		File dir=new File("MedRep.class");
		JFrame frame=new JFrame();
        JFileChooser fileChooser=new JFileChooser(dir);
        fileChooser.setDialogTitle("Ricerca piano di volo formato txt");
        fileChooser.addChoosableFileFilter(new MyFileFilter());
        fileChooser.setAcceptAllFileFilterUsed(false);
        int response=fileChooser.showOpenDialog(frame);
        if (response==JFileChooser.APPROVE_OPTION){
        	File f=fileChooser.getSelectedFile();
        	return f.getAbsolutePath();
        }
		return "";
    }
    
    
    
    
    
   

    /**
     * Uses a fresh LeggiHtml each time, so no arrays carry over from a previous log. The parser
     * returns 0 ok, 2 unreadable, 3 malformed or 4 incomplete. numWPhtml and volo are updated only
     * on 0, yet html still points to the new parse in every case.
     */
    public int leggiHtml(String nome){
    	html=null;
		html=new LeggiHtml();
		int i=html.leggiHtml(nome,panel);
		if (i==0){
			numWPhtml=html.numRecord;
	    	volo=html.partenza+html.arrivo;
		}
		return i;
    }
	

    
    
    /**
     * Codes below 2 count as success. volo2 takes exactly the first 15 characters of departure and
     * arrival, joined by '/' and lower-cased, so both strings must be at least 15 characters long.
     */
    public int leggiFlPl(String nome){
		flpl=null;
		flpl=new LeggiFlPl();
		int i=flpl.leggiFlPl(nome);
		if (i<2){
			numWPflpl=flpl.numWP;
			volo2=flpl.partenza.substring(0,15)+"/"+flpl.arrivo.substring(0,15);
			volo2=volo2.toLowerCase();
		}
		return i;
    }
	
    
    
    /**
     * A report needs a complete, correct log: statoHtml 4 (incomplete) and any other non-zero
     * state are refused with a message. Any exception while building is shown as a reminder to set
     * the time zone in the options.
     */
    public void creaReport (){
    	report=null;
        report=new Report();
        try {
        	if (panel.statoHtml==4){
        		RogerUtility.avviso("HTML non completo\nNon è possibile compilare il report");
        		return;
        	}
        	if (panel.statoHtml!=0){
        		RogerUtility.avviso("HTML non corretto\nNon è possibile compilare il report");
        		return;
        	}
        	report.creaReport(this,html,flpl,panel);
        }
        catch (Exception e){
        	RogerUtility.avviso("Errore nella compilazione del report: \nAccertarsi di aver impostato il FUSO ORARIO \nin Option.");
        }
    }
    
    
    
    /**
     * Unlike creaReport, this accepts statoHtml 4 as well as 0, so a flight plan can be built from
     * an incomplete log. Build errors are shown together with the exception text.
     */
    public void creaPianoVolo (){
    	if (panel.statoHtml!=0 && panel.statoHtml!=4){
    		RogerUtility.avviso("HTML non corretto\nNon è possibile compilare il piano di volo");
    		return;
    	}
    	Report2 piano=null;
    	piano=new Report2();
        try {
        	piano.creaReport(this,html,flpl,panel);
        }
        catch (Exception e){
        	RogerUtility.avviso("Errore nella compilazione del piano di volo: "+e);
        }
    }
    
    
    
    /**
     * updateComponentTreeUI makes components that already exist take the new look, and pack()
     * resizes for its different metrics. On failure the old look stays and only a line goes to
     * stderr.
     */
    public void look (String name){
        try {
        	UIManager.setLookAndFeel(name);   
        	SwingUtilities.updateComponentTreeUI(this);
        	pack();
        }catch(Exception exc) { System.err.println("Could not load LookAndFeel: "+name); }
    }
}
