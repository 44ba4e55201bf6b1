package DrasaLin;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

// mostra in sola lettura il file html indicato, con la barra di scorrimento a pos
public class RogerBrowserHtml extends JPanel {

	/**
	 * pos is the pixel value for the vertical scroll bar. It is applied again after every page
	 * load.
	 */
	public RogerBrowserHtml(String path, final int pos) throws IOException {
		super(new BorderLayout());
		JEditorPane pagina=new JEditorPane();
		pagina.setEditable(false);
		final JScrollPane scroll=new JScrollPane(pagina);
		// la pagina si carica in un altro thread: la barra si sposta a caricamento finito
		pagina.addPropertyChangeListener("page",e -> SwingUtilities.invokeLater(() -> scroll.getVerticalScrollBar().setValue(pos)));
		// Throws IOException if the file is missing. The listener is already registered, so the
		// first load also moves the bar.
		pagina.setPage(new File(path).toURI().toURL());
		add(scroll,BorderLayout.CENTER);
	}
}
