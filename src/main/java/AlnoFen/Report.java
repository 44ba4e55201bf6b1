/*
 * Builds a fixed-width text report of one flight from the data parsed into LeggiHtml and the
 * values typed into Panel. creaReport is the entry point: it stores its arguments in fields,
 * chooses the taxi, procedure and parking allowances, and validates the form. It then corrects and
 * checks the times, writes the header, waypoint table and weather tables to a .rep file in that
 * order, and offers to open the file. The writers share state through fields: etoCurr and atoCurr
 * are running estimated and actual clocks advanced leg by leg, and calcolo fills stimaAtterraggio
 * and stimaGate for the header. All times are handled as zero-padded HH:mm strings through
 * RogerDate.
 */
package AlnoFen;

import DrasaLin.RogerDate;
import DrasaLin.RogerObject;
import DrasaLin.RogerRun;
import DrasaLin.RogerUtility;
import DrasaLin.RogerWriteFile;

import java.io.IOException;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

// Classe Report

class Report{
	// Variabili globali di classe
	private static final int colonne=79;
	/**
	 * Taxi, procedure and parking allowances as HH:mm strings; the 00:00 defaults are always
	 * replaced in creaReport before any writer reads them.
	 */
	private String tempoTaxi="00:00";
	private String tempoProc="00:00";
	private String tempoPark="00:00";
	private String nomeFile;
	private RogerWriteFile out;
	private AlnoFen_2 frame;
	private LeggiHtml html;
	private LeggiFlPl plan;
	private Panel panel;
	/**
	 * Engine start and engine stop parsed from the form; their HH:mm parts seed the estimated
	 * clock and give the final ATE.
	 */
	private Date oraDep;
	private Date oraArr;
	private String oraDecollo;
	/**
	 * Running clocks: etoCurr starts at engine start and accumulates estimated times, atoCurr
	 * starts at the actual takeoff and accumulates actual times; scriviWP advances both.
	 */
	private String etoCurr;
	private String atoCurr;
	/**
	 * Scratch total used only by calcolo; stimaAtterraggio and stimaGate keep its intermediate and
	 * final values.
	 */
	private String etoCurrCalcolo;
	private String stimaAtterraggio;
	private String stimaGate;

