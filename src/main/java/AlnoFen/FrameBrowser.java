/*
 * Displays a user's HTML file in a RogerBrowserHtml component. The file named nomeHtml is first
 * copied to HtmlAttivo.html in the working directory, and the copy is what gets shown. During the
 * copy, a particular caption tag is removed from the first 400 characters of each line longer than
 * 400. The constructor runs jbInit, which copies the file, builds the browser, packs and centres
 * this window, and then makes the passed AlnoFen_2 frame visible.
 */
package AlnoFen;

import DrasaLin.RogerBrowserHtml;
import DrasaLin.RogerMenuFrame;
import DrasaLin.RogerReadFile;
import DrasaLin.RogerUtility;
import DrasaLin.RogerWriteFile;

import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.StringTokenizer;

   public class FrameBrowser extends RogerMenuFrame {
   
      String nomeHtml;
      AlnoFen_2 frame;
      
      public FrameBrowser(String nh, AlnoFen_2 f) {
         nomeHtml=nh;
         frame=f;
         try {
            jbInit();
         } catch (Exception e) {
            e.printStackTrace();
         }
         addWindowListener(new WindowAdapter() {
            public void  windowClosing(WindowEvent e){ }
         });
      }                  // fine costruttore
      
      
      private void jbInit() throws Exception {
         setTitle("Html Browser by Roger - "+nomeHtml);
         superPanelCentrale.setPreferredSize(new Dimension(590,320));
         File html;
         // The copy must exist before the browser is built, because the browser is given the
         // copy's path.
         copiaHtml();
         
         // The relative name resolves against the working directory, the same place copiaHtml
         // wrote it; the browser receives the absolute path.
         html=new File("HtmlAttivo.html");
         
         RogerBrowserHtml browser=new RogerBrowserHtml(html.getAbsolutePath(),0);
         superPanelCentrale.add(browser);
         
         
         repaint();
         pack();
         RogerUtility.centerFrameScreen(this, -100);
         frame.setVisible(true);         
      }
      
      //ricopia  l'html  dell'utente in HtmlAttivo.html
      private void copiaHtml() throws Exception {
         
         // nelle righe lunghe tolgo le caption
         try{
            RogerReadFile inp= new RogerReadFile(nomeHtml);
            RogerWriteFile out=new RogerWriteFile("HtmlAttivo.html");
            
            String  s;
            
            // Reading stops when readNextLine returns null.
            while ( (s=inp.readNextLine()) != null  ) {
               // Only the first 400 characters are filtered. For a 1000-character line, characters
               // 0-399 pass through filtraStringa and 400-999 are appended unchanged, so a caption
               // tag that crosses position 400 is not matched.
               if ( s.length() >400 ) {
                  String s1=s.substring(0,400);
                  String s2=s.substring(400);
                  String s3=filtraStringa(s1);
                  out.writeLine(s3+s2);
               } else {
                  out.writeLine(s);
               }
            }
            inp.close();
            out.close();
            
         } catch (IOException ioe) {
            // IOException is reported here; any other exception propagates to the constructor,
            // which prints it.
            RogerUtility.error("FrameBrowser.copiaHtml",ioe);
         }
      }
      
      /**
       * Splits on '<' and puts a '<' back in front of each kept token, including the first. A
       * token is dropped when it is longer than 35 characters and its first 34 characters equal
       * the case-sensitive caption text. That removes everything from that tag up to the next '<'.
       * Example: "<TD><CAPTION ALIGN=left VALIGN=bottom>Note</TD>" yields "<TD></TD>".
       */
      private String filtraStringa(String s) throws Exception {
         boolean sw=true;
         String s2="";
         String s3="";
         
         StringTokenizer st=new StringTokenizer(s,"<");
         
         while (st.hasMoreTokens()) {
            s2=st.nextToken();
            if  (s2.length()>35 && (s2.substring(0,34)).compareTo("CAPTION ALIGN=left VALIGN=bottom>N")==0) {
               s2="";
               s3+=s2;
               sw=false;
            }
            if (sw) {
               s3+="<"+s2;
            }
            // The skip flag is reset for every token, so only the matching token is dropped.
            sw=true;
         }
         return s3;
      }  // fine filtraStringa
   }     // fine FrameBrowser
