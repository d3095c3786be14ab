package ixmenia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/*
 * Uma palavra ou sequencia de palavras (lexema) encontrada no texto, com as suas ocorrencias,
 * as partes do texto em que aparece, os ids das palavras que a compoem e os seus vizinhos.
 */
public class Token implements Serializable {
	private static final long serialVersionUID = 1L;
	private static int contadorIds = 0;

	private int id;
	private String lexema;
	private int ocorrencias;
	private ArrayList<Integer> posicoesTexto = new ArrayList<Integer>();
	private int[] ids = new int[0];
	private ArrayList<Integer> vizinhos = new ArrayList<Integer>();

	public Token(String lexema) {
		this.id = ++contadorIds;
		this.lexema = lexema;
		this.ocorrencias = 1;
	}

	public Token(String lexema, int posTexto) {
		this(lexema);
		posicoesTexto.add(posTexto);
	}

	public Token(String lexema, ArrayList<Integer> posicoesTexto) {
		this(lexema);
		addPosicoesTexto(posicoesTexto);
	}

	public int getId() {
		return id;
	}

	public String getLexema() {
		return lexema;
	}

	public int getOcorrencias() {
		return ocorrencias;
	}

	public void setOcorrencias(int ocorrencias) {
		this.ocorrencias = ocorrencias;
	}

	public void incOcorrencia() {
		ocorrencias++;
	}

	public ArrayList<Integer> getPosicoesTexto() {
		return posicoesTexto;
	}

	public void addPosicoesTexto(ArrayList<Integer> posicoes) {
		for(Integer posicao : posicoes) {
			if(!posicoesTexto.contains(posicao)) {
				posicoesTexto.add(posicao);
			}
		}
	}

	// guarda uma copia: o ixmenia continua alterando o vetor recebido
	public void addIds(int[] ids) {
		this.ids = Arrays.copyOf(ids, ids.length);
	}

	public boolean ehComposto() {
		return ids.length > 0;
	}

	public boolean compostoPor(int id) {
		for(int i=0;i<ids.length;i++) {
			if(ids[i] == id) {
				return true;
			}
		}
		return false;
	}

	public void addVizinho(int id) {
		if(!vizinhos.contains(id)) {
			vizinhos.add(id);
		}
	}

	public void removeVizinho(int id) {
		vizinhos.remove(Integer.valueOf(id));
	}

	public int[] getVizinhos() {
		int[] retorno = new int[vizinhos.size()];
		for(int i=0;i<retorno.length;i++) {
			retorno[i] = vizinhos.get(i);
		}
		return retorno;
	}

	// numero de palavras do lexema
	public int getTamanho() {
		return lexema.split(" ").length;
	}

	// palavras em comum sobre as palavras do maior dos dois lexemas, de 0 a 1
	public float quaoSemelhantes(Token token) {
		String[] palavras = lexema.toLowerCase().split(" ");
		ArrayList<String> outras = new ArrayList<String>(Arrays.asList(token.getLexema().toLowerCase().split(" ")));
		int comuns = 0;
		for(int i=0;i<palavras.length;i++) {
			if(outras.remove(palavras[i])) {
				comuns++;
			}
		}
		return (float) comuns / Math.max(palavras.length, token.getTamanho());
	}

	// nenhuma letra nem digito
	public boolean getEhPontuacao() {
		for(int i=0;i<lexema.length();i++) {
			if(Character.isLetterOrDigit(lexema.charAt(i))) {
				return false;
			}
		}
		return true;
	}
}