	/**
	 * Each failed check shows one warning and returns without creating a file; the checks run in
	 * the order written, so only the first problem is reported.
	 */
	public void creaReport(AlnoFen_2 f, LeggiHtml ht, LeggiFlPl pl, Panel pan) throws Exception{


		// Scrivo le variabili globali di classe
		frame=f;
		html=ht;
		plan=pl;
		panel=pan;
		// Only an exact "VFR" match gives 2 minutes taxi, no procedure time and 2 minutes parking;
		// every other method gets 10, 12 and 8 minutes.
		if (pan.timeCalc.compareTo("VFR")==0){
			// Impostazione tempi parking/taxi se calcolo "VFR"
			this.tempoTaxi="00:02";
			this.tempoProc="00:00";
			this.tempoPark="00:02";} 
			else{
				// Impostazione tempi parking/taxi negli altri casi
				this.tempoTaxi="00:10";
				this.tempoProc="00:12";
				this.tempoPark="00:08";}
				// Controllo alcune verifiche preliminari
				if (panel.statoHtml!=0){ // Stato del file HTML importato non corretto
					RogerUtility.avviso("HTML non completo\nNon è possibile compilare il report");
				} else{ if (panel.tex1.getText().compareTo("")==0){ // Nome del pilota non inserito
					RogerUtility.avviso("Nome pilota non specificata.\nNon è possibile compilare il report");
				} else {if (panel.tex2.getText().compareTo("")==0){ // Matricola del pilota non inserita
					RogerUtility.avviso("Matricola pilota non specificata.\nNon è possibile compilare il report");
				} else {if (panel.tex2.getText().length()!=4){ // Matricola non di 4 cifre
					RogerUtility.avviso("La matricola del pilota deve essere di 4 cifre");
				} else {if (panel.tex3.getText().compareTo("")==0){ // Ora e data della partenza non inserite
					RogerUtility.avviso("Data e ora partenza (accensione motori) non specificata.\nNon è possibile compilare il report");
				} else {if (panel.tex3b.getText().compareTo("")==0){ // Ora e data dell'arrivo non inserite
					RogerUtility.avviso("Data e ora arrivo (spegnimento motori) non specificata.\nNon è possibile compilare il report");
				} else {if (panel.tex21.getText().compareTo("")==0){ // Aereo utilizzato non inserito
					RogerUtility.avviso("Aereo utilizzato non specificato.\nNon è possibile compilare il report");
				} else {if (panel.tex22.getText().compareTo("")==0){ // Nome del volo non inserito
					RogerUtility.avviso("Nome volo non specificato.\nNon è possibile compilare il report");
				} else { // Controllo che le ore rientrino
					this.oraDecollo=panel.getOraGMT(html.oraDecollo);
					// Both fields must follow dd-MM-yyyy HH:mm; the same layout lets later code
					// take substring(11) as the HH:mm part.
					this.oraDep=RogerDate.set(panel.tex3.getText(),"dd-MM-yyyy HH:mm");
					this.oraArr=RogerDate.set(panel.tex3b.getText(),"dd-MM-yyyy HH:mm");

					// Scrivo in etoCurr l'orario iniziale (ora accensione motori), in atoCurr (ora decollo)
					this.etoCurr=RogerDate.set(this.oraDep,"HH:mm");
					this.atoCurr=this.oraDecollo;

					// Controllo l'orario di atterraggio
					this.controlloOrarioAtterraggio();
					// Any non-empty message aborts the report, including the one returned after
					// asking for a new takeoff time.
					String controllo=this.ControlloDate();
					if (controllo.length()>0){
						RogerUtility.avviso(controllo+"\nNon è possibile compilare il report");
					} else { // Apro il file report e scrivo le impostazioni
						try{ 
							// The file is named after the flight code, e.g. flight XY123 gives
							// XY123.rep.
							this.nomeFile=panel.tex22.getText()+".rep";
							out=new RogerWriteFile(this.nomeFile);}
						catch (IOException e) {RogerUtility.avviso("Errore scrittura report: "+e); return;}
						try{
						// Order matters: scriviIntestazione reads etoCurr before scriviWP adds the
						// taxi time and leg times to it.
						this.scriviIntestazione();
						this.scriviWP();
						this.scriviMeteo();
						} finally{
						// Chiudo il file report, anche dopo un errore di scrittura
						try{out.close();}
						catch (IOException e) {RogerUtility.avviso("Errore scrittura report: "+e);}
						}
						// Finestra di conferma
						Object[][] message=new Object[1][2];
						JLabel text= new JLabel();
						message[0][0]= new JLabel("Nome File: "+nomeFile);
						message[0][1]=text;
						String[] options={"OK", "Apri Report con Notepad"};
						int i=1;
						// showOptionDialog returns the index of the chosen button, so 1 is the
						// second option; OK or closing the dialog does nothing more.
						i= JOptionPane.showOptionDialog(null, message,
						"Report creato regolarmente",  
						JOptionPane.DEFAULT_OPTION
							, JOptionPane.INFORMATION_MESSAGE, null, options , options[0]);
							if (i==1){ // 1==Apri Report con Notepad
								RogerRun.Program("notepad", this.nomeFile);}
							}
						}

					}
				}
			}
		}
	}
}
}
}

//////METEO
private void scriviMeteo() throws Exception{
	out.writeLineLnWindows("Dati meteo decollo");
	out.writeLineLnWindows(format(colonne,"-"));
	out.writeLineLnWindows("Clouds     | Precipitation  | Visibility  |      Winds       |  Temp  |  QNH  |");
	out.writeLineLnWindows(format(colonne,"-"));
	// A CALM wind blanks the direction cell so no heading is printed beside it.
	String wind=panel.com3.getSelectedItem().toString();
	String winddir=panel.com3b.getSelectedItem().toString();
	if (wind.compareTo("CALM")==0)
		winddir=" ";
	// Each value is cut or padded to a fixed width so the row lines up under the header;
	// temperature joins com7 and com71 before formatting.
	out.writeLineLnWindows(""+this.format(panel.com5.getSelectedItem().toString(),11)+
	"| "+this.format(panel.com6.getSelectedItem().toString(),15)+
	"|  "+this.format(panel.com4.getSelectedItem().toString(),11)+
	"|   "+this.format(wind,7)+" "+this.format(winddir,4)+
	"   |  "+this.format(panel.com7.getSelectedItem().toString()+panel.com71.getSelectedItem().toString(),6)+
	"| "+this.format(panel.com8.getSelectedItem().toString(),6)+
	"|");
	out.writeLineLnWindows(format(colonne,"-"));
	out.writeLineLnWindows("Dati meteo atterraggio");
	out.writeLineLnWindows(format(colonne,"-"));
	out.writeLineLnWindows("Clouds     | Precipitation  | Visibility  |      Winds       |  Temp  |  QNH  |");
	out.writeLineLnWindows(format(colonne,"-"));
	// Same layout for the landing table, read from the b-prefixed controls.
	String bwind=panel.bcom3.getSelectedItem().toString();
	String bwinddir=panel.bcom3b.getSelectedItem().toString();
	if (bwind.compareTo("CALM")==0)
		bwinddir=" ";
	out.writeLineLnWindows(""+this.format(panel.bcom5.getSelectedItem().toString(),11)+
	"| "+this.format(panel.bcom6.getSelectedItem().toString(),15)+
	"|  "+this.format(panel.bcom4.getSelectedItem().toString(),11)+
	"|   "+this.format(bwind,7)+" "+this.format(bwinddir,4)+
	"   |  "+this.format(panel.bcom7.getSelectedItem().toString()+panel.bcom71.getSelectedItem().toString(),6)+
	"| "+this.format(panel.bcom8.getSelectedItem().toString(),6)+
	"|");
	out.writeLineLnWindows(format(colonne,"-"));
}


//////INTESTAZIONE
private void scriviIntestazione() throws Exception{
	// The estimate starts at engine start plus taxi time; calcolo then adds every leg ETE, the
	// procedure time and the parking time.
	etoCurrCalcolo=RogerDate.sommaOre(etoCurr,tempoTaxi);
	this.calcolo();
	// Eventuali indicazioni di ora GMT
	String oraGmt="";
	if (panel.isOraGMT())
		oraGmt="(ora di Greenwich)";
		// Impostazione intestazione
		out.writeLineLnWindows(format(colonne,"-"));
		out.writeLineLnWindows("MEDITERRANEA AIRLINES -           ALNOFEN by Bruno           -  Versione: 3.4");
		out.writeLineLnWindows(format(colonne,"-"));
		// Impostazioni parametri generali
		out.writeLineLnWindows("Dati Pilota:         "+panel.tex1.getText()+" Matr. "+panel.tex2.getText());
		out.writeLineLnWindows("Codice Volo:         "+panel.tex22.getText()+" ("+html.getVolo()+")");
		out.writeLineLnWindows("Aereo:               "+panel.tex21.getText());
		out.writeLineLnWindows(format(colonne,"-"));
		// Impostazione parametri orari
		out.writeLineLnWindows("Dati volo");
		// substring(11) keeps the HH:mm part, and substring(0,11) keeps the date plus the space
		// after it.
		out.writeLineLnWindows("Accensione motori:   alle ore "+panel.tex3.getText().substring(11)+" del "+panel.tex3.getText().substring(0,11)+" "+oraGmt);
		out.writeLineLnWindows("Decollo:             dalla pista "+panel.com1.getSelectedItem().toString()+" di "+html.partenza+" ("+html.siglaAeroportoPartenza+") alle ore "+this.oraDecollo);
		out.writeLineLnWindows("Atterraggio:         sulla pista "+panel.bcom1.getSelectedItem().toString()+" di"+html.arrivo+" ("+html.siglaAeroportoArrivo+") alle ore "+panel.getOraGMT(html.getOraLanding()));
		out.writeLineLnWindows("Spegnimento motori:  alle ore "+panel.tex3b.getText().substring(11)+panel.getDataSeDiversa());
		// Durata volo reale
		String durataReale=panel.getDurataVolo();
		out.writeLineLnWindows("Durata totale volo:  ore "+durataReale);
		// Durata volo stimata
		String durataStimata=RogerDate.sottraiOre(panel.tex3.getText().substring(11),this.stimaGate);
		out.writeLineLnWindows("Durata stimata    :  ore "+durataStimata);
		
		// Distanza teorica
		out.writeLineLnWindows("Distanza percorsa :  "+html.unitDist+". "+html.distanza);
		// Velocità media del volo
		double min=RogerDate.getMinuti(durataReale);
		// Average speed is distance over minutes times 60, e.g. 300 units over 01:30 (90 minutes)
		// gives 200 per hour.
		double d=((html.dist/(min))*60);
		int vel=RogerObject.arrotondaDouble(d);
		out.writeLineLnWindows("Velocità media gs :  "+vel+" "+html.unitDist+"/h");
		
		// Consumo carburante
		out.writeLineLnWindows("Consumo carburante:  "+html.getConsumoCarburante()+" "+html.unitVol+" circa");
		// Osservazioni
		if (html.ciSonoDatiStimati()){
			out.writeLineLnWindows("Nota:                Alcuni dati sono calcolati su base stimata perchè è");
			out.writeLineLnWindows("                     stato necessario saltare dei WP per necessità operative");}
		// Linea
		out.writeLineLnWindows(format(colonne,"-"));
		// Rispetto tempi
		this.rispettoTempi(durataStimata,durataReale,out);
		out.writeLineLnWindows(format(colonne,"-"));
		// Clearance
		out.writeLineLnWindows(html.partenza+" "+html.siglaAeroportoPartenza+" Clearance ");
		out.writeLineLnWindows(html.getClearance());
		out.writeLineLnWindows(format(colonne,"-"));
	}


//////ROUTE
	private void scriviWP() throws IOException{ 
		// unitAlt is padded to 11 and its first four characters dropped, leaving a 7-wide cell;
		// each waypoint takes two lines, estimated values on the first and actual values on the
		// second.
		String separator="             |      | "+this.format(html.unitAlt,11).substring(4)+"|     |    Rem |      |("+this.format(html.unitVol,2)+") Note |";
		String separator2="             |      |        |     |";

		// Impostazioni filtro di riga
		String rou1="";

		// Scrittura intestazione:
		try{out.writeLineLnWindows(this.format("Waypoints",13)+"|"+
		this.format("Route",6)+"|"+
		this.format("Alt",8)+"|"+
		this.format(" Hdg",5)+"|"+
		this.format(html.unitDist,4)+this.format("Leg",4)+"|"+
		this.format("GS-kts",6)+"|"+
		this.format("Fuel Used",10)+"|"+
		this.format("  ETE",7)+"|"+
		this.format("  ETO",7)+"|");
		out.writeLineLnWindows(separator+this.format("  ATE",7)+"|"+
		this.format("  ATO",7)+"|");
		out.writeLineLnWindows(format(colonne,"-")); // Scrivo una riga


		// Scrittura decollo
		etoCurr=RogerDate.sommaOre(etoCurr,tempoTaxi);
		String separator1="      |          |";
		String oraPartenza=RogerDate.set(this.oraDep,"HH:mm");
		// Orario iniziale
		
		String ateIni=RogerDate.sottraiOre(oraPartenza,this.oraDecollo);
		String etoIni=RogerDate.sommaOre(oraPartenza,tempoTaxi);
		out.writeLineLnWindows(this.format("GATE",13)+"|"+ 
		this.format(" Taxi",6)+"|"+
		this.format("",7)+" "+"|"+
		this.format(" ",5)+"|"+
		this.format("",7)+" "+"|"+
		this.format("",5)+" "+"|"+
		this.format("",9)+" "+"|"+
		this.format(" "+tempoTaxi,7)+"|"+
		this.format(" "+etoIni,7)+"|");
		out.writeLineLnWindows(separator2+this.format("",7)+" "+
		"|"+separator1+
		this.format(" "+ateIni,7)+"|"+
		this.format(" "+this.oraDecollo,7)+"|");
		out.writeLineLnWindows(format(colonne,"-"));


		// Scrittura WP ciclati
		for (int x=0; x<html.numRecord; x++){ // Ciclo tutti i record salvati
			// Scrivo nelle due rotte
			etoCurr=RogerDate.sommaOre(etoCurr,html.ete[x]);
			atoCurr=RogerDate.sommaOre(atoCurr,html.ate[x]);
			// Riga introduttiva
			if (html.gsAct[x]==0){
				separator1="      |Estimated |";
			} else {
				separator1="      |          |";}
				// Impostazione filtro di riga
				if (html.rou[x].compareTo("Direct")!=0){
					rou1=" "+html.rou[x];} else {
						rou1=" -D-> ";
					}        
					// Scrivo in output
					String ete=html.ete[x];
					String ate=html.ate[x];
					// The last waypoint also carries the approach procedure time in both its ETE
					// and the running ETO.
					if (x==html.numRecord-1){
						// Se è l'ultimo WP aggiungo il tempo di procedura
						etoCurr=RogerDate.sommaOre(etoCurr,this.tempoProc);
						ete=RogerDate.sommaOre(html.ete[x],this.tempoProc);
						if (html.gsAct[html.numRecord-1]!=0){
							// Se non è un salto WP aggiungo i minuti persi
							int minPersi=RogerObject.arrotondaDouble(html.numRecord/3.0);
							String minPersiString=RogerDate.getOraStandard(0,minPersi);
							this.atoCurr=RogerDate.sommaOre(this.atoCurr,minPersiString);
							ate=RogerDate.sommaOre(html.ate[x],minPersiString);
						}
					}
					out.writeLineLnWindows(this.format(html.wp[x],13)+"|"+ 
					this.format(rou1,6)+"|"+
					this.format(html.alt[x],7)+" "+"|"+ 
					this.format(" "+html.hdg[x],5)+"|"+
					this.format(html.disLeg[x],7,x)+" "+"|"+
					this.format(html.gsAct[x],5)+" "+"|"+
					this.format(html.fueAct[x],9,x)+" "+"|"+
					this.format(" "+ete,7)+"|"+
					this.format(" "+etoCurr,7)+"|");

					out.writeLineLnWindows(separator2+
					this.format(html.disRem[x],7,x)+" "+"|"+
					separator1+
					this.format(" "+ate,7)+"|"+
					this.format(" "+atoCurr,7)+"|");

					out.writeLineLnWindows(format(colonne,"-"));
				}
				
				// Scrittura arrivo
				separator1="      |          |";
				// Final ATE runs from the last ATO to engine stop; final ETO is the estimated
				// landing plus the parking allowance.
				String oraArrivo=RogerDate.set(this.oraArr,"HH:mm");
				String ateFin=RogerDate.sottraiOre(this.atoCurr,oraArrivo);
				String etoFin=RogerDate.sommaOre(this.etoCurr,tempoPark);				
				out.writeLineLnWindows(this.format("GATE",13)+"|"+
				this.format(" Park",6)+"|"+
				this.format("",7)+" "+"|"+
				this.format(" ",5)+"|"+
				this.format("",7)+" "+"|"+
				this.format("",5)+" "+"|"+
				this.format("",9)+" "+"|"+
				this.format(" "+this.tempoPark,7)+"|"+
				this.format(" "+etoFin,7)+"|");
				out.writeLineLnWindows(separator2+this.format("",7)+" "+
				"|"+separator1+
				this.format(" "+ateFin,7)+"|"+
				this.format(" "+oraArrivo,7)+"|");
				out.writeLineLnWindows(format(colonne,"-"));

			}

			catch (IOException e) {RogerUtility.avviso("Errore scrittura report: "+e); throw e;}
		}

