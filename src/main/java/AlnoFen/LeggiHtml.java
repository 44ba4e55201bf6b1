/*
 * Parses a flight log saved as HTML into per-waypoint arrays. The file is joined into one string,
 * split on angle brackets, and walked forward in a fixed order: header fields, then the departure
 * row, then one row per waypoint until a row with zero remaining distance. nextTR and nextTD skip
 * to the next row or cell token, so every field is found by its position. When some legs are not
 * yet flown, the flown ones are written to a route-named .dat file. On a later complete read of
 * the same route, that file's values overwrite the actual speed, fuel and time arrays. The getters
 * scan the first numRecord entries.
 */
package AlnoFen;

import DrasaLin.RogerDate;
import DrasaLin.RogerObject;
import DrasaLin.RogerReadFile;
import DrasaLin.RogerUtility;
import DrasaLin.RogerWriteFile;

import java.io.File;
import java.io.IOException;
import java.util.StringTokenizer;

class LeggiHtml {
	
	RogerReadFile inp;
	/**
	 * Only ever appended to, so each instance is meant to parse a single file.
	 */
	private String stringone=""; 
	private StringTokenizer tok;
	Panel panel;
	private boolean pianoNonCompleto;
	
	public String unitDist="";				//NM
	public String unitVol="";				//LBS
	public String unitAlt="";				//F
	public String partenza="";				//lime/linz
	public String arrivo="";				//lima/lunp
	public String distanza="";				//138
	public double dist=0;					//138
	public String stimaCarburante="";		//1684 LBS
	public String tempoStimato="";  		//0:45:30
	public double carburanteIniziale=0; 	//3300 LBS
	public String oraDecollo="";
	public String siglaAeroportoPartenza=""; //LIME LINATE 
	public String siglaAeroportoArrivo="";   // arrivo
	public int numRecord=0;					//numero di righe che è riuscito a leggere nella tabella

