/*
 * Entry point: builds the main AlnoFen_2 window, centres it and registers its closing listener,
 * reporting any failure through RogerUtility.error.
 */
import AlnoFen.AlnoFen_2;

import DrasaLin.RogerUtility;

public class MedRep {
    public static void main(String[] args) throws Exception {
    	try {
	    	AlnoFen_2 frame = new AlnoFen_2(); // costruisce la window
			RogerUtility.centerFrameScreen(frame);
	   		RogerUtility.listenerWindowsClosing(frame);
    	} catch (Exception e) { RogerUtility.error("Errore in MedRep.main: ", e); }
    }
}
