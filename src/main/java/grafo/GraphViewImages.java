/*
 * Builds an undirected DOT graph from lines of the form "concept;occurrences;neighbour...". Each
 * concept becomes one node, scaled by its occurrences against Configuracoes.maiorValorOcorrencia,
 * and each neighbour pair becomes one edge. The text is written as UTF-8 to grafo.dot in the
 * current directory. Only after that write succeeds are png and svg rendered, by running the
 * external dot command on that file. Failures are printed to standard error instead of being
 * thrown.
 */
package grafo;

import conf.Configuracoes;

import ixmenia.Base;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/*
 * Grava o grafo de conceitos na linguagem DOT do Graphviz (grafo.dot) e, se pedido,
 * desenha as suas imagens (grafo.png e grafo.svg) com o comando dot.
 */
public class GraphViewImages {

	public static final String ARQUIVO_GRAFO = "grafo.dot";

	// resultado: uma linha por conceito, "conceito;ocorrencias;vizinho;vizinho..."
	public static void generateGraph(ArrayList<String> resultado, Base base, boolean png, boolean svg) throws UnsupportedEncodingException {
		StringBuilder dot = new StringBuilder("graph conceitos {\n");
		ArrayList<String> arestas = new ArrayList<String>();
		for(int i=0;i<resultado.size();i++) {
			String[] partes = resultado.get(i).split(";");
			// Example: 6 occurrences with a largest of 12 gives 0.5, so width 1.25 and fontsize
			// 15. Math.max keeps the divisor at least 1 while the largest value is still 0.
			float tamanho = (float) Integer.parseInt(partes[1]) / Math.max(1, Configuracoes.maiorValorOcorrencia);
			dot.append("  " + nome(partes[0]) + " [label=" + nome(partes[0]) + ", width=" + (0.75f + tamanho)
					+ ", fontsize=" + Math.round(10 + 10 * tamanho) + "];\n");
			for(int j=2;j<partes.length;j++) {
				// Putting the smaller name first makes A;B and B;A produce the same edge string,
				// so the contains check keeps each undirected edge once.
				String aresta = partes[0].compareTo(partes[j]) < 0 ? nome(partes[0]) + " -- " + nome(partes[j]) : nome(partes[j]) + " -- " + nome(partes[0]);
				if(!arestas.contains(aresta)) {
					arestas.add(aresta);
				}
			}
		}
		for(int i=0;i<arestas.size();i++) {
			dot.append("  " + arestas.get(i) + ";\n");
		}
		dot.append("}\n");
		byte[] conteudo = dot.toString().getBytes("UTF-8");
		// If this write fails, the method returns before drawing, so dot never runs on a missing
		// or partial file.
		try (FileOutputStream saida = new FileOutputStream(ARQUIVO_GRAFO)) {
			saida.write(conteudo);
		}
		catch(IOException ioE) {
			System.err.println("ERRO AO GRAVAR " + ARQUIVO_GRAFO + ": " + ioE.getMessage());
			return;
		}
		if(png) desenhar("png");
		if(svg) desenhar("svg");
	}

	private static String nome(String conceito) {
		// Backslashes are escaped before quotes; in the other order, the backslashes added for the
		// quotes would be doubled again.
		return "\"" + conceito.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static void desenhar(String formato) {
		try {
			// inheritIO sends dot's messages to this process's console, and waitFor blocks until
			// the image file is finished.
			Process dot = new ProcessBuilder("dot", "-T" + formato, ARQUIVO_GRAFO, "-o", "grafo." + formato).inheritIO().start();
			if(dot.waitFor() != 0) {
				System.err.println("O COMANDO dot DO GRAPHVIZ FALHOU AO GERAR grafo." + formato);
			}
		}
		catch(IOException | InterruptedException e) {
			System.err.println("NAO FOI POSSIVEL EXECUTAR O COMANDO dot DO GRAPHVIZ: " + e.getMessage());
		}
	}
}
