package ixmenia;

import conf.Configuracoes;

import enStemmer.StemmerEn;

import java.util.ArrayList;

import ptstemmer.Stemmer;

/*
 * Classe que realiza o processo de mineração de conceitos. Ao receber o texto (representado 
 * por uma lista de Strings), o ixmenia divide este em n partes. Dessa forma, para descobrir 
 * a posição de uma sentença proveniente dele é necessário descobrir a que parte essa sentença 
 * faz parte. A classe que invoca o ixmenia não precisa informá-lo sobre as partições no seu 
 * método start, ela simplesmente envia um texto completo. Dessa forma, é transparente a quem 
 * chama saber que houve a quebra na representação do texto. Portanto, o construtor da classe 
 * Ixmenia deve receber o número n de partições e, será nele que inicializaremos todas as 
 * estruturas de dados básicas para o bom funcionamento do ixmenia.
 */
public class Ixmenia
{
	/*
	 * Variavel 'n' representa a quantidade de palavras que o ixmenia deve unir para criar um novo conceito.
	 * Variavel 'linhas' representa o número de Strings representada em seu texto para este, ou seja, esta variavel 
	 *                    indica o "length" da List<String> que seria recebido no método "start()"; Utiliza-se de -1 
	 *                    para apenas indicar que ainda não é conhecido.
	 * Variavel 'partesTexto' indica em quantas partes o ixmenia vai dividir o texto.
	 * Variavel 'linhasParte' representa quantas linhas textuais, o ixmenia deve esmdiar para cada parte do texto analisado.
	 * Variavel 'stopWords' armazena uma coleção de StopWords os quais serão desconsideradas na análise.
	 * Variavel 'baseConceitos' representa a base de conceitos gerada.
	 */
	private int n;
	private int partesTexto;
	private int linhas;
	private float linhasParte;
	private StopWords stopWords;
	private Base baseConceitos;
	private Base baseGerada;		//Somente o resultado da Análise da entrada este campo.
	
	/*
	 * Variavel 'compostos' representa todos os conceitos compostos por mais de uma palavra.
	 * Variavel 'selecaoAutomatica' indica que o usuário selecionou a técnica de "Extração automática"
	 * Pois, esta dentro da estrátegia de "Mineração por frequência" existe dois estratégias mutuamente
	 * excluentes. 
	 */
	private ArrayList<String> compostos;
	private boolean selecaoAutomatica;
	
	private int conceitosTexto;

	
	/*
	 * Sequência de palavras e quebras de linha do texto, usada para gerar os vizinhos dos conceitos.
	 */
	private ArrayList<String> divisaoTexto;
	
	public String[] taggedWords= null;

	int indiceAuxiliar = 0; 
	/*
	 * Construtor default.
	 */
	public Ixmenia()
	{
		n = 0;
		partesTexto = 1;
		linhas = -1;
		linhasParte = -1.0f;
		stopWords = new StopWords(null);
		baseConceitos = new Base();
		compostos = new ArrayList<String>();
		selecaoAutomatica = false;
		conceitosTexto = 0;
		divisaoTexto = new ArrayList<String>();
	}
	
	/*
	 * Contrutor sobrecarregado. Recebe como parâmetro:
	 * "int n" - Número de palavras que o ixmenia deve associar para formar um novo conceito.
	 * "int partesTexto" - Número de partes que o texto deve ser dividido e analisado pelo ixmenia.
	 */
	public Ixmenia(int n, int partesTexto)
	{
		this.n = n;
		this.partesTexto = partesTexto;
		linhas = -1;
		linhasParte = -1.0f;
		stopWords = new StopWords(null);
		baseConceitos = new Base();
		compostos = new ArrayList<String>();
		selecaoAutomatica = false;
		conceitosTexto = 0;
		divisaoTexto = new ArrayList<String>();
	}
	