	/**
	 * Every table array holds 100 rows. A longer table overflows inside the row parser's try block
	 * and makes the read return 3.
	 */
	public String[] wp=new String[100];		//serie ordinata dei waypoint
	public String[] rou=new String[100];
	public int[] alt=new int[100];		
	public String[] hdg=new String[100];
	public double[] disLeg=new double[100];	//distanza a quello successivo
	public double[] disRem=new double[100]; //distanza rimanente
	public int[] gsEst=new int[100];	    //gs stimato
	public int[] gsAct=new int[100];	    //gs attuale, se il piano non è ancora ultimato mette -1
	public double[] fueEst=new double[100];	//fuel stimato
	public double[] fueAct=new double[100]; //fuel attuale
	public String[] ete=new String[100];	//ETE stimato
	public String[] ate=new String[100];	//ETE attuale
	
	
	/**
	 * The panel is kept because ricalcoloEte reads its timeCalc setting. The steps must run in
	 * this order because each one continues from the token position the previous one left.
	 */
	public int leggiHtml(String htmlName,Panel p){
		panel=p;
		
		String stringoneIniziale="";
		pianoNonCompleto=false;
		try {
			inp=new RogerReadFile(htmlName);
		}
		catch (Exception e){
			return 2;
		}
		try{
			if (creaStringone()!=0){
				RogerUtility.avviso("Possibile errore cod 00 \nl'html non sembra essere un file corretto - Inviare codice errore e html a assistenza@report.example");
				return 3;
			}
			// The joined text must start with a fixed nine-character marker. Text shorter than
			// that throws, which the outer catch turns into 3.
			if (stringone.substring(0,9).compareTo("<!-- MSFS")!=0){
				RogerUtility.avviso("Possibile errore cod 01 \nl'html non sembra essere un file creato da FS - Inviare codice errore e html a assistenza@report.example");
				return 3;
			}
			if (valorizzaDatiIniziali()!=0) {
				RogerUtility.avviso("Possibile errore cod 02 \nErrore lettura dei dati iniziali - Inviare codice errore e html a assistenza@report.example");
				return 3;
			}
			if (valorizzaDatiPartenza()!=0) {
				RogerUtility.avviso("Possibile errore cod 03 \nErrore lettura dei dati partenza - Inviare codice errore e html a assistenza@report.example");
				return 3;
			}
			
			int i=0;
			i=valorizzaDatiTabella();
			if (i==3){
				RogerUtility.avviso("Possibile errore cod 04 \nErrore lettura tabella - Inviare codice errore e html a assistenza@report.example");
				return 3;
			}
			// Incomplete plan: the flown rows are stored and the saved file is not loaded.
			if (pianoNonCompleto) {
				salvaDatiParziali();
				return 4;
			}
			if (!pianoNonCompleto)caricaDatiParziali();
		}
		catch (Exception e){
			return 3;
		}
		return 0;
	}

	
	//legge il file in un'unica stringa "stringone" (la prima riga viene usata solo se il file ne ha una sola)
	private int creaStringone() throws Exception{		
		// The first line is read on its own and is kept only if the file has no further lines.
		String tmp2=inp.readNextLine();
		if (tmp2==null){inp.close(); return 3;}
		while (true){
			String tmp=inp.readNextLine();
			if (tmp==null)break;
			stringone+=(tmp);
		}
		inp.close();
		if (stringone.compareTo("")==0)stringone=tmp2;
		// Tags and the text between them become alternating tokens, e.g. "<TD>138</TD>" gives
		// "TD", "138", "/TD".
		tok=new StringTokenizer (stringone,"<>");	//divide la nuova stringa in gruppi di caratteri tra "<>"
		 
		return 0;
	}
	
	
	/**
	 * Skips to the first BR token. The next token holds the route: partenza is the text before the
	 * first '-', arrivo the second ';'-separated piece. In the distance text the second word is
	 * the number and the third the unit, e.g. "x 138 NM" gives dist 138.0 and unitDist "NM". The
	 * fuel unit is the fifth word, or the sixth when the text starts with "Con". Any failure
	 * returns 3.
	 */
	private int valorizzaDatiIniziali (){
		try {
			
			String tmp;
			
			while (tok.nextToken().compareTo("BR")!=0);
			
			
			
			tmp=tok.nextToken();
			StringTokenizer st2=new StringTokenizer(tmp,"-");
			partenza=st2.nextToken();
			StringTokenizer st3=new StringTokenizer(tmp,";");
			st3.nextToken();
			arrivo=st3.nextToken();
			partenza=RogerObject.eliminaBarre(partenza);
			arrivo=RogerObject.eliminaBarre(arrivo);
			
			
			tmp=tok.nextToken();
			
			distanza=tok.nextToken();
			st2=new StringTokenizer(distanza," ");
			st2.nextToken();
			distanza=st2.nextToken();
			dist=(new Double(distanza)).doubleValue();
			unitDist=st2.nextToken();
			
			tmp=tok.nextToken();
			stimaCarburante=tok.nextToken();
			st2=new StringTokenizer(stimaCarburante," ");
			st2.nextToken();
			st2.nextToken();
			st2.nextToken();
			st2.nextToken();
			if (stimaCarburante.substring(0,3).compareTo("Con")==0){
				st2.nextToken();
			}
			unitVol=st2.nextToken();
			
			
			tmp=tok.nextToken();
			tempoStimato=tok.nextToken();
			
			// The altitude unit is the token just after the third cell of the next row.
			nextTR();
			nextTD();
			nextTD();
			nextTD();
			unitAlt=tok.nextToken();
			
			return 0;
		}
		catch (Exception e){
			return 3;
		}
		
	}

