package DrasaLin;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.StringTokenizer;

// orari come stringhe "HH:mm", sempre riportati nelle 24 ore
public class RogerDate {

	// ore*60+minuti di "H:mm" o "HH:mm" (un campo ":ss" viene ignorato)
	public static int getMinuti(String s) {
		StringTokenizer st=new StringTokenizer(s.trim(),":");
		int ore=Integer.parseInt(st.nextToken());
		int min=Integer.parseInt(st.nextToken());
		return ore*60+min;
	}

	// "HH:mm" di h ore piu' m minuti, nelle 24 ore
	public static String getOraStandard(int h, int m) {
		int tot=((h*60+m)%1440+1440)%1440;
		return doppiaCifra(tot/60)+":"+doppiaCifra(tot%60);
	}

	public static String sommaOre(String a, String b) {
		return getOraStandard(0,getMinuti(a)+getMinuti(b));
	}

	// b-a: se b e' prima di a il risultato passa la mezzanotte ("23:..")
	public static String sottraiOre(String a, String b) {
		return getOraStandard(0,getMinuti(b)-getMinuti(a));
	}

	public static Date set(String s, String formato) throws ParseException {
		return new SimpleDateFormat(formato).parse(s);
	}

	public static String set(Date d, String formato) {
		return new SimpleDateFormat(formato).format(d);
	}

	// giorni di calendario dalla data di a a quella di b
	public static int diffDate(Date a, Date b) {
		ZoneId zona=ZoneId.systemDefault();
		return (int)ChronoUnit.DAYS.between(a.toInstant().atZone(zona).toLocalDate(),b.toInstant().atZone(zona).toLocalDate());
	}

	private static String doppiaCifra(int n) {
		return (n<10 ? "0" : "")+n;
	}
}
