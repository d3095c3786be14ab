package conf;

import java.io.FileNotFoundException;
import java.io.IOException;

/*
 * Configuracoes do sistema. Os parametros ficam no arquivo conf/configuracoes.conf,
 * distribuido junto com as classes; os demais campos guardam o estado da mineracao.
 */
public class Configuracoes {

	public static final String ARQUIVO_CONFIGURACOES = "configuracoes.conf";

	// 1 portugues, 2 ingles: idioma das mensagens, do modelo do tagger e do thesaurus
	public static int IDIOMA = 1;
	// idioma identificado no texto minerado (1 portugues, 2 ingles)
	public static int idiomaTexto = 1;
	// 0, 1, 2 ou 3: 15, 35, 55 ou 1000 conceitos
	public static int tipoMineracao = 0;
	public static int maiorValorOcorrencia = 0;
	public static int maiorRelacaoEntreNodos = 0;
	public static int grafoCarregado = 0;

	public static int IXMENIA_N;
	public static int IXMENIA_PARTES_TEXTO;
	public static float IXMENIA_COEF_SEMELHANCA;
	// 0 indica selecao automatica
	public static float IXMENIA_MIN_OCORRENCIAS;

	public static String SISTEMA_DIRETORIO_PERFIS_CONF;
	public static String[] SISTEMA_ARQUIVO_STOP_WORDS;
	// thesaurus MyThes (.dat) de cada idioma, na ordem de IDIOMA
	public static String[] SISTEMA_ARQUIVO_THESAURUS;

	public void carregarConfiguracoes() throws FileNotFoundException, IOException, ExParametroNaoEncontrado {
		ConfLoad confLoad = new ConfLoad(Configuracoes.class.getResourceAsStream(ARQUIVO_CONFIGURACOES));
		tipoMineracao = Integer.parseInt(ler(confLoad, "IXMENIA.TIPO_MINERACAO"));
		IXMENIA_N = Integer.parseInt(ler(confLoad, "IXMENIA.N"));
		IXMENIA_PARTES_TEXTO = Integer.parseInt(ler(confLoad, "IXMENIA.PARTES_TEXTO"));
		IXMENIA_COEF_SEMELHANCA = Float.parseFloat(ler(confLoad, "IXMENIA.COEF_SEMELHANCA"));
		IXMENIA_MIN_OCORRENCIAS = Float.parseFloat(ler(confLoad, "IXMENIA.MIN_OCORRENCIAS"));
		SISTEMA_DIRETORIO_PERFIS_CONF = ler(confLoad, "SISTEMA.DIRETORIO_PERFIS_CONF");
		SISTEMA_ARQUIVO_STOP_WORDS = ler(confLoad, "SISTEMA.ARQUIVO_STOP_WORDS").split(",");
		SISTEMA_ARQUIVO_THESAURUS = ler(confLoad, "SISTEMA.ARQUIVO_THESAURUS").split(",");
	}

	private String ler(ConfLoad confLoad, String chave) throws ExParametroNaoEncontrado {
		String valor = confLoad.getProperty(chave);
		if(valor == null) {
			throw new ExParametroNaoEncontrado(chave);
		}
		return valor.trim();
	}
}
