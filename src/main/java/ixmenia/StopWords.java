/*
 * Keeps stop words in a hash set. Words are trimmed and lower-cased when added and lower-cased on
 * lookup, so an added " The " matches "THE", but lookups are not trimmed.
 */
package ixmenia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

/*
 * Palavras desconsideradas na mineracao, comparadas sem distinguir maiusculas.
 */
public class StopWords implements Serializable {
	private static final long serialVersionUID = 1L;

	private HashSet<String> palavras = new HashSet<String>();

	public StopWords(ArrayList<String> listaStopWords) {
		// A null list gives an empty set.
		if(listaStopWords != null) {
			for(int i=0;i<listaStopWords.size();i++) {
				addStopWord(listaStopWords.get(i));
			}
		}
	}

	public boolean isStopWord(String palavra) {
		return palavras.contains(palavra.toLowerCase());
	}

	public void addStopWord(String palavra) {
		palavras.add(palavra.trim().toLowerCase());
	}
}
