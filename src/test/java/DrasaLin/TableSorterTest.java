/*
 * Checks that a click on a header of a RogerJTable sorts its rows, that shift reverses the order
 * and that numeric columns compare by value.
 */
package DrasaLin;

import static org.junit.Assert.assertEquals;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;

import org.junit.Test;

public class TableSorterTest {

	private static void click(JTable t, int x, int modificatori) {
		JTableHeader h=t.getTableHeader();
		// A click at y 5 in the header; x picks the column, so with the default column width of
		// 75, x 10 hits the first column and x 80 the second.
		h.dispatchEvent(new MouseEvent(h,MouseEvent.MOUSE_CLICKED,0,modificatori,x,5,1,false));
	}

	@Test
	public void ilClickSullIntestazioneOrdinaLeRighe() {
		Object[][] griglia={{"b",10},{"a",9},{"c",100}};
		RogerJTable tabella=new RogerJTable(griglia,new String[] {"Nome","Valore"},true);
		JTable t=tabella.getTable();
		click(t,10,0);
		assertEquals("a",t.getValueAt(0,0));
		assertEquals("c",t.getValueAt(2,0));
		// A shift-click on the same column sorts it in descending order.
		click(t,10,InputEvent.SHIFT_MASK);
		assertEquals("c",t.getValueAt(0,0));
		// i numeri si confrontano come numeri, non come testo
		click(t,80,0);
		assertEquals(9,t.getValueAt(0,1));
		assertEquals(100,t.getValueAt(2,1));
	}
}