	//posiziona sulla lettura del carburante di decollo e dell'ora di decollo
	private int valorizzaDatiPartenza (){
		// Reads the fuel after the second cell and the time after the third. A four-character time
		// such as "9:05" is padded to "09:05".
		try {
			nextTR();
			nextTD();
			nextTD();
			carburanteIniziale=(new Double (tok.nextToken())).doubleValue();
			nextTD();
			oraDecollo=tok.nextToken();
			
			if (oraDecollo.length()==4) oraDecollo="0"+oraDecollo;
			
			
			//cerchiamo la sigla del'aeroporto
			
			nextTD();
			siglaAeroportoPartenza=tok.nextToken();
			
			return 0;
		}
		catch (Exception e){
			return 3;
		}
		
	}
	
	
	/**
	 * The first pass also skips the header row. Cells are read in a fixed order: waypoint, route
	 * (a leading '-' becomes "Direct"), altitude, heading, leg distance, estimated GS, fuel, ETE
	 * and remaining distance.
	 */
	private int valorizzaDatiTabella(){
		int n=0;
		while (true){
			try {
				if (n==0) {
					nextTR();
				}
				nextTR();
				nextTD();
				wp[n]=tok.nextToken();
				nextTD();
				rou[n]=tok.nextToken();
				if (rou[n].charAt(0)=='-')rou[n]="Direct";
				nextTD();
				String alti=tok.nextToken();
				
				long altLong=(new Long(alti)).longValue();
				// Treats large values as unsigned 32-bit wraparound, e.g. 4294967196 becomes -100.
				if (altLong>2147483648L)altLong=altLong-4294967296L;
				alt[n]=(int)altLong;
				nextTD();
				hdg[n]=tok.nextToken();
				nextTD();
				disLeg[n]=(new Double (tok.nextToken())).doubleValue();
				nextTD();
				gsEst[n]=(new Integer (tok.nextToken())).intValue();
				nextTD();
				fueEst[n]=(new Double (tok.nextToken())).doubleValue();
				nextTD();
				// A leading zero is added, e.g. "0:12" becomes "00:12".
				ete[n]="0"+tok.nextToken();
				nextTD();

				disRem[n]=(new Double (tok.nextToken())).doubleValue();
				nextTD();
				tok.nextToken();
			}
			catch (Exception e){
				return 3;
			}
			try {
				String s=tok.nextToken();
				// "&nbsp;" in the actual-GS cell means this leg has not been flown yet.
				if (s.compareTo("&nbsp;")!=0){
					gsAct[n]=(new Integer (s)).intValue();
					nextTD();
					tok.nextToken();
					fueAct[n]=(new Double (tok.nextToken())).doubleValue();	
					if (fueAct[n]<0)fueAct[n]=fueEst[n];
					nextTD();
					tok.nextToken();
					ate[n]="0"+tok.nextToken();
					
					// Zero actual fuel falls back to the estimates. Below 10000 with an estimated
					// GS above 400, the time is doubled and the fuel is multiplied by 1.5, e.g.
					// fuel 200 gives 300.
					if (fueAct[n]==0){
						fueAct[n]=fueEst[n];
						ate[n]=ete[n];
						if (alt[n]<10000){
							if (gsEst[n]>400){
								ate[n]=RogerDate.sommaOre(ete[n],ete[n]);
								fueAct[n]=(fueEst[n])*1.5;
								fueAct[n]=RogerObject.arrotondaDouble3(fueAct[n]);
							}
						}
					}
				}
				else {
					// An unflown row marks the plan incomplete only if it is not the final one.
					// gsAct -1 is the sentinel that tells salvaDatiParziali where to stop.
					if (disRem[n]!=0)pianoNonCompleto=true;
					nextTD();
					tok.nextToken();
					tok.nextToken();
					tok.nextToken();
					nextTD();
					tok.nextToken();
					tok.nextToken();
					gsAct[n]=-1;
					fueAct[n]=0;
					ate[n]="00:00";
				}
			}
			catch (Exception e){
				return 3;
			}
			// Zero remaining distance marks the final row and names the arrival airport. If that
			// row is unflown, its time becomes twice the ETE plus "00:10" and its fuel three times
			// the estimate. An actual GS above 250 is divided by 3, e.g. 300 becomes 100.
			if (disRem[n]==0){	
				siglaAeroportoArrivo=wp[n];
				if (gsAct[n]==-1){
					gsAct[n]=0;
					ate[n]=RogerDate.sommaOre(ete[n],ete[n]);
					ate[n]=RogerDate.sommaOre(ate[n],"00:10");
					fueAct[n]=fueEst[n]*3;
					fueAct[n]=RogerObject.arrotondaDouble3(fueAct[n]);
				}
				if (gsAct[n]>250)gsAct[n]/=3;
				
				
				numRecord=n+1;
				ricalcoloEte();
				break;
			}
			n++;
		}
		return 0;

	}
	
	
	
