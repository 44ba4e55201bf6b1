/*
 * Reads a text flight plan into public fields: departure, arrival and aircraft from header lines,
 * a count of waypoint lines, and the names and frequencies of VOR/NDB lines. leggiFlPl opens the
 * file and classifies the format from the first character. It then scans forward for the header
 * keys in order, and reads table lines until one starts with "---". Every value is cut from fixed
 * column positions. The result is 0 or 1 for a recognised format, 2 if the file cannot be opened,
 * and 3 for an unknown format or any read or parse failure.
 */
package AlnoFen;

import DrasaLin.RogerReadFile;
import DrasaLin.RogerUtility;

import java.util.StringTokenizer;

   class  LeggiFlPl {
   
      RogerReadFile inp;

      /**
       * Stays 3 when the first character is neither 'F' nor '#', so an unknown format returns the
       * same code as a failure.
       */
      int  tipo=3;   // default non valido
      public  int numWP=0;
      public  int numRecord=0;
      public  String  aereo="";
      public  String  partenza="";
      public  String  arrivo="";
      /**
       * Only radio lines fill these arrays; a 101st radio line throws, and the catch in leggiFlPl
       * turns that into 3.
       */
      public  String[] wp   =new String[100];
      public  String[] freq =new String[100];
      
      
      public int leggiFlPl(String flplName) {
         try {
            inp=new RogerReadFile(flplName);
         } catch (Exception e) {
            return 2;
         }  
         
         try {
            String s;
            s=inp.readNextLine(); // legge prima riga
            // An empty or missing first line makes charAt throw, which the catch turns into 3.
            if (s.charAt(0)=='F')   tipo=0;   // vero fsflt
            if (s.charAt(0)=='#')   tipo=1;   // vero x natural plan
            
            int i=valorizzaDatiIniziali();
            // valorizzaDatiIniziali returns nonzero only when no DEPA line is found.
            if (i!=0) {
               RogerUtility.avviso("Possibile errore cod 05 \nErrore lettura primi dati Flight Plan - Inviare codice errore e html a assistenza@posta.example");
               inp.close();
               return 3;
            }
            
            i=valorizzaDatiTabella();
            if (i==3) {
               RogerUtility.avviso("Possibile errore cod 06 \nErrore lettura tabella2 - Inviare codice errore e html a assistenza@posta.example");
               return 3 ;
            }
            
            inp.close();         
            
         } catch (Exception e) { try { inp.close(); } catch (Exception e2) {} return 3; }
         
         return tipo;
      }   // fine leggiFlPl
      
      
      
      
      private int valorizzaDatiTabella() throws Exception {
         // Seven spaces make the first loop test pass, so at least one line is always read.
         String s="       ";
         int k=0;
         // Stops after reading a line whose first three characters are "---". At end of file,
         // readNextLine gives null and toUpperCase throws, so a plan without that line ends in
         // return 3; a line under three characters also throws.
         while (s.substring(0,3).compareTo("---") !=0) {
            s=inp.readNextLine().toUpperCase();
            // A line can count both as a waypoint and as a radio aid.
            if(isWP(s)) numWP++;
            if(isRadio(s)) {
               wp[k]=leggiNomeWp(s);
               // Frequency is taken from column 64 up to column 69 or the line's end. isRadio
               // guarantees at least 65 characters, so at least one character is taken; a
               // 68-character line gives columns 64-67.
               freq[k]=s.substring(64,Math.min(70,s.length()));
               k++;
            }
         }
         numRecord=k;
         return 0;
      }
      
      private int valorizzaDatiIniziali() throws Exception {
      
         // Each cerca call continues from where the previous one stopped, so DEPA must precede
         // ARRI, and ARRI must precede AIRC.
         String s=cerca("DEPA");       // DEPARTURE
         if (s.length()==0)  {   // cerca non ha trovato la chiave
            return 3 ;
         }
         // '#' plans hold the name in columns 14-43, all others in 18-47. A shorter line throws,
         // which becomes return 3.
         if (tipo==1)   partenza=s.substring(14,44);
         else         	 partenza=s.substring(18,48);
         
         
         s=cerca("ARRI");                // ARRIVAL
         // A missing ARRI line returns "", and the substring call then throws.
         if (tipo==1)   arrivo=s.substring(14,44);
         else           arrivo=s.substring(18,48);
               
         s=cerca("AIRC");              // AIRCRAFT TYPE
         // Aircraft text runs from column 14 to the line's end, capped at 30 characters.
         aereo=s.substring(14);
         if (aereo.length() >30) aereo=aereo.substring(0,30);
         
         return 0;
      }
      
      private String leggiNomeWp(String s) throws Exception {
         // Returns the second piece between bracket delimiters: "  VOR [ROMA] ..." gives tokens "
         // VOR ", "ROMA", so "ROMA" is returned. A line starting with '[' returns the text after
         // ']' instead.
         StringTokenizer st=new StringTokenizer(s,"[]");
         st.nextToken();
         return st.nextToken();
      }
      
      // dice se la riga letta corrisponde a un VOR o NDB
      private boolean isRadio(String s) throws Exception {
         // The type is read from columns 58-60, and the line needs at least 65 characters so the
         // frequency column exists.
         if (s.length() <65) return false;
         if (s.substring(58,61).compareTo("VOR")!=0
             && s.substring(58,61).compareTo("NDB")!=0)   return false;
         else                                             return true;
      }
      
      // dice se la riga letta corrisponde a una waypoint
      private boolean isWP(String s) throws Exception {
         if (s.length() <7) return false;
         // Lines are already upper-cased by the caller, so "WAY" in columns 4-6 matches regardless
         // of the file's case.
         if (s.substring(4,7).compareTo("WAY")==0)     return true;
         else                                          return false;
      }
      
      // legge finche' non trova chiave e quindi si ferma posizionando il puntatore
      // del file di lettura sotto la parola da cercare. se arriva all'EOF esce
      private String cerca(String s) throws Exception {
         String tmp="";
         
         while ( true )  {
            tmp=inp.readNextLine();
            if (tmp==null) return "";
            tmp=tmp.toUpperCase();
            if (tmp.length()<8) continue;
            // The key is compared with columns 4-7 of the upper-cased line; for example, "DEPA"
            // matches a line with DEPARTURE starting at column 4. Lines under 8 characters are
            // skipped.
            if ( tmp.substring(4,8).compareTo(s)==0 ) return tmp;
         }
      }          // fine cerca
   }
