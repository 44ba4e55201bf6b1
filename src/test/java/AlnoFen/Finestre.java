/*
 * Stands in for the user on modal dialogs. A Swing Timer, started when the class loads, looks at
 * the showing dialogs every 100 ms. It answers file choosers from the queue fileDaScegliere, and
 * it closes option panes after recording their title and text in messaggi. Tests queue the files
 * before they trigger a menu item, because the modal dialog keeps the triggering call waiting
 * until the timer answers it. The other helpers run code on the event thread, search component
 * trees, delete old output before a test and dispose every window after it.
 */
package AlnoFen;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

// Aiuto dei test: risponde ai dialoghi modali come farebbe l'utente
public class Finestre {

	// file da scegliere nei prossimi JFileChooser, nell'ordine
	static final Deque<File> fileDaScegliere=new ArrayDeque<File>();
	// titolo e testo dei messaggi mostrati (poi chiusi)
	static final List<String> messaggi=new ArrayList<String>();

	static {
		// Timer actions run on the event dispatch thread, so they still fire while the event loop
		// of a modal dialog is running.
		new Timer(100,e -> rispondi()).start();
	}

	private static void rispondi() {
		for (Window w : Window.getWindows()) {
			// Only dialogs that are showing are handled; frames and hidden dialogs are ignored.
			if (!(w instanceof JDialog) || !w.isShowing()) continue;
			JDialog d=(JDialog)w;
			JFileChooser scelta=trova(d,JFileChooser.class);
			if (scelta!=null) {
				// An empty queue cancels the chooser, so a dialog with no file prepared does not
				// stay open and block the test.
				File f=fileDaScegliere.poll();
				if (f==null) scelta.cancelSelection();
				else {
					scelta.setSelectedFile(f);
					scelta.approveSelection();
				}
				// A dialog that holds a chooser is not also recorded as a message.
				continue;
			}
			JOptionPane op=trova(d,JOptionPane.class);
			if (op!=null) {
				// Stored as "title: text", for example "Piano di volo creato regolarmente: Nome
				// File: MED123.pdv", which PianoVoloTest checks.
				messaggi.add(d.getTitle()+": "+testo(op.getMessage()));
				d.dispose();
			}
		}
	}

	private static String testo(Object o) {
		if (o instanceof JLabel) return ((JLabel)o).getText();
		// Arrays are flattened recursively: the Object[1][2] built in Report2 yields the text of
		// its label followed by the empty text of the second label.
		if (!(o instanceof Object[])) return String.valueOf(o);
		String s="";
		for (Object x : (Object[])o) s+=testo(x);
		return s;
	}

	static <T> T trova(Container c, Class<T> tipo) {
		return trova(c,tipo,null);
	}

	// il primo componente del tipo dato (un pulsante: col testo dato, se non null)
	static <T> T trova(Container c, Class<T> tipo, String testo) {
		for (Component x : c.getComponents()) {
			// testo is meant for button types only, because when testo is not null the match is
			// cast to AbstractButton.
			if (tipo.isInstance(x) && (testo==null || testo.equals(((AbstractButton)x).getText()))) return tipo.cast(x);
			// Depth-first search: the children of a container are searched before the siblings
			// that come after it.
			if (x instanceof Container) {
				T t=trova((Container)x,tipo,testo);
				if (t!=null) return t;
			}
		}
		return null;
	}

	static void esegui(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	static String ultimoMessaggio() {
		// Returns an empty string when nothing was recorded, so a contains check fails cleanly
		// instead of throwing.
		return messaggi.isEmpty() ? "" : messaggi.get(messaggi.size()-1);
	}

	// la finestra principale dopo il pulsante di inizio, senza situazione salvata
	static AlnoFen_2 avvia() throws Exception {
		// Deletes the saved situation and the outputs of earlier runs, so begin() finds no saved
		// form and assertions never read stale files.
		for (String s : new String[] {"MedRep.sit","MED123.rep","MED123.pdv","Milano Linate _ Roma Fiumicino.dat"})
			new File(s).delete();
		messaggi.clear();
		fileDaScegliere.clear();
		final AlnoFen_2[] f=new AlnoFen_2[1];
		// The frame is built and started on the event thread, and esegui waits for it before f[0]
		// is returned.
		esegui(() -> {
			f[0]=new AlnoFen_2();
			f[0].begin();
		});
		return f[0];
	}

	static void chiudiTutto() throws Exception {
		esegui(() -> {
			for (Window w : Window.getWindows()) w.dispose();
		});
	}

	static File campione(String nome) throws Exception {
		// Sample files come from the root of the test classpath; a name that is not found makes
		// getResource return null, and toURI then throws.
		return new File(Finestre.class.getResource("/"+nome).toURI());
	}

	// sceglie dal menu la voce col testo dato, rispondendo ai chooser con i file indicati
	static void menu(AlnoFen_2 f, String voce, File... file) throws Exception {
		JMenuBar barra=f.getJMenuBar();
		// The files are queued before the click, because the chooser opens during doClick.
		for (File x : file) fileDaScegliere.add(x);
		for (int m=0;m<barra.getMenuCount();m++) {
			JMenu menu=barra.getMenu(m);
			for (int i=0;i<menu.getItemCount();i++) {
				final JMenuItem item=menu.getItem(i);
				// The label is compared after trimming, and the first match across the menus in
				// order is clicked.
				if (item.getText().trim().equals(voce)) {
					esegui(() -> item.doClick());
					return;
				}
			}
		}
		throw new AssertionError("voce di menu mancante: "+voce);
	}

	// compila il form come nel volo d'esempio
	static void compila(Panel p) {
		// With these values the GATE row of the flight plan gets ETO 09:30, which is the 09:20
		// engine start plus the 00:10 taxi time.
		p.tex1.setText("Mario Rossi");
		p.tex2.setText("1234");
		p.tex3.setText("10-12-2026 09:20");
		p.tex3b.setText("10-12-2026 10:35");
		p.tex21.setText("B737-800");
		p.tex22.setText("MED123");
	}

	static String leggi(String nome) throws Exception {
		// Reads the whole file as UTF-8 and keeps the "\r\n" line ends, so the tests can match
		// them.
		return new String(java.nio.file.Files.readAllBytes(new File(nome).toPath()),"UTF-8");
	}
}