	/*
	 * Método que calcula a posição do texto que pertence o token encontrado.
	 */
	private int calculaPosicaoTexto(int posReal)
	{
		int posTexto = 0;
		float auxFlPosTexto = 0.0f;
		
		auxFlPosTexto = partesTexto - (linhas - posReal) / linhasParte;
		posTexto = (int) auxFlPosTexto;
		auxFlPosTexto = auxFlPosTexto - posTexto;
		if(auxFlPosTexto > 0)
		{
			posTexto++;
		}

		return posTexto;
	}
	
	
	/*
	 * Método extrairTokens cria a lista de tokens a partir do texto recebido.
	 */
	private ArrayList<Token> extrairTokens(ArrayList<String> linhasTexto)
	{
		ArrayList<Token> tokens = new ArrayList<Token>();
		Token token = null;
		StringBuffer buff;
		int lenght;
		int posTexto = 0;
		char c;
		
		for(int i=0; i < linhas; i++)
		{
			posTexto = calculaPosicaoTexto(i+1);
			// The appended newline closes the last word of the line and records the line break in
			// divisaoTexto. Any character that ehLetra rejects, such as digits or punctuation,
			// ends a word and is dropped.
			String texto = linhasTexto.get(i) + "\n";
			buff = new StringBuffer();
			lenght = texto.length();
			for(int j=0; j < lenght; j++)
			{
				c = texto.charAt(j);
				if(ehLetra(c))
				{
					buff.append(c);
				}
				else
				{
					if(buff.length() > 0)
					{
						token = new Token(buff.toString(), posTexto);
						tokens.add(token);
						divisaoTexto.add(buff.toString());
						buff = new StringBuffer();
					}
					if(c == '\n')
					{
						divisaoTexto.add(System.getProperty("line.separator"));
					}
				}
			}
		}
		return tokens;
	}
	
	
	private Base analisarNTokens(ArrayList<Token> tokens)
	{
		Base baseGerada = new Base();
		for(int i = 0; i < tokens.size(); i++)
		{
			baseGerada.add(tokens.get(i));
		}
		if(this.n > 1)
		{
			Token auxToken = null;
			Token novoToken = null;
			String lexema = null;
			int j = 0;
			int ids[] = new int[this.n];
			int tamListaTokens = tokens.size();
			
			for(int i = 0; i < tamListaTokens; i++)
			{
				auxToken = tokens.get(i);
				lexema = auxToken.getLexema();
				ids[0] = baseGerada.getIdToken(lexema);
				// A composite concept may only start on a token that is neither a stop word nor
				// punctuation.
				if(!stopWords.isStopWord(auxToken.getLexema()) && !auxToken.getEhPontuacao())
				{
					try
					{
						// Punctuation tokens inside the window are skipped but still use up one of
						// the n positions.
						for(j=1; j < this.n && i+j < tamListaTokens; j++)
						{
							auxToken = tokens.get(i+j);
							if(!auxToken.getEhPontuacao())
							{
								ids[j] = baseGerada.getIdToken(auxToken.getLexema());
								lexema = lexema + " "+auxToken.getLexema();
								if(!stopWords.isStopWord(auxToken.getLexema()))
								{
									// A composite is stored only when its last word is not a stop
									// word, and it takes the text position of that last word.
									novoToken = new Token(lexema, auxToken.getPosicoesTexto());
									novoToken.addIds(ids);
									baseGerada.add(novoToken);
									// Composites are appended beyond tamListaTokens, so this loop
									// never uses them as starting points.
									tokens.add(novoToken);
								}
							}
						}
						// Clears ids[1..j-1] so the next start does not carry ids over from a
						// longer window. ids[0] is overwritten on every iteration.
						while(j > 1)
						{
							j--;
							ids[j] = 0;
						}
					}
					catch(IndexOutOfBoundsException e)
					{
					}
				}
			}
			int tm = Configuracoes.tipoMineracao;
			// removerTokensMenores always runs here with tipoMineracao set to 3. The caller's mode
			// is then restored, and that mode is used in the second call under selecaoAutomatica.
			Configuracoes.tipoMineracao = 3;
			baseGerada.removerTokensMenores();
			Configuracoes.tipoMineracao = tm;
			baseGerada.removerTokensPorTamanhoOcorrencias();
			baseGerada.removerPontuacao();
			baseGerada.removerStopWords(stopWords);
			if(selecaoAutomatica)
			{
				baseGerada.removerTokensMenores();
			}
			
			// compostos is read before similar concepts are merged, so it reflects the base at
			// that point.
			compostos = baseGerada.TokensRepetidos();
			baseGerada.removeConceitosSemelhantes();
			return baseGerada;
		}
		else
		{
			return baseGerada;
		}
	}
	
	private Base analisarNTokensNovo(ArrayList<Token> tokens)
	{
		Base baseGerada = new Base();
		for(int i = 0; i < tokens.size(); i++)
		{
			baseGerada.add(tokens.get(i));
		}
		
		baseGerada.removerTokensPorTamanhoOcorrencias();
		baseGerada.removerPontuacao();
		baseGerada.removerStopWords(stopWords);
		if(selecaoAutomatica)
		{
			baseGerada.removerTokensMenores();
		}
		return baseGerada;
		
	}
	