		/**
		 * Comparing HH:mm strings with compareTo orders them like times because both are
		 * zero-padded to the same width. The percentage is the difference over the estimate:
		 * estimate 01:40 (100 minutes) and actual 01:25 give 00:15 and 15%.
		 */
		private void rispettoTempi(String stima, String reale, RogerWriteFile out) throws Exception{
			if (stima.equals(reale))
				out.writeLineLnWindows("Tempi stimati rispettati al minuto");

			else if (stima.compareTo(reale)>0){
				String diff=RogerDate.sottraiOre(reale,stima);
				int minTot=RogerDate.getMinuti(stima);
				int min=RogerDate.getMinuti(diff);
				double d=((double)min/minTot)*100;
				int perc=RogerObject.arrotondaDouble(d);
				out.writeLineLnWindows("Tempo impiegato INFERIORE a quello stimato di h"+diff+" ("+perc+"% sul tot. stimato)");}
				else{
					String diff=RogerDate.sottraiOre(stima,reale);
					int minTot=RogerDate.getMinuti(stima);
					int min=RogerDate.getMinuti(diff);
					double d=((double)min/minTot)*100;
					int perc=RogerObject.arrotondaDouble(d);
					out.writeLineLnWindows("Tempo impiegato SUPERIORE a quello stimato di h"+diff+" ("+perc+"% sul tot. stimato)");
					}
					// Records which timing method produced the estimates.
					out.writeLineLnWindows("Metodo di calcolo tempi utilizzato: "+panel.timeCalc);
				}

// Calcolo
				private void calcolo(){
					// The loop and the next line together add the ETE of every record; numRecord
					// must be at least 1, or the last index is -1.
					for (int x=0; x<html.numRecord-1; x++)
						this.etoCurrCalcolo=RogerDate.sommaOre(this.etoCurrCalcolo,html.ete[x]);
						this.etoCurrCalcolo=RogerDate.sommaOre(this.etoCurrCalcolo,html.ete[html.numRecord-1]);
						this.etoCurrCalcolo=RogerDate.sommaOre(this.etoCurrCalcolo,this.tempoProc);
						// Landing estimate is all legs plus procedure time; the gate estimate adds
						// parking on top.
						this.stimaAtterraggio=this.etoCurrCalcolo;
						this.etoCurrCalcolo=RogerDate.sommaOre(this.etoCurrCalcolo,this.tempoPark);
						this.stimaGate=this.etoCurrCalcolo;
					}

// Questo metodo controlla che ora di decollo e di atterraggio siano plausibili
					public String ControlloDate(){

						// A diffDate above 1 is rejected; exactly 1 returns at once, skipping the
						// taxi and parking checks below.
						if (RogerDate.diffDate (this.oraDep,this.oraArr)>1){
							return "La differenza tra le due date non sembra plausibile";
						} else{ if (RogerDate.diffDate(this.oraDep,this.oraArr)==1){
							return "";
						} else {String oraAcc=RogerDate.set(this.oraDep,"HH:mm");
						String oraSpe=RogerDate.set(this.oraArr,"HH:mm");
						String oraDec=this.oraDecollo;
						String oraLan=panel.getOraGMT(html.getOraLanding());
						// diff1 is the taxi-out time from engine start to takeoff, diff2 the
						// taxi-in time from landing to engine stop; characters 0-1 hold hours and
						// 3-4 minutes.
						String diff1=RogerDate.sottraiOre(oraAcc,oraDec);
						String diff2=RogerDate.sottraiOre(oraLan,oraSpe);
						int ora1=new Integer(diff1.substring(0,2)).intValue();
						int ora2=new Integer(diff2.substring(0,2)).intValue();
						int min1=new Integer(diff1.substring(3,5)).intValue();
						int min2=new Integer(diff2.substring(3,5)).intValue();
						// A taxi-out of an hour or more asks for a corrected takeoff time; both
						// answers return a message, so the report stops either way.
						if (ora1>0)
							return this.chiediOraDecollo();
							else if (ora2>0)
							{return "Orario spegnimento motori: "+oraSpe+" non plausibile. Ora landing: "+oraLan;} 
							else if (min1>30)
							{return "Oltre 30 minuti per il taxing al decollo sembrano eccessivi. Ora decollo "+oraDec;} 
							else if (min2>20)
							{return "Oltre 20 minuti per il parking sembrano eccessivi. Ora landing: "+oraLan;} 
							return "";
						}
					}
				}

