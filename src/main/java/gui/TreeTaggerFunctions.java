/*
 * Two helpers over a concept list passed as one string and split on "<>". captureTagsFromText
 * splits the text into words with Ixmenia.ehLetra and runs them through TreeTagger with the model
 * for the chosen language. It keeps word/tag pairs for the words whose lower-case form is a
 * concept. getLessFrequencySynonyms reads the language's MyThes file named in
 * Configuracoes.SISTEMA_ARQUIVO_THESAURUS. For each pair of concepts that are synonyms, it picks
 * the one with fewer occurrences in the manager's base.
 */
package gui;

import conf.Configuracoes;

import ixmenia.Base;
import ixmenia.Ixmenia;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import org.annolab.tt4j.TokenHandler;
import org.annolab.tt4j.TreeTaggerException;
import org.annolab.tt4j.TreeTaggerWrapper;

import sistema.Gerenciador;

/*
 * Etiquetas do TreeTagger (por meio do TT4J) e sinonimos do thesaurus para os conceitos.
 * "conceitos" traz os conceitos em minusculas, cada um seguido de "<>".
 */
public class TreeTaggerFunctions {

	// {palavra, etiqueta} de cada palavra do texto que e um dos conceitos
	public static ArrayList<String[]> captureTagsFromText(int idioma, String texto, String conceitos) throws IOException, TreeTaggerException {
		// A trailing "<>" adds no empty entry: split drops trailing empty strings, so "a<>b<>"
		// gives [a, b].
		final ArrayList<String> listaConceitos = new ArrayList<String>(Arrays.asList(conceitos.split("<>")));
		final ArrayList<String[]> palavrasTags = new ArrayList<String[]>();
		// as mesmas palavras que o ixmenia separa do texto
		Ixmenia ixmenia = new Ixmenia();
		ArrayList<String> palavras = new ArrayList<String>();
		StringBuilder palavra = new StringBuilder();
		// The extra space ends the last word, so that word is added without a separate check after
		// the loop.
		for(char c : (texto + " ").toCharArray()) {
			if(ixmenia.ehLetra(c)) {
				palavra.append(c);
			}
			else if(palavra.length() > 0) {
				palavras.add(palavra.toString());
				palavra.setLength(0);
			}
		}
		TreeTaggerWrapper<String> treeTagger = new TreeTaggerWrapper<String>();
		try {
			// Language 2 selects the English model, and any other value uses Portuguese. The
			// ":UTF-8" suffix tells TT4J the model's encoding.
			treeTagger.setModel((idioma == 2 ? "english.par" : "portuguese.par") + ":UTF-8");
			treeTagger.setHandler(new TokenHandler<String>() {
				public void token(String palavra, String tag, String lema) {
					// Pairs are kept per occurrence, so a concept that appears three times yields
					// three pairs, each with the word as written in the text.
					if(listaConceitos.contains(palavra.toLowerCase())) {
						palavrasTags.add(new String[] {palavra, tag});
					}
				}
			});
			treeTagger.process(palavras);
		}
		finally {
			// destroy stops the TreeTagger process even when process throws.
			treeTagger.destroy();
		}
		return palavrasTags;
	}

	// de cada dois conceitos sinonimos no thesaurus, o que tem menos ocorrencias na base
	public static ArrayList<String> getLessFrequencySynonyms(int idioma, Gerenciador gerenciador, String conceitos) {
		ArrayList<String> listaConceitos = new ArrayList<String>(Arrays.asList(conceitos.split("<>")));
		ArrayList<String> menosFrequentes = new ArrayList<String>();
		try {
			// idioma - 1 maps languages 1 and 2 to the first and second file of the list.
			HashMap<String, HashSet<String>> sinonimos = lerSinonimos(Configuracoes.SISTEMA_ARQUIVO_THESAURUS[idioma - 1], listaConceitos);
			Base base = gerenciador.getBase();
			for(int i=0;i<listaConceitos.size();i++) {
				for(int j=i+1;j<listaConceitos.size();j++) {
					String a = listaConceitos.get(i);
					String b = listaConceitos.get(j);
					// Once a concept has been picked as the less frequent one, every later pair
					// that contains it is skipped. For example, if a and b are synonyms and b is
					// picked, the pair b,c is never compared.
					if(menosFrequentes.contains(a) || menosFrequentes.contains(b)) continue;
					// Every concept was given a set beforehand, so get is not null here. The test
					// runs both ways because the thesaurus may list the relation under only one of
					// the two words.
					if(sinonimos.get(a).contains(b) || sinonimos.get(b).contains(a)) {
						// The comparison is strict, so on a tie b, the later concept, is the one
						// chosen.
						menosFrequentes.add(base.getOcorrToken(a) < base.getOcorrToken(b) ? a : b);
					}
				}
			}
		}
		catch(IOException ioE) {
			System.err.println("ERRO AO LER O THESAURUS: " + ioE.getMessage());
		}
		return menosFrequentes;
	}

	// le um thesaurus MyThes (.dat): "palavra|n" seguida de n linhas "(classe)|sinonimo|sinonimo..."
	private static HashMap<String, HashSet<String>> lerSinonimos(String endThesaurus, ArrayList<String> conceitos) throws IOException {
		HashMap<String, HashSet<String>> sinonimos = new HashMap<String, HashSet<String>>();
		for(String conceito : conceitos) {
			sinonimos.put(conceito, new HashSet<String>());
		}
		try (FileInputStream entrada = new FileInputStream(endThesaurus)) {
			String encoding = "";
			int c;
			while((c = entrada.read()) != -1 && c != '\n') encoding += (char) c;
			BufferedReader leitor = new BufferedReader(new InputStreamReader(entrada, encoding.trim()));
			String linha;
			while((linha = leitor.readLine()) != null) {
				int barra = linha.lastIndexOf('|');
				if(barra == -1) continue;
				// Entries for words that are not concepts give null here. Their sense lines are
				// still read, so the next entry header starts at the right place.
				HashSet<String> doConceito = sinonimos.get(linha.substring(0, barra).toLowerCase());
				int significados = Integer.parseInt(linha.substring(barra + 1).trim());
				for(int i=0;i<significados && (linha = leitor.readLine()) != null;i++) {
					if(doConceito == null) continue;
					String[] campos = linha.split("\\|");
					// Field 0 holds the sense's class, so the synonyms start at index 1.
					for(int j=1;j<campos.length;j++) {
						doConceito.add(campos[j].toLowerCase());
					}
				}
			}
		}
		return sinonimos;
	}
}
