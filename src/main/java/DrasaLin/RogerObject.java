package DrasaLin;

public class RogerObject {

	// arrotonda all'intero piu' vicino
	public static int arrotondaDouble(double d) {
		return (int)Math.round(d);
	}

	// arrotonda a 3 decimali
	public static double arrotondaDouble3(double d) {
		return Math.round(d*1000)/1000.0;
	}

	// toglie le barre / e \ (la stringa finisce nel nome di un file)
	public static String eliminaBarre(String s) {
		return s.replace("/","").replace("\\","");
	}
}
