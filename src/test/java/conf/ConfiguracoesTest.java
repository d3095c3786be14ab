package conf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

public class ConfiguracoesTest {

	@Test
	void confLoadGravaELeChaveValor() throws Exception {
		File pasta = Files.createTempDirectory("conf").toFile();
		String caminho = pasta + "/novo/teste.per";
		ConfLoad confLoad = new ConfLoad(caminho);
		assertEquals(null, confLoad.getProperty("PERFIL.NOME"));
		confLoad.setProperty("PERFIL.NOME", "médio");
		confLoad.setProperty("PERFIL.N", 3);
		confLoad.setProperty("PERFIL.COEF_SEMELHANCA", 0.5f);
		confLoad.guardar();
		ConfLoad lido = new ConfLoad(caminho);
		assertEquals("médio", lido.getProperty("PERFIL.NOME"));
		assertEquals("3", lido.getProperty("PERFIL.N"));
		assertEquals("0.5", lido.getProperty("PERFIL.COEF_SEMELHANCA"));
		assertThrows(FileNotFoundException.class, () -> new ConfLoad((InputStream) null));
	}

	@Test
	void settersDasOpcoesLeemOValorSeguinte() {
		Configuracoes_WebService config = new Configuracoes_WebService();
		assertEquals(0, config.FrequenciaMinima);
		assertEquals(true, config.Taggers.isEmpty());
		config.setTaggers("tree nn jj".split(" "));
		assertEquals(Arrays.asList("NN", "JJ"), config.Taggers);
		config.setNumeroConceitos("c 30".split(" "));
		config.setFrequenciaMinima("m 4".split(" "));
		assertEquals(30, config.NumeroDeConceitos);
		assertEquals(4, config.FrequenciaMinima);
		config.setIdioma("l 2".split(" "));
		assertEquals(2, Configuracoes.IDIOMA);
		Configuracoes.IDIOMA = 1;
	}

	@Test
	void configuracoesCarregaOsParametros() throws Exception {
		Configuracoes.IXMENIA_MIN_OCORRENCIAS = 5;
		new Configuracoes().carregarConfiguracoes();
		assertEquals(0, Configuracoes.IXMENIA_MIN_OCORRENCIAS);
		assertEquals(Arrays.asList("stopwords_pt.txt", "stopwords_en.txt"), Arrays.asList(Configuracoes.SISTEMA_ARQUIVO_STOP_WORDS));
	}
}
