/*
 * Wraps a Properties table that is read from and written back to a key=value file in UTF-8. Either
 * constructor fills the table once. getProperty and the setProperty overloads then read or change
 * it in memory, and only guardar writes it, to the path given to the first constructor. When that
 * path does not exist yet, the table starts empty, so a later guardar creates the file.
 */
package conf;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Properties;

/*
 * Le e grava arquivos de configuracao no formato chave=valor.
 */
public class ConfLoad {

	private Properties propriedades = new Properties();
	private String caminho;

	public ConfLoad(String caminho) throws FileNotFoundException, IOException {
		this.caminho = caminho;
		// A missing file is not an error here: the table simply stays empty.
		if(new File(caminho).exists()) {
			carregar(new FileInputStream(caminho));
		}
	}

	public ConfLoad(InputStream entrada) throws FileNotFoundException, IOException {
		if(entrada == null) {
			throw new FileNotFoundException("ARQUIVO DE CONFIGURACOES NAO ENCONTRADO");
		}
		carregar(entrada);
	}

	private void carregar(InputStream entrada) throws IOException {
		// Closing the reader also closes the stream passed in, so a caller must not use that
		// stream afterwards.
		try (Reader leitor = new InputStreamReader(entrada, "UTF-8")) {
			propriedades.load(leitor);
		}
	}

	public String getProperty(String chave) {
		return propriedades.getProperty(chave);
	}

	public void setProperty(String chave, String valor) {
		propriedades.setProperty(chave, valor);
	}

	public void setProperty(String chave, int valor) {
		setProperty(chave, Integer.toString(valor));
	}

	public void setProperty(String chave, float valor) {
		setProperty(chave, Float.toString(valor));
	}

	public void guardar() throws FileNotFoundException, IOException {
		// Resolving the absolute path gives a parent even for a bare file name, so mkdirs can
		// create any missing directories before the file is opened.
		new File(caminho).getAbsoluteFile().getParentFile().mkdirs();
		try (Writer escritor = new OutputStreamWriter(new FileOutputStream(caminho), "UTF-8")) {
			propriedades.store(escritor, null);
		}
	}
}
