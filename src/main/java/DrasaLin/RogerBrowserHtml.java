package DrasaLin;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

// mostra in sola lettura il file html indicato, con la barra di scorrimento a pos
public class RogerBrowserHtml extends JPanel {

	public RogerBrowserHtml(String path, int pos) throws IOException {
		super(new BorderLayout());
		JEditorPane pagina=new JEditorPane();
		pagina.setEditable(false);
		pagina.setPage(new File(path).toURI().toURL());
		JScrollPane scroll=new JScrollPane(pagina);
		scroll.getVerticalScrollBar().setValue(pos);
		add(scroll,BorderLayout.CENTER);
	}
}
