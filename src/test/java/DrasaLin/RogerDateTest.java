/*
 * Checks that RogerDate keeps times within 24 hours and that diffDate counts calendar days rather
 * than elapsed 24-hour spans.
 */
package DrasaLin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RogerDateTest {

	@Test
	public void gliOrariRestanoNelle24Ore() {
		// 1430 plus 80 gives 1510 minutes, and modulo 1440 that is 70 minutes, or 01:10.
		assertEquals("01:10",RogerDate.sommaOre("23:50","01:20"));
		// 610 minus 620 gives -10, and adding 1440 gives 1430, or 23:50.
		assertEquals("23:50",RogerDate.sottraiOre("10:20","10:10"));
		assertEquals("00:10",RogerDate.sottraiOre("10:10","10:20"));
		assertEquals(65,RogerDate.getMinuti("1:05:30"));
		// -300 minutes is brought back to 1140, or 19:00.
		assertEquals("19:00",RogerDate.getOraStandard(-5,0));
	}

	@Test
	public void diffDateContaIGiorniDiCalendario() throws Exception {
		String f="dd-MM-yyyy HH:mm";
		// The two times are only twenty minutes apart but fall on different dates, so the result
		// is 1.
		assertEquals(1,RogerDate.diffDate(RogerDate.set("10-12-2026 23:50",f),RogerDate.set("11-12-2026 00:10",f)));
		assertEquals(0,RogerDate.diffDate(RogerDate.set("10-12-2026 00:10",f),RogerDate.set("10-12-2026 23:50",f)));
	}
}