	//Remove conceitos com o mesmo steamming, trabalha sobre a base auxiliar de conceitos
	public void stemmerIngles() {
		ArrayList<String> stems = new ArrayList<String>();

		// Keeps the first concept for each English stem and removes the later ones. The i-- stops
		// the element that moves into slot i from being skipped.
		for (int i =0; i<  baseGerada.size(); i++) {
			StemmerEn stem =new StemmerEn();
			char[] w=( baseGerada.get(i).getLexema().toLowerCase()).toCharArray();
			stem.add(w, w.length);
			stem.stem();

			if(stems.contains(stem.toString())){
				baseGerada.remove(i);
				i--;
			}
			else
				stems.add(stem.toString());
		}

	}
	
	
	public String descobrirStem(String palavra){
		  Stemmer st = ptstemmer.Stemmer.StemmerFactory(Stemmer.StemmerType.ORENGO);
		  st.enableCaching(1000);
		  return st.wordStemming(palavra);
	}
	
	public void descobrirStemConceitos(){
		String strConceito = "";
		Token token = null;
		ArrayList<String> stems = new ArrayList<String>();
		
		for(int i=0; i < baseGerada.size(); i++)
		{
			token = baseGerada.get(i);
			strConceito = token.getLexema();
			String descStem= descobrirStem(strConceito);
			
			// The whole lexeme, including multi-word concepts, is stemmed as one string, and it is
			// not lowercased as it is in stemmerIngles.
			if(!stems.contains(descStem)){
				stems.add(descStem);
			}
			else {
				baseGerada.remove(i);
				i--;
			}	
		}
		
	}
	
	public Base getBaseConceitos()
	{
		return baseConceitos;
	}
	
	public void limparBaseConceitos()
	{
		baseConceitos.limpar();
	}
	
	public Base getBaseConceitosGerada()
	{
		return baseGerada;
	}
	
	public int identificaIdioma(ArrayList<String> text){
		
		String texto = "";
		/*Concatena em uma string toda o conteúdo do texto*/
		
		for(int i=0;i<text.size();i++)
			texto += " "+ text.get(i).toLowerCase();
		
		int palavrasIngles=0, palavrasPortugues=0;
	
		/* conta quantas vezes as palavras "and", "the", "of" apararecem no texto */
		int posAnd = -1;
		while((posAnd = texto.indexOf(" and ",posAnd+1)) != -1)
			palavrasIngles++;
				
		int posThe = -1;
		while((posThe = texto.indexOf(" the ",posThe+1)) != -1)
			palavrasIngles++;
		
		int posOf = -1;
		while((posOf = texto.indexOf(" of ",posOf+1)) != -1)
			palavrasIngles++;
		
		/* conta ocorrências de marcadores do português */
		
		int posEh = -1;
		while((posEh = texto.indexOf(" Ã© ",posEh+1)) != -1)
			palavrasPortugues++;
		
		int posAo = -1;
		while((posAo = texto.indexOf("Ã£",posAo+1)) != -1)
			palavrasPortugues++;
		
		int posPara = -1;
		while((posPara = texto.indexOf(" para ",posPara+1)) != -1)
			palavrasPortugues++;

		
		
		// Ties, including text with no markers at all, return 1. A result of 1 selects the Orengo
		// stemmer and 2 selects the English stemmer in start.
		if(palavrasIngles > palavrasPortugues)
			return 2;
		
		else
			return 1;
	
		
	}
	
