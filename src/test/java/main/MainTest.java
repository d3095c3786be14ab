package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import conf.Configuracoes;

public class MainTest {

	static final String TEXTO_PT = "O sistema de informação armazena os dados da empresa. O sistema de informação permite consultar os dados dos clientes. "
			+ "Os clientes usam o sistema de informação todos os dias, e a empresa guarda os dados dos clientes no banco de dados. "
			+ "O banco de dados do sistema de informação cresce com os dados dos clientes e da empresa.";

	static String executar(String... args) throws Exception {
		PrintStream saidaOriginal = System.out;
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		System.setOut(new PrintStream(saida, true, "UTF-8"));
		try {
			Main.main(args);
		}
		finally {
			System.setOut(saidaOriginal);
		}
		return saida.toString("UTF-8").trim();
	}

	@AfterEach
	void restaurarIdioma() {
		Configuracoes.IDIOMA = 1;
	}

	@Test
	void mineraOTextoEImprimeOXmlDosConceitos() throws Exception {
		String xml = executar("-t", URLEncoder.encode(TEXTO_PT, "UTF-8"));
		assertTrue(xml.startsWith("<document>") && xml.endsWith("</document>"), xml);
		assertTrue(xml.contains("<nodo name=\"sistema de informação\">"), xml);
		assertTrue(xml.contains("<relacoes name=\"dados dos clientes\">\n<conexoes>4</conexoes>"), xml);
		assertTrue(xml.contains("o sistema de informação armazena os dados da empresa. o ..."), xml);
		assertEquals("banco de dados,dados dos clientes,empresa,sistema de informação", executar("-b", "-t", URLEncoder.encode(TEXTO_PT, "UTF-8")));
	}

	@Test
	void opcoesDaLinhaDeComando() throws Exception {
		String texto = URLEncoder.encode("Fast cars need good roads. Fast cars need fuel. Good roads need money, and fuel costs money. Cars and roads.", "UTF-8");
		assertEquals("fast cars need,fuel,good roads,money", executar("-b", "-l", "2", "-t", texto));
		assertEquals(2, Configuracoes.IDIOMA);
		assertEquals("cars,need,roads", executar("-b", "-m", "3", "-t", texto));
		Files.write(Paths.get("file.txt"), TEXTO_PT.getBytes("UTF-8"));
		assertEquals("banco de dados,dados dos clientes,empresa,sistema de informação", executar("-b", "-f"));
		// lido do arquivo, o texto nao passa para minusculas: as maiusculas acentuadas sao letras
		Files.write(Paths.get("file.txt"), "A INFORMAÇÃO do SISTEMA guarda DADOS. A INFORMAÇÃO do SISTEMA usa DADOS.".getBytes("UTF-8"));
		assertEquals("DADOS,INFORMAÇÃO do SISTEMA", executar("-b", "-f"));
		Files.delete(Paths.get("file.txt"));
	}

	@Test
	void numeroDeConceitosLimitaASelecaoAutomatica() throws Exception {
		StringBuilder texto = new StringBuilder();
		for(int i=0;i<40;i++) {
			for(int j=0;j<=i%5;j++) texto.append("x").append((char) ('a' + i / 26)).append((char) ('a' + i % 26)).append("z e o ");
		}
		String encoded = URLEncoder.encode(texto.toString(), "UTF-8");
		// 8 palavras de cada frequencia, de 1 a 5: 15 conceitos pedem as de 4 e 5 ocorrencias
		assertEquals(16, executar("-b", "-c", "15", "-t", encoded).split(",").length);
		assertEquals(32, executar("-b", "-c", "50", "-t", encoded).split(",").length);
	}

	@Test
	void textoComMaisDeMilRelacoes() throws Exception {
		// 600 palavras repetidas na mesma ordem: cada uma tem dois vizinhos, 1200 relacoes
		String consoantes = "bcdfghjklmnp";
		StringBuilder palavras = new StringBuilder();
		for(int i=0;i<600;i++) palavras.append(consoantes.charAt(i / 144)).append(consoantes.charAt(i / 12 % 12)).append(consoantes.charAt(i % 12)).append(" ");
		String saida = executar("-b", "-m", "2", "-t", URLEncoder.encode(palavras + ". " + palavras + ".", "UTF-8"));
		assertEquals(new HashSet<String>(Arrays.asList(palavras.toString().split(" "))), new HashSet<String>(Arrays.asList(saida.split("[, ]"))));
	}
}
