/*
 * Holds the command-line options. Each flag setter records one option, and the setters that take
 * an array read the option's value from aux[1]. getText returns the text set last. setIdioma
 * writes straight into the static Configuracoes.IDIOMA, so it changes the language for every later
 * use in the process, not just for this object. setAbout and setHelp print their text and end the
 * process.
 */
package conf;

import java.util.ArrayList;

/*
 * Opcoes da linha de comando (main.Main). Cada setter que recebe "aux" le em aux[1]
 * o valor que segue a opcao.
 */
public class Configuracoes_WebService {

	public boolean LerDeUmArquivo = false;
	public int NumeroDeConceitos = 0;
	// 0: selecao automatica
	public int FrequenciaMinima = 0;
	/**
	 * Tag names given after -tree, upper-cased: for example, "-tree nn vb" arrives as
	 * {"-tree","nn","vb"} and stores NN and VB.
	 */
	public ArrayList<String> Taggers = new ArrayList<String>();
	public boolean Thesaurus = false;
	public boolean Grafo = false;
	public boolean Imagens = false;
	public boolean SalvarEmArquivo = false;
	public boolean Relacoes = false;
	public int NumeroDeOcorrencias = 0;

	private String text;

	public void setLerDeUmArquivo() {
		LerDeUmArquivo = true;
	}

	public void setNumeroConceitos(String[] aux) {
		// Throws NumberFormatException when aux[1] is not an integer, and
		// ArrayIndexOutOfBoundsException when the option came without a value.
		NumeroDeConceitos = Integer.parseInt(aux[1]);
	}

	public void setGrafo() {
		Grafo = true;
	}

	public void setIdioma(String[] aux) {
		// This is a static field, so the language applies to the whole process, including the
		// tagger model and the thesaurus chosen later.
		Configuracoes.IDIOMA = Integer.parseInt(aux[1]);
	}

	public void setTaggers(String[] aux) {
		// Starts at 1 to skip the option itself; every remaining entry is a tag.
		for(int i=1;i<aux.length;i++) {
			Taggers.add(aux[i].toUpperCase());
		}
	}

	public void setSalvarEmArquivo() {
		SalvarEmArquivo = true;
	}

	public void setImagens() {
		Imagens = true;
	}

	public void setRelacoes() {
		Relacoes = true;
	}

	public void setFrequenciaMinima(String[] aux) {
		FrequenciaMinima = Integer.parseInt(aux[1]);
	}

	public void setNumeroDeOcorrencias(String[] aux) {
		NumeroDeOcorrencias = Integer.parseInt(aux[1]);
	}

	public void setThesaurs() {
		Thesaurus = true;
	}

	public void setAbout(String[] aux) {
		System.out.println("Ixmenia: minera os conceitos principais de um texto, suas ocorrencias e relacoes.");
		// Ends the process with status 0 before any mining; aux is not read.
		System.exit(0);
	}

	public void setHelp(String[] aux) {
		System.out.println("Uso: java -jar ixmenia.jar [opcoes] -t <texto codificado para URL>");
		System.out.println("  -t <texto>     texto a minerar (sempre a ultima opcao)");
		System.out.println("  -f             le o texto de file.txt na pasta corrente");
		System.out.println("  -b             lista os conceitos separados por virgula em vez do XML");
		System.out.println("  -c 15|30|50    numero de conceitos");
		System.out.println("  -m <n>         frequencia minima de um conceito (0: automatica)");
		System.out.println("  -l 1|2         idioma: 1 portugues, 2 ingles");
		System.out.println("  -g             grava o grafo de conceitos em grafo.dot");
		System.out.println("  -i             com -g, desenha grafo.png e grafo.svg");
		System.out.println("  -tree <tags>   remove os conceitos com essas etiquetas do TreeTagger");
		System.out.println("  -e             remove o sinonimo menos frequente (thesaurus)");
		System.out.println("  -s, -r, -o <n> registradas, sem efeito na saida");
		System.out.println("  -h, -help      esta ajuda");
		System.out.println("  -a, -about     sobre o programa");
		// Ends the process once the usage text is printed, so no option after this one is handled
		// and nothing is mined.
		System.exit(0);
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