				/**
				 * Cuts or right-pads with spaces to exactly i characters, e.g. GATE at width 13
				 * becomes GATE plus nine spaces.
				 */
				private String format(String s, int i){
					int len=s.length();
					if (len>i)
						return s.substring(0,i);
						if (len<i){
							for (int x=s.length(); x<i; x++){
								s=s+" ";
							}
						} 
						return s;
					}

					/**
					 * Right-aligns the number in i characters and prints zero as a dash, e.g. 0 at
					 * width 5 gives four spaces and -.
					 */
					private String format(int intero, int i){
						String s=new Integer(intero).toString();
						String s2="";
						int len=s.length();
						if (len>i)
							return s.substring(0,i);
							if (len<i){
								for (int x=s.length(); x<i; x++){
									s2=s2+" ";
								} 
							}
							if (intero==0)
								return s2+"-";
								return s2+s;
							}

							/**
							 * Right-aligns Double.toString of num; a zero prints as --- while
							 * record n still has remaining distance, and as 0.0 when disRem[n] is
							 * also zero.
							 */
							private String format(double num, int i,int n){
								String s=new Double(num).toString();
								String s2="";
								int len=s.length();
								if (len>i)
									return s.substring(0,i);
									if (len<i){
										for (int x=s.length(); x<i; x++){
											s2=s2+" ";
										}
									}
									if (num==0&&html.disRem[n]!=0)
										return s2+"---";
										return s2+s;
									}

