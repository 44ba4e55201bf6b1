package DrasaLin;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

// lettura di un file di testo riga per riga
public class RogerReadFile {

	private BufferedReader in;

	// FileNotFoundException se il file non esiste
	public RogerReadFile(String nome) throws IOException {
		in=new BufferedReader(new FileReader(nome));
	}

	// la riga successiva, null alla fine del file
	public String readNextLine() throws IOException {
		return in.readLine();
	}

	public void close() throws IOException {
		in.close();
	}
}