	/*
	 * O método "start()" recebe como parâmetros "int n" que representa o número de palavras que o ixmenia 
	 * deve "tentar" unir para formar um novo conceito e, "ArrayList<String> linhasTexto" que representa o texto 
	 * completo a ser analisando. Destacando, além disso, que a classe que invoca este método não sabe se este 
	 * será dividido em n partições.
	 */
	public void start(int n, int partesTexto, ArrayList<String> linhasTexto, StopWords stopWords, boolean treinarBase)
	{
		
		/*
		 * Identifica qual o Idioma
		 */
		Configuracoes.idiomaTexto = identificaIdioma(linhasTexto);
		
		/*
		 * Armazena se o usuário possui acesso para a seleção automática.
		 * A forma de teste será: caso IXMENIA_MIN_OCORRENCIAS for igual a 0.0, a seleção é automática.
		 */
		selecaoAutomatica = false;
		// The global setting is overwritten with 2, so a later call sees 2 and does not select
		// automatic mode unless the setting is set back to 0.
		if(Configuracoes.IXMENIA_MIN_OCORRENCIAS == 0)
		{
			selecaoAutomatica = true;
			Configuracoes.IXMENIA_MIN_OCORRENCIAS = 2;
		}
		
		if(stopWords == null)
		{
			stopWords = new StopWords(null);
		}
		
		
		this.n = n;
		this.partesTexto = partesTexto;
		this.stopWords = stopWords;
		linhas = linhasTexto.size();
		// Float division keeps the fractional part size; 10 lines in 3 parts gives 3.33 lines per
		// part.
		linhasParte = linhas / (float) this.partesTexto;
		
		//Efetuando mineração do texto e treinamento de conceitos.
		
		ArrayList<Token> tokensIniciais = null;
		
		// extrairTokens only appends to divisaoTexto, so text from an earlier call would otherwise
		// stay in the word sequence used by GerarVizinhos.
		divisaoTexto.clear();
		tokensIniciais = extrairTokens(linhasTexto);
		baseGerada = analisarNTokens(tokensIniciais);
	
		baseGerada.GerarVizinhos(divisaoTexto);
		// The base is sorted by occurrence before the stem deduplication, so for each stem the
		// most frequent concept is the one kept.
		baseGerada.ordenarConceitosOcorrenciaMaior();


		if(Configuracoes.idiomaTexto == 1)
			descobrirStemConceitos();
		
		if (Configuracoes.idiomaTexto == 2)
			stemmerIngles();
		
		if(treinarBase)
		{
			treinarBaseConceitos(baseGerada);
		}
		// The alphabetical sort runs last, after training, because the deduplication above depends
		// on the occurrence order.
		baseGerada.ordenarConceitosOrdemAlfabetica();
		
	}
	
	public void treinarBaseConceitos(Base baseConceitos)
	{
		Token token = null;
		Token auxToken = null;
		int vizinhos[] = null;
		
		// All tokens are added first, so both ends of each relation already exist when
		// addConceitoRelacionado runs.
		for(int i = 0; i < baseConceitos.size(); i++)
		{
			token = baseConceitos.get(i);
			this.baseConceitos.add(token);
		}

		for(int i = 0; i < baseConceitos.size(); i++)
		{
			token = baseConceitos.get(i);
			vizinhos = token.getVizinhos();
			for(int j = 0; j < vizinhos.length; j++)
			{
				// Neighbour ids are resolved against the base passed in; ids with no token there
				// are skipped.
				auxToken = baseConceitos.getToken(vizinhos[j]);
				if(auxToken != null)
				{
					this.baseConceitos.addConceitoRelacionado(token.getLexema(), auxToken.getLexema());
				}
			}
		}
		this.baseConceitos.ordenarConceitosOrdemAlfabetica();
	}
	
	/* 
	 * Define o array de stopwords que serao utilizadas na extracao dos conceitos.
	 */
	public void setStopWords(StopWords stopWords)	
	{
		this.stopWords = stopWords;
		baseConceitos.setStopWords(stopWords);
	}
	
	/*
	 * Método ehLetra está aqui, apenas para simular o método isLetter()
	 */
	public boolean ehLetra(char c)
	{
		// Only ASCII letters and the Latin-1 codes listed below count as letters; any other
		// character splits a word.
		if( (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') )
			return true;
		else if(c == 170) //ª
			return true;
		else if(c == 192) //À
			return true;
		else if(c == 193) //Á
			return true;
		else if(c == 194) //Â
			return true;
		else if(c == 195) //Ã
			return true;
		else if(c == 199) //Ç
			return true;
		else if(c == 201) //É
			return true;
		else if(c == 202) //Ê
			return true;
		else if(c == 205) //Í
			return true;
		else if(c == 211) //Ó
			return true;
		else if(c == 212) //Ô
			return true;
		else if(c == 213) //Õ
			return true;
		else if(c == 214) //Ö
			return true;
		else if(c == 218) //Ú
			return true;
		else if(c == 220) //Ü
			return true;
		else if (c== 225)  //á
			return true;
		else if (c== 224)  //à
			return true;
		else if(c == 226)//â
			return true;
		else if (c== 227)  //ã
			return true;
		else if(c == 231) //ç
			return true;
		else if (c== 233)  //é
			return true;
		else if (c== 234)  //ê
			return true;
		else if (c== 237)  //í
			return true;
		else if (c== 243)  //ó
			return true;
		else if (c== 244)  //ô
			return true;
		else if (c== 245)  //õ
			return true;
		else if (c== 246)  //ö
			return true;
		else if (c== 250)  //ú
			return true;
		else if (c== 252)  //ü
			return true;
		else
			return false;
	}
	
	/*
	 * Verifica a cor do grafo com relação aos novos conceitos adicionados
	 */
	public int corGrafo(String lex1, String lex2)
	{
		// baseGerada is only set by start, so this requires start to have run.
		return baseGerada.corGrafo(lex1, lex2);
	}
}