									/**
									 * Repeats s2 i times; with colonne it draws the 79-character
									 * rule between sections.
									 */
									private String format(int i, String s2){
										String s="";
										for (int x=0;x<i;x++)
											s=s+s2;
											return s;
										}

										private void controlloOrarioAtterraggio(){
											int n=html.numRecord;
											String controlloOraString;
											String tempoErrore="";
											// Gap from the last actual time over a waypoint to
											// engine stop; its hour digits drive the check below.
											controlloOraString=RogerDate.sottraiOre(html.getAtoCurr(n),this.panel.tex3b.getText().substring(11));
											int controlloOra=new Integer(controlloOraString.substring(0,2));
											tempoErrore=RogerDate.sottraiOre(this.panel.tex3b.getText().substring(11),html.getAtoCurr(n));
											// Only when the last leg is estimated (gsAct 0) and
											// that hour field is exactly 1 is the last ATE shifted
											// by tempoErrore and then by three more minutes,
											// written back into html.ate for scriviWP.
											if (html.gsAct[html.numRecord-1]==0&&controlloOra==1){
												html.ate[n-1]=RogerDate.sottraiOre(tempoErrore,html.ate[n-1]);
												html.ate[n-1]=RogerDate.sottraiOre("00:03",html.ate[n-1]);
												System.out.println(html.ate[n-1]);
										}
									}


									/**
									 * The typed text becomes html.oraDecollo; since both branches
									 * return a non-empty message, creaReport must be run again for
									 * the new time to be used.
									 */
									public String chiediOraDecollo(){
										Object[][] message=new Object[1][2];
										JTextField text= new JTextField();
										message[0][0]= new JLabel("E' possibile modificare l'orario di decollo (formato HH:MM) ");
										message[0][1]=text;
										String[] options={"OK", "ANNULLA"};
										int i=1;
										i= JOptionPane.showOptionDialog(null, message,
										"Orario di decollo "+this.oraDecollo+" non plausibile",  
										JOptionPane.DEFAULT_OPTION
											, JOptionPane.INFORMATION_MESSAGE, null, options , options[0]);
											// YES_OPTION is 0, the index of OK here; ANNULLA or
											// closing the dialog falls to the else branch.
											if (i==JOptionPane.YES_OPTION){ 
												this.html.oraDecollo=text.getText();
												return "Nuovo orario di decollo "+this.html.oraDecollo+"\nRipetere l'operazione con il nuovo orario. ";
											}else{ 
												return "Modificare orario accensione motori.";
											}
										}

									}
