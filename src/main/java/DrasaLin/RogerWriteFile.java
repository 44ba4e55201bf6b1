package DrasaLin;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

// scrittura di un file di testo, creato o sovrascritto
public class RogerWriteFile {

	private BufferedWriter out;

	public RogerWriteFile(String nome) throws IOException {
		out=new BufferedWriter(new FileWriter(nome));
	}

	public void writeLine(String s) throws IOException {
		out.write(s+"\n");
	}

	// riga con a capo di Windows
	public void writeLineLnWindows(String s) throws IOException {
		out.write(s+RogerUtility.aCapo0A0D());
	}

	public void close() throws IOException {
		out.close();
	}
}
