package ixmenia;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

public class TokenTest {

	@Test
	void semelhancaEntreCompostos() {
		Token composto = new Token("sistema de informação");
		assertEquals(2f / 3, composto.quaoSemelhantes(new Token("sistema de")), 0.001);
		assertEquals(2f / 3, new Token("sistema de").quaoSemelhantes(composto), 0.001);
		assertEquals(1f, composto.quaoSemelhantes(new Token("Informação de Sistema")), 0.001);
		assertEquals(0f, composto.quaoSemelhantes(new Token("banco dados")), 0.001);
		assertEquals(3, composto.getTamanho());
	}

	@Test
	void idsDoCompostoSaoUmaCopia() {
		int[] ids = {7, 9};
		Token composto = new Token("banco dados");
		assertFalse(composto.ehComposto());
		composto.addIds(ids);
		ids[1] = 0;
		assertTrue(composto.ehComposto());
		assertTrue(composto.compostoPor(9));
		assertFalse(composto.compostoPor(0));
	}

	@Test
	void vizinhosEPosicoesSemRepeticao() {
		Token token = new Token("dados", 1);
		token.addVizinho(3);
		token.addVizinho(5);
		token.addVizinho(3);
		token.removeVizinho(5);
		assertArrayEquals(new int[] {3}, token.getVizinhos());
		token.addPosicoesTexto(new ArrayList<Integer>(Arrays.asList(1, 2)));
		assertEquals(Arrays.asList(1, 2), token.getPosicoesTexto());
		assertTrue(new Token("dados").getId() != token.getId());
	}

	@Test
	void pontuacaoEStopWords() {
		assertTrue(new Token("-;.").getEhPontuacao());
		assertFalse(new Token("a1").getEhPontuacao());
		StopWords stopWords = new StopWords(new ArrayList<String>(Arrays.asList("De", "the")));
		assertTrue(stopWords.isStopWord("de"));
		assertTrue(stopWords.isStopWord("THE"));
		assertFalse(stopWords.isStopWord("dados"));
		stopWords.addStopWord("Dados");
		assertTrue(stopWords.isStopWord("dados"));
		assertFalse(new StopWords(null).isStopWord("de"));
	}
}
