package grafo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.Test;

import conf.Configuracoes_WebService;
import sistema.Gerenciador;

public class GraphViewImagesTest {

	@Test
	void gravaOGrafoEAsImagensDosConceitos() throws Exception {
		for(String arquivo : new String[] {"grafo.dot", "grafo.png", "grafo.svg"}) new File(arquivo).delete();
		Configuracoes_WebService config = new Configuracoes_WebService();
		config.setGrafo();
		config.setImagens();
		new Gerenciador().start("O sistema de informação armazena os dados da empresa. O sistema de informação permite consultar os dados dos clientes. "
				+ "Os clientes usam o sistema de informação, e a empresa guarda os dados dos clientes no banco de dados. "
				+ "O banco de dados do sistema de informação cresce com os dados dos clientes e da empresa.", config);
		List<String> dot = Files.readAllLines(Paths.get("grafo.dot"));
		assertTrue(dot.contains("  \"sistema de informação\" [label=\"sistema de informação\", width=1.4166667, fontsize=17];"), dot.toString());
		assertTrue(dot.contains("  \"banco de dados\" -- \"sistema de informação\";"), dot.toString());
		assertEquals(1, dot.stream().filter(linha -> linha.contains("\"empresa\" -- \"sistema de informação\"")).count());
		assertEquals(4, dot.stream().filter(linha -> linha.contains("[label=")).count());
		assertTrue(new File("grafo.png").length() > 0);
		assertTrue(Files.readString(Paths.get("grafo.svg")).contains("sistema de informação"));
	}
}
