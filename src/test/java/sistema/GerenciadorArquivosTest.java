package sistema;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.HeadlessException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import conf.Configuracoes;
import conversores.ExConversao;
import io.Arquivo;

public class GerenciadorArquivosTest {

	static final List<String> LINHAS = Arrays.asList("O banco de dados guarda dados", "o banco de dados guarda clientes");

	@TempDir
	Path pasta;

	String txt(String nome, List<String> linhas) throws Exception {
		return Files.write(pasta.resolve(nome), linhas).toString();
	}

	@Test
	void carregaTxtPdfDocERecusaOutraExtensao() throws Exception {
		Gerenciador gerenciador = new Gerenciador();
		String txt = txt("texto.txt", LINHAS);
		assertEquals(LINHAS, gerenciador.carregarArquivo(txt));

		String pdf = pasta.resolve("texto.pdf").toString();
		try (PDDocument documento = new PDDocument()) {
			PDPage pagina = new PDPage();
			documento.addPage(pagina);
			try (PDPageContentStream conteudo = new PDPageContentStream(documento, pagina)) {
				conteudo.beginText();
				conteudo.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
				conteudo.newLineAtOffset(50, 700);
				conteudo.showText(LINHAS.get(0));
				conteudo.newLineAtOffset(0, -20);
				conteudo.showText(LINHAS.get(1));
				conteudo.endText();
			}
			documento.save(pdf);
		}
		assertEquals(LINHAS, gerenciador.carregarArquivo(pdf));

		// o LibreOffice (pacote Debian libreoffice-writer-nogui) converte o .txt num .doc do Word 97
		Process soffice = new ProcessBuilder("soffice", "--headless", "--convert-to", "doc", "--outdir", pasta.toString(), txt)
				.redirectErrorStream(true).redirectOutput(pasta.resolve("soffice.log").toFile()).start();
		assertEquals(0, soffice.waitFor());
		ArrayList<String> doc = gerenciador.carregarArquivo(pasta.resolve("texto.doc").toString());
		assertEquals(LINHAS, doc.subList(0, 2));

		assertThrows(HeadlessException.class, () -> gerenciador.carregarArquivo(txt.replace(".txt", ".odt")));
	}

	@Test
	void arquivoAusenteOuQueNaoSeConverte() throws Exception {
		Arquivo arquivo = new Arquivo("UTF-8");
		assertThrows(FileNotFoundException.class, () -> arquivo.extrairLinhasTexto(pasta.resolve("falta.txt").toString()));
		assertThrows(ExConversao.class, () -> arquivo.extrairLinhasTexto(txt("falso.pdf", LINHAS)));
		assertThrows(ExConversao.class, () -> arquivo.extrairLinhasTexto(txt("falso.doc", LINHAS)));
		// /dev/full recusa toda escrita, como um disco cheio
		assertThrows(IOException.class, () -> arquivo.escreverLinhasArquivo(new ArrayList<String>(LINHAS), "/dev/full"));
	}

	@Test
	void geraABaseDeVariosArquivos() throws Exception {
		assertArrayEquals(new String[] {"banco de dados", "clientes", "dados guarda"}, gerarBase().listarConceitos());
	}

	Gerenciador gerarBase() throws Exception {
		Gerenciador gerenciador = new Gerenciador();
		// o primeiro nao se converte: e avisado, e o lote segue com os outros
		gerenciador.gerarBaseConceitosArquivos(new ArrayList<String>(Arrays.asList(
				txt("falso.pdf", LINHAS), txt("a.txt", LINHAS), txt("b.txt", Arrays.asList("clientes usam o banco de dados")))));
		return gerenciador;
	}

