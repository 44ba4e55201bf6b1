/*
 * Wraps a Swing JTable in a scrolling panel, showing either a caller-supplied TableModel or a
 * read-only model built over an Object grid and a column-name array. Each constructor stores its
 * inputs in fields. The grid constructors first build the model with defineDataModel, and all of
 * them then call jbInit, which creates the table, optionally behind a TableSorter whose header
 * listener it attaches, and places it in the center of the panel. After construction the setStyle
 * methods recolor and resize the shared table, and the getters expose the table, its columns and
 * the sorter.
 */
package DrasaLin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

public class RogerJTable extends JPanel
{
	BorderLayout borderLayout1 = new BorderLayout();
	JTable tabella;
	public JScrollPane scrollPanel;
	/**
	 * Initial vertical scrollbar value: 1000000 when the TableModel constructors ask for the last
	 * record, otherwise 0; the grid constructors leave it at 0.
	 */
	int scrollBarPosition;
	
	/**
	 * When true, jbInit puts a TableSorter between the model and the table; the constructors
	 * without this flag leave it false.
	 */
	boolean ordinamento;
	TableModel dataModel;
	
	/**
	 * Held by reference: the anonymous model reads griglia and nomeColonne on every call, so it
	 * shows whatever they hold when the table asks.
	 */
	Object[][] griglia;
	String[] nomeColonne;

	/**
	 * Stays null unless ordinamento was true when jbInit ran.
	 */
	TableSorter sorter;

	//<editor-fold desc="Inizio Cotruttori & Init">
	/**
	 * Costruttore
	 * 
	 * @param griglia   Matrice che è la griglia dei dati
	 * @param nomeColonne Array che specifica i nomi delle colonne
	 */
	public RogerJTable(Object[][] griglia, String[] nomeColonne) 
	{
		this.griglia=griglia;
		this.nomeColonne=nomeColonne;
	    // The model must exist before jbInit, which hands dataModel to the JTable or to the
	    // sorter.
	    defineDataModel();
	    try 
	    {
	    	jbInit();
	    }
	    catch (Exception e) 
	    {
	    	RogerUtility.error("RogerJTable", e);
	    }
	}
	
	/**
	 * Costruttore
	 * 
	 * @param dataModel TableModel aggiornato
	 */
	public RogerJTable(TableModel dataModel, boolean PosizioneUltimoRecord) 
	{
		this.dataModel=dataModel;
	    try 
	    {
	    	// True selects 1000000, the scrollbar maximum set in jbInit, to request the bottom of
	    	// the list; false requests the top.
	    	if(PosizioneUltimoRecord==true)
	    		scrollBarPosition=1000000;
	    	else
	    		scrollBarPosition=0;
	    	jbInit();
	    }
	    catch (Exception e) 
	    {
	    	RogerUtility.error("RogerJTable", e);
	    }
	}

	/**
	 * Costruttore
	 * 
	 * @param griglia   Matrice che è la griglia dei dati
	 * @param nomeColonne Array che specifica i nomi delle colonne
	 * @param ordinamento se true, attiva l'ordinamento andando a cliccare sull'intesazione della colonna
	 */
	public RogerJTable(Object[][] griglia, String[] nomeColonne, boolean ordinamento) 
	{
		this.ordinamento=ordinamento;
		this.griglia=griglia;
		this.nomeColonne=nomeColonne;
	    defineDataModel();
	    try 
	    {
	    	jbInit();
	    }
	    catch (Exception e) 
	    {
	    	RogerUtility.error("RogerJTable", e);
	    }
	}
	
	public RogerJTable(TableModel dataModel, boolean PosizioneUltimoRecord, boolean ordinamento) 
	{
		this.ordinamento=ordinamento;
		this.dataModel=dataModel;
	    try 
	    {
	    	if(PosizioneUltimoRecord==true)
	    		scrollBarPosition=1000000;
	    	else
	    		scrollBarPosition=0;
	    	jbInit();
	    }
	    catch (Exception e) 
	    {
	    	RogerUtility.error("RogerJTable", e);
	    }
	}

	/**
	 * Builds the view from the fields the constructor set, so ordinamento, dataModel and
	 * scrollBarPosition must be assigned before this call.
	 */
	private void jbInit() throws Exception 
	{
	  this.setLayout(borderLayout1);

      if (ordinamento) 
	  {
			// The table is given the sorter rather than dataModel, so it shows the sorter's rows,
			// and the header listener is attached to that same table.
			sorter=new TableSorter(dataModel);
			tabella=new JTable(sorter);
			sorter.addMouseListenerToHeaderInTable(tabella);
			scrollPanel = new JScrollPane(tabella);
	  }
      else
      {
  	    tabella=new JTable(dataModel);		
	    scrollPanel = new JScrollPane(tabella);
        // Only the unsorted path sets a white background on the scroll pane.
        scrollPanel.setBackground(Color.white);
      }
      // Arguments are value, extent, minimum and maximum: value 0 puts the knob at the top of the
      // 0..1000000 range, and value 1000000 puts it at the maximum.
      scrollPanel.getVerticalScrollBar().setValues(scrollBarPosition, 10, 0, 1000000);
      this.add(scrollPanel, BorderLayout.CENTER );
      
	}
	//</editor-fold>
	
