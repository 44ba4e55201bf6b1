/*
 * Presents another TableModel's rows through an index array, so sorting only reorders indices and
 * never changes the source data. The constructor sets the identity mapping and listens to the
 * source. Any change there rebuilds the mapping, which drops the current sort, and forwards the
 * event. Clicking a header sorts by that column.
 */
package DrasaLin;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

// mostra le righe di un altro TableModel ordinate per una colonna
public class TableSorter extends AbstractTableModel {

	private TableModel model;
	private Integer[] indici;

	public TableSorter(TableModel m) {
		model=m;
		riempiIndici();
		model.addTableModelListener(new TableModelListener() {
			public void tableChanged(TableModelEvent e) {
				riempiIndici();
				fireTableChanged(e);
			}
		});
	}

	private void riempiIndici() {
		// Identity mapping: view row x shows model row x.
		indici=new Integer[model.getRowCount()];
		for (int x=0;x<indici.length;x++) indici[x]=x;
	}

	public int getRowCount() {
		return indici.length;
	}

	public int getColumnCount() {
		return model.getColumnCount();
	}

	public String getColumnName(int c) {
		return model.getColumnName(c);
	}

	public Class<?> getColumnClass(int c) {
		return model.getColumnClass(c);
	}

	public Object getValueAt(int r, int c) {
		// Rows are translated through indici; columns pass straight through.
		return model.getValueAt(indici[r],c);
	}

	// ordina per la colonna: crescente o decrescente
	private void sortByColumn(final int colonna, final boolean crescente) {
		// Arrays.sort on objects is stable, so rows with equal keys keep their current relative
		// order.
		Arrays.sort(indici,new Comparator<Integer>() {
			public int compare(Integer a, Integer b) {
				int i=confronta(model.getValueAt(a,colonna),model.getValueAt(b,colonna));
				return crescente ? i : -i;
			}
		});
		fireTableDataChanged();
	}

	/**
	 * Nulls sort first: null against a value gives -1, and two nulls give 0. Values of the same
	 * Comparable class use natural order. Mixed types compare as text, so 10 against "9" gives
	 * "10" first.
	 */
	@SuppressWarnings({"unchecked","rawtypes"})
	private static int confronta(Object a, Object b) {
		if (a==null || b==null) return (a==null ? 0 : 1)-(b==null ? 0 : 1);
		if (a instanceof Comparable && a.getClass()==b.getClass()) return ((Comparable)a).compareTo(b);
		return a.toString().compareTo(b.toString());
	}

	// click sull'intestazione: ordine crescente, con shift decrescente
	public void addMouseListenerToHeaderInTable(final JTable tabella) {
		tabella.getTableHeader().addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				int vista=tabella.getColumnModel().getColumnIndexAtX(e.getX());
				if (vista<0) return;
				int colonna=tabella.convertColumnIndexToModel(vista);
				// The view index is mapped to the model column so sorting still works after
				// columns are dragged; holding Shift gives descending order.
				sortByColumn(colonna,(e.getModifiers()&InputEvent.SHIFT_MASK)==0);
			}
		});
	}
}