	@Test
	void salvaECarregaABaseDeConceitos() throws Exception {
		Gerenciador gerenciador = gerarBase();
		String[] conceitos = gerenciador.listarConceitos();
		String caminho = pasta.resolve("base").toString();
		gerenciador.salvarBaseConceitos(caminho);

		Gerenciador outro = new Gerenciador();
		outro.carregarBaseConceitos(caminho + ".bc");
		assertArrayEquals(new String[] {"clientes"}, outro.getConceitosRel("banco de dados"));
		for(String conceito : conceitos) {
			assertEquals(gerenciador.getBase().getOcorrToken(conceito), outro.getBase().getOcorrToken(conceito), conceito);
			List<String> relacionados = new ArrayList<String>(Arrays.asList(gerenciador.getConceitosRel(conceito)));
			relacionados.removeIf(r -> r == null);
			assertEquals(relacionados, Arrays.asList(outro.getConceitosRel(conceito)), conceito);
		}
	}

	@Test
	void editaABaseDeConceitos() {
		Gerenciador gerenciador = new Gerenciador();
		assertTrue(gerenciador.addConceito("rede"));
		assertTrue(gerenciador.addConceito("banco dados"));
		assertFalse(gerenciador.addConceito("Rede"));
		assertTrue(gerenciador.addConceitoRelacionado("rede", "banco dados"));
		assertTrue(gerenciador.addConceitoRelacionado("rede", "servidor"));
		assertArrayEquals(new String[] {"banco dados", "servidor"}, gerenciador.getConceitosRel("rede"));
		assertTrue(Arrays.asList(gerenciador.getConceitosNaoRel("rede")).contains("dados"));
		assertFalse(Arrays.asList(gerenciador.getConceitosNaoRel("rede")).contains("servidor"));
		assertTrue(gerenciador.removeConceitoRelacionado("rede", "servidor"));
		assertTrue(gerenciador.removeConceito("banco dados"));
		assertArrayEquals(new String[0], gerenciador.getConceitosRel("rede"));
		gerenciador.limparBaseConceitos();
		assertEquals(0, gerenciador.listarConceitos().length);
	}

	@Test
	void mineraOutroTextoComOMesmoGerenciador() {
		String texto = "O banco de dados guarda dados. o banco de dados guarda clientes.";
		Gerenciador gerenciador = new Gerenciador();
		gerenciador.extrairConceitos("o banco de dados dados guarda. o banco de dados dados guarda.", 2, false);
		gerenciador.extrairConceitos(texto, 2, true);
		Gerenciador novo = new Gerenciador();
		novo.extrairConceitos(texto, 2, true);
		for(String conceito : novo.listarConceitos()) {
			assertArrayEquals(novo.getConceitosRel(conceito), gerenciador.getConceitosRel(conceito), conceito);
		}
	}

	@Test
	void stopWordsDeUmArquivo() throws Exception {
		String texto = "O banco de dados guarda dados. O banco de dados guarda clientes.";
		String lista = txt("stop.txt", Arrays.asList("guarda"));
		Gerenciador gerenciador = new Gerenciador();
		gerenciador.adicionaStopWords(lista);
		gerenciador.extrairConceitos(texto, 2, true);
		assertArrayEquals(new String[] {"banco de dados"}, gerenciador.listarConceitos());

		Gerenciador outro = new Gerenciador();
		outro.carregarNovaStopWords(lista);
		outro.extrairConceitos(texto, 2, true);
		assertTrue(outro.getBase().contains("o") != -1);
		assertEquals(-1, outro.getBase().contains("guarda"));
	}

	@Test
	void salvaECarregaOsPerfis() throws Exception {
		Gerenciador gerenciador = new Gerenciador();
		Configuracoes.SISTEMA_DIRETORIO_PERFIS_CONF = pasta.resolve("perfis") + File.separator;
		gerenciador.salvarPerfis();
		assertEquals(4, new File(Configuracoes.SISTEMA_DIRETORIO_PERFIS_CONF).list().length);
		gerenciador.carregarPerfis();
		assertEquals(8, gerenciador.getPerfis().length);
		assertTrue(Arrays.asList(gerenciador.getPerfis()).containsAll(Arrays.asList("enorme", "grande", "medio", "pequeno")));
		assertEquals("enorme", gerenciador.getPerfilCorrente());
	}
}