	//<editor-fold desc="Metodi per l'impostazione dei parametri della tabella">
	public void setColumnVisibleFalse(String nomeColonna)
	{
	    // The column is matched by its identifier, which by default is the header name; JTable
	    // throws IllegalArgumentException for an unknown name.
	    TableColumn col=tabella.getColumn(nomeColonna);
	    // Pinning both width limits to 0 collapses the column on screen while its data stays in
	    // the model.
	    col.setMinWidth(0);
	    col.setMaxWidth(0);
	}

	/**
	 * Returns null when sorting was not enabled.
	 */
	public TableSorter getTableSorter()
	{
		return sorter;
	}

	public JTable getTable()
	{
		return tabella;
	}
	
	public TableColumn getColumn(String nomeCol)
	{
		return tabella.getColumn(nomeCol);
	}

	public void setPreferredSizeScrollPanel(int larghezza, int altezza)
	{
		scrollPanel.setPreferredSize(new Dimension(larghezza,altezza));
	}

	/**
	 * Changes colors only; font and row height keep their current values.
	 */
	public void setStyleTrading()
	{
		this.tabella.setForeground(new Color(238, 201, 26));
		this.tabella.setBackground(new Color(2, 3, 24));
		
		this.tabella.setSelectionForeground(new Color(238, 201, 26));
		this.tabella.setSelectionBackground(new Color(20, 32, 62));

		this.tabella.setGridColor(new Color(66, 89, 90));
	}

	/**
	 * Same colors as setStyleTrading, plus a 14-point bold font with rows of 25 pixels to fit it.
	 */
	public void setStyleTradingBold()
	{
		this.tabella.setForeground(new Color(238, 201, 26));
		this.tabella.setBackground(new Color(2, 3, 24));
		
		this.tabella.setSelectionForeground(new Color(238, 201, 26));
		this.tabella.setSelectionBackground(new Color(20, 32, 62));

		this.tabella.setGridColor(new Color(66, 89, 90));

		this.tabella.setFont(new Font("Dialog", Font.BOLD, 14));
		this.tabella.setRowHeight(25);
	}

	/**
	 * Rows of 12 pixels with an 11-point font give a compact table.
	 */
	public void setStyleTradingSmall()
	{
		this.tabella.setForeground(new Color(238, 201, 26));
		this.tabella.setBackground(new Color(18, 55, 76));
		
		this.tabella.setSelectionForeground(new Color(238, 201, 26));
		this.tabella.setSelectionBackground(new Color(20, 32, 62));

		this.tabella.setGridColor(new Color(66, 89, 90));

		this.tabella.setFont(new Font("Dialog", Font.PLAIN, 11));
		this.tabella.setRowHeight(12);
	}

	public void setStyleTradingSmall2()
	{
		this.tabella.setForeground(new Color(240,226,226));
		this.tabella.setBackground(new Color(67, 95, 121));
		
		this.tabella.setSelectionForeground(new Color(238, 201, 26));
		this.tabella.setSelectionBackground(new Color(20, 32, 62));

		this.tabella.setGridColor(new Color(33, 43, 43));

		this.tabella.setFont(new Font("Dialog", Font.PLAIN, 11));
		this.tabella.setRowHeight(12);
	}

	public void setStyleMountains()
	{
		this.tabella.setForeground(new Color(198, 199, 189));
		this.tabella.setBackground(new Color(20,42,62));

		this.tabella.setSelectionForeground(new Color(198, 199, 189));
		this.tabella.setSelectionBackground(new Color(20, 32, 62));

		this.tabella.setGridColor(new Color(66, 89, 90));
	}

	public void setStyleCarige()
	{	
		this.tabella.setForeground(new Color(226, 250, 235));
		this.tabella.setBackground(new Color(19, 83, 82));
		
		this.tabella.setSelectionForeground(new Color(226, 250, 235));
		this.tabella.setSelectionBackground(new Color(19, 63, 72));
		
		this.tabella.setGridColor(new Color(31, 95, 94));
	}

	public void setStyleCarigeBold()
	{
	    tabella.setFont(new Font("Dialog", Font.PLAIN, 16));
	    tabella.setRowHeight(25);

		this.tabella.setForeground(new Color(226, 250, 235));
		this.tabella.setBackground(new Color(19, 83, 82));
		
		this.tabella.setSelectionForeground(new Color(226, 250, 235));
		this.tabella.setSelectionBackground(new Color(19, 73, 72));
		
		this.tabella.setGridColor(new Color(31, 95, 94));
	}

	/**
	 * Leaves the grid color, font and row height unchanged.
	 */
	public void setStyleCyan()
	{
		this.tabella.setForeground(Color.black);
		this.tabella.setBackground(new Color(64, 186, 185));
		
		this.tabella.setSelectionForeground(Color.black);
		this.tabella.setSelectionBackground(new Color(234, 236, 72));
	}

