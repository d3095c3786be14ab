/*
 * Reads a file into lines and writes lines back, using the encoding given to the constructor for
 * plain text. extrairLinhasTexto picks a reader by extension: PDF through PDFBox, .doc through
 * POI, and anything else as text through extrairLinhasTextoApplet. Errors while converting the two
 * document formats are raised as ExConversao, while text files raise plain IOException.
 */
package io;

import conversores.ExConversao;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.extractor.WordExtractor;

/*
 * Leitura e escrita das linhas de texto dos arquivos (.txt, .bc, .pdf e .doc).
 */
public class Arquivo {

	private String encoding;

	public Arquivo(String encoding) {
		this.encoding = encoding;
	}

	public ArrayList<String> extrairLinhasTextoApplet(InputStream entrada) throws FileNotFoundException, IOException {
		if(entrada == null) {
			throw new FileNotFoundException("ARQUIVO NAO ENCONTRADO");
		}
		ArrayList<String> linhas = new ArrayList<String>();
		try (BufferedReader leitor = new BufferedReader(new InputStreamReader(entrada, encoding))) {
			String linha;
			while((linha = leitor.readLine()) != null) {
				linhas.add(linha);
			}
		}
		return linhas;
	}

	public ArrayList<String> extrairLinhasTexto(String endArquivo) throws FileNotFoundException, IOException, ExConversao {
		File arquivo = new File(endArquivo);
		// Directories and missing paths both fail here, before any reader is opened.
		if(!arquivo.isFile()) {
			throw new FileNotFoundException(endArquivo);
		}
		// Lower-casing the name lets an extension such as .PDF match as well.
		String nome = endArquivo.toLowerCase();
		if(nome.endsWith(".pdf")) {
			try (PDDocument documento = Loader.loadPDF(arquivo)) {
				return linhas(new PDFTextStripper().getText(documento));
			}
			catch(IOException ioE) {
				throw new ExConversao("ERRO NA CONVERSAO DO PDF: " + endArquivo, ioE);
			}
		}
		if(nome.endsWith(".doc")) {
			try (FileInputStream entrada = new FileInputStream(arquivo); WordExtractor extrator = new WordExtractor(new HWPFDocument(entrada))) {
				return linhas(extrator.getText());
			}
			catch(IOException | RuntimeException e) {
				throw new ExConversao("ERRO NA CONVERSAO DO DOC: " + endArquivo, e);
			}
		}
		// This stream is closed by the try block in extrairLinhasTextoApplet.
		return extrairLinhasTextoApplet(new FileInputStream(arquivo));
	}

	private ArrayList<String> linhas(String texto) {
		// Splits on \r\n, \n or \r, so line ends from any platform give the same lines. Trailing
		// empty lines are dropped by split.
		return new ArrayList<String>(Arrays.asList(texto.split("\\r?\\n|\\r")));
	}

	public void escreverLinhasArquivo(ArrayList<String> linhas, String endArquivo) throws IOException {
		try (PrintWriter escritor = new PrintWriter(new OutputStreamWriter(new FileOutputStream(endArquivo), encoding))) {
			for(int i=0;i<linhas.size();i++) {
				escritor.println(linhas.get(i));
			}
			// PrintWriter does not throw on write errors, so checkError is how they are detected;
			// it is checked before the writer closes.
			if(escritor.checkError()) {
				throw new IOException("ERRO AO ESCREVER ARQUIVO: " + endArquivo);
			}
		}
	}
}