	/**
	 * Adds a share of each leg's own minutes, for every row except the last, using integer
	 * division. At the cruise level (the highest altitude) it adds 1/12 under "Long Range",
	 * otherwise 1/5, so 24 minutes gains 4. Other legs gain 1/3 under "Long Range" or "VFR",
	 * otherwise 1/2.
	 */
	private void ricalcoloEte(){
		int fl=getFL();
		for (int x=0;x<numRecord-1;x++){
			if (alt[x]==fl){
				
				int min=RogerDate.getMinuti(ete[x]);
				if (panel.timeCalc.compareTo("Long Range")==0){
					min=min/12;
				}
				else {
					min=min/5;
				}
				
				String minuti=RogerDate.getOraStandard(0,min);
				ete[x]=RogerDate.sommaOre(ete[x],minuti);
			}
			else {
				int min=RogerDate.getMinuti(ete[x]);
				if (panel.timeCalc.compareTo("Long Range")==0){
					min=min/3;
				}
				else if (panel.timeCalc.compareTo("VFR")==0){
					min=min/3;
				}
				else min=min/2;
				
				String minuti=RogerDate.getOraStandard(0,min);
				ete[x]=RogerDate.sommaOre(ete[x],minuti);
			}
		}
		
	}
	
	
	
	/**
	 * Writes the departure time, then four lines per row (waypoint, GS, fuel, time), stopping at
	 * the first gsAct of -1. The file name joins partenza and arrivo and is relative to the
	 * working directory. A write error is only shown as a message.
	 */
	private void salvaDatiParziali()throws Exception{
		try {
			RogerWriteFile out=new RogerWriteFile(""+partenza+"_"+arrivo+".dat");
			int k=0;
			out.writeLineLnWindows(oraDecollo);
			while (gsAct[k]!=-1){
				out.writeLineLnWindows(wp[k]);
				out.writeLineLnWindows(new Integer(gsAct[k]).toString());
				out.writeLineLnWindows(new Double(fueAct[k]).toString());
				out.writeLineLnWindows(ate[k]);
				k++;
			}
			out.close();
		}
		catch (IOException e){
			RogerUtility.avviso("Errore scrittura file temporaneo: "+e);
			return;
		}
	}
	
	
	
	/**
	 * Reads the layout written by salvaDatiParziali. The first line replaces the departure time
	 * unless it is "00:00". Each waypoint line is read and ignored, then GS, fuel and time are
	 * read by position. An IO error ends loading quietly and leaves the rows already read.
	 */
	private void caricaDatiParziali()throws Exception{
		try {
			RogerReadFile inp=new RogerReadFile(""+partenza+"_"+arrivo+".dat");
			int k=0;
			String s=inp.readNextLine();
			if (s.compareTo("00:00")!=0)oraDecollo=s;
			
			while ((s=inp.readNextLine())!=null){
				gsAct[k]=(new Integer (inp.readNextLine())).intValue();
				fueAct[k]=(new Double (inp.readNextLine())).doubleValue();
				ate[k]=inp.readNextLine();
				k++;
			}
			inp.close();
		}
		catch (IOException e){
			return;
		}
	}
	
	
	
	public void cancellaDatiParziali(){
		try {
			//verifica che il file esista
			new RogerReadFile(""+partenza+"_"+arrivo+".dat").close();
			new File(""+partenza+"_"+arrivo+".dat").delete();
			System.out.println("Cancellato dati parziali");
		}
		catch (Exception e){}
	}
	
	
	
