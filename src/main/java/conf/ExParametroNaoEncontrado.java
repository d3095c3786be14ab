package conf;

/*
 * Lancada quando um parametro obrigatorio nao esta no arquivo de configuracoes.
 */
public class ExParametroNaoEncontrado extends Exception {
	private static final long serialVersionUID = 1L;

	public ExParametroNaoEncontrado(String parametro) {
		super("PARAMETRO NAO ENCONTRADO: " + parametro);
	}
}
