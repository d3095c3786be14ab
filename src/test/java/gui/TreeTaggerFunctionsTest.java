package gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import conf.Configuracoes;
import conf.Configuracoes_WebService;
import sistema.Gerenciador;

public class TreeTaggerFunctionsTest {

	@AfterEach
	void restaurarIdioma() {
		Configuracoes.IDIOMA = 1;
	}

	static String minerar(int idioma, String texto, String... opcoes) {
		Configuracoes_WebService config = new Configuracoes_WebService();
		Configuracoes.IDIOMA = idioma;
		if(opcoes.length > 0 && opcoes[0].equals("e")) config.setThesaurs();
		else if(opcoes.length > 0) config.setTaggers(opcoes);
		Gerenciador gerenciador = new Gerenciador();
		gerenciador.start(texto, config);
		return String.join(",", gerenciador.todosTermos());
	}

	@Test
	void removeOsConceitosComAsEtiquetasPedidas() {
		String texto = "servers answer requests quickly. good servers keep memory free. memory matters, and good design matters too. "
				+ "servers need memory, and memory needs good design. requests reach servers.";
		assertEquals("good design,matters,memory,requests,servers", minerar(2, texto));
		// no substituto do TreeTagger, "good" e JJ e as palavras que ele nao lista sao NN
		assertEquals("good design", minerar(2, texto, "tree", "jj", "nn"));
		assertEquals("good design,matters,memory,requests,servers", minerar(2, texto, "tree", "vb"));
	}

	@Test
	void removeOSinonimoMenosFrequente() {
		String texto = "the car needs fuel. a car uses the road. the automobile needs fuel too. every car and every automobile uses the road. "
				+ "fuel costs money. the road needs money.";
		assertEquals("automobile,car,every,money,needs fuel,uses the road", minerar(2, texto));
		assertEquals("car,every,money,needs fuel,uses the road", minerar(2, texto, "e"));
		String textoPt = "o carro precisa de estrada. o carro usa a estrada. o veículo precisa de estrada. um carro e um veículo.";
		assertEquals("carro,precisa de estrada,veículo", minerar(1, textoPt));
		assertEquals("carro,precisa de estrada", minerar(1, textoPt, "e"));
	}
}
