package AlnoFen;

import java.io.File;

import javax.swing.filechooser.FileFilter;

// filtro per la ricerca del navlog (htm, html) e del piano di volo (txt)
class MyFileFilter extends FileFilter {

	public boolean accept(File f) {
		String nome=f.getName().toLowerCase();
		return f.isDirectory() || nome.endsWith(".htm") || nome.endsWith(".html") || nome.endsWith(".txt");
	}

	public String getDescription() {
		return "Navlog html, piano di volo txt";
	}
}