	/**
	 * The selection colors equal the normal ones, so selected rows look the same as the others.
	 */
	public void setStyleFairplay()
	{
	    tabella.setFont(new Font("Dialog", Font.PLAIN, 13));
	    tabella.setRowHeight(20);
		this.tabella.setForeground(new Color(218, 220, 244));
		this.tabella.setBackground(new Color(126, 128, 154));
		
		this.tabella.setSelectionForeground(new Color(218, 220, 244));
		this.tabella.setSelectionBackground(new Color(126, 128, 154));
	}

	public void setStyleBlue()
	{
	    tabella.setFont(new Font("Dialog", Font.PLAIN, 12));
		this.tabella.setForeground(new Color(156, 206, 156));
		this.tabella.setBackground(new Color(27, 28, 89));
		
		this.tabella.setSelectionForeground(new Color(156, 206, 156));
		this.tabella.setSelectionBackground(new Color(19, 20, 47));
	}

	public void setStyleBlue2()
	{
	    tabella.setFont(new Font("Dialog", Font.PLAIN, 12));
		this.tabella.setForeground(new Color(255, 236, 255));
		this.tabella.setBackground(new Color(41, 43, 85));
		
		this.tabella.setSelectionForeground(new Color(255, 255, 255));
		this.tabella.setSelectionBackground(new Color(19, 20, 47));
	}

	public void setStyleBlack()
	{
	    tabella.setFont(new Font("Dialog", Font.PLAIN, 12));
		this.tabella.setForeground(new Color(146, 167, 190));
		this.tabella.setBackground(Color.black);
		
		this.tabella.setSelectionForeground(new Color(174, 44, 38));
		this.tabella.setSelectionBackground(new Color(7, 55, 19));
	}

	/**
	 * Unlike setStyleBlack, this also sets the row height and the grid color, and the grid lines
	 * match the black background.
	 */
	public void setStyleBlackBold()
	{
	    tabella.setFont(new Font("Dialog", Font.BOLD, 14));
	    tabella.setRowHeight(25);

		this.tabella.setForeground(new Color(146, 167, 190));
		this.tabella.setBackground(Color.black);
		
		this.tabella.setSelectionForeground(Color.black);
		this.tabella.setSelectionBackground(new Color(209, 194, 27));
		
		this.tabella.setGridColor(Color.black);
	}
	//</editor-fold>
	
	/** Costruisce il modello dati di sola lettura basato su griglia e nomeColonne */
	private void defineDataModel()
	{
		 // Anonymous model backed directly by the griglia and nomeColonne fields; nothing here
		 // fires change events.
		 dataModel = new AbstractTableModel() 
			      {
			        public String getColumnName(int i) 
			        {
			        	// Expects nomeColonne to be non-null and i to be in range, since unlike
			        	// the count methods this has no fallback.
			        	return nomeColonne[i];
			        }

			        //<editor-fold desc="Varie">
			        public int getColumnCount()   
			        {
		               int a=0;
		               try
		               {
		                  a=nomeColonne.length;
		               }
		               catch (Exception e) 
		                 {
		              	   // A null nomeColonne throws here and is reported as zero columns.
		              	   a=0;
		                 }
		               return a;
			        }
			        
			        // Takes the class from the first row's cell in column c, so it needs at least
			        // one row and a non-null value there; a Double in griglia[0][c], for example,
			        // lets JTable pick its number renderer.
			        public Class getColumnClass(int c) 
			        {
			        	return griglia[0][c].getClass();
			        }

			        public boolean isCellEditable(int i, int r) 
			        {
			        	// Every cell is read-only.
			        	return false;
			        }

			        public int getRowCount()      
			        {
		                  int a=0;
		                  try
		                  {
		                  a=griglia.length;
		                  }
		                  catch (Exception e) 
		                    {
		                 	   // A null griglia is reported as zero rows.
		                 	   a=0;
		                    }
		                  return a;
			        }
			        //</editor-fold>

			        //<editor-fold desc="Metodo getValueAt()">
			        public Object getValueAt(int r, int c) 
			        {
				        try
				        {
			        	// Index -2 is a computed column rather than a grid column: it yields
			        	// column 2 minus column 3 as a string.
			        	if (c==-2) {
				          try
				          {
			        	    // Both cells are parsed from their string form; for example,
			        	    // griglia[r][2]="10.5" and griglia[r][3]=4 give "6.5".
			        	    return String.valueOf((new Double(String.valueOf(griglia[r][2])).doubleValue()-new Double(String.valueOf(griglia[r][3])).doubleValue()));
				          }
				          catch (Exception ex)
				          {
				        	// If either value is null or not numeric, the cell in column 4 is
				        	// returned instead.
				        	return griglia[r][4];
				          }
			        	}
			        	else
				        	if (c<7 && c>-1 && (c!=3))
				        		return griglia[r][c];
				        	else
				        		return griglia[r][c];
		        	  }
			          catch (Exception e)
			          {
			        	// An out-of-range row or column, or a null grid, ends up here and is shown
			        	// as an empty string.
			        	return "";
			          }
			        }
			        //</editor-fold>

			      };
	}
	
	

}
