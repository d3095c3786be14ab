package enStemmer;

import opennlp.tools.stemmer.PorterStemmer;

/*
 * Stemmer de Porter para o ingles, entregue ao PorterStemmer do OpenNLP.
 */
public class StemmerEn extends PorterStemmer {

	public void add(char[] palavra, int tamanho) {
		for(int i=0;i<tamanho;i++) {
			add(palavra[i]);
		}
	}
}
