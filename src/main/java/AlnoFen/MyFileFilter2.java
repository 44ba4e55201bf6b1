/*
 * Lets a Swing file chooser show folders and only files whose name ends in .sit, ignoring case.
 */
package AlnoFen;

import java.io.File;

import javax.swing.filechooser.FileFilter;

// filtro per le situazioni salvate (sit)
class MyFileFilter2 extends FileFilter {

	public boolean accept(File f) {
		return f.isDirectory() || f.getName().toLowerCase().endsWith(".sit");
	}

	public String getDescription() {
		return "Situazione MedRep (sit)";
	}
}