	/**
	 * Highest altitude among the parsed rows, or 0 if none is positive.
	 */
	private int getFL(){
		int fl=0;
		for (int x=0;x<numRecord;x++){
			if (alt[x]>fl)fl=alt[x];
		}
		return fl;
	}
	
	
	/**
	 * Departure time plus every actual leg time. When the last row has a real actual GS, it also
	 * adds numRecord/3 minutes, rounded, e.g. 12 rows add 4 minutes.
	 */
	public String getOraLanding(){
		String s="";
		s=oraDecollo;
		for (int x=0;x<numRecord;x++){
			s=RogerDate.sommaOre(s,ate[x]);	
		}
		if (gsAct[numRecord-1] != 0){
			int minPersi=RogerObject.arrotondaDouble(numRecord/3.0);
			String minPersiString=RogerDate.getOraStandard(0,minPersi);
			s=RogerDate.sommaOre(s,minPersiString);
		}
		return s;
	}
	
	
	
	public String getVolo(){
		return ""+partenza+arrivo;
	}
	
	
	
	/**
	 * Integer mean of the actual GS values, which requires numRecord above 0.
	 */
	public int getGSMedia(){
		int i=0;
		for (int x=0;x<numRecord;x++){
			i+=gsAct[x];
		}
		i/=numRecord;
		return i;
	}
	
	
	/**
	 * An actual GS of 0 is what the parser sets on an unflown final row.
	 */
	public boolean ciSonoDatiStimati(){
		for (int x=0;x<numRecord;x++){
			if (gsAct[x]==0)return true;
		}
		return false;
	}
	
	
	public int getConsumoCarburante(){
		double i=0;
		for (int x=0;x<numRecord;x++){
			i+=fueAct[x];
		}
		return RogerObject.arrotondaDouble(i);
	}
	

	
	/**
	 * Time over waypoint n: the departure time is normalised to HH:mm, then the first n actual leg
	 * times are added. If normalising fails, the sum starts from "".
	 */
	public String getAtoCurr (int n){
		String atoCurr="";
		try {
			atoCurr=RogerDate.set(RogerDate.set(oraDecollo,"HH:mm"),"HH:mm");
		}
		catch (Exception e){}
		for (int x=0;x<n;x++){
			atoCurr=RogerDate.sommaOre(atoCurr,ate[x]);	
		}
		return atoCurr;
	}
	
	/**
	 * Each waypoint name is cut at its first '(' and followed by "->". A line break is added after
	 * entries 11, 21 and so on up to 81.
	 */
	public String getClearance(){
		String s="";
		for (int x=0;x<numRecord;x++){
			StringTokenizer st=new StringTokenizer(wp[x],"(");
			s=s+st.nextToken()+"->";
			if (x==10)s=s+RogerUtility.aCapo0A0D();
			if (x==20)s=s+RogerUtility.aCapo0A0D();
			if (x==30)s=s+RogerUtility.aCapo0A0D();
			if (x==40)s=s+RogerUtility.aCapo0A0D();
			if (x==50)s=s+RogerUtility.aCapo0A0D();
			if (x==60)s=s+RogerUtility.aCapo0A0D();
			if (x==70)s=s+RogerUtility.aCapo0A0D();
			if (x==80)s=s+RogerUtility.aCapo0A0D();
		}
		return s;
	}
	
	
	
	/**
	 * Consumes tokens up to and including the next one beginning with "TR". Running out of tokens
	 * throws, and callers turn that into 3.
	 */
	private void nextTR () throws Exception{
		while (true){
			String s=tok.nextToken();
			if (s.substring(0,2).compareTo("TR")!=0)continue;
			break;
		}
	}
	
	private void nextTD () throws Exception{
		while (true){
			String s=tok.nextToken();
			if (s.substring(0,2).compareTo("TD")!=0)continue;
			break;
		}
	}
	
}
