package AlnoFen;

import DrasaLin.RogerDate;
import DrasaLin.RogerRun;
import DrasaLin.RogerWriteFile;

import java.util.StringTokenizer;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

// Classe Report2: piano di volo con orari stimati

class Report2{
	/**
	 * Each row of colonne is as wide as this line: 85 characters, made of eleven fields and eleven
	 * separators.
	 */
	private static final String riga="-----------------------------------------------------------------------------------";
	/**
	 * Each %-N.Ns field is cut to N characters, so "TZO (Tortona VOR)" prints as "TZO (Tortona ".
	 */
	private static final String colonne="%-13.13s|%-6.6s|%8s|%5s|%6s|%6s|%4s|%7s|%6s|%6s|%7s|";
	private String tempoTaxi="00:00";
	private String tempoProc="00:00";

	/**
	 * Writes <tex22>.pdv. ETO starts at engine start plus taxi time and then adds each leg's ETE.
	 * A bad tex3 throws before the file exists.
	 */
	public void creaReport(AlnoFen_2 f, LeggiHtml ht, LeggiFlPl pl, Panel pan) throws Exception{
		// Tempi di taxi e di procedura come nel Report
		if (pan.timeCalc.compareTo("VFR")==0){
			// With an engine start of 09:20 the GATE row shows 09:30 under the 00:10 taxi time,
			// and 09:22 under VFR.
			this.tempoTaxi="00:02";
			this.tempoProc="00:00";
		} else {
			this.tempoTaxi="00:10";
			this.tempoProc="00:12";
		}
		// ETO iniziale: accensione motori piu' taxi (eccezione se tex3 non e' "dd-MM-yyyy HH:mm")
		String eto=RogerDate.set(RogerDate.set(pan.tex3.getText(),"dd-MM-yyyy HH:mm"),"HH:mm");
		eto=RogerDate.sommaOre(eto,tempoTaxi);

		String nomeFile=pan.tex22.getText()+".pdv";
		RogerWriteFile out=new RogerWriteFile(nomeFile);
		try{
		// Intestazione
		out.writeLineLnWindows(riga);
		out.writeLineLnWindows("PIANO DI VOLO CON ORARI STIMATI    -    ALNOFEN"+AlnoFen_2.versione);
		out.writeLineLnWindows(riga);
		out.writeLineLnWindows("Codice Volo:         "+pan.tex22.getText()+" ("+ht.getVolo()+")");
		out.writeLineLnWindows("Aereo:               "+pan.tex21.getText());
		out.writeLineLnWindows("Calcolo tempi:       "+pan.timeCalc);
		out.writeLineLnWindows(riga);
		out.writeLineLnWindows(String.format(colonne,"Waypoints","Route",ht.unitAlt,"Hdg",ht.unitDist+" Leg","Rem","GS","Fuel","ETE","ETO","Freq"));
		out.writeLineLnWindows(riga);
		out.writeLineLnWindows(String.format(colonne,"GATE"," Taxi","","","","","","",tempoTaxi,eto,""));
		// Un waypoint per riga
		for (int x=0; x<ht.numRecord; x++){
			String ete=ht.ete[x];
			// All'ultimo WP aggiungo il tempo di procedura
			if (x==ht.numRecord-1)
				ete=RogerDate.sommaOre(ete,this.tempoProc);
			// sommaOre wraps at 24 hours, so an ETO after midnight shows only the hour, with no
			// day.
			eto=RogerDate.sommaOre(eto,ete);
			String rou=ht.rou[x];
			if (rou.compareTo("Direct")==0)
				rou=" -D-> ";
			out.writeLineLnWindows(String.format(colonne,ht.wp[x],rou,ht.alt[x],ht.hdg[x],ht.disLeg[x],ht.disRem[x],ht.gsEst[x],ht.fueEst[x],ete,eto,frequenza(pl,ht.wp[x])));
		}
		out.writeLineLnWindows(riga);
		} finally{
			out.close();	// chiuso anche dopo un errore
		}

		// Finestra di conferma
		Object[][] message=new Object[1][2];
		message[0][0]= new JLabel("Nome File: "+nomeFile);
		message[0][1]= new JLabel();
		String[] options={"OK", "Apri con Notepad"};
		int i= JOptionPane.showOptionDialog(null, message,
		"Piano di volo creato regolarmente",
		JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options , options[0]);
		// A closed dialog returns -1, so closing it counts as OK.
		if (i==1) // 1==Apri con Notepad
			RogerRun.Program("notepad", nomeFile);
	}

	// Frequenza del VOR o NDB del piano di volo col nome del waypoint (la parte prima di "(")
	private String frequenza(LeggiFlPl pl, String wp){
		// With no flight plan, every Freq cell stays empty.
		if (pl==null)
			return "";
		// An empty waypoint name leaves no token, and nextToken then throws
		// NoSuchElementException.
		String nome=new StringTokenizer(wp,"(").nextToken().trim();
		for (int k=0; k<pl.numRecord; k++)
			if (pl.wp[k].trim().compareTo(nome)==0)
				return pl.freq[k].trim();
		return "";
	}
}
